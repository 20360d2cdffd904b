/*
 * Manages a product's wishlist state, share intents, bid checks, buy-now eligibility and the
 * recently viewed list for one host activity. setContext must run first, because almost every
 * method dereferences the stored activity and builds ViewModelProvider instances from it. Adding
 * or removing a wishlist item updates FavorProductViewModel locally and, for logged-in users,
 * sends an authenticated request to the wishlist API. Each request is tagged with a request code.
 * Only the full-watchlist GET is processed in onReceiveHttpCallBack: its items are saved locally
 * and the raw response is then forwarded to the object given to setCallBack. The long
 * addToFavorite caches its arguments in fields, and addWatchlistToDatabase later reuses them.
 */
package com.dordetor.core.product;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dordetor.core.Analytics;
import com.dordetor.core.R;
import com.dordetor.core.model.ProductDetailModel;
import com.dordetor.core.roomdb.entity.favorProduct.FavorProductViewModel;
import com.dordetor.core.roomdb.entity.recentviewedproduct.RecentViewedProductViewModel;
import com.dordetor.core.sql.FavorProduct;
import com.dordetor.core.store.StoreListingAdapter2;
import com.dordetor.core.store.StoreListingAdapter3;
import com.dordetor.core.user.LoginActivity;
import com.dordetor.core.user.User;
import com.dordetor.core.user.UserToken;
import com.dordetor.core.utils.MoengageAnalytics;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.HttpPostAsync;
import com.dordetor.library.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives asynchronous HTTP results through onReceiveHttpCallBack, where requestCode says which
 * request answered, and receives alert OK clicks through AlertViewListener.
 */
public class ProductHelper implements HttpCallBack, AlertView.AlertViewListener {
        /**
         * The same object as _instance, cast in setContext; it serves as the ViewModelStoreOwner
         * for every FavorProductViewModel lookup.
         */
        AppCompatActivity appCompatActivity;
        /**
         * Host activity; it is null until setContext and again after removeContext, and most
         * methods call it without a null check.
         */
        private Activity _instance;
        /**
         * These fields through bidCount are filled only by the long addToFavorite, so that
         * addWatchlistToDatabase can write the same product values later.
         */
        private String productID;
        private String productTitle;
        private String productImgURL;
        private String productPrice;
        private String sellerID;
        private String productType;
        private String timeLeft;
        private String buyNow;
        private String preOrder;
        private String productHits;
        private String bidCount;
        /**
         * Passed to ProductListener.doneFavourite so the host knows which row changed.
         */
        private int productPosition;
        /**
         * Held as Object but cast to HttpCallBack when forwarding the watchlist response; the cast
         * runs inside the try block, so a wrong type is only printed.
         */
        private Object mCallBack;
        private ProductListingAdapter productListingAdapter;
        private StoreListingAdapter2 storeListingAdapter2;
        private StoreListingAdapter3 storeListingAdapter3;
        /**
         * Request codes that tell onReceiveHttpCallBack which call answered; it acts only on
         * GETWATCHLIST_CODE and returns early for the other two.
         */
        private final int ADD_FAVORITE_CODE = 7832;
        private final int GETWATCHLIST_CODE = 8282;
        private final int REMOVEFROMWATCHLIST_CODE = 8383;
        private Integer bookmarkID = 1;

        private ListView directoryList;
        private ListAdapter adapter;
        private AlertDialog dialog;
        private String watchID;

    /**
     * Reads _instance at call time, so the click listener uses whatever activity is set when the
     * click happens rather than when the listener was built.
     */
    static Activity getInstance(ProductHelper productHelper) {

        return productHelper._instance;
    }

    /**
     * The three adapter constructors only keep the adapter; none of them sets the activity, so
     * setContext is still required.
     */
    public ProductHelper(ProductListingAdapter productListingAdapter) {
        this.productListingAdapter = productListingAdapter;
    }
    public ProductHelper(StoreListingAdapter2 productListingAdapter) {
        this.storeListingAdapter2 = productListingAdapter;
    }
    public ProductHelper(StoreListingAdapter3 productListingAdapter) {
        this.storeListingAdapter3 = productListingAdapter;
    }
        private MenuItem item;
        public ProductHelper() {
        }

        /**
         * method to show share intent
         *
         * @param shareText text to share
         * @param shareLink link to share
         */
        public void shareProduct(String shareText, String shareLink) {
                // Any exception here, including one from a null _instance, is printed instead of
                // thrown.
                try {
                        _instance.startActivity(Intent.createChooser(getShareIntent(shareText, shareLink), "Share via"));
                        // Runs only after the chooser starts without an exception; it logs text
                        // and link joined with "/".
                        Analytics.getInstance(_instance.getApplicationContext()).logShareEvent(shareText + "/" + shareLink);
                } catch (Exception ex) {
                        Utils.printException(ex);
                }
        }

        /**
         * method to create intent for share
         *
         * @param text text to share
         * @param link link to product
         * @return share intent
         */
        public Intent getShareIntent(String text, String link) {
                // ACTION_SEND with text/plain; the subject holds the text alone, while the body
                // holds the text, a space, a newline and then the link.
                Intent shareintent = new Intent(
                        Intent.ACTION_SEND);
                shareintent.setType("text/plain");
        /*
         * Remove following line if you
         * dont want to display the text on
         * sharing
         */
                shareintent
                        .putExtra(
                                Intent.EXTRA_SUBJECT,
                                text);

        /* Add message to be displayed */
                shareintent.putExtra(
                        Intent.EXTRA_TEXT, text
                                + " \n" + link);
                // Repeats the body under the "sms_body" key, which SMS apps read instead of
                // EXTRA_TEXT.
                shareintent.putExtra("sms_body",
                        text + " \n" + link);
                return shareintent;
        }

        /**
         * method to remove watchlist
         *
         * @param context   context
         * @param productID product id
         */
        public void removeFavorite(Context context, String productID) {
                // Needs appCompatActivity, so this throws if setContext has not been called.
                FavorProductViewModel favorProductViewModel = new ViewModelProvider(appCompatActivity).get(FavorProductViewModel.class);

                UserToken userToken = new UserToken(_instance);
                String token = userToken.getTokenFromLocal().getAccess_token();
                // The product id goes into the URL as the ProductID query parameter of the
                // wishlist endpoint.
                String url = Shared.lMemberDomain + "/api/v2/wishlistapi/wishlist" + "?ProductID=" + productID;

                // The answer comes back under REMOVEFROMWATCHLIST_CODE, which
                // onReceiveHttpCallBack returns on, so the server result is never inspected.
                HttpGetAsync httpGetAsync = new HttpGetAsync(_instance, this, REMOVEFROMWATCHLIST_CODE);
                httpGetAsync.setShowCrouton(false);
                // HttpGetAsync is reused for removal by switching its method to DELETE.
                httpGetAsync.setRequestType("DELETE");
                httpGetAsync.addHeaderField("Authorization", "Bearer " + token);
                httpGetAsync.setSecureProtocol(true);
                // THREAD_POOL_EXECUTOR lets this run alongside other AsyncTasks instead of queuing
                // on the serial default executor.
                httpGetAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);

                // The local row is deleted straight away and does not depend on the server
                // response.
                favorProductViewModel.deleteProduct(context, productID);
        }

        /**
         * method that check if product is in watchlist or not
         *
         * @param productID product id
         * @param item      menu item
         */
        public void checkFavorite(String productID, MenuItem item) {
        }

        /**
         * method to check bid is valid or not
         *
         * @param bidPrice     string value
         * @param currentPrice current price
         * @return boolean
         */
        public boolean validateBid(String bidPrice, double currentPrice) {

                // Accepts only a parsable price at least equal to the current one: "12.50" against
                // 12.5 gives true, "12" against 13 gives false, and any text Utils.isFloat rejects
                // gives false.
                if (Utils.isFloat(bidPrice))
                        if (Double.parseDouble(bidPrice) >= currentPrice)
                                return true;

                return false;
        }

        //API: Get product from Wishlist into Database
        public void getWatchlistData() {
                // Fetches the whole server wishlist; onReceiveHttpCallBack parses the result under
                // GETWATCHLIST_CODE.
                String url = Shared.lMemberDomain + "/api/v2/wishlistapi/wishlist";

                HttpGetAsync httpGetAsync = new HttpGetAsync(_instance, this, GETWATCHLIST_CODE);
                httpGetAsync.setShowCrouton(false);
                UserToken userToken = new UserToken(_instance);
                String token = userToken.getTokenFromLocal().getAccess_token();
                httpGetAsync.addHeaderField("Authorization", "Bearer " + token);
                httpGetAsync.setSecureProtocol(true);
                httpGetAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        }

        //dismiss Dialog
        @Override
        public void onAlertDialogOKClick(int requestCode, DialogInterface dialog, Object data) {
                // Every OK click only dismisses the dialog, whatever the request code or data.
                dialog.dismiss();
        }

        @Override
        public void onReceiveHttpCallBack(String response, int requestCode) {
                // Stops when Utils reports a connection problem for the response, and for every
                // request code other than GETWATCHLIST_CODE.
                if (Utils.checkAndAlertIfResultReturnConnectionProb(_instance, response, true) || requestCode != GETWATCHLIST_CODE)
                        return;

                try {
                        // Expects an object with an int "code" and an object "data"; if either key
                        // is missing, a JSONException is thrown and caught below.
                        JSONObject json = new JSONObject(response);
                        int code = json.getInt("code");
                        JSONObject data = json.getJSONObject("data");

                        // Nothing is saved and the callback is not called unless code is 200 and
                        // data holds a "Block" array.
                        if (code == 200 && data.has("Block")) {
                                JSONArray jsonArray = data.getJSONArray("Block");
                                List<FavorProduct> watchlist = new ArrayList<>();
                                FavorProductViewModel favorProductViewModel = new ViewModelProvider(appCompatActivity).get(FavorProductViewModel.class);

                                // Each item must carry all eight keys read below; one missing key
                                // throws and aborts the batch before the save loop, so nothing
                                // from that response is stored.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject item = jsonArray.getJSONObject(i);

                                        int productID = item.getInt("ProductID");
                                        String title = item.getString("Title");
                                        double price = item.getDouble("Price");
                                        String sellerID = item.getString("UserID");
                                        int timeLeft = item.getInt("TimeLeftInMinute");
                                        int hits = item.getInt("Hits");
                                        int bidCount = item.getInt("BidCount");
                                        String imgURL = item.getString("ImageFullLink");

                                        FavorProduct favorProduct = new FavorProduct();
                                        // FavorProduct keeps every field as a string, so numbers
                                        // are converted: price 30 becomes "30.0" through
                                        // Double.toString, and timeLeft 45 becomes "45".
                                        favorProduct.setProductId(Integer.toString(productID));
                                        favorProduct.setProductTitle(title);
                                        favorProduct.setPrice(Double.toString(price));
                                        favorProduct.setSellerId(sellerID);
                                        favorProduct.setTimeLeft(Integer.toString(timeLeft));
                                        favorProduct.setHits(Integer.toString(hits));
                                        favorProduct.setBidCount(Integer.toString(bidCount));
                                        favorProduct.setProductImgURL(imgURL);
                                        watchlist.add(favorProduct);

                                        favorProduct.getProductImgURL();
                                }

                                // save the fetched watchlist into the local database
                                for (int j = 0; j < watchlist.size(); j++) {
                                        FavorProduct favorProduct = watchlist.get(j);

                                        // Saving starts only after every item has parsed, which
                                        // keeps a malformed response from being stored halfway.
                                        favorProductViewModel.createProductWatchlist(_instance.getApplicationContext(), favorProduct);
                                }
                                // the screen that asked for it shows the saved list
                                if (mCallBack != null)
                                        ((HttpCallBack) mCallBack).onReceiveHttpCallBack(response, requestCode);
                        }
                } catch (Exception e) {
                        // JSON errors and a failed cast of mCallBack end up here and are only
                        // printed.
                        Utils.printException(e);
                }
        }

        /**
         * get item click listener
         *
         * @param dataIntent the data need to pass to product detail when click on product
         * @param cls        the class to redirect if product is clicked
         * @return AdapterView.OnItemClickListener object
         */
        public AdapterView.OnItemClickListener productItemClickListener(final Intent dataIntent, final Class<?> cls) {
                // Each row view must carry its product id as a tag under R.string.tag_product_id;
                // rows tagged "0" open nothing.
                return new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                try {
                                        String productID = view.getTag(R.string.tag_product_id).toString();
                                        if (productID == null || productID.equals("0"))
                                                return;
                                        // The target screen is built from the activity current at
                                        // click time, through getInstance.
                                        Intent myIntent = new Intent(getInstance(ProductHelper.this), cls);
                                        myIntent.putExtra(ProductKeys.ID, productID);
                                        // The extras of dataIntent are merged after
                                        // ProductKeys.ID, so a P_ID extra inside dataIntent
                                        // replaces the clicked row's id.
                                        if (dataIntent != null)
                                                myIntent.putExtras(dataIntent);
                                        // Started for a result with request code 0, so the host's
                                        // onActivityResult sees that code.
                                        getInstance(ProductHelper.this).startActivityForResult(myIntent, 0);
                                } catch (Exception e) {
                                        Utils.printException(e);
                                }
                        }
                };
        }

        /**
         * To check if the product is buy now product
         *
         * @return true if the product can be bought now, otherwise false
         */
        public boolean isBuyNowProduct(ProductDetailModel product, Context context) {

                // The English locale keeps date parsing independent of the device language.
                Locale locale = Locale.ENGLISH;

                String auctionType = product.getAuctiontype().toUpperCase(Locale.getDefault());
                String auctionTypeDetail = product.getAuctiontypedetail();

                // Only "SALE" auctions, compared case-insensitively through toUpperCase, with a
                // non-empty type detail go on to the date and price checks.
                if (!auctionType.equals("SALE") || auctionTypeDetail.equals(""))
                        return false;
                // Substring search: a detail of "BuyNow,GroupBuy" gives 0 and 7, and any
                // non-negative index passes the marker test below.
                int buyNowLocation = auctionTypeDetail.indexOf("BuyNow");
                int groupBuyNowLocation = auctionTypeDetail.indexOf("GroupBuy");
                product.getSellerstatus();
                String category = product.getCategoryID1();
                boolean isSoldOut = product.getSoldOut();

                // There is no time zone in the pattern, so SimpleDateFormat reads the closing date
                // in the device's default zone; parse(String) ignores trailing text such as
                // fractional seconds.
                String dateFormatStr = "yyyy-MM-dd'T'HH:mm:ss";
                String closingDate = product.getClosingdate();
                String currentPrice = product.getCurrentprice();
                closingDate.split(" ");

                // convert date
                SimpleDateFormat sdf = new SimpleDateFormat(dateFormatStr, locale);
                Date closingDateObj;
                Date curDateObj;
                try {
                        closingDateObj = sdf.parse(closingDate);
                        // "Now" is taken from HttpGetAsync.getServerTime rather than the device
                        // clock.
                        curDateObj = new Date(HttpGetAsync.getServerTime(context));
                        // The price string is normalised by Utils.priceStrToFloatStr before
                        // parsing; a parse failure drops into the catch and the method returns
                        // false.
                        float currentPriceValue = Float.parseFloat(Utils.priceStrToFloatStr(currentPrice));
                        // All five must hold: a BuyNow or GroupBuy marker, closing after now, a
                        // category other than "930", not sold out, and a price above 0; a price of
                        // "0.00" fails.
                        if ((buyNowLocation >= 0 || groupBuyNowLocation >= 0) && closingDateObj.compareTo(curDateObj) > 0 && !category.equals("930") && !isSoldOut && currentPriceValue > 0) {
                                return true;
                        }
                } catch (Exception e) {
                        Utils.printException(e);
                }

                // Reached when any check fails or anything threw.
                return false;
        }

        /**
         * method that clean context
         */
        public void removeContext() {
                // Until setContext is called again, the methods that use _instance throw a
                // NullPointerException.
                this._instance = null;
        }

        /**
         * Adds the product to the recently viewed list when its id is absent and updates the
         * existing entry otherwise, using the passed activity rather than _instance as the
         * ViewModel owner.
         */
        public void addRecentViewProduct(ProductDetailModel p, ProductDetailNewActivity myInstance) {

                String productID = p.getProductid();
                RecentViewedProductViewModel recentViewedProductViewModel = new ViewModelProvider(myInstance).get(RecentViewedProductViewModel.class);
                if (!recentViewedProductViewModel.isProductExists(productID)) {
                        try {

                                // Only insertion failures are caught; an exception from the update
                                // branch propagates to the caller.
                                recentViewedProductViewModel.insertRecentViewedProd(p);
                        } catch (Exception e) {
                                Utils.printException(e);
                        }

                } else {
                        recentViewedProductViewModel.updateRecentViewedproduct(p);
                }

        }

        public void addToFavorite(String productID, MenuItem item, String productTitle, String productImgURL, String productPrice, String sellerID, String productType, String timeLeft, String buyNow, String preOrder, String productHits, String bidCount, int position) {
                // The same as the full overload, with LoginActivity as the screen for logged-out
                // users.
                addToFavorite(productID, item, productTitle, productImgURL, productPrice, sellerID, productType, timeLeft, buyNow, preOrder, productHits, bidCount, LoginActivity.class, position);
        }

        /**
         * method that add item to favorite
         *
         * @param productID     product id
         * @param item          menu item
         * @param productTitle  product title
         * @param productImgURL product image url
         * @param productPrice  product price
         * @param sellerID      seller id
         * @param productType   product type
         * @param timeLeft      time left before closing
         * @param buyNow        buy now code
         * @param preOrder      pre order code
         * @param productHits   product hits
         * @param bidCount      bid count
         * @param myClass       class to proceed to
         * @param position      position
         */
        public void addToFavorite(String productID, MenuItem item, String productTitle, String productImgURL, String productPrice, String sellerID, String productType, String timeLeft, String buyNow, String preOrder, String productHits, String bidCount, Class<?> myClass, int position) {
                // Cached so that addWatchlistToDatabase can later write the same values.
                this.productID = productID;
                this.productTitle = productTitle;
                this.productImgURL = productImgURL;
                this.productPrice = productPrice;
                this.sellerID = sellerID;
                this.productType = productType;
                this.timeLeft = timeLeft;
                this.buyNow = buyNow;
                this.preOrder = preOrder;
                this.productHits = productHits;
                this.bidCount = bidCount;
                this.productPosition = position;

                // save to database
                FavorProductViewModel favorProductViewModel = new ViewModelProvider(appCompatActivity).get(FavorProductViewModel.class);
                // The local save happens before the login check, so a logged-out user also gets a
                // local wishlist row.
                favorProductViewModel.enterProduct(
                        _instance.getApplicationContext(),
                        productID,
                        productTitle,
                        productPrice,
                        sellerID,
                        timeLeft,
                        productHits,
                        bidCount,
                        productImgURL);

                // Logged-in users get a POST to the wishlist API; everyone else is sent to myClass
                // with the pending action.
                if (User.isLoggedIn(_instance)) {
                        UserToken userToken = new UserToken(_instance.getApplicationContext());
                        String token = userToken.getTokenFromLocal().getAccess_token();

                        HttpPostAsync httpPostAsync = new HttpPostAsync(_instance, this, ADD_FAVORITE_CODE);
                        httpPostAsync.setSecureProtocol(true);
                        // Asks HttpPostAsync to include the response code in its result; the
                        // answer arrives under ADD_FAVORITE_CODE and is not processed.
                        httpPostAsync.setIncludeResponseCode(true);
                        httpPostAsync.addHeaderField("Authorization", "Bearer " + token);

                        // HttpPostAsync takes a list of parameter lists; here it holds one list
                        // with the single ProductID pair.
                        ArrayList<List<NameValuePair>> nameArray = new ArrayList<>();
                        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
                        nvps.add(new BasicNameValuePair("ProductID", productID));
                        nameArray.add(nvps);
                        httpPostAsync.setShowDialog(true);
                        httpPostAsync.setNameValuePairs(nameArray);
                        String api_url = Shared.lMemberDomain + "/api/v2/wishlistapi/wishlist";
                        httpPostAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api_url);

                        // The analytics price falls back to 0 when productPrice is not a number
                        // that Utils.isFloat accepts, so a price of "abc" is logged as 0 with the
                        // literal currency "RM".
                        double priceVal = 0;
                        if (Utils.isFloat(productPrice))
                                priceVal = Double.parseDouble(productPrice);
                        // Analytics
                        Analytics.getInstance(_instance.getApplicationContext())
                                .logAddToWishlistEvent(productID, null, productTitle, priceVal, 1L, "RM");
                } else {

                        // A null class falls back to LoginActivity.
                        if (myClass == null) {
                                myClass = LoginActivity.class;
                        }

                        Intent intent = new Intent(_instance, myClass);
                        // These extras carry the pending action and the product id to the started
                        // screen.
                        intent.putExtra("REDIRECT_ACTION", "ADD_TO_WATCH_LIST");
                        intent.putExtra("PRODUCT_ID", productID);
                        _instance.startActivity(intent);
                }
        }
        /**
         * This object receives the raw watchlist response once its items have been saved.
         */
        public void setCallBack(Object instance) {
                mCallBack = instance;
        }
        /**
         * Must be called before the other methods; the cast throws ClassCastException for an
         * activity that is not an AppCompatActivity.
         */
        public void setContext(Activity instance) {
                this._instance = instance;
                appCompatActivity = (AppCompatActivity) instance;
        }

        /**
         * Writes the values cached by the last long addToFavorite call; the two-argument overload
         * does not set them.
         */
        public void addWatchlistToDatabase() {
                FavorProductViewModel favorProductViewModel = new ViewModelProvider(appCompatActivity).get(FavorProductViewModel.class);
                favorProductViewModel.enterProduct(
                        _instance.getApplicationContext(),
                        productID,
                        productTitle,
                        productPrice,
                        sellerID,
                        timeLeft,
                        productHits,
                        bidCount,
                        productImgURL

                );
                // Matched on the simple class name, and then the activity is cast to
                // ProductListener, so that activity must implement the interface.
                if (_instance.getClass().getSimpleName().contains("ProductDetailNewActivity")) {
                        ((ProductListener) _instance).doneFavourite(productPosition);
                }

                // Moengage: add to wish
                MoengageAnalytics.addToWish(_instance,productID);
        }

        /**
         * No database row is removed here: the view model is only fetched, and then the host is
         * notified and the event is logged.
         */
        public void RemoveWatchlistFromDatabase() {
                FavorProductViewModel favorProductViewModel = new ViewModelProvider(appCompatActivity).get(FavorProductViewModel.class);
                if (_instance.getClass().getSimpleName().contains("ProductDetailNewActivity")) {
                        ((ProductListener) _instance).doneFavourite(productPosition);
                }

                // Moengage: remove from wish
                MoengageAnalytics.removeFromWish(_instance, productID);
        }

        /**
         * Unlike the long overload, this one saves nothing locally, caches no fields, logs no
         * wishlist analytics and does not default a null myClass.
         */
        public void addToFavorite(String productID, Class<?> myClass) {
                if (User.isLoggedIn(_instance)) {
                        UserToken userToken = new UserToken(_instance.getApplicationContext());
                        String token = userToken.getTokenFromLocal().getAccess_token();

                        HttpPostAsync httpPostAsync = new HttpPostAsync(_instance, this, ADD_FAVORITE_CODE);
                        httpPostAsync.setSecureProtocol(true);
                        httpPostAsync.setIncludeResponseCode(true);
                        httpPostAsync.addHeaderField("Authorization", "Bearer " + token);

                        ArrayList<List<NameValuePair>> nameArray = new ArrayList<>();
                        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
                        nvps.add(new BasicNameValuePair("ProductID", productID));
                        nameArray.add(nvps);
                        httpPostAsync.setShowDialog(true);
                        httpPostAsync.setNameValuePairs(nameArray);
                        String api_url = Shared.lMemberDomain + "/api/v2/wishlistapi/wishlist";
                        httpPostAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api_url);

                } else {

                        Intent intent = new Intent(_instance, myClass);
                        intent.putExtra("REDIRECT_ACTION", "ADD_TO_WATCH_LIST");
                        intent.putExtra("PRODUCT_ID", productID);
                        _instance.startActivity(intent);
                }
        }
}
