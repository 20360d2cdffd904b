/*
 * Backs a product grid or list with an in-memory list of ProductModel.Product. Each row is bound
 * with its image, title, price, sold-out overlay and discount badge. getView reuses a recycled row
 * or inflates one for the current view type, caches its child views in a ViewHolder and passes
 * that holder to constructView for binding. In grid mode, each row's action button opens a popup
 * menu; its handler reads the product data back from tags stored on that button and forwards to
 * ProductHelper or to a store Activity. The caller sets the paging state, and binding the last row
 * asks the hosting Activity, which must implement ProductAdapterListener, for the next page.
 */
package com.dordetor.core.promotion;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;

import com.dordetor.core.R;
import com.dordetor.core.model.ProductModel;
import com.dordetor.core.product.ProductHelper;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Also acts as an AlertView listener, whose OK callback only closes the dialog. Rows are built
 * from productDataArry, and the other fields only change how rows look or when more data is
 * requested.
 */
public class EdmNLProdAdapter extends BaseAdapter implements
        AlertView.AlertViewListener {

    /**
     * Per instance, so each adapter inflates with its own Activity.
     */
    private LayoutInflater inflater = null;
    /**
     * The hosting Activity supplies the inflater, the layout inflater used for rows, display
     * metrics and the Picasso context. It is cast to ProductAdapterListener whenever the next page
     * is requested.
     */
    private Activity _instance = null;
    /**
     * getView compares currentPage with totalPage. A further page is requested only while
     * currentPage < totalPage, so with the default 1 and 1 nothing is requested until the caller
     * sets totalPage.
     */
    private int currentPage = 1;
    private int totalPage = 1;
    /**
     * Only stored and exposed through isLoading() and setIsLoading(). getView does not read it
     * before requesting a page.
     */
    private boolean isLoading;
    /**
     * Refers to this adapter so the anonymous click listeners below can reach its fields through
     * the static accessors.
     */
    private EdmNLProdAdapter mAdapter;
    /**
     * Passed unchanged to OnLoadDataListener as the page size for the next request.
     */
    private int itemPerLoad = 10;
    public String auctionType;
    private ArrayList<ProductModel.Product> productDataArry;
    public String productDataUrlStr;
    private Fragment mFragment;
    private boolean showMenuVisitStore = false;
    private Class<?> storeActivityClass = null;
    private Class<?> loginActivityClass = null;
    /**
     * Decides which row layout is inflated and whether the grid-only action button is wired. A
     * change goes through setViewType, which also clears the data.
     */
    ViewType viewType;

    public EdmNLProdAdapter(Activity mactivity, Fragment mFragment) {
        _instance = mactivity;
        this.mFragment = mFragment;
        this.mAdapter = this;
        inflater = (LayoutInflater) _instance
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.productDataArry = new ArrayList<>();
        this.isLoading = false;
        this.viewType = ViewType.VIEWTYPE_GRID;
    }

    public enum ViewType {
        VIEWTYPE_NONE,
        VIEWTYPE_LIST,
        VIEWTYPE_GRID
    }

    /**
     * Caches the child views of one inflated row, so a recycled row is rebound without repeated
     * findViewById calls. It is stored as the row's plain tag.
     */
    public static class ViewHolder {
        public ImageView pIMG;
        public ImageView pSoldOutImg;
        public TextView pPrice;
        public TextView pTitle;
        public TextView pType;
        public TextView pSeller;
        public LinearLayout timeLeftRow;
        public TextView pTimeLeft;
        public ImageButton pActionSpinner;
        public TextView pSoldNum;
        public TextView pDiscount;
    }

    /**
     * Returns the live backing list, not a copy, so changes made by the caller show on the next
     * redraw.
     */
    public ArrayList<ProductModel.Product> getItem() {
        return this.productDataArry;
    };

    /**
     * Returns null for any position at or beyond the list size instead of throwing.
     */
    @Override
    public Object getItem(int arg0) {
        try {
            if (this.productDataArry != null
                    && this.productDataArry.size() > arg0) {
                return this.productDataArry.get(arg0);
            }
        } catch (Exception ex) {
            Utils.printException(ex);
        }
        return null;
    }

    public long getCurrentBid(int arg0) {
        return arg0;
    }

    /**
     * Parses the product's id string into a long. A null item or an unparseable id lands in the
     * empty catch and yields 0. For example, id "12345" gives 12345, while "A12" gives 0.
     */
    @Override
    public long getItemId(int arg0) {
        ProductModel.Product mData = (ProductModel.Product) this.getItem(arg0);

        long productId = 0;
        try {
            productId = Long.parseLong(mData.productId);
        } catch (Exception ex) {

        }
        return productId;
    }

    /**
     * Gives the last row its own view type, 1, so the list recycles the last row separately from
     * the others, which are type 0. This matches the count of 2 returned by getViewTypeCount.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == getCount() - 1) {
            return 1;
        }
        return 0;
    }

    public int getItemPerLoad() {
        return itemPerLoad;
    }

    public Class<?> getLoginActivityClass() {
        return loginActivityClass;
    }

    public int getCurrentPage() {
        return this.currentPage;
    }

    public String getProductDataUrl() {
        return productDataUrlStr;
    }

    public int getTotalPage() {
        return this.totalPage;
    }

    /**
     * Implemented by the hosting Activity. Of these callbacks, only OnLoadDataListener is called
     * in this class, with the position of the bound last row and itemPerLoad.
     */
    public interface ProductAdapterListener {
        public void OnStartLoadDataListener();

        public void OnLoadDataListener(int position, int itemPerLoad);

        public void OnUpdateResultTotalListener(int totalPage);

        public void OnNoProductListener();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (!(productDataArry.size() > position)) {
            if (productDataArry.size() > 0
                    && (productDataArry.size() == (position + 1))) {
                view = inflater.inflate(R.layout.product_no_item, null);
                TextView msgTxt = (TextView) view.findViewById(R.id.msgTxt);
                msgTxt.setText("");
                if (currentPage < totalPage) {
                    ((ProductAdapterListener) _instance).OnLoadDataListener(
                            position, itemPerLoad);
                }
                return view;
            } else if (productDataArry.size() == 0) {
                if (view == null) {
                    view = inflater.inflate(R.layout.product_no_item, null);
                    EdmNLProdAdapter.ViewHolder holder = new EdmNLProdAdapter.ViewHolder();
                } else {
                    EdmNLProdAdapter.ViewHolder holder = (EdmNLProdAdapter.ViewHolder) view
                            .getTag();
                }
                return view;
            }
            return view;
        }

        EdmNLProdAdapter.ViewHolder holder = null;

        // A recycled row is reused only if the layout it was inflated with, saved under the
        // tag_product_list_layout key, matches the current viewType. Otherwise a list row could be
        // bound as a grid row after setViewType. The null check short-circuits before getTag is
        // read.
        if ((view == null) || ((ViewType) view.getTag(R.string.tag_product_list_layout)) != this.viewType) {

            // A null entry in the list gets the loading layout instead of a product row, and no
            // holder is created for it.
            if (productDataArry.get(position) != null) {
                if(this.viewType == ViewType.VIEWTYPE_LIST){
                    view = _instance.getLayoutInflater().inflate(
                            R.layout.product_item_new, null);
                }else if(this.viewType == ViewType.VIEWTYPE_GRID){
                    view = _instance.getLayoutInflater().inflate(
                            R.layout.edm_nl_product_item_grid, null);
                }

                holder = new EdmNLProdAdapter.ViewHolder();
                holder.pIMG = (ImageView) view.findViewById(R.id.pImg);
                holder.pSoldOutImg = (ImageView) view
                        .findViewById(R.id.pSoldOutImg);
                holder.pTitle = (TextView) view.findViewById(R.id.pTitle_txt);
                holder.pPrice = (TextView) view.findViewById(R.id.pPrice_txt);
                holder.pType = (TextView) view.findViewById(R.id.pType_txt);
                holder.pSeller = (TextView) view.findViewById(R.id.pSeller_txt);
                holder.timeLeftRow = (LinearLayout) view
                        .findViewById(R.id.timeLeftRow);
                holder.pTimeLeft = (TextView) view
                        .findViewById(R.id.pTimeLeft_txt);
                holder.pActionSpinner = (ImageButton) view
                        .findViewById(R.id.pActionSpinner);
                holder.pSoldNum = (TextView) view.findViewById(R.id.pSoldNum_txt);
                holder.pDiscount = (TextView) view.findViewById(R.id.discountTV);

                // Both tags are needed. The plain tag carries the holder for reuse, and the keyed
                // tag records which layout this row holds for the check above.
                view.setTag(holder);
                view.setTag(R.string.tag_product_list_layout, this.viewType);
            } else {
                view = inflater.inflate(R.layout.product_item_loading, null);
            }
        } else {

            holder = (EdmNLProdAdapter.ViewHolder) view.getTag();

        }

        // Binding happens on every call, for new and recycled rows alike, so each visible field
        // must be set or reset in constructView. Otherwise a recycled row would show the previous
        // product.
        holder = constructView(position, holder);

        // Stored on the row as a string. An item whose id cannot be parsed is tagged "0".
        final String productId = Long.toString(this.getItemId(position));
        view.setTag(R.string.tag_product_id, productId);

        // The next page is requested from the Activity each time the last row is bound and more
        // pages remain. For example, with 10 items, currentPage 1 and totalPage 3, binding
        // position 9 calls OnLoadDataListener(9, 10).
        if (productDataArry.size() == (position + 1)) {

            if (currentPage < totalPage) {
                ((ProductAdapterListener) _instance).OnLoadDataListener(
                        position, itemPerLoad);
            }
        }
        return view;
    }

    /**
     * Fills the holder's views from the product at index and returns the same holder. Any
     * exception during binding is caught and printed, leaving the row partly bound.
     */
    public ViewHolder constructView(int index, ViewHolder view) {
        try {
            ProductModel.Product mData = (ProductModel.Product) this.getItem(index);

            String pTitle = mData.title;
            String pPrice = Double.toString(mData.price);
            // The cast truncates the percent toward zero, so 9.8 becomes 9 and decides the badge
            // branch below.
            String pDiscountedPercent = Integer.toString((int) mData.discountedPercent);
            String pDiscountedAmount = Utils.moneyFormat(Double.toString(mData.discountedAmount));
            String pUrl = mData.url;

            pTitle = Utils.removeHTMLCharacter(pTitle);
            String shopID = mData.sellerId;
            String hits = String.valueOf(mData.numOfView);
            String bidCount = String.valueOf(mData.numOfSold);
            String pID = "";

            view.pTitle.setText(Html.fromHtml(Utils.capitalize(pTitle)));
            view.pPrice.setText(mData.currency + " "
                    + Utils.moneyFormat(pPrice));
            view.pSoldNum.setVisibility(View.GONE);
            String pImgUrl = mData.thumbnailUrl;
            pID = mData.productId;
            // With no thumbnail, the pending Picasso request for this ImageView is cancelled and
            // the image cleared. Without this, a recycled row could show a late-loading picture of
            // the product previously bound to it.
            if (pImgUrl != null) {
                Picasso.with(_instance).load(pImgUrl)
                        .placeholder(R.drawable.ic_place_holder)
                        .into(view.pIMG);
            } else {
                Picasso.with(_instance).cancelRequest(view.pIMG);
                view.pIMG.setImageDrawable(null);
            }

            // The overlay's visibility is set in both directions because the row may be recycled
            // from a product with the opposite sold-out state.
            if (!mData.soldOut) {
                view.pSoldOutImg.setVisibility(View.GONE);
            } else {
                view.pSoldOutImg.setVisibility(View.VISIBLE);
                Picasso.with(_instance.getApplicationContext())
                        .load(R.drawable.sold_out_cover)
                        .into(view.pSoldOutImg);
            }

            if (!mData.soldOut) {
                // Only grid rows get the action button. Everything the popup handler needs is
                // stored on the button as keyed tags, because the handler receives only that view.
                // URL and image URL fall back to "" so the handler's toString calls have a value.
                if (this.viewType ==  ViewType.VIEWTYPE_GRID) {
                    view.pPrice.setVisibility(View.VISIBLE);
                    view.pTitle.setVisibility(View.VISIBLE);
                    view.pActionSpinner.setVisibility(View.VISIBLE);
                    view.pActionSpinner.setTag(R.string.tag_product_id, pID);
                    view.pActionSpinner.setTag(R.string.tag_product_title, pTitle);
                    view.pActionSpinner.setTag(R.string.tag_product_url,
                            pUrl != null ? pUrl : "");
                    view.pActionSpinner.setTag(R.string.tag_product_img_url,
                            pImgUrl != null ? pImgUrl : "");
                    view.pActionSpinner.setTag(R.string.tag_product_price, pPrice);
                    view.pActionSpinner.setTag(R.string.tag_product_seller_id,
                            shopID);
                    // These keys have no source in this product model, but they are still set to
                    // "", since the menu handler reads every key and calls toString on it.
                    view.pActionSpinner.setTag(R.string.tag_product_type, "");
                    view.pActionSpinner
                            .setTag(R.string.tag_product_time_left, "");
                    view.pActionSpinner.setTag(R.string.tag_product_buy_now, "");
                    view.pActionSpinner.setTag(R.string.tag_product_pre_order, "");
                    view.pActionSpinner.setTag(R.string.tag_product_hits, hits);
                    view.pActionSpinner.setTag(R.string.tag_product_bid_count,
                            bidCount);

                    view.pActionSpinner
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                                public void onClick(View v) {

                                    // The popup is built on each click. The Visit Store item is
                                    // shown only when showMenuVisitStore was enabled through
                                    // setShowMenuVisitStore.
                                    PopupMenu popup = new PopupMenu(
                                            EdmNLProdAdapter.getInstance(mAdapter), v);
                                    popup.getMenuInflater().inflate(
                                            R.menu.product_item,
                                            popup.getMenu());
                                    popup.getMenu()
                                            .findItem(R.id.action_store)
                                            .setVisible(
                                                    EdmNLProdAdapter
                                                            .getShowMenuVisitStore(mAdapter));

                                    popup.setOnMenuItemClickListener(onMenuItemClick(v));
                                    popup.show();
                                }
                            });
                }

                DisplayMetrics displayMetrics = new DisplayMetrics();
                Activity thisActivity = EdmNLProdAdapter.getInstance(this);
                Display display = thisActivity.getWindowManager()
                        .getDefaultDisplay();
                display.getMetrics(displayMetrics);

                // Converts the screen width to density-independent pixels to choose the badge text
                // size. For example, 1080 px at density 2.625 is about 411 dp, which is at least
                // 400, so the larger sizes are used.
                float widthInDP = displayMetrics.widthPixels
                        / displayMetrics.density;

                int pDiscountedPercent_ = Integer
                        .parseInt(pDiscountedPercent);

                // There are three badge cases by truncated percent. At 0 the badge is hidden.
                // Below 10, which includes negatives, the saved amount is shown. At 10 or more,
                // the percent is shown.
                if (pDiscountedPercent_ == 0) {
                    view.pDiscount.setVisibility(View.GONE);
                } else if (pDiscountedPercent_ < 10) {
                    view.pDiscount.setVisibility(View.VISIBLE);
                    // Only the integer part of the formatted amount is kept. A formatted amount
                    // such as "5.50" gives "Save\nRM 5", and an integer part of "0" hides the
                    // badge.
                    String[] pArr = pDiscountedAmount.split(Pattern
                            .quote("."));
                    String priceTxt = pArr[0];
                    if ((priceTxt.equals("0")) || priceTxt.equals("0.00")) {
                        view.pDiscount.setVisibility(View.GONE);
                    } else {

                        if (widthInDP >= 400) {
                            view.pDiscount.setTextSize(12f);
                        } else {
                            view.pDiscount.setTextSize(10f);
                        }
                        view.pDiscount
                                .setLines(2);
                        view.pDiscount
                                .setText("Save\nRM " + pArr[0]);
                    }
                } else {
                    view.pDiscount.setVisibility(View.VISIBLE);
                    if (widthInDP >= 400) {
                        view.pDiscount.setTextSize(16f);
                    } else {
                        view.pDiscount.setTextSize(14f);
                    }
                    view.pDiscount
                            .setLines(1);
                    // For example, a percent of 25 shows "25%" on one line.
                    view.pDiscount
                            .setText(pDiscountedPercent_ + "%");
                }
            } else {
                // Sold-out products lose both the action button and the discount badge.
                view.pActionSpinner.setVisibility(View.GONE);
                view.pDiscount.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Utils.printException(e);
        }
        return view;
    }

    /**
     * Builds the menu handler for one action button, v. It reads back the tags set in
     * constructView and acts on the chosen item. Any failure is caught and printed, and the click
     * is always reported as handled by returning true.
     */
    protected PopupMenu.OnMenuItemClickListener onMenuItemClick(final View v) {
        PopupMenu.OnMenuItemClickListener mOnMenuItemClick  = new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                try {
                    String pID = v.getTag(R.string.tag_product_id).toString();
                    String pTitle = v.getTag(R.string.tag_product_title)
                            .toString();
                    String pImgUrl = v.getTag(R.string.tag_product_img_url)
                            .toString();
                    String pPrice = v.getTag(R.string.tag_product_price).toString();
                    String shopID = v.getTag(R.string.tag_product_seller_id)
                            .toString();
                    String pType = v.getTag(R.string.tag_product_type).toString();
                    String pTimeLeft = v.getTag(R.string.tag_product_time_left)
                            .toString();
                    String pBuyNow = v.getTag(R.string.tag_product_buy_now)
                            .toString();
                    String pPreOrder = v.getTag(R.string.tag_product_pre_order)
                            .toString();
                    String hits = v.getTag(R.string.tag_product_hits).toString();
                    String bidCount = v.getTag(R.string.tag_product_bid_count)
                            .toString();

                    ProductHelper ph = new ProductHelper();
                    // ProductHelper receives the hosting Activity as its context before any of its
                    // actions is called.
                    ph.setContext(EdmNLProdAdapter.getInstance(mAdapter));

                    if (item.getItemId() == R.id.action_add_to_watchlist) {
                        // The login Activity class is passed along with the product fields, so it
                        // should be set with setLoginActivityClass before a user adds to the
                        // watchlist.
                        ph.addToFavorite(pID, null, pTitle, pImgUrl, pPrice,
                                shopID, pType, pTimeLeft, pBuyNow,
                                pPreOrder, hits, bidCount,
                                getLoginActivityClass(),
                                0);

                    } else if (item.getItemId() == R.id.action_share) {
                        ph.shareProduct(pTitle, v
                                .getTag(R.string.tag_product_url).toString());
                    } else if (item.getItemId() == R.id.action_store) {
                        // Both a store Activity class and the enabled flag are required, since the
                        // flag alone only shows the menu item.
                        if (EdmNLProdAdapter
                                .fetchStoreActivityClass(mAdapter) != null
                                && EdmNLProdAdapter
                                        .getShowMenuVisitStore(mAdapter)) {

                            Intent storeIntent = new Intent(
                                    EdmNLProdAdapter
                                    .getInstance(mAdapter), EdmNLProdAdapter
                                            .fetchStoreActivityClass(mAdapter));
                            // The seller id has every "@1" removed before being sent as STORE_ID.
                            // For example, "shop@1" becomes "shop".
                            String shopName = shopID.replace("@1", "");
                            storeIntent.putExtra("STORE_ID", shopName);
                            EdmNLProdAdapter
                                    .getInstance(mAdapter)
                                    .startActivity(storeIntent);
                        }
                    }
                } catch (Exception ex) {
                    Utils.printException(ex);
                }
                return true;
            }
        };
        return mOnMenuItemClick;
    };

    /**
     * These static accessors read a given adapter's private fields. The anonymous listeners above
     * call them through mAdapter.
     */
    static Activity getInstance(EdmNLProdAdapter adapter) {
        return adapter._instance;
    }

    static boolean getShowMenuVisitStore(EdmNLProdAdapter adapter) {
        return adapter.showMenuVisitStore;
    }

    static Class fetchStoreActivityClass(EdmNLProdAdapter adapter) {
        return adapter.getStoreActivityClass();
    }

    private Class<?> getStoreActivityClass() {
        return this.storeActivityClass;
    }

    public boolean isLoading() {
        return this.isLoading;
    }

    @Override
    public int getCount() {
        // Returns the list size, which is 0 for an empty list.
        if (this.productDataArry.size() == 0)
            return 0;
        return this.productDataArry.size();
    }

    @Override
    public void onAlertDialogOKClick(int position, DialogInterface dialog,
            Object dialogData) {
        dialog.dismiss();
    }

    public void addItem(ProductModel.Product data) {
        this.productDataArry.add(data);
    }

    /**
     * Clears the list and rewinds to page 1 but leaves totalPage as it was. The caller must call
     * notifyDataSetChanged for the list to redraw.
     */
    public void resetData() {
        this.productDataArry.clear();
        this.currentPage = 1;
    }

    public void setAuctionType(String value) {
        this.auctionType = value;
    }

    public void setCurrentPage(int Page) {
        this.currentPage = Page;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it by the caller affect this
     * adapter.
     */
    public void setItem(ArrayList<ProductModel.Product> value) {
        this.productDataArry = value;
    }

    public void setItemPerLoad(int ItemPerLoad) {
        this.itemPerLoad = ItemPerLoad;
    }

    public void setLoginActivityClass(Class<?> loginActivityClass) {
        this.loginActivityClass = loginActivityClass;
    }

    public void setProductDataUrl(String url) {
        this.productDataUrlStr = url;
    }

    /**
     * Sets the menu flag and the Activity class that the Visit Store item opens. Both are needed
     * for that item to start anything.
     */
    public void setShowMenuVisitStore(boolean status,
            Class<?> storeActivityClass) {
        this.showMenuVisitStore = status;
        this.storeActivityClass = storeActivityClass;

    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Changing the layout discards all items and resets to page 1, so the caller must reload data
     * from the first page.
     */
    public void setViewType(ViewType mViewType) {
        this.viewType = mViewType;
        resetData();
    }
}
