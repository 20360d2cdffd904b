/*
 * Holds a list of product maps for a list or grid view, fetches them one page at a time over HTTP
 * and binds each one to a row. loadProductData builds a paged URL and starts HttpGetAsync with
 * this adapter as the callback. onReceiveHttpCallBack parses the plist XML reply, stores the page
 * count, appends the products, advances currentPage, refreshes the view and clears isLoading.
 * getView inflates a row layout for the current viewType, caches a ViewHolder, and calls
 * constructView. constructView fills the texts, the favorite and share actions, and a popup menu
 * that reads row data back from view tags. A host fragment, when given, is cast to
 * ProductAdapterListener to receive result counts.
 */
package com.dordetor.core.product;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dordetor.core.R;
import com.dordetor.core.roomdb.entity.favorProduct.FavorProductViewModel;
import com.dordetor.core.user.User;
import com.dordetor.core.utils.NetPayText;
import com.dordetor.library.XMLParser.XmlParseException;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.common.Shared;
import com.dordetor.library.common.TimeLeft;
import com.dordetor.library.plist.Plist;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Acts as its own HTTP callback. The isLoading flag keeps it to one outstanding page request at a
 * time.
 */
public class ProductAdapter extends BaseAdapter implements HttpCallBack, AlertView.AlertViewListener {

    /**
     * Each entry is one product map with keys such as "productid" and "price"; constructView casts
     * it to HashMap<String, String>, so values read there must be strings.
     */
    private ArrayList<HashMap<?, ?>> productDataArry;
    private LayoutInflater inflater = null;
    private Activity _instance;
    private Fragment mFragment;
    private String productDataUrlStr;
    /**
     * Set when a page request starts and cleared in the callback on both success and connection
     * failure; while true, loadProductData does nothing.
     */
    private boolean isLoading;
    /**
     * currentPage is the next page to request; totalPage starts at 1 so the first load passes the
     * guard; croutonPosition -1 means error croutons use default placement.
     */
    private int currentPage = 1, totalPage = 1, croutonPosition = -1;
    /**
     * Null until setViewType is called; getView inflates a layout only for LIST or GRID.
     */
    ViewType viewType;
    private String auctionType;
    /**
     * Together with storeActivityClass, set only through setShowMenuVisitStore; the Visit Store
     * menu action needs both.
     */
    private boolean showMenuVisitStore = false;
    private Class<?> storeActivityClass = null, loginActivityClass = null;
    private ProductHelper productHelper;

    /**
     * Callbacks to the host fragment, which must implement this type when one is passed to the
     * constructor, because onReceiveHttpCallBack casts it.
     */
    public interface ProductAdapterListener {
        void OnStartLoadDataListener();

        void OnUpdateResultTotalListener(int totalResult);

        void OnNoProductListener();
    }

    public enum ViewType {
        VIEWTYPE_NONE, VIEWTYPE_LIST, VIEWTYPE_GRID
    }

    static public class ViewHolder {
        public ImageView pIMG, imageFav, imgShare;
        public TextView pTitle, pPrice, normalPrice_txt, pType, pSeller, pTimeLeft, pSoldNum;
        public LinearLayout lSeller, timeLeftRow, lFav, LNetpay;
        public ImageButton pActionSpinner;
        public View netPayLogoParent;
    }

    @Override
    public int getViewTypeCount() {
        // Two row types, 0 for ordinary rows and 1 for the last position, matching
        // getItemViewType.
        return 2;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both count as zero rows.
        if (productDataArry != null && productDataArry.size() != 0) {
            return productDataArry.size();
        }

        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions above the size return null; a negative position throws inside the
        // try, is logged and also returns null.
        try {
            if (productDataArry != null && productDataArry.size() > position) {
                return productDataArry.get(position);
            }
        } catch (Exception e) {
            Utils.printException(e);
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        // Parses the "productid" value, so "12345" gives 12345; a null item, a missing id or a
        // non-numeric id ends in the catch and gives 0.
        HashMap<String, String> item = (HashMap<String, String>) getItem(position);
        try {
            long productId = Long.parseLong(item.get("productid"));
            return productId;
        } catch (Exception e) {
            return 0;
        }

    }

    public String getItemTitle(int position) {
        // A null item throws inside the try and yields an empty string; a missing key returns
        // null.
        HashMap<String, String> item = (HashMap<String, String>) getItem(position);
        try {
            String producttitle = item.get("producttitle");
            return producttitle;
        } catch (Exception e) {
            return "";
        }
    }

    public long getCurrentBid(int position) {
        return position;
    }

    public ProductAdapter(Activity activity, Fragment fragment) {
        super();
        this._instance = activity;
        this.mFragment = fragment;

        // Each adapter keeps the inflater of its own activity.
        inflater = (LayoutInflater) _instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        productDataArry = new ArrayList<>();
        initImageLoader();
        isLoading = false;
        productHelper = new ProductHelper();
    }

    /**
     * Empty hook called once from the constructor; subclasses can override it.
     */
    protected void initImageLoader() {
    }

    public void resetData() {
        // Only the list and page counter reset; totalPage and isLoading keep their values, so the
        // next load asks for page 1 if 1 <= totalPage.
        productDataArry.clear();
        currentPage = 1;
    }

    public void setCroutonPosition(int croutonPosition) {
        this.croutonPosition = croutonPosition;
    }

    public void setTotalPage(int totalPage) {
        // loadProductData stops issuing requests once currentPage goes past this value.
        this.totalPage = totalPage;
    }

    private Class<?> getStoreActivityClass() {
        return storeActivityClass;
    }

    public String getProductDataUrl() {
        return productDataUrlStr;
    }

    public void setProductDataUrl(String productDataUrlStr) {
        this.productDataUrlStr = productDataUrlStr;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setAuctionType(String auctionType) {
        this.auctionType = auctionType;
    }

    public ArrayList<HashMap<?, ?>> getItem() {
        // Returns the live list, so outside changes show after notifyDataSetChanged.
        return productDataArry;
    }

    public void setItem(ArrayList<HashMap<?, ?>> newProductDataArry) {
        // Replaces the list reference without touching currentPage or totalPage.
        productDataArry = newProductDataArry;
    }

    public void setLoginActivityClass(Class<?> loginActivityClass) {
        this.loginActivityClass = loginActivityClass;
    }

    public Class<?> getLoginActivityClass() {
        return loginActivityClass;
    }

    public void setViewType(ViewType viewType) {
        this.viewType = viewType;
        // Changing layout also clears the data, so the caller must load again; recycled rows of
        // the old layout are re-inflated because getView compares their layout tag with viewType.
        resetData();
    }

    /***** Hashmap List ****/
    public void addItem(HashMap<?, ?> item) {
        // Appends without any duplicate check; the HTTP callback adds each parsed product through
        // here.
        productDataArry.add(item);
    }

    /**
     * Fills one holder from the item map at the position and returns the same holder. Favorite,
     * share and sold count are bound only in grid mode, and the type label only in list mode. Only
     * NullPointerException is caught, so a missing field or view stops binding at that step and
     * the row keeps what was set before it.
     */
    public ViewHolder constructView(int position, ViewHolder holder) {
        // get String from hashmap
        try {
            HashMap<String, String> item = (HashMap<String, String>) getItem(position);

            final String productIdStr = item.get("productid");
            // The id must be numeric; it feeds both the thumbnail URL and the product page URL.
            int productId = Integer.parseInt(productIdStr);

            final String pTitle = item.get("producttitle");
            final String capitalPrice = item.get("price");
            final String sellerId = item.get("sellerid");
            String auctionType = item.get("auctiontype");
            String timeLeftStr = item.get("TimeLeft");
            String buyNowStr = item.get("BuyNow");
            String preOrderStr = item.get("PreOrder");
            String quickGrabStr = item.get("QuickGrab");
            final String pImgURL = Shared.getThumbnailImageUrl(productId, _instance);
            final String productURL = Shared.dordetorDomain + "/Auc/vi.asp?p=" + productId;

            boolean isNetPay = false;

            // IsNetPay is optional; when absent the row counts as not NetPay, and "y" matches as
            // well as "Y".
            if (item.containsKey("IsNetPay")) {
                isNetPay = item.get("IsNetPay").equalsIgnoreCase("Y");
            }
            final String bids = item.get("bids");
            final String finalPTitle = Utils.removeHTMLCharacter(pTitle);
            final String views = item.get("views");
            // Needs _instance to be an AppCompatActivity; the favorite state is looked up again on
            // every bind.
            FavorProductViewModel mFavorProductViewModel = new ViewModelProvider((AppCompatActivity) _instance).get(FavorProductViewModel.class);
            // One-element array so the anonymous click listener below can flip the state it
            // captured as final.
            final boolean[] isProductExist = {mFavorProductViewModel.isProductExists(_instance, productIdStr)};
            holder.pTitle.setText(Html.fromHtml(Utils.capitalize(finalPTitle)));
            holder.pPrice.setText("RM " + Utils.moneyFormat(capitalPrice));
            if (viewType == ViewType.VIEWTYPE_GRID) {
                holder.normalPrice_txt.setVisibility(View.INVISIBLE);

                // If the grid layout has no favorite or share image, the NullPointerException is
                // logged here and binding goes on with the favorite row.
                try {
                    if (isProductExist[0]) {
                        holder.imageFav.setImageResource(R.drawable.ic_favorite_24dp);
                    } else {
                        holder.imageFav.setImageResource(R.drawable.ic_favorite_border_24dp);
                    }
                    holder.imgShare.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            productHelper.shareProduct(finalPTitle, productURL);
                        }

                    });
                } catch (NullPointerException nex) {
                    Log.e("Error", "no imageg");
                }

                holder.lFav.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // The local flag and the icon change only when the user is logged in;
                        // otherwise both stay as they were after the helper call.
                        if (isProductExist[0]) {
                            productHelper.setContext(_instance);
                            productHelper.removeFavorite(_instance, productIdStr);

                            if (User.isLoggedIn(_instance)) {
                                isProductExist[0] = false;
                                holder.imageFav
                                        .setImageResource(R.drawable.ic_favorite_border_24dp);
                            }
                        } else {
                            productHelper.setContext(_instance);
                            productHelper.addToFavorite(productIdStr, null,
                                    finalPTitle, pImgURL, String.valueOf(capitalPrice), sellerId, "auction", "",
                                    "", "", "", "", position);


                            if (User.isLoggedIn(_instance)) {

                                isProductExist[0] = true;
                                holder.imageFav
                                        .setImageResource(R.drawable.ic_favorite_24dp);
                            }
                        }

                    }
                });
            }

            // Label choice for sale items: BuyNow when BuyNow is "yes", else Pre-Order when
            // PreOrder is "yes", else For Sale. Auction items show Auction whether QuickGrab is
            // "yes" or not. Labels are set only in list mode.
            if ("sale".equals(auctionType)) {
                if ("yes".equals(buyNowStr)) {
                    if (viewType == ViewType.VIEWTYPE_LIST) {
                        holder.pType.setText(" (BuyNow)");
                        holder.pType.setTextColor(_instance.getResources().getColor(R.color.buynow_color));
                    }
                } else if ("yes".equals(preOrderStr)) {
                    if (viewType == ViewType.VIEWTYPE_LIST) {
                        holder.pType.setText(" (Pre-Order)");
                        holder.pType.setTextColor(_instance.getResources().getColor(R.color.preorder_color));
                    }
                } else {
                    if (viewType == ViewType.VIEWTYPE_LIST) {
                        holder.pType.setText(" (For Sale)");
                        holder.pType.setTextColor(_instance.getResources().getColor(R.color.forsale_color));
                    }
                }
            } else if ("auction".equals(auctionType)) {
                if ("yes".equals(quickGrabStr)) {
                    if (viewType == ViewType.VIEWTYPE_LIST) {
                        holder.pType.setText(" (Auction)");
                        holder.pType.setTextColor(_instance.getResources().getColor(R.color.auction_color));
                    }
                } else {
                    if (viewType == ViewType.VIEWTYPE_LIST) {
                        holder.pType.setText(" (Auction)");
                        holder.pType.setTextColor(_instance.getResources().getColor(R.color.auction_color));
                    }
                }
            }

            // The seller row is hidden whenever the host activity's class simple name contains
            // "StoreActivity".
            if (_instance.getClass().getSimpleName().contains("StoreActivity"))
                holder.lSeller.setVisibility(View.INVISIBLE);

            if (sellerId != null) {
                // A missing seller id shows "-".
                holder.pSeller.setText(sellerId);
            } else {
                holder.pSeller.setText("-");
            }

            // bid or sold count, grid only
            if (viewType == ViewType.VIEWTYPE_GRID) {
                if (bids != null) {
                    // bids must be numeric here. For example, "3" on an auction shows "3 " plus
                    // the lowercased bid string, "3" on a sale shows "3 " plus the sold string,
                    // and "0" hides the text.
                    if (Integer.parseInt(bids) > 0) {
                        holder.pSoldNum.setText(bids + " " + ("auction".equals(auctionType) ? _instance.getString(R.string.bid).toLowerCase(Locale.ENGLISH) : _instance.getString(R.string.sold)));
                        holder.pSoldNum.setVisibility(View.VISIBLE);
                    } else {
                        holder.pSoldNum.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.pSoldNum.setVisibility(View.INVISIBLE);
                }
            }

            // find image
            if (pImgURL != null)
                Picasso.with(_instance)
                        .load(pImgURL)
                        .placeholder(R.drawable.stub)
                        .into(holder.pIMG);

            // post value to button action
            holder.pActionSpinner.setTag(R.string.tag_product_id, productIdStr);
            // Row data is kept on the action button itself, so the shared menu handler reads the
            // values of whichever row was tapped at click time.
            holder.pActionSpinner.setTag(R.string.tag_product_title, finalPTitle);
            holder.pActionSpinner.setTag(R.string.tag_product_img_url, pImgURL);
            holder.pActionSpinner.setTag(R.string.tag_product_price, capitalPrice);
            holder.pActionSpinner.setTag(R.string.tag_product_seller_id, sellerId);
            holder.pActionSpinner.setTag(R.string.tag_product_type, auctionType);
            // The time left is stored already converted by TimeLeft.convertTime, and the menu
            // handler later reads it with toString.
            holder.pActionSpinner.setTag(R.string.tag_product_time_left, TimeLeft.convertTime(timeLeftStr));
            holder.pActionSpinner.setTag(R.string.tag_product_buy_now, buyNowStr);
            holder.pActionSpinner.setTag(R.string.tag_product_pre_order, preOrderStr);
            holder.pActionSpinner.setTag(R.string.tag_product_hits, views);
            holder.pActionSpinner.setTag(R.string.tag_product_bid_count, bids);
            // A fresh popup menu is inflated on each tap rather than kept per row.
            holder.pActionSpinner.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    PopupMenu pm = new PopupMenu(_instance, v);
                    MenuInflater inflater = pm.getMenuInflater();
                    inflater.inflate(R.menu.product_item, pm.getMenu());
                    // show or hide the Visit Store item
                    pm.getMenu().findItem(R.id.action_store).setVisible(showMenuVisitStore);
                    // Passes the tapped button so the handler can read the tags set above.
                    pm.setOnMenuItemClickListener(onMenuItemClick(v));
                    pm.show();
                }
            });

            // Using netpay function
            new NetPayText(_instance, holder.LNetpay);

            // The NetPay row is always set explicitly, so a recycled row never keeps the previous
            // item's visibility.
            if (isNetPay)
                holder.LNetpay.setVisibility(View.VISIBLE);
            else
                holder.LNetpay.setVisibility(View.GONE);
            // END Netpay
        } catch (NullPointerException e) {
            Utils.printException(e);
        }

        return holder;
    }

    /**
     * Protected so subclasses can replace menu handling. It builds a new ProductHelper for each
     * click and returns true for every item, marking the click as consumed.
     */
    protected PopupMenu.OnMenuItemClickListener onMenuItemClick(View v) {
        return new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Tags read with toString must be non-null here; the tags that are cast may be
                // null.
                final String productId = v.getTag(R.string.tag_product_id).toString();
                final String pTitle = v.getTag(R.string.tag_product_title).toString();
                final String pImgUrl = v.getTag(R.string.tag_product_img_url).toString();
                String capitalPrice = (String) v.getTag(R.string.tag_product_price);
                String pStoreId = (String) v.getTag(R.string.tag_product_seller_id);
                String auctionType = (String) v.getTag(R.string.tag_product_type);
                String timeLeftStr = v.getTag(R.string.tag_product_time_left).toString();
                String buyNowStr = (String) v.getTag(R.string.tag_product_buy_now);
                String preOrderStr = (String) v.getTag(R.string.tag_product_pre_order);
                String views = (String) v.getTag(R.string.tag_product_hits);
                String bids = (String) v.getTag(R.string.tag_product_bid_count);
                String shareProduct = Shared.dordetorDomain + "/Auc/vi.asp?p=" + productId;

                ProductHelper productHelper = new ProductHelper();
                productHelper.setContext(_instance);

                // Adding to the watchlist passes the full tag set plus the login activity class
                // and position 0.
                if (item.getItemId() == R.id.action_add_to_watchlist) {
                    productHelper.addToFavorite(productId, null,
                            pTitle, pImgUrl, capitalPrice, pStoreId, auctionType, timeLeftStr, buyNowStr,
                            preOrderStr, views, bids, getLoginActivityClass(), 0);
                } else if (item.getItemId() == R.id.action_share) {
                    productHelper.shareProduct(pTitle, shareProduct);
                } else if (item.getItemId() == R.id.action_store) {
                    // Starts the store screen only when a store class is set and the flag is on,
                    // passing the seller id as the STORE_ID extra.
                    if (getStoreActivityClass() != null && showMenuVisitStore) {
                        Intent intent = new Intent(_instance, getStoreActivityClass());
                        intent.putExtra("STORE_ID", pStoreId);
                        _instance.startActivity(intent);
                    }
                }
                return true;
            }
        };
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last row gets type 1. With 20 items getCount is 20, so position 19 is type 1
        // and positions 0 to 18 are type 0.
        if (position == getCount() - 1) {
            return 1;
        }
        return 0;
    }

    public void setShowMenuVisitStore(boolean isShow, Class<?> storeActivityClass) {
        // Both values are read by the menu: the flag sets the item's visibility, and the class is
        // the activity it starts.
        this.showMenuVisitStore = isShow;
        this.storeActivityClass = storeActivityClass;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;
        if (productDataArry.size() > position) {
            // Inflates when there is no recycled view, or when the recycled view was built for
            // another viewType, for example after switching from list to grid.
            if (view == null || (ViewType) view.getTag(R.string.tag_product_list_layout) != viewType) {
                holder = null;

                // initial layout
                if (productDataArry.get(position) != null) {
                    if (viewType == ViewType.VIEWTYPE_LIST) { // for product_list
                        view = _instance.getLayoutInflater().inflate(R.layout.product_item_new, null);
                    } else if (viewType == ViewType.VIEWTYPE_GRID) { // for product_list_grid
                        view = _instance.getLayoutInflater().inflate(R.layout.product_item_grid_fahmi, null);
                    }
                    holder = new ViewHolder();
                    holder.pIMG = (ImageView) view.findViewById(R.id.pImg);
                    holder.pTitle = (TextView) view.findViewById(R.id.pTitle_txt);
                    holder.pPrice = (TextView) view.findViewById(R.id.pPrice_txt);
                    holder.normalPrice_txt = (TextView) view.findViewById(R.id.normalPrice_txt);
                    holder.pType = (TextView) view.findViewById(R.id.pType_txt);
                    holder.pSeller = (TextView) view.findViewById(R.id.pSeller_txt);
                    holder.lSeller = (LinearLayout) view.findViewById(R.id.lSeller);
                    holder.timeLeftRow = (LinearLayout) view.findViewById(R.id.timeLeftRow);
                    holder.pTimeLeft = (TextView) view.findViewById(R.id.pTimeLeft_txt);
                    holder.pActionSpinner = (ImageButton) view.findViewById(R.id.pActionSpinner);
                    holder.pSoldNum = (TextView) view.findViewById(R.id.pSoldNum_txt);
                    holder.netPayLogoParent = view.findViewById(R.id.netpay_logo_parent);
                    holder.lFav = (LinearLayout) view.findViewById(R.id.lFav);
                    holder.imageFav = (ImageView) view.findViewById(R.id.imgFav);
                    holder.imgShare = (ImageView) view.findViewById(R.id.imgShare);
                    holder.LNetpay = (LinearLayout) view.findViewById(R.id.LNetpay);

                    // The holder is stored as the default tag and the layout type under a keyed
                    // tag; the recycle check and the else branch read them back.
                    view.setTag(holder);
                    view.setTag(R.string.tag_product_list_layout, viewType);
                } else {
                    view = inflater.inflate(R.layout.product_item_loading, null);
                }
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // construct view
            constructView(position, holder);

            // Rows store their product id as a string, and unparsable ids store "0".
            String id = Long.toString(getItemId(position));
            view.setTag(R.string.tag_product_id, id);
        } else if (productDataArry.size() > 0 && productDataArry.size() == position) {
            View resultLayout = inflater.inflate(R.layout.product_no_item, null);
            TextView noResult = (TextView) resultLayout.findViewById(R.id.msgTxt);
            noResult.setText("");

            return resultLayout;
        } else if (productDataArry.size() == 0) {
            if (view == null) {
                // A new holder is created here but never attached to the view, so a recycled
                // view's getTag returns whatever holder it carried before.
                view = inflater.inflate(R.layout.product_no_item, null);
                holder = new ViewHolder();
            } else {
                holder = (ViewHolder) view.getTag();
            }
        }
        return view;
    }

    @Override
    public void onReceiveHttpCallBack(String result, int requestCode) {
        if (!Utils.checkAndAlertIfResultReturnConnectionProb(_instance, result, false)) {
            String errorMsg = "";
            try {
                ArrayList<?> productData = null;
                @SuppressWarnings("unchecked")
                HashMap<String, ?> dict = (HashMap<String, ?>) Plist.objectFromXml(result);

                // The paging info comes either under 'SearchTerm' or under 'Counter'
                if (dict.containsKey("SearchTerm"))
                    productData = (ArrayList<?>) dict.get("SearchTerm");
                else if (dict.containsKey("Counter"))
                    productData = (ArrayList<?>) dict.get("Counter");


                // When neither paging key is present, nothing is added and currentPage stays put,
                // but the finally block still refreshes and clears isLoading.
                if (productData != null) {
                    // The first element of the paging array holds the page and record counts.
                    HashMap<?,?> rsProductData = (HashMap<?,?>)(productData.toArray())[0];

                    // The count keys appear either with or without a space
                    String totalPageStr  = rsProductData.containsKey("Page Count") ?
                                (String)rsProductData.get("Page Count") :
                                rsProductData.containsKey("PageCount")   ?
                                (String)rsProductData.get("PageCount") : "0";

                    // For example, {"Record Count":"57"} gives 57, and a map with neither spelling
                    // gives "0".
                    String totalResultStr = rsProductData.containsKey("Record Count") ?
                                (String)rsProductData.get("Record Count") :
                                rsProductData.containsKey("RecordCount")   ?
                                (String)rsProductData.get("RecordCount") : "0";

                    // A non-numeric count throws NumberFormatException, which the generic handler
                    // turns into the EXCEPTIONS message.
                    int totalPage = Integer.parseInt(totalPageStr);
                    int totalResult = Integer.parseInt(totalResultStr);

                    // A reply without a "List" key keeps this empty list and leads to
                    // OnNoProductListener.
                    ArrayList<?> product = new ArrayList<>();
                    if (dict.containsKey("List"))
                        product = (ArrayList<?>) dict.get("List");

                    ProductAdapterListener listener = null;
                    // The cast throws ClassCastException when the fragment does not implement the
                    // listener, and that lands in the generic handler.
                    if (mFragment != null)
                        listener = (ProductAdapterListener) mFragment;

                    if (product.size() > 0) {
                        Object[] productArry = product.toArray();

                        // totalPage is updated only when the page carried products.
                        setTotalPage(totalPage);

                        for (int i = 0; i < productArry.length; i++) {

                            @SuppressWarnings("unchecked")
                            HashMap<String, ?> Pdata = (HashMap<String, ?>) productArry[i];
                            addItem(Pdata);
                        }

                        if (listener != null)
                            listener.OnUpdateResultTotalListener(totalResult);
                    } else if (listener != null) {
                        listener.OnNoProductListener();
                    }

                    // The counter advances even for an empty page. After page 1 of 3 arrives,
                    // currentPage is 2 and the next load requests pg=2.
                    currentPage++;
                }
            } catch (XmlParseException e) {
                Utils.printException(e);
                errorMsg = ErrorMessage.XMLPARSE_EX + "\nCode : 0206";
            } catch (NullPointerException e) {
                Utils.printException(e);
                errorMsg = ErrorMessage.NULLPOINTER_EX + "\nCode : 0207";
            } catch (Exception e) {
                Utils.printException(e);
                errorMsg = ErrorMessage.EXCEPTIONS + "\nCode : 0208";
            } finally {
                // Shows the error crouton only when a handler set a message, at croutonPosition
                // unless that is -1.
                if (!errorMsg.equals("")) {
                    if (croutonPosition != -1)
                        Crouton.makeText(_instance, errorMsg, Style.ALERT,
                                croutonPosition).show();
                    else
                        Crouton.makeText(_instance, errorMsg, Style.ALERT)
                                .show();
                }
                // Runs for every parse outcome, so the list refreshes and a new load can start.
                notifyDataSetChanged();
                isLoading = false;
            }
        } else {
            // After a connection problem there is no refresh and no page change, so the next load
            // requests the same page again.
            isLoading = false;
        }
    }

    public void loadProductData() {
        // Requests only when idle, when pages remain, and when a URL is set. With currentPage 4
        // and totalPage 3 nothing happens.
        if (!isLoading && currentPage <= totalPage && productDataUrlStr != null) {
            isLoading = true;
            // The last character picks the separator: a URL ending in "?" gets "pg=2" appended
            // directly, while "…?q=x" becomes "…?q=x&pg=2".
            String usePipe = productDataUrlStr.substring(productDataUrlStr
                    .length() - 1);
            String url = usePipe.equals("?") ? productDataUrlStr + "pg="
                    + currentPage : productDataUrlStr + "&pg=" + currentPage;
            // AuctionType goes after the page parameter only when it is set and non-empty.
            if (auctionType != null && !auctionType.equals(""))
                url += "&AuctionType=" + auctionType;

            // Request code 0; the callback does not look at the request code.
            HttpGetAsync httpGetAsync = new HttpGetAsync(_instance, this, 0);

            if (croutonPosition != -1) {
                httpGetAsync.setResizeCroutonMarginWithResId(croutonPosition);
            }

            LLog.d("URL", url);
            // Runs on the shared thread pool, so separate adapters can load at the same time.
            httpGetAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    new String[]{url});
        }
    }

    @Override
    public void onAlertDialogOKClick(int requestCode, DialogInterface dialog,
                                     Object selectedItem) {
        // The OK button only dismisses the dialog.
        dialog.dismiss();
    }

}
