/*
 * Shows promotion products as cards in a RecyclerView and loads them page by page over HTTP.
 * loadProductData adds page and category parameters to the configured URL and starts an
 * HttpGetAsync. onReceiveHttpCallBack parses the plist XML reply, records the page count, appends
 * each product through addItem and moves currentPage forward. constructView binds one product map
 * to a card and starts the next load when the last item is bound, so currentPage, totalPage,
 * isLoading and recentAsyncCall are shared by all three. A card tap opens the product detail
 * screen, and the overflow button opens a menu that reads values stored as view tags during
 * binding. Nothing loads until setProductDataUrl has been called.
 */
package com.ixveria.dordetor.product;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.buyer.R;
import com.dordetor.core.product.ProductHelper;
import com.dordetor.library.XMLParser.XmlParseException;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.common.Shared;
import com.dordetor.library.plist.Plist;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * Adapter use together with RecyclerView -> Promotion Product Recyclerview
 * all the product (for promotion) will shows to user nicely and neatly
 * */
public class PromotionProductRecyclerAdapter extends RecyclerView.Adapter<PromotionProductRecyclerAdapter.ViewHolder> implements HttpCallBack, AlertView.AlertViewListener {

    /**
     * Caches the views of one item layout so binding does not repeat findViewById lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CardView v;
        public ImageView pIMG;
        public TextView pTitle;
        public TextView pPrice;
        public TextView pType;
        public TextView pSeller;
        public LinearLayout timeLeftRow;
        public TextView pTimeLeft;
        public TextView pSoldNum;
        public TextView pDiscount;
        public ImageButton pActionSpinner;

        public ViewHolder(View v) {
            super(v);
            this.v = (CardView) v.findViewById(R.id.fra); // top level card of the item layout
            pIMG = (ImageView) v.findViewById(R.id.pImg);
            pTitle = (TextView) v.findViewById(R.id.pTitle_txt);
            pPrice = (TextView) v.findViewById(R.id.pPrice_txt);
            pType = (TextView) v.findViewById(R.id.pType_txt);
            pSeller = (TextView) v.findViewById(R.id.pSeller_txt);
            timeLeftRow = (LinearLayout)v.findViewById(R.id.timeLeftRow);
            pTimeLeft = (TextView) v.findViewById(R.id.pTimeLeft_txt);
            pActionSpinner = (ImageButton) v.findViewById(R.id.pActionSpinner);
            pSoldNum = (TextView) v.findViewById(R.id.pSoldNum_txt);
            pDiscount = (TextView) v.findViewById(R.id.discountTV);
        }
    }

    /**
     * Request code given to every failure AlertView; onAlertDialogOKClick finishes the activity
     * only when this code comes back.
     */
    private final int ALERT_FAIL_FINISH_CODE = 2378;
    private Activity _instance;
    private String category;
    private ArrayList<HashMap<?, ?>> productDataArry; // all the items populated into the list will be stored in this object
    private String productDataUrlStr;
    /**
     * Request in flight. loadProductData cancels it before starting a new one, and
     * onReceiveHttpCallBack sets it back to null.
     */
    HttpGetAsync recentAsyncCall = null;
    private RecyclerView view;

    /**
     * Next page to request, starting at 1. It rises after each reply that holds a product list,
     * and paging stops once it is greater than totalPage. Example: with totalPage 3, parsing page
     * 3 makes it 4, so 4 <= 3 is false and no more requests are sent.
     */
    private int currentPage = 1;
    private int totalPage = 1;
    /**
     * True from the start of a request until the finally block of the callback, so binding the
     * last item again while scrolling does not send duplicate requests.
     */
    private boolean isLoading;
    /**
     * The visit-store menu entry is shown only when this is true, and it opens a screen only when
     * storeActivityClass is also set.
     */
    private boolean showMenuVisitStore = false;
    private Class<?> storeActivityClass = null;

    /**
     * The list starts empty, so getItemCount is 0 until items are added or set.
     */
    public PromotionProductRecyclerAdapter(Activity context, RecyclerView view) {
        _instance = context;
        productDataArry = new ArrayList<>();
        this.view = view;
    }

    /**
     * The class given here is started with the seller id as the STORE_ID extra when the store menu
     * item is chosen.
     */
    public void setShowMenuVisitStore(boolean showMenuVisitStore, Class<?> storeActivityClass) {
        this.showMenuVisitStore = showMenuVisitStore;
        this.storeActivityClass = storeActivityClass;
    }

    private Class<?> getStoreActivityClass() {
        return storeActivityClass;
    }

    public void setCategory(String newCat) {
        category = newCat;
    }

    public void setProductDataUrl(String urlStr) {
        productDataUrlStr = urlStr;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller has to request
     * a refresh. Later addItem calls append to this same list.
     */
    public void setItem(ArrayList<HashMap<?, ?>> objects) {
        productDataArry = objects;
    }

    /**
     * Notifies only the new last index; for example, after adding to a list of 4 the size is 5 and
     * index 4 is reported as inserted.
     */
    public void addItem(final HashMap<?, ?> object) {

        productDataArry.add(object);
        notifyItemInserted(productDataArry.size() - 1);
    }

    /**
     * Inflates with the parent for layout params but attachToRoot false, because the RecyclerView
     * attaches item views itself.
     */
    @Override
    public PromotionProductRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        // perform view inflate from ln_promotion_product_item_grid.xml
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ln_promotion_product_item_grid, parent, false);
        ViewHolder vh = new ViewHolder(layoutView);

        return vh;
    }

    /**
     * Binding is delegated to constructView, which may also start the next page load.
     */
    @Override
    public void onBindViewHolder(PromotionProductRecyclerAdapter.ViewHolder holder, int position) {
        constructView(position, holder);
    }


    /**
     * Listeners are replaced on every bind, so the position each one captures is the one most
     * recently bound to this card. The touch listener only animates elevation, and the click
     * listener does the navigation.
     */
    void addTouchAndClickListener(final CardView v, final int position) {
        // To make user feel like that they are touching icon
        v.setOnTouchListener(new View.OnTouchListener() {
            // this servers as delay, allow us to cancel animation
            ObjectAnimator anim;

            // Cancels any running animation so the new one starts from the current elevation. Runs
            // only when Utils.checkIfCurrentApiIsHigherThanHoneycomb returns true; otherwise the
            // elevation is left unchanged.
            void objectAnim(float shadow) {
                if (Utils.checkIfCurrentApiIsHigherThanHoneycomb()) {
                    if (anim != null && anim.isRunning()) {
                        anim.cancel();
                    }
                    // take the initial shadow and call it v.getCardElevation()
                    anim = ObjectAnimator.ofFloat(v, "cardElevation", v.getCardElevation(), shadow);
                    anim.setDuration(200);
                    anim.start();
                }
            }

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Press or hover-enter raises the card to its maximum elevation. Every other
                // action, including move and up, drops it to 2dp, for example 4px at density 2.0.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
                    objectAnim(v.getMaxCardElevation());
                } else {
                    // else set the short shadow and call it 2*
                    objectAnim(_instance.getResources().getDisplayMetrics().density * 2);
                }
                // Returning false leaves the event unconsumed, so the click listener still
                // receives the tap.
                return false;
            }
        });

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String productId;

                try {
                    // getItemId returns 0 when the product id is missing or not numeric, and the
                    // "0" check then skips navigation.
                    productId = Long.toString(getItemId(position));
                    if (productId != null && !productId.equals("0")) {
                        Intent intent = new Intent(_instance, ProductDetailNewActivity.class);
                        intent.putExtra("P_ID",productId);
                        _instance.startActivity(intent);
                    }
                } catch (Exception e) {
                    Utils.printException(e);
                }
            }
        });
    }

    /**
     * Fills the holder from the product map at this position. Any exception while reading or
     * formatting fields is logged, which leaves the card partly bound with values from its
     * previous use.
     */
    public ViewHolder constructView(int position, final ViewHolder holder) {
        // load the next page once the last item is bound
        if (productDataArry.size() > 0 && productDataArry.size() == position + 1) {
            if (!isLoading && totalPage >= currentPage) {
                loadProductData();
            }
        }

        try {
            // Every value is read from the map as a String and cast, so a value of another type
            // throws and is caught below.
            final HashMap<?, ?> oneProduct = productDataArry.get(position);
            String ptitle = (String) oneProduct.get("producttitle");
            String buyNowPrice = (String) oneProduct.get("SellingPrice");
            String sellPrice = (String) oneProduct.get("msrp"); // original product price
            String discountPercentage = (String) oneProduct.get("DiscountPercentage");
            String discountAmount = (String) oneProduct.get("DiscountAmount");
            String sellerId = (String) oneProduct.get("sellerid");
            String hit = (String) oneProduct.get("views");
            String soldNum = (String) oneProduct.get("totalSold");

            // HTML is removed, the title is capitalized, and the result is still passed through
            // Html.fromHtml so any remaining entities display as characters.
            ptitle = Utils.removeHTMLCharacter(ptitle);

            holder.pTitle.setText(Html.fromHtml(Utils.capitalize(ptitle)));
            holder.pPrice.setText("RM " + Utils.moneyFormat(buyNowPrice));
            // The sold-count view is always hidden here; the sold count is only stored as a tag
            // for the menu.
            holder.pSoldNum.setVisibility(View.GONE);

            // product img
            String productId = (String) oneProduct.get("productid");

            String imgUrl = null;

            // The thumbnail path splits the id into folders. Ids above 99681125 use a three-digit
            // second folder, for example 123456789 gives 123/456/123456789.jpg. Smaller ids use
            // two digits, for example 12345678 gives 123/45/12345678.jpg. A non-numeric id or one
            // outside the int range throws here, so the rest of the bind is skipped.
            if (Integer.parseInt(productId) > 99681125) {
                imgUrl = Shared.getThumbnailURL(_instance) + productId.substring(0, 3) + "/" + productId.substring(3, 6) + "/"
                        + productId + ".jpg";
            } else {
                imgUrl = Shared.getThumbnailURL(_instance) + productId.substring(0, 3) + "/" + productId.substring(3, 5) + "/"
                        + productId + ".jpg";
            }


            if (imgUrl != null) {
                // Picasso shows the placeholder drawable until the thumbnail has loaded into the
                // image view.
                Picasso.with(_instance).load(imgUrl).placeholder(R.drawable.ic_place_holder).into(holder.pIMG);
            }

            // Tags pass this product's values to the popup menu listener, with string resource ids
            // used as tag keys. Type, time left, buy-now and pre-order are set to empty strings
            // because the listener calls toString on every tag. The sold count is stored under the
            // bid-count key.
            holder.pActionSpinner.setTag(R.string.tag_product_id, productId);
            holder.pActionSpinner.setTag(R.string.tag_product_title, ptitle);
            holder.pActionSpinner.setTag(R.string.tag_product_price, buyNowPrice);
            holder.pActionSpinner.setTag(R.string.tag_product_img_url, imgUrl);
            holder.pActionSpinner.setTag(R.string.tag_product_seller_id, sellerId);
            holder.pActionSpinner.setTag(R.string.tag_product_type, "");
            holder.pActionSpinner.setTag(R.string.tag_product_time_left, "");
            holder.pActionSpinner.setTag(R.string.tag_product_buy_now, "");
            holder.pActionSpinner.setTag(R.string.tag_product_pre_order, "");
            holder.pActionSpinner.setTag(R.string.tag_product_hits, hit);
            holder.pActionSpinner.setTag(R.string.tag_product_bid_count, soldNum);
            holder.pActionSpinner.setOnClickListener(new View.OnClickListener() {
                @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                @Override
                public void onClick(View v) {
                    // A new popup is built on each click, and the store item's visibility follows
                    // the current value of showMenuVisitStore.
                    PopupMenu popup = new PopupMenu(_instance, v);
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(R.menu.product_item, popup.getMenu());
                    popup.getMenu().findItem(R.id.action_store).setVisible(showMenuVisitStore);
                    popup.setOnMenuItemClickListener(onMenuItemClick(v));
                    popup.show();
                }
            });

            DisplayMetrics displayMetrics = new DisplayMetrics();
            _instance.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            float density = displayMetrics.density;
            int dpi = displayMetrics.widthPixels;
            // Screen width in dp decides the badge text size; for example, 1080px at density 2.625
            // is about 411dp, which counts as wide at the 400dp threshold.
            float dp = dpi / density; // display width in density independent pixels (dp)
            // Three badge cases: 0 hides the badge, values below 10 show the amount saved on two
            // lines, and 10 or more show the percentage on one line.
            int discountPercen = Integer.parseInt(Utils.priceStrToFloatStr(discountPercentage));
            if ( discountPercen == 0) {
                holder.pDiscount.setVisibility(View.GONE);
            } else if (discountPercen < 10){
                holder.pDiscount.setVisibility(View.VISIBLE);
                // Pattern.quote is needed because split takes a regex and a bare dot would match
                // any character. Only the whole-ringgit part is shown: "15.50" gives "Save RM 15",
                // while "0.80" gives "0" and hides the badge.
                String[] discountStr = discountAmount.split(Pattern.quote("."));
                if (discountStr[0].equals("0") || discountStr[0].equals("0.00")) {
                    holder.pDiscount.setVisibility(View.GONE);
                } else {
                    if (dp >= 400) {
                        holder.pDiscount.setTextSize(12);
                    } else {
                        holder.pDiscount.setTextSize(10);
                    }
                    holder.pDiscount.setLines(2);
                    holder.pDiscount.setText("Save" + "\n" + "RM " + discountStr[0]);
                }
            } else {
                holder.pDiscount.setVisibility(View.VISIBLE);
                if (dp >= 400) {
                    holder.pDiscount.setTextSize(16);
                } else {
                    holder.pDiscount.setTextSize(14);
                }
                holder.pDiscount.setLines(1);
                holder.pDiscount.setText(discountPercen + "%");
            }

        } catch (Exception e) {
            Utils.printException(e);
        }
        // Listeners are attached outside the try block, so the card can still be tapped after
        // field binding has failed.
        addTouchAndClickListener(holder.v, position);

        return holder;
    }

    @Override
    public int getItemCount() {
        // Guards against a null list passed to setItem.
        if (productDataArry == null) return 0;
        return productDataArry.size();
    }

    /**
     * Parses the productid string as a long. A missing or non-numeric id is swallowed and returns
     * 0, which the click handler treats as no product.
     */
    @Override
    public long getItemId(int position) {
        HashMap<?, ?> product = productDataArry.get(position);
        long productId = 0;

        try {
            productId = Long.parseLong((String) product.get("productid"));
        } catch (Exception e) {
        }

        return productId;
    }

    /**
     * Uses the same page guard as constructView, so calling it after the last page does nothing.
     * An empty URL string makes the last-character substring throw.
     */
    public void loadProductData() {
        if (productDataUrlStr != null && currentPage <= totalPage) {
            isLoading = true;
            // To append the "pg" paramter to the url before hand shake.
            String lastLetter = productDataUrlStr.substring(productDataUrlStr.length() - 1);

            String paramStr = productDataUrlStr; // to initialize
            // The page is joined with "?" directly or with "&" otherwise; for example, a URL
            // ending in "?type=1" becomes "?type=1&pg=2" on page 2.
            if (lastLetter.equals("?")) {
                paramStr += "pg=" + currentPage;
            } else {
                paramStr += "&pg=" + currentPage;
            }


            // The category is added only when it is non-null and non-empty.
            if (category != null && !category.equals("")) {
                    paramStr += "&cat=" + category;
            }

            // Cancel any pending request
            if (recentAsyncCall != null) {
                // Only the newest request is tracked, so a load started while another is pending
                // replaces it.
                recentAsyncCall.cancel(true);
            }

            // Request code 0 with this adapter as the callback. The thread pool executor lets this
            // task run in parallel with other AsyncTasks instead of queueing on the serial
            // default.
            recentAsyncCall = new HttpGetAsync(_instance, this, 0);
            recentAsyncCall.setResizeCroutonMarginWithResId(R.id.crouton_handle);

            recentAsyncCall.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{paramStr});
        }
    }

    /**
     * The dialog is always dismissed, and the activity is finished only for the failure code, so a
     * failed load ends the screen.
     */
    @Override
    public void onAlertDialogOKClick(int requestCode, DialogInterface dialogInterface, Object tag) {
        dialogInterface.dismiss();

        if (requestCode == ALERT_FAIL_FINISH_CODE) {
            _instance.finish();
        }
    }

    /**
     * Reads the product values from the tags set on the clicked button in constructView. Every tag
     * is converted with toString, so a product whose title, price, image URL, seller id, views or
     * sold count was null makes this throw.
     */
    protected PopupMenu.OnMenuItemClickListener onMenuItemClick(final View v) {
        return new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                String productId = v.getTag(R.string.tag_product_id).toString();
                String productTitle = v.getTag(R.string.tag_product_title).toString();
                String productImg = v.getTag(R.string.tag_product_img_url).toString();
                String productPrice = v.getTag(R.string.tag_product_price).toString();
                String sellerId = v.getTag(R.string.tag_product_seller_id).toString();
                String productType = v.getTag(R.string.tag_product_type).toString();
                String productTimeLeft = v.getTag(R.string.tag_product_time_left).toString();
                String buyNow = v.getTag(R.string.tag_product_buy_now).toString();
                String preOrder = v.getTag(R.string.tag_product_pre_order).toString();
                String hit = v.getTag(R.string.tag_product_hits).toString();
                String bidCount = v.getTag(R.string.tag_product_bid_count).toString();

                // The product page link sent by the share action is built from the shared domain
                // and the product id.
                String productUrl = Shared.dordetorDomain + "/Auc/vi.asp?p=" + productId;

                ProductHelper ph = new ProductHelper();
                ph.setContext(_instance);

                if (menuItem.getItemId() == R.id.action_add_to_watchlist) {
                    ph.addToFavorite(productId, null, productTitle, productImg, productPrice, sellerId,
                            productType, productTimeLeft, buyNow, preOrder, hit, bidCount, 0);
                } else if (menuItem.getItemId() == R.id.action_share) {
                    ph.shareProduct(productTitle, productUrl);
                } else if (menuItem.getItemId() == R.id.action_store) {
                    Class<?> sActivity = getStoreActivityClass();
                    // showMenuVisitStore is checked again, because it can change after the menu
                    // was built.
                    if (sActivity != null && showMenuVisitStore) {
                        Intent intent = new Intent(_instance, sActivity);
                        intent.putExtra("STORE_ID", sellerId);
                        _instance.startActivity(intent);
                    }
                }

                // Returns true for every item, so the click counts as handled even when no branch
                // matched.
                return true;
            }
        };
    }

    @Override
    public void onReceiveHttpCallBack(String result, int requestCode) {
        // Cleared first so a later load does not cancel a task that has already finished.
        recentAsyncCall = null;

        ArrayList<?> productList = null;

        try {
            HashMap<?, ?> dataMap = (HashMap<?, ?>) Plist.objectFromXml(result);

            if (dataMap.containsKey("SearchTerm")) {
                productList = ((ArrayList<?>) dataMap.get("SearchTerm"));
            } else if (dataMap.containsKey("Counter")) {
                productList = ((ArrayList<?>) dataMap.get("Counter"));
            }


            // When neither header key is present, nothing is added and currentPage stays the same,
            // so the next bind of the last item requests the same page again.
            if (productList != null) {
                HashMap<?, ?> pageDataMap = (HashMap<?, ?>) productList.toArray()[0]; // Page Count
                // The page count stays 0 when neither key exists; setTotalPage is called only when
                // List has items, so an empty page leaves totalPage unchanged.
                int pageCount = Integer.parseInt("0");
                if (pageDataMap.containsKey("Page Count")) {
                    pageCount = Integer.parseInt((String) pageDataMap.get("Page Count"));
                } else if (pageDataMap.containsKey("PageCount")) {
                    pageCount = Integer.parseInt((String) pageDataMap.get("PageCount"));
                }

                // A missing "List" makes the size call throw a NullPointerException, which is
                // handled by the second catch block.
                ArrayList<?> luckyList = ((ArrayList<?>) dataMap.get("List"));
                if (luckyList.size() > 0) {
                    Object[] all = luckyList.toArray();
                    setTotalPage(pageCount);
                    for (int i = 0; i < all.length; i++) {
                        addItem((HashMap<?, ?>) all[i]);
                    }
                }

                // this is the page counter
                currentPage++;
            }

        } catch (XmlParseException e) {
            // The three catch blocks differ only in message and code: XML parse failure 0206, null
            // pointer 0207, anything else 0208. The alert is skipped when the activity is already
            // finishing.
            String errorMessage = ErrorMessage.XMLPARSE_EX + "\nCode : 0206";

            if (!errorMessage.equals("") && !_instance.isFinishing()) {
                AlertView alert = new AlertView(_instance, _instance.getString(R.string.comm_whoops), errorMessage, AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
                alert.setCallBack(PromotionProductRecyclerAdapter.this);
                alert.show();
            }
        } catch (NullPointerException npx) {
            Utils.printException(npx);
            String errorMessage = ErrorMessage.NULLPOINTER_EX + "\nCode : 0207";

            if (!errorMessage.equals("") && !_instance.isFinishing()) {
                AlertView alert = new AlertView(_instance, _instance.getString(R.string.comm_whoops), errorMessage, AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
                alert.setCallBack(PromotionProductRecyclerAdapter.this);
                alert.show();
            }
        } catch (Exception e) {
            Utils.printException(e);
            String errorMessage = ErrorMessage.EXCEPTIONS + "\nCode : 0208";

            if (!errorMessage.equals("") && !_instance.isFinishing()) {
                AlertView alert = new AlertView(_instance, _instance.getString(R.string.comm_whoops), errorMessage, AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
                alert.setCallBack(PromotionProductRecyclerAdapter.this);
                alert.show();
            }
        } finally {
            // Reset in finally so paging can resume after a failed or empty reply.
            isLoading = false;
        }
    }

    /**
     * Reset the grid variable to default values.
     * */
    public void resetData() {
        // totalPage is kept, so a following loadProductData requests page 1 only if the last reply
        // reported at least one page.
        if (productDataArry != null) {
            productDataArry.clear();
        }

        this.notifyDataSetChanged();
        currentPage = 1;
    }

    /**
     * Set the value for totalPage.
     * */
    public void setTotalPage(int num) {
        // Also public, so a caller can set the page limit before the first load; otherwise the
        // callback sets it from each non-empty reply.
        totalPage = num;
    }

}
