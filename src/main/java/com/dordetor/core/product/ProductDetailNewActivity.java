/*
 * Shows one product's detail page and drives its cart, bid, follow, favourite and chat actions.
 * onCreate reads the product id from the intent or a deep link and starts the detail and Q&A
 * requests. A successful detail response fills the sections and fans out further requests: related
 * products, seller chat labels, notice board, reviews. Every HTTP request names this activity as
 * its callback with its own request code, and onReceiveHttpCallBack branches on that code, so
 * codes must stay distinct within a channel. A Timer re-requests the detail every five seconds
 * while the activity is started. The cart badge is refreshed through a chain of requests that ends
 * in setCartCount(int). The static favourite flags are reported back to the caller in finish.
 */
package com.dordetor.core.product;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.MenuItemCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.dordetor.core.Analytics;
import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.chat.ChatActivity;
import com.dordetor.core.model.BundleDetailsModel;
import com.dordetor.core.model.ConfirmCheckoutDataModel;
import com.dordetor.core.model.EvoucherOutletModel;
import com.dordetor.core.model.EvoucherValidityHourModel;
import com.dordetor.core.model.ProductDetailChatModel;
import com.dordetor.core.model.ProductDetailModel;
import com.dordetor.core.model.ProductDetailNoticeBoardModel;
import com.dordetor.core.model.ProductExtraVariantsType;
import com.dordetor.core.model.ProductModel;
import com.dordetor.core.model.RelatedProductModel;
import com.dordetor.core.model.StoreModel;
import com.dordetor.core.model.ThreadModel;
import com.dordetor.core.model.UserTokenModel;
import com.dordetor.core.model.rvcReviewModel;
import com.dordetor.core.profile.RelatedProductAdapter;
import com.dordetor.core.roomdb.entity.favorProduct.FavorProductViewModel;
import com.dordetor.core.roomdb.entity.favorstore.FavorStoreViewModel;
import com.dordetor.core.roomdb.entity.qna.QNAViewModel;
import com.dordetor.core.search.SearchManager;
import com.dordetor.core.services.ShoppingCartServices;
import com.dordetor.core.shoppingcart.ConfirmCheckoutJSONNewActivity;
import com.dordetor.core.shoppingcart.ShoppingCartActivity;
import com.dordetor.core.shoppingcart.ShoppingCartData;
import com.dordetor.core.shoppingcart.ShoppingCartNewFragment;
import com.dordetor.core.sql.QNA;
import com.dordetor.core.store.StoreHelper;
import com.dordetor.core.user.CheckOutVersion;
import com.dordetor.core.user.LoginActivity;
import com.dordetor.core.user.User;
import com.dordetor.core.user.UserToken;
import com.dordetor.core.utils.DordetorAnalytics;
import com.dordetor.core.utils.MoengageAnalytics;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.common.DordetorAPI;
import com.dordetor.library.common.Shared;
import com.dordetor.library.drawables.ProgressWheel;
import com.dordetor.library.plist.Plist;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.GSearchAppIndex;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.HttpPostAsync;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;

import java.lang.reflect.InvocationTargetException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the HttpCallBack for every request it starts, as the OK/cancel listener for its
 * AlertViews, and as the ProductListener that section views call back for cart, bid, number checks
 * and the refresh timer.
 */
public class ProductDetailNewActivity extends AppCompatActivity implements HttpCallBack, AlertView.AlertViewListener, AlertView.AlertViewCancelListener, ProductListener, ProductRequestNumberDialogFragment.OnFragmentInteractionListener, ProductRequestICNameDialogFragment.OnFragmentInteractionListener {

    public static final String STORES = "STORES";
    /**
     * Request code used when the cart is opened from the toolbar cart icon with
     * startActivityForResult.
     */
    public static final int SHOPNOW_RESULT = 7832;
    private static final String SCREEN_VIEW_PRODUCT_DETAIL = "Product Detail";
    /**
     * Static, so they are shared by every open product page and outlive this instance;
     * doneFavourite sets both and finish reads and clears favchange.
     */
    public static boolean favchange;
    public static boolean isfav;
    protected final int CONFIRM_ADDR_CODE = 2947;
    protected TextView v_priceperunit;
    /**
     * Request code of the first detail load; the response builds every section and starts the
     * notice board, review and recent-view work that a refresh skips.
     */
    public final int PRODUCT_DETAIL_CODE = 7822;
    public CountDownTimer countDownTimer;
    /**
     * Static list that onCreate replaces with a new empty list each time a product page is
     * created.
     */
    public static ArrayList<BundleDetailsModel> bundleDetailsModels;
    ProductDetailModel productDetailModel;
    private StoreModel storeModel;
    TextView cartNotif;
    private final int CHAT_LOGIN_RESULT = 1004;
    /**
     * Set to this in onCreate after onGSearchIntent and the toolbar setup, and before the first
     * request, so callbacks and listeners can use it as the activity context.
     */
    private ProductDetailNewActivity _instance;
    /**
     * Request codes passed to HttpGetAsync, HttpPostAsync and AlertView; onReceiveHttpCallBack and
     * onAlertDialogOKClick branch on them, so a new request needs a code that no branch in its
     * channel already uses.
     */
    private final int REFRESH_PRODUCT_DETAIL_CODE = 2975;
    private final int NOTICE_BOARD_CODE = 7823;
    private final int NOTICE_QNA_CODE = 7833;
    private final int ADD_TO_CART_CODE = 7962;
    private final int GET_SHOPPING_CART_COUNT = 9874;
    private final int AUCTION_CODE = 7982;
    private final int ALERT_SUCCESS_PLACE_BID_CODE = 8923;
    private final int ALERT_FAIL_PRODUCT_DETAIL_CODE = 7049;
    private final int ALERT_GO_TO_SHOPPING_CART_CODE = 7056;
    private final int ALERT_GO_TO_CHECKOUT_PAGE_CODE = 7057;
    private final int ADD_STORE_RESULT_CODE = 2000;
    private final int REMOVE_STORE_RESULT_CODE = 2001;
    private final int VERIFY_NUMBER = 7057;
    /**
     * Not final, but nothing here reassigns these codes; the callback compares against the field
     * values.
     */
    private int QNA_REQ_CODE = 9090;
    private int RATE_REQ_CODE = 9091;
    private int RELATED_PRODUCT_CODE = 8787;
    private int ADD_STORE = 1002;
    private int GET_STORES_CODE = 1003;
    private int CHECK_STORE_STATUS = 1004;
    FavorProductViewModel favorProductViewModel;
    FavorStoreViewModel favorStoreViewModel;
    private StoreHelper storeHelper;
    private String tncString;
    private String instructionString;
    private CardView redeem_until_card_view;
    private CardView redeem_hour_card_view;
    private TextView be_first_to_review;
    private Runnable noticeBoardRunnable;
    private Handler handlerboard;
    private ViewSwitcher switcher;
    /**
     * True from the moment a detail request is sent until its response arrives; RemindTask skips a
     * refresh while it is set, so refreshes never overlap.
     */
    protected boolean isLoadingData;
    /**
     * Decides whether startRefreshHandler may create the refresh timer; onCreate sets it true and
     * stopRefreshHandler stores whatever value it is given.
     */
    protected boolean needStartAgain;
    protected String productTitle;
    protected String productId;
    protected ThreadModel thread;
    private boolean foundAddedStore;
    protected String price;
    protected String productCategoryID;
    protected String sellerId;
    protected String type;
    protected String timeLeft;
    protected String buyNow;
    protected String preOrder;
    protected String hits;
    protected String bidCount;
    protected String productURL;
    protected String productIMGURL;
    protected HashMap<?, ?> productHM;
    ProductDetailChatModel productDetailChatModel;
    /**
     * List position from the P_POSITION extra, passed back in finish so the caller can update that
     * row; stays 0 when the extra is missing.
     */
    protected int productPosition = 0;
    private ImageView contentfavourite;
    private ImageView contentnotfavourite;
    private ImageView optionfavourite;
    private ImageView optionnotfavourite;
    private OnAddToCartClickListener onAddToCartClickListener;
    private RecyclerView product_review_recycler;
    private RecyclerView evoucherRecycleView;
    private RecyclerView qnaRecycleView;
    private ArrayList<rvcReviewModel> rvcReviewModelArrayList;
    private QNAViewModel qnaViewModel;
    private LinearLayout content_layout;
    private AppBarLayout app_bar;
    private int[] ending_flag_location;
    /**
     * Position in the notice list that the rotating board shows next; it persists across
     * setupNoticeBoard calls and wraps to 0 when it reaches the list size.
     */
    private int noticeBoardIndex;
    private WebView webview;
    private LinearLayout webview_container;
    private LinearLayout voucherLayout;
    private LinearLayout voucherLayout2;
    private CardView voucherTNCcardview;
    private RecyclerView outlet_operation_recycle;
    private TextView seller_follow_text;
    private NestedScrollView nestedScrollView;
    private RelativeLayout btmHeader;
    private LinearLayout option_buynow_bottom_header;
    private RelativeLayout redemption_instruction_relative;
    private RelativeLayout voucher_term_and_condition_relative;
    private TextView feel_free_text;
    private TextView redeem_util_text;
    private RelativeLayout error_parent;
    private LinearLayout upper_view;
    private TextView etQuantity;
    private Handler handler = new Handler();
    private ImageView favourite, notfavourite;
    /**
     * Cart item count shown in the toolbar badge; loaded from preferences when the menu is built
     * and replaced by setCartCount(int).
     */
    private int notifCount = 0;
    private LinearLayout ending_flag;
    private View optiontransparentlayout;
    /**
     * Phone number after verifyNumber has added the leading 6; a non-empty value makes a
     * successful add-to-cart go straight to order confirmation, and a failed check resets it to
     * empty.
     */
    private String phoneNumber = "";
    private LinearLayout related_product_linear_layout;
    private RecyclerView relatedProductrv;

    private ArrayList<EvoucherOutletModel> voucherModelArrayList;
    private String sellerTID;

    protected GoogleApiClient mClient;
    private String pId;
    private String pTitle;
    private ShareActionProvider mShareActionProvider;
    /**
     * Notices currently rotating; onStart restarts the board from this list when it is not empty.
     */
    private ArrayList<ProductDetailNoticeBoardModel> boardList = new ArrayList<ProductDetailNoticeBoardModel>();
    protected List<QNA> qnaList;
    private String productCategoryName1 = "";
    private String httpReferrer;
    /**
     * Refresh timer; null means no timer is running, and startRefreshHandler creates one only in
     * that state.
     */
    protected Timer mTimer;
    /**
     * Set in onDestroy; from then on onReceiveHttpCallBack returns at once for every response.
     */
    private boolean cancelHttpCallBack = false;
    private int currentPage = 1;
    /**
     * Page number of the followed-seller list requested next; onStart resets it to 1 and each
     * CHECK_STORE_STATUS response adds 1.
     */
    private int currentStorePage = 1;
    /**
     * Search tag from the detail response, URL-encoded into the related-products query.
     */
    private String seotag;
    private RelatedProductAdapter relatedProductAdapter;
    private ProductDetailSec2View prodSec2View;
    private ProductBundlingSecView productbundlingsecview;

    /**
     * Static accessors and setters like these give the anonymous listeners and runnables below a
     * way to read or change private state of a given instance.
     */
    static LinearLayout getUpperView(ProductDetailNewActivity productDetailNewActivity) {
        return productDetailNewActivity.upper_view;
    }

    static ArrayList getVoucherOutlets(ProductDetailNewActivity productDetailNewActivity) {
        return productDetailNewActivity.voucherModelArrayList;
    }

    static WebView getWebView(ProductDetailNewActivity productDetailNewActivity) {
        return productDetailNewActivity.webview;
    }

    static void setEndingFlagLocation(ProductDetailNewActivity productDetailNewActivity, int[] location) {
        productDetailNewActivity.ending_flag_location = location;
    }

    static void setFoundAddedStore(ProductDetailNewActivity productDetailNewActivity, boolean found) {
        productDetailNewActivity.foundAddedStore = found;
    }

    static void setHandlerBoard(ProductDetailNewActivity productDetailNewActivity, Handler handler) {
        productDetailNewActivity.handlerboard = handler;
    }

    static void setNoticeBoardIndex(ProductDetailNewActivity productDetailNewActivity, int index) {
        productDetailNewActivity.noticeBoardIndex = index;
    }

    static void setWebView(ProductDetailNewActivity productDetailNewActivity, WebView webView) {
        productDetailNewActivity.webview = webView;
    }

    static void showDialog(ProductDetailNewActivity productDetailNewActivity, String message) {
        productDetailNewActivity.createDialog(message);
    }

    static void callDestroyWebView(ProductDetailNewActivity productDetailNewActivity) {
        productDetailNewActivity.destroyWebView();
    }

    /**
     * Asks for one page of 20 followed sellers for the logged-in user; the CHECK_STORE_STATUS
     * branch looks for the current seller and calls this again for the next page until a match or
     * an empty page. Does nothing when logged out.
     */
    private void checkStoreStatus() {
        if (User.isLoggedIn(getApplicationContext())) {
            String[] strArr = {DordetorAPI.getFavouriteSellerAPI() + "?D=" + this.currentStorePage + "&rows=20"};
            HttpGetAsync httpGetAsync = new HttpGetAsync(this, this, this.CHECK_STORE_STATUS);
            httpGetAsync.addHeaderField("Authorization", "Bearer " + new UserToken(this).getTokenFromLocal().getAccess_token());
            httpGetAsync.setShowCrouton(false);
            // Every request in this class runs on the shared thread-pool executor, so responses
            // can arrive in any order relative to each other.
            httpGetAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, strArr);
        }
    }

    /**
     * Shows a cancellable dialog whose body is the custom layout with only its message text set;
     * used for the numbered voucher terms and redemption steps.
     */
    private void createDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = getLayoutInflater().inflate(R.layout.custom_alert_dialog, null);
        builder.setCancelable(true);
        builder.setView(inflate);
        TextView textView = (TextView) inflate.findViewById(R.id.dialog_message);
        textView.setText(message);
        builder.create().show();
    }

    /**
     * Removes the description WebView from its container, then on the UI thread stops loading,
     * clears its cache, turns JavaScript off, destroys it and clears the field. Exceptions are
     * logged and swallowed; with the field already null it does nothing.
     */
    private void destroyWebView() {
        if (this.webview != null) {
            try {
                this.webview_container.removeView(this.webview);
                if (this.webview != null) {
                    // The teardown runs inside runOnUiThread, and each step reads the field again
                    // through getWebView.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProductDetailNewActivity.getWebView(ProductDetailNewActivity.this).stopLoading();
                            ProductDetailNewActivity.getWebView(ProductDetailNewActivity.this).removeAllViews();
                            ProductDetailNewActivity.getWebView(ProductDetailNewActivity.this).clearCache(true);
                            ProductDetailNewActivity.getWebView(ProductDetailNewActivity.this).destroyDrawingCache();
                            ProductDetailNewActivity.getWebView(ProductDetailNewActivity.this).getSettings().setJavaScriptEnabled(false);
                            ProductDetailNewActivity.getWebView(ProductDetailNewActivity.this).destroy();
                            ProductDetailNewActivity.setWebView(ProductDetailNewActivity.this, null);
                        }
                    });
                }
            } catch (Exception e) {
                Utils.printException(e);
            }
        }
    }

    private void getChatQandAresponse() {
        String[] strArr = {Shared.lMemberDomain + "/api/v2/productapi/chatqna?SellerID=" + this.sellerId + "@1"};
        HttpGetAsync httpGetAsync = new HttpGetAsync(this, this, NOTICE_QNA_CODE);
        httpGetAsync.setShowCrouton(false);
        httpGetAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, strArr);
    }

    /**
     * Requests the seller's announcements in category V; the NOTICE_BOARD_CODE branch filters them
     * by date and expiry before anything is shown.
     */
    private void getNoticeBoard(String sellerId) {
        String[] strArr = {Shared.dordetorAPIDomain + "/v1/announcement/" + sellerId + "?category=V"};
        HttpGetAsync httpGetAsync = new HttpGetAsync(this, this, NOTICE_BOARD_CODE);
        httpGetAsync.setShowCrouton(false);
        httpGetAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, strArr);
    }

    /**
     * Requests the product's Q&A list; the QNA_REQ_CODE branch caches it locally and shows at most
     * five entries. onCreate starts it right after the detail request, using the id from the
     * intent.
     */
    private void getQnA(String productId) {
        String[] strArr = {Shared.dordetorAPIDomain + "/QnA/List/" + productId};
        HttpGetAsync httpGetAsync = new HttpGetAsync(this, this, this.QNA_REQ_CODE);
        httpGetAsync.setShowCrouton(false);
        httpGetAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, strArr);
    }

    /**
     * Needs productDetailModel to be loaded, so it is only called from the first successful detail
     * response.
     */
    private void getRateReview() {
        String[] strArr = {Shared.dordetorAPIDomain + "/v2/productapi/getproductreview?ProductID=" + this.productDetailModel.getProductid()};
        HttpGetAsync httpGetAsync = new HttpGetAsync(this, this, this.RATE_REQ_CODE);
        httpGetAsync.setShowCrouton(false);
        httpGetAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, strArr);
    }

    /**
     * Builds the related-products query from the search tag, seller, first category and product
     * id, asking for 20 rows; the response fills a two-column grid or hides the section.
     */
    private void getRelatedProducts() {
        String encodedSeoTag;
        try {
            // A tag such as "red shoe" is sent as red+shoe. A null tag makes encode throw; the
            // catch sends an empty key instead.
            encodedSeoTag = URLEncoder.encode(this.seotag, "UTF-8");
        } catch (Exception e) {
            Utils.printException(e);
            encodedSeoTag = "";
        }
        String url = "https://ocean.shop.example/prd/relatedproducts?key=" + encodedSeoTag + "&sellerid=" + this.sellerId + "@1&categoryid=" + this.productDetailModel.getCategoryID1() + "&level=1&pid=" + this.productDetailModel.getProductid() + "&rows=20";
        HttpGetAsync httpGetAsync = new HttpGetAsync(this, this, this.RELATED_PRODUCT_CODE);
        httpGetAsync.setShowCrouton(false);
        httpGetAsync.setShowErrorCrouton(false);
        // The bearer token is added only for a logged-in user; the request is sent either way.
        if (User.isLoggedIn(getApplication())) {
            httpGetAsync.addHeaderField("Authorization", "Bearer " + new UserToken(this).getTokenFromLocal().getAccess_token());
        }
        httpGetAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    static ProductDetailNewActivity getInstance(ProductDetailNewActivity productDetailNewActivity) {
        return productDetailNewActivity._instance;
    }

    static AppBarLayout getAppBar(ProductDetailNewActivity productDetailNewActivity) {
        return productDetailNewActivity.app_bar;
    }

    static ArrayList getBoardList(ProductDetailNewActivity productDetailNewActivity) {
        return productDetailNewActivity.boardList;
    }

    static RelativeLayout getBtmHeader(ProductDetailNewActivity productDetailNewActivity) {
        return productDetailNewActivity.btmHeader;
    }

    static LinearLayout getContentLayout(ProductDetailNewActivity productDetailNewActivity) {
        return productDetailNewActivity.content_layout;
    }

    static LinearLayout getEndingFlag(ProductDetailNewActivity productDetailNewActivity) {
        return productDetailNewActivity.ending_flag;
    }

    static int[] getEndingFlagLocation(ProductDetailNewActivity productDetailNewActivity) {
        return productDetailNewActivity.ending_flag_location;
    }

    static RelativeLayout getErrorParent(ProductDetailNewActivity productDetailNewActivity) {
        return productDetailNewActivity.error_parent;
    }

    static Handler getHandlerBoard(ProductDetailNewActivity productDetailNewActivity) {
        return productDetailNewActivity.handlerboard;
    }

    static int getNoticeBoardIndex(ProductDetailNewActivity productDetailNewActivity) {
        return productDetailNewActivity.noticeBoardIndex;
    }

    static String getInstructionString(ProductDetailNewActivity productDetailNewActivity) {
        return productDetailNewActivity.instructionString;
    }

    static NestedScrollView getNestedScrollView(ProductDetailNewActivity productDetailNewActivity) {
        return productDetailNewActivity.nestedScrollView;
    }

    /**
     * Wraps the HTML description in a mobile page and loads it into the WebView; a null or empty
     * description hides the whole description card instead.
     */
    private void setupWebView(String description) {
        if (description != null && !description.equalsIgnoreCase("")) {
            // The viewport meta tags and CSS force tables and images to the screen width and let
            // text wrap, so wide HTML from the description fits without sideways scrolling.
            String htmlHead = "" +
                    "<html>" +
                    "<head>" +
                    "<meta content='width=device-width' name='viewport' /> " +
                    "<meta name='HandheldFriendly' content='True'>" +
                    "<meta name='MobileOptimized' content='320'>" +
                    "<style type='text/css'> table{ width:100% !important;} p, span, div{white-space: normal !important }" +
                    " .video-container{position:relative;padding-bottom:56.25%;padding-top:25px;height:0;} .video-container iframe {position:absolute;top:0;left:0;width:100% !important;height:100% !important;} " +
                    " img{max-width:100% !important;height:auto !important;}" +
                    " table {width:100% !important;}" +
                    "</style>" +
                    "</head>" +
                    "<body>";

            // Percent signs become the &#37; entity, and U+FFFD becomes &nbsp;. Each iframe is
            // wrapped in the video-container div, whose 56.25% (9/16) bottom padding gives a 16:9
            // box that the iframe fills.
            String content = description.replace("%", "&#37;").replace("\ufffd", "&nbsp;").replace("<iframe ", "<div class=\"video-container\"><iframe ").replace("</iframe>", "</iframe></div>");
            // Append rel=0 and the device language to every YouTube link in the description
            Matcher matcher = Pattern.compile("(www\\.)?youtube\\.com\\/((v|embed)\\/)?([a-zA-Z0-9_\\-]+)\\??").matcher(content);
            // appendReplacement and appendTail copy the text between matches into this buffer, so
            // the rest of the description survives unchanged.
            StringBuffer stringBuffer = new StringBuffer();
            String htmlTag;
            while (matcher.find()) {
                htmlTag = matcher.group();
                // A match ending in '?' such as youtube.com/watch? already opens a query, so rel=0
                // follows directly; a bare match such as youtube.com/embed/abc gets ?rel=0.
                if (matcher.group().charAt(matcher.group().length() - 1) == '?') {
                    htmlTag = htmlTag + "rel=0";
                } else if (matcher.group().contains("?")) {
                    htmlTag = htmlTag + "&rel=0";
                } else {
                    htmlTag = htmlTag + "?rel=0";
                }
                // The device language code follows as hl. When the match ended with '?', a
                // trailing & is added so the original query continues: youtube.com/watch?v=x
                // becomes youtube.com/watch?rel=0&hl=en&v=x on an English device.
                htmlTag = htmlTag + "&hl=" + Locale.getDefault().getLanguage() + (matcher.group().endsWith("?") ? "&" : "");
                matcher.appendReplacement(stringBuffer, htmlTag);
                System.out.print(matcher.group());
            }
            // Copies the text after the last match; without it the tail of the description would
            // be lost.
            matcher.appendTail(stringBuffer);

            String html = htmlHead + stringBuffer.toString();

            html = html + "</body></html>";
            if (this.webview != null) {
                // The base URL makes relative links and images in the description resolve against
                // the shop's domain. The null check covers the field cleared by destroyWebView.
                this.webview.loadDataWithBaseURL(Shared.dordetorDomain, html, "text/html", "UTF-8", null);
            }
        } else {
            ((CardView) findViewById(R.id.description_card_view)).setVisibility(View.GONE);
        }
    }

    static int getNotifCount(ProductDetailNewActivity productDetailNewActivity) {
        return productDetailNewActivity.notifCount;
    }

    static LinearLayout getOptionBuynowBottomHeader(ProductDetailNewActivity productDetailNewActivity) {
        return productDetailNewActivity.option_buynow_bottom_header;
    }

    static View getOptionTransparentLayout(ProductDetailNewActivity productDetailNewActivity) {
        return productDetailNewActivity.optiontransparentlayout;
    }

    static Runnable getNoticeBoardRunnable(ProductDetailNewActivity productDetailNewActivity) {
        return productDetailNewActivity.noticeBoardRunnable;
    }

    static RelatedProductAdapter getRelatedProductAdapter(ProductDetailNewActivity productDetailNewActivity) {
        return productDetailNewActivity.relatedProductAdapter;
    }

    static TextView getSellerFollowText(ProductDetailNewActivity productDetailNewActivity) {
        return productDetailNewActivity.seller_follow_text;
    }

    static String getTncString(ProductDetailNewActivity productDetailNewActivity) {
        return productDetailNewActivity.tncString;
    }

    /**
     * Records the product in the recent-views list through ProductHelper, which gets this activity
     * as context only for that call, then registers the page for search app indexing with the
     * current id and title.
     */
    public void addRecentViewProduct(Activity activity, ProductDetailModel productDetailModel) {
        ProductHelper productHelper = new ProductHelper();
        productHelper.setContext(activity);
        productHelper.addRecentViewProduct(productDetailModel, this);
        productHelper.removeContext();
        GSearchAppIndex.startRegAppIndex(activity, this.mClient, this.productId, this.productTitle, "product_detail");
    }

    /**
     * Follows the seller for a logged-in user by posting SellerID, an empty Desc and IsPrivate=0
     * with the bearer token; a logged-out user is sent to the login screen with
     * ADD_STORE_RESULT_CODE. The ADD_STORE response writes the local favourite-store record.
     */
    public void addStores(String sellerId) {
        if (User.isLoggedIn(getApplicationContext())) {
            String[] strArr = new String[1];
            String[] strArr2 = new String[1];
            String url = DordetorAPI.getFavouriteSellerAPI();
            strArr2[0] = url;
            ArrayList paramSets = new ArrayList();
            List params = new ArrayList();
            params.add(new BasicNameValuePair("SellerID", sellerId));
            params.add(new BasicNameValuePair("Desc", ""));
            params.add(new BasicNameValuePair("IsPrivate", "0"));
            // HttpPostAsync takes one list of pairs per URL, so the single list is wrapped in an
            // outer list to match the single URL.
            paramSets.add(params);
            String access_token = new UserToken(this).getTokenFromLocal().getAccess_token();
            HttpPostAsync httpPostAsync = new HttpPostAsync(this, this, this.ADD_STORE);
            httpPostAsync.addHeaderField("Authorization", "Bearer " + access_token);
            httpPostAsync.setNameValuePairs(paramSets);
            // The URL is given both to setURLs and as the execute argument.
            strArr[0] = url;
            httpPostAsync.setURLs(strArr2);
            httpPostAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, strArr);
            return;
        }
        startActivityForResult(new Intent(getApplicationContext(), getLoginActivityClass()), ADD_STORE_RESULT_CODE);
    }

    /**
     * Serialises the bundle picks of ProductBundlingSecView as
     * {"BundleDetails":[{"BundleDetailID":..,"Quantity":..,"VariantID":..}]}. An entry whose put
     * fails is left out and the rest still go in; an empty list gives an empty array.
     */
    public JSONObject constructJSONObject() {
        JSONObject jSONObject = new JSONObject();
        JSONArray jSONArray = new JSONArray();
        for (int i = 0; i < ProductBundlingSecView.bundleDetailsModelArrayList.size(); i++) {
            try {
                JSONObject bundleDetail = new JSONObject();
                bundleDetail.put("BundleDetailID", ProductBundlingSecView.bundleDetailsModelArrayList.get(i).getBundleDetailID());
                bundleDetail.put("Quantity", ProductBundlingSecView.bundleDetailsModelArrayList.get(i).getQuantity());
                bundleDetail.put("VariantID", ProductBundlingSecView.bundleDetailsModelArrayList.get(i).getVariantID());
                jSONArray.put(bundleDetail);
            } catch (JSONException e) {
                Utils.printException(e);
            }
        }
        try {
            jSONObject.put("BundleDetails", jSONArray);
        } catch (JSONException e) {
            Utils.printException(e);
        }
        return jSONObject;
    }

    /**
     * Builds the page sections in order: images and summary (section 1), then section 2, which
     * needs the image URLs section 1 collected, then section 4 with the thread, then bundling. The
     * bundling view reads the productDetailModel field, which every caller here also passes as the
     * argument.
     */
    protected void constructView(ProductDetailModel productDetailModel) {
        ProductDetailSec1View productDetailSec1View = new ProductDetailSec1View(this, getSupportFragmentManager(), productDetailModel, this.v_priceperunit);
        productDetailSec1View.initProductImageData();
        productDetailSec1View.show();
        this.prodSec2View = new ProductDetailSec2View(this, productDetailModel, getSupportFragmentManager(), this.v_priceperunit, null, null);
        this.prodSec2View.show(productDetailSec1View.imageURLs);
        new ProductDetailSec4View(this, getSupportFragmentManager(), productDetailModel, this.thread).show();
        this.productbundlingsecview = new ProductBundlingSecView(this, this.productDetailModel, this.thread);
        this.productbundlingsecview.init();
    }

    /**
     * Called after a favourite toggle. It looks the three icon pairs up again, then sets them, the
     * static flags, the watchlist counters and the wishlist event according to whether the product
     * is absent from the local favourites store.
     */
    @Override
    public void doneFavourite(int position) {
        this.favourite = (ImageView) _instance.findViewById(R.id.product_favorite);
        this.notfavourite = (ImageView) _instance.findViewById(R.id.product_not_favorite);
        this.contentfavourite = (ImageView) _instance.findViewById(R.id.content_product_favorite);
        this.contentnotfavourite = (ImageView) _instance.findViewById(R.id.content_product_not_favorite);
        this.optionfavourite = (ImageView) _instance.findViewById(R.id.option_product_favorite);
        this.optionnotfavourite = (ImageView) _instance.findViewById(R.id.option_product_not_favorite);
        // When the product is not found locally, all three filled hearts are shown, isfav becomes
        // true and the watchlist count goes up by one; otherwise the empty hearts are shown, isfav
        // becomes false and the count goes down by one.
        if (!this.favorProductViewModel.isProductExists(_instance, this.productId)) {
            this.notfavourite.setVisibility(View.GONE);
            this.favourite.setVisibility(View.VISIBLE);
            this.contentnotfavourite.setVisibility(View.GONE);
            this.contentfavourite.setVisibility(View.VISIBLE);
            this.optionnotfavourite.setVisibility(View.GONE);
            this.optionfavourite.setVisibility(View.VISIBLE);
            isfav = true;
            favchange = true;
            TextView watchlistCountText = (TextView) findViewById(R.id.watchlistCountValueTV);
            TextView bidWatchlistCountText = (TextView) findViewById(R.id.bidwatchlistCountValueTV);
            // The count is parsed from the label text; a label of 12 becomes 13 and both labels
            // are set to it. Text that is not an integer throws NumberFormatException.
            int watchlistCount = Integer.parseInt(watchlistCountText.getText().toString()) + 1;
            watchlistCountText.setText(Integer.toString(watchlistCount));
            bidWatchlistCountText.setText(Integer.toString(watchlistCount));
            // The wishlist event is sent only on this branch, with the price parsed as a double.
            MoengageAnalytics.addToWishlist(_instance, this.productId, this.productTitle, this.productCategoryID, this.productCategoryName1, Double.parseDouble(this.price));
            return;
        }
        this.notfavourite.setVisibility(View.VISIBLE);
        this.favourite.setVisibility(View.GONE);
        this.contentnotfavourite.setVisibility(View.VISIBLE);
        this.contentfavourite.setVisibility(View.GONE);
        this.optionnotfavourite.setVisibility(View.VISIBLE);
        this.optionfavourite.setVisibility(View.GONE);
        isfav = false;
        favchange = true;
        TextView watchlistCountText = (TextView) findViewById(R.id.watchlistCountValueTV);
        TextView bidWatchlistCountText = (TextView) findViewById(R.id.bidwatchlistCountValueTV);
        int watchlistCount = Integer.parseInt(watchlistCountText.getText().toString()) - 1;
        watchlistCountText.setText(Integer.toString(watchlistCount));
        bidWatchlistCountText.setText(Integer.toString(watchlistCount));
    }

    @Override
    public void finish() {
        // favchange and isfav are static and shared by every open instance; the first instance to
        // finish after a change reports it and clears the flag. The result is always RESULT_OK,
        // and STATUS is present only when the favourite state changed.
        if (favchange) {
            if (isfav) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("POSITION", this.productPosition);
                bundle.putString("STATUS", "FAVOURITE");
                bundle.putString("PRODUCTID", this.productId);
                // FOLLOWSTATUS carries the label text itself, Follow or Following, so the caller
                // learns the current follow state from it.
                bundle.putString("FOLLOWSTATUS", this.seller_follow_text.getText().toString());
                bundle.putString("SELLERID", this.sellerId);
                intent.putExtra("RESULT", bundle);
                setResult(RESULT_OK, intent);
            } else {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("POSITION", this.productPosition);
                bundle.putString("STATUS", "NOTFAVOURITE");
                bundle.putString("PRODUCTID", this.productId);
                bundle.putString("FOLLOWSTATUS", this.seller_follow_text.getText().toString());
                bundle.putString("SELLERID", this.sellerId);
                intent.putExtra("RESULT", bundle);
                setResult(RESULT_OK, intent);
            }
            favchange = false;
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("POSITION", this.productPosition);
            bundle.putString("FOLLOWSTATUS", this.seller_follow_text.getText().toString());
            bundle.putString("SELLERID", this.sellerId);
            intent.putExtra("RESULT", bundle);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    /**
     * For a logged-in user with a stored token, posts to the chat-token endpoint over the secure
     * protocol; returns without a request when the stored token is missing. Called after a
     * successful chat login.
     */
    public void getAOuthJabberToken() {
        if (User.isLoggedIn(getApplicationContext())) {
            String[] strArr = new String[1];
            String[] strArr2 = new String[1];
            String url = DordetorAPI.getEjabberdToken();
            strArr2[0] = url;
            new Shared(this);
            UserTokenModel userTokenModel = new UserToken(this).getTokenFromLocal();
            if (userTokenModel == null) {
                return;
            }
            String access_token = userTokenModel.getAccess_token();
            // No branch of onReceiveHttpCallBack matches request code 12333, so its response goes
            // through none of them.
            HttpPostAsync httpPostAsync = new HttpPostAsync(this, this, 12333);
            httpPostAsync.addHeaderField("Authorization", "Bearer " + access_token);
            httpPostAsync.setSecureProtocol(true);
            strArr[0] = url;
            httpPostAsync.setURLs(strArr2);
            httpPostAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, strArr);
        }
    }

    public Class<?> getConfirmCheckOutActivityClass() {
        return ConfirmCheckoutJSONNewActivity.class;
    }

    protected Class<?> getEVoucherMapActivityClass() {
        return EVoucherMapActivity.class;
    }

    /**
     * Rebuilds sections 1 and 2 with the entered IC/passport and name in a Sim1 extra, so the
     * add-to-cart started from section 2 can carry it.
     */
    @Override
    public void getICName(String icPassport, String name) {
        ProductExtraVariantsType.Sim1 sim = new ProductExtraVariantsType.Sim1();
        sim.setIcPassport(icPassport);
        sim.setName(name);
        ProductDetailSec1View productDetailSec1View = new ProductDetailSec1View(this, getSupportFragmentManager(), this.productDetailModel, this.v_priceperunit);
        productDetailSec1View.initProductImageData();
        productDetailSec1View.show();
        this.prodSec2View = new ProductDetailSec2View(this, this.productDetailModel, getSupportFragmentManager(), this.v_priceperunit, null, sim);
        this.prodSec2View.show(productDetailSec1View.imageURLs);
    }

    public void getJabberId(String userId) {
        if (User.isLoggedIn(_instance)) {
            String[] strArr = new String[1];
            String[] strArr2 = new String[1];
            String url = DordetorAPI.getJabberId();
            strArr2[0] = url;
            new Shared(_instance).get_udid(_instance);
            String access_token = new UserToken(_instance).getTokenFromLocal().getAccess_token();
            HttpPostAsync httpPostAsync = new HttpPostAsync(_instance, this, 123123123);
            httpPostAsync.addHeaderField("Authorization", "Bearer " + access_token);
            List params;
            ArrayList paramSets = new ArrayList();
            params = new ArrayList();
            params.add(new BasicNameValuePair("userid", userId + "@1"));
            paramSets.add(params);
            httpPostAsync.setNameValuePairs(paramSets);
            httpPostAsync.setSecureProtocol(true);
            strArr[0] = url;
            httpPostAsync.setURLs(strArr2);
            httpPostAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, strArr);
        }
    }

    protected Class<?> getLoginActivityClass() {
        return LoginActivity.class;
    }

    public OnAddToCartClickListener getOnAddToCartClickListener() {
        return this.onAddToCartClickListener;
    }

    /**
     * Starts a detail request for productId under the given request code. It marks isLoadingData
     * first, so the timer cannot start a second one before the response arrives.
     */
    protected void getProductData(int requestCode) {
        this.isLoadingData = true;
        String[] strArr = new String[1];
        String _url = DordetorAPI.getProductDetail() + "?productid=" + this.productId;
        strArr[0] = _url;
        HttpGetAsync httpGetAsync = new HttpGetAsync(this, this, requestCode);
        httpGetAsync.setResizeCroutonMarginWithResId(R.id.crouton_handle);
        httpGetAsync.setShowCrouton(false);
        httpGetAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, strArr);
        Utils.logToCrashlyticsCustomLog(ProductDetailNewActivity.class.getName(), "Calling " + _url);
    }

    protected Class<?> getProductDetailNewActivity() {
        return ProductDetailNewActivity.class;
    }

    protected Class<?> getProductRateReviewActivity() {
        return ProductRateReviewActivity.class;
    }

    protected Class<?> getShoppingCartActivityClass() {
        return ShoppingCartActivity.class;
    }

    /**
     * Asks for the cart total of this device id, adding the bearer token when logged in; the
     * GET_SHOPPING_CART_COUNT branch passes NumberOfCart to setCartCount(int).
     */
    public void getShoppingCartCount() {
        HttpGetAsync httpGetAsync = new HttpGetAsync(this, this, GET_SHOPPING_CART_COUNT);
        String udid = Shared.getUDID(getApplicationContext());
        String url = Shared.dordetorAPIDomain + "/v2/cartapi/GetShoppingCartTotalCount?MyDID=" + udid;
        if (User.isLoggedIn(getApplication())) {
            httpGetAsync.addHeaderField("Authorization", "Bearer " + new UserToken(this).getTokenFromLocal().getAccess_token());
            httpGetAsync.setSecureProtocol(true);
        }
        httpGetAsync.setShowCrouton(false);
        httpGetAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    public ArrayList<EvoucherOutletModel> getVoucherModelArrayList() {
        return this.voucherModelArrayList;
    }

    /**
     * Starts a one-second countdown to the closing date for a fixed list of product ids, and only
     * while the current time is before a fixed cutoff. Any exception, such as an unparsable
     * closing date, is logged and no timer starts.
     */
    public void initFlashSaleCountDownTimer() {
        try {
            if (this.productDetailModel != null && this.productDetailModel.getClosingdate() != null) {
                String str = this.productDetailModel.getProductid();
                String str2 = this.productDetailModel.getClosingdate();
                Calendar instance = Calendar.getInstance();
                instance.clear();
                // clear() zeroes every field, so the cutoff falls at midnight of that date; the
                // month argument of Calendar.set is zero-based.
                instance.set(2017, 4, 11);
                Calendar instance2 = Calendar.getInstance();
                // The flash sale countdown only applies to these products before the cutoff date
                if (instance2.before(instance)) {
                    ArrayList arrayList = new ArrayList();
                    arrayList.add("191399983");
                    arrayList.add("189930533");
                    arrayList.add("191632691");
                    arrayList.add("191632690");
                    arrayList.add("191632688");
                    arrayList.add("191632687");
                    arrayList.add("191633169");
                    arrayList.add("191632684");
                    if (arrayList.contains(str)) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("M/d/yyyy h:mm:ss a", Locale.ENGLISH);
                        simpleDateFormat.parse(str2);
                        // The closing time is read from the formatter's calendar, which the parse
                        // above has set.
                        long timeInMillis = simpleDateFormat.getCalendar().getTimeInMillis();
                        // Remaining milliseconds; a closing time already past gives a value of
                        // zero or less, and the timer then goes straight to onFinish.
                        final long timeInMillis2 = timeInMillis - instance2.getTimeInMillis();
                        final TextView textView = (TextView) _instance.findViewById(R.id.flashSaleTV);
                        final LinearLayout linearLayout = (LinearLayout) _instance.findViewById(R.id.buyNowBtn);
                        final LinearLayout linearLayout2 = (LinearLayout) _instance.findViewById(R.id.contentbuyNowBtn);
                        final LinearLayout linearLayout3 = (LinearLayout) _instance.findViewById(R.id.option_buyNowBtn);
                        final TextView buyNowBtnTxt = (TextView) _instance.findViewById(R.id.buyNowBtnText);
                        final TextView contentbuyNowBtnText = (TextView) _instance.findViewById(R.id.contentbuyNowBtnText);
                        // Any earlier timer is cancelled first, so only one countdown ticks at a
                        // time.
                        if (this.countDownTimer != null) {
                            this.countDownTimer.cancel();
                            this.countDownTimer = null;
                        }
                        this.countDownTimer = new CountDownTimer(timeInMillis2, 1000) {
                            @Override
                            public void onFinish() {
                                Locale locale = Locale.ENGLISH;
                                Integer num = 0;
                                String format = String.format(locale, "%02d:%02d:%02d", new Object[]{num, num, num});
                                textView.setText(getInstance(ProductDetailNewActivity.this).getResources().getString(R.string.time_left) + ": " + format);
                                linearLayout.setBackgroundColor(ContextCompat.getColor(getInstance(ProductDetailNewActivity.this), R.color.darker_grey));
                                linearLayout2.setBackgroundColor(ContextCompat.getColor(getInstance(ProductDetailNewActivity.this), R.color.darker_grey));
                                linearLayout3.setBackgroundColor(ContextCompat.getColor(getInstance(ProductDetailNewActivity.this), R.color.darker_grey));
                                buyNowBtnTxt.setText("Ended");
                                contentbuyNowBtnText.setText("Ended");
                                linearLayout.setOnClickListener(null);
                            }

                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Splits the remainder into h:m:s. For 3,723,000 ms: 1 hour, 62 -
                                // 60 = 2 minutes, 3723 - 3720 = 3 seconds, so the label reads
                                // 01:02:03.
                                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
                                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
                                if (hours < 24) {
                                    // The label stays hidden while 24 hours or more remain.
                                    if (textView.getVisibility() != View.VISIBLE) {
                                        textView.setVisibility(View.VISIBLE);
                                    }
                                    textView.setText(getInstance(ProductDetailNewActivity.this).getResources().getString(R.string.time_left) + ": " + String.format(Locale.ENGLISH, "%02d:%02d:%02d", new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}));
                                }
                            }
                        }.start();
                    }
                }
            }
        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    /**
     * Gives the toolbar share provider an intent with the title and product URL. Skips silently
     * when either the intent or the provider is null.
     */
    void initShareIntent() {
        Intent shareIntent = new ProductHelper().getShareIntent(this.productTitle, this.productURL);
        if (shareIntent != null && this.mShareActionProvider != null) {
            this.mShareActionProvider.setShareIntent(shareIntent);
        }
    }

    /**
     * Request code 933 comes from the number check when the user was logged out; a successful
     * login rebuilds sections 1 and 2 with the verified phone number. A chat login success fetches
     * the chat token, and every other result only logs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 933) {
            if (resultCode == RESULT_OK) {
                ProductExtraVariantsType.Reload1 reload1 = new ProductExtraVariantsType.Reload1();
                reload1.setPhoneNo(this.phoneNumber);
                ProductDetailSec1View productDetailSec1View = new ProductDetailSec1View(this, getSupportFragmentManager(), this.productDetailModel, this.v_priceperunit);
                productDetailSec1View.initProductImageData();
                productDetailSec1View.show();
                this.prodSec2View = new ProductDetailSec2View(this, this.productDetailModel, getSupportFragmentManager(), this.v_priceperunit, reload1, null);
                this.prodSec2View.show(productDetailSec1View.imageURLs);
            }
        } else if (requestCode == CHAT_LOGIN_RESULT) {
            if (resultCode == RESULT_OK) {
                getAOuthJabberToken();
                LLog.d("wwwww", "jabber");
            } else {
                LLog.d("debugapp", "error = " + resultCode);
            }
        }
    }

    @Override
    public void onAlertDialogCancelClick(int alertCode, DialogInterface dialogInterface, Object tag) {
        dialogInterface.dismiss();
    }

    @Override
    public void onAlertDialogOKClick(int alertCode, DialogInterface dialogInterface, Object tag) {
        dialogInterface.dismiss();
        // Any other code only dismisses.
        if (alertCode == ALERT_SUCCESS_PLACE_BID_CODE) {
            // After a successful bid the detail is reloaded through the refresh path, so the
            // auction section shows the new price and bid count.
            getProductData(REFRESH_PRODUCT_DETAIL_CODE);
        } else if (alertCode == ALERT_FAIL_PRODUCT_DETAIL_CODE) {
            finish();
        } else if (alertCode == ALERT_GO_TO_SHOPPING_CART_CODE) {
            startActivity(new Intent(_instance, getShoppingCartActivityClass()));
        }
    }

    /**
     * Back first hides whichever bottom sheet is expanded, checking shipment, options, combined
     * shipping and bundle in that order, and closes only one sheet per press. With none expanded
     * the activity closes, which runs finish and sets the result.
     */
    @Override
    public void onBackPressed() {
        BottomSheetBehavior sheetBehaviorShipment = BottomSheetBehavior.from(findViewById(R.id.design_bottom_sheet));
        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        BottomSheetBehavior sheetBehaviorCombineShipping = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet_combine_shipment));
        BottomSheetBehavior sheetBehaviorBundling = BottomSheetBehavior.from(findViewById(R.id.product_bundle_bottom_sheet));

        if (sheetBehaviorShipment.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehaviorShipment.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else if (sheetBehaviorCombineShipping.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehaviorCombineShipping.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else if (sheetBehaviorBundling.getState() == BottomSheetBehavior.STATE_EXPANDED){
            sheetBehaviorBundling.setState(BottomSheetBehavior.STATE_HIDDEN);
        }else {
            super.onBackPressed();
            finish();
        }
    }

    /**
     * Finds the views, wires the listeners and configures the WebView, then takes the product id
     * from a deep link or the extras and starts the detail and Q&A requests. Sections are only
     * built once the detail response arrives.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_product_detail);
        this.ending_flag = (LinearLayout) findViewById(R.id.ending_flag);
        this.content_layout = (LinearLayout) findViewById(R.id.content_layout);
        this.app_bar = (AppBarLayout) findViewById(R.id.app_bar);
        this.optiontransparentlayout = (View) findViewById(R.id.optiontransparentlayout);
        LinearLayout sellerFollowButton = (LinearLayout) findViewById(R.id.seller_follow_button);
        this.seller_follow_text = (TextView) findViewById(R.id.seller_follow_text);
        this.be_first_to_review = (TextView) findViewById(R.id.be_first_to_review);
        // Gives the bundle selection a fresh list each time a product page is created.
        bundleDetailsModels = new ArrayList();
        this.favorStoreViewModel = new ViewModelProvider(this).get(FavorStoreViewModel.class);
        this.storeHelper = new StoreHelper(this);

        // The label flips at once and the request follows. Follow posts the seller to the followed
        // list; Following removes it on the server and from the local store. Nothing happens while
        // sellerId is empty.
        sellerFollowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!sellerId.isEmpty()) {
                    if (getSellerFollowText(ProductDetailNewActivity.this).getText().equals("Follow")) {
                        getSellerFollowText(ProductDetailNewActivity.this).setText("Following");
                        addStores(sellerId);
                        setFoundAddedStore(ProductDetailNewActivity.this, false);
                    } else {
                        getSellerFollowText(ProductDetailNewActivity.this).setText("Follow");
                        removeStores(sellerId);
                        favorStoreViewModel.deleteStore(getApplicationContext(), sellerId);
                    }
                }
            }
        });

        // All four bottom sheets start hidden, so onBackPressed only finds one expanded after a
        // section view opens it.
        BottomSheetBehavior sheetBehaviorShipment = BottomSheetBehavior.from(findViewById(R.id.design_bottom_sheet));
        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        BottomSheetBehavior sheetBehaviorCombineShipping = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet_combine_shipment));
        BottomSheetBehavior bundleSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.product_bundle_bottom_sheet));

        sheetBehaviorShipment.setState(BottomSheetBehavior.STATE_HIDDEN);
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        sheetBehaviorCombineShipping.setState(BottomSheetBehavior.STATE_HIDDEN);
        bundleSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        RecyclerView recyclerView = findViewById(R.id.related_product_rv);
        this.relatedProductrv = recyclerView;
        recyclerView.setNestedScrollingEnabled(false);
        this.related_product_linear_layout = (LinearLayout) findViewById(R.id.related_product_linear_layout);

        this.qnaList = new ArrayList();
        this.qnaViewModel = new ViewModelProvider(this).get(QNAViewModel.class);
        this.btmHeader = (RelativeLayout) findViewById(R.id.buynow_bottom_header);
        this.option_buynow_bottom_header = (LinearLayout) findViewById(R.id.option_buynow_bottom_header);

        // The bottom buy-now bar gets bottom padding equal to the system bar inset, such as 48 px
        // above a 48 px navigation bar, and keeps its other padding; the insets pass on unchanged.
        ViewCompat.setOnApplyWindowInsetsListener((ViewGroup) findViewById(R.id.buynow_bottom_header_content), new OnApplyWindowInsetsListener() {
            @Override
            @NonNull
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets inset = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), inset.bottom);
                return insets;
            }
        });

        this.redemption_instruction_relative = (RelativeLayout) findViewById(R.id.redemption_instruction_relative);
        this.redeem_until_card_view = (CardView) findViewById(R.id.redeem_until_card_view);
        this.redeem_hour_card_view = (CardView) findViewById(R.id.redeem_hour_card_view);
        this.voucher_term_and_condition_relative = (RelativeLayout) findViewById(R.id.voucher_term_and_condition_relative);
        this.qnaRecycleView = (RecyclerView) findViewById(R.id.qnaList);
        this.feel_free_text = (TextView) findViewById(R.id.feel_free_title);
        TextView showAllOutletsText = (TextView) findViewById(R.id.txt_show_all_outlets);
        this.voucherLayout = (LinearLayout) findViewById(R.id.voucher_layout);
        this.voucherLayout2 = (LinearLayout) findViewById(R.id.voucher_layout_2);
        this.voucherTNCcardview = (CardView) findViewById(R.id.voucher_term_condition_layout);
        this.redeem_util_text = (TextView) findViewById(R.id.redeem_util_text_4);
        this.voucherModelArrayList = new ArrayList();
        this.evoucherRecycleView = (RecyclerView) findViewById(R.id.e_voucher_recycler_view);
        this.evoucherRecycleView.setHasFixedSize(true);
        this.evoucherRecycleView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        this.evoucherRecycleView.setNestedScrollingEnabled(false);
        // One listener object, built with this activity, that section views fetch through
        // getOnAddToCartClickListener.
        this.onAddToCartClickListener = new OnAddToCartClickListener(this);
        this.error_parent = (RelativeLayout) findViewById(R.id.error_parent);
        TextView textView2 = (TextView) findViewById(R.id.failToLoadTV);
        ImageView imageView = (ImageView) findViewById(R.id.failToLoadIV);
        ProgressWheel progressWheel = (ProgressWheel) findViewById(R.id.progress_wheel);
        this.upper_view = (LinearLayout) findViewById(R.id.upper_view);
        this.nestedScrollView = (NestedScrollView) findViewById(R.id.nestedScrollView);
        TextView textView3 = (TextView) findViewById(R.id.failToLoadTV2);
        this.etQuantity = (TextView) findViewById(R.id.etQuantity);
        // JavaScript, zoom, focus and scroll bars are all off, so the description is a static,
        // non-interactive block inside the page's own scroll view.
        this.webview = (WebView) findViewById(R.id.product_detail_web_view);
        this.webview.getSettings().setLoadWithOverviewMode(true);
        this.webview.getSettings().setUseWideViewPort(true);
        this.webview.setFocusableInTouchMode(false);
        this.webview.setFocusable(false);
        this.webview.getSettings().setJavaScriptEnabled(false);
        this.webview.getSettings().setBuiltInZoomControls(false);
        this.webview.getSettings().setSupportZoom(false);
        this.webview.setVerticalScrollBarEnabled(false);
        this.webview.setHorizontalScrollBarEnabled(false);
        this.webview.setWebChromeClient(new WebChromeClient());
        // Every link tap is handled here and the WebView never navigates itself. Hosts ending in
        // either shop domain, and hosts ending in youtube.com, open through an ACTION_VIEW intent;
        // any other link does nothing.
        this.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Uri uri = Uri.parse(url);
                if (!(uri == null || uri.getHost() == null)) {
                    if (uri.getHost().endsWith("shop.example") || uri.getHost().endsWith("mall.example")) {
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        ProductDetailNewActivity.this.startActivity(intent);
                    }
                    if (uri.getHost().endsWith("youtube.com")) {
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(uri);
                            ProductDetailNewActivity.this.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Utils.printException(e);
                        }
                    }
                }
                // Returning true for every URL keeps the description page loaded whatever was
                // tapped.
                return true;
            }
        });
        this.webview_container = (LinearLayout) findViewById(R.id.webview_container);
        // Must run before the extras are read below: it copies the pid of a deep link into the
        // P_ID extra, which then becomes productId.
        onGSearchIntent(getIntent());
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // On newer API levels the search frame wrapper loses its padding.
        if (Utils.checkIfCurrentApiIsHigherThanLollipop()) {
            ((FrameLayout) findViewById(R.id.SearchFrameWrapper)).setPadding(0, 0, 0, 0);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        this._instance = this;
        Bundle extras = getIntent().getExtras();
        // Only the keys present are read; without P_ID, productId stays null and the detail
        // request carries no usable id.
        if (extras != null) {
            if (extras.containsKey("P_ID")) {
                this.productId = extras.getString("P_ID");
            }
            if (extras.containsKey("P_POSITION")) {
                this.productPosition = extras.getInt("P_POSITION");
            }
            if (extras.containsKey("P_THREAD")) {
                this.thread = (ThreadModel) extras.getParcelable("P_THREAD");
            }
            if (extras.containsKey("P_HTTP_REFERRER")) {
                this.httpReferrer = extras.getString("P_HTTP_REFERRER");
            }
        }
        this.switcher = (ViewSwitcher) findViewById(R.id.switcher);
        // Child 1 stays on screen until a 200 detail response switches to child 0.
        this.switcher.setDisplayedChild(1);
        this.isLoadingData = false;
        this.needStartAgain = true;

        this.v_priceperunit = (TextView) _instance.findViewById(R.id.productPriceTV);
        this.switcher.setDisplayedChild(1);

        // The detail and Q&A requests start in parallel; their responses arrive through
        // onReceiveHttpCallBack in any order.
        getProductData(PRODUCT_DETAIL_CODE);
        getQnA(this.productId);
        this.mClient = GSearchAppIndex.instantiateAppIndexApiClient(this);

        // Opens the outlet map with the current outlet list, which the eVoucher detail response
        // replaces.
        showAllOutletsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), getEVoucherMapActivityClass());
                intent.putExtra("outlet", ProductDetailNewActivity.getVoucherOutlets(ProductDetailNewActivity.this));
                ProductDetailNewActivity.this.startActivity(intent);
            }
        });

        this.outlet_operation_recycle = (RecyclerView) findViewById(R.id.outlet_operation_recycle);
        this.outlet_operation_recycle.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));

        ((FrameLayout) findViewById(R.id.review_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), getProductRateReviewActivity());
                intent.putExtra("productId", ProductDetailNewActivity.this.productDetailModel.getProductid());
                ProductDetailNewActivity.this.startActivity(intent);
            }
        });
        this.product_review_recycler = (RecyclerView) findViewById(R.id.product_review_recycler);
        this.product_review_recycler.setNestedScrollingEnabled(false);
        this.product_review_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));

        // Runs once after the first layout, removes itself, then stores the ending flag's
        // on-screen position in a new two-element array.
        this.ending_flag.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ProductDetailNewActivity.getEndingFlag(ProductDetailNewActivity.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ProductDetailNewActivity.setEndingFlagLocation(ProductDetailNewActivity.this, new int[2]);
                ProductDetailNewActivity.getEndingFlag(ProductDetailNewActivity.this).getLocationOnScreen(ProductDetailNewActivity.getEndingFlagLocation(ProductDetailNewActivity.this));
            }
        });

        // Screen height in pixels, read once; the scroll listener uses 18.92% of it as a margin.
        final int height = getApplicationContext().getResources().getDisplayMetrics().heightPixels;

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // On a 2000 px screen the margin is 378 px. With app bar 150, flag 60 and scrollY
                // 1500, the sum 2088 exceeds a 2000 px content layout and the bottom padding is
                // removed; otherwise the scroll view gets 50 px of bottom padding. The header and
                // overlay visibility is the same on both paths.
                if ((scrollY + getAppBar(ProductDetailNewActivity.this).getMeasuredHeight() + getEndingFlag(ProductDetailNewActivity.this).getMeasuredHeight()+ ((int) (((double) height) * 0.1892d)) > getContentLayout(ProductDetailNewActivity.this).getMeasuredHeight())) {
                    ProductDetailNewActivity.getBtmHeader(ProductDetailNewActivity.this).setVisibility(View.VISIBLE);
                    ProductDetailNewActivity.getOptionBuynowBottomHeader(ProductDetailNewActivity.this).setVisibility(View.GONE);
                    ProductDetailNewActivity.getNestedScrollView(ProductDetailNewActivity.this).setPadding(0, 0, 0, 0);
                    ProductDetailNewActivity.getOptionTransparentLayout(ProductDetailNewActivity.this).setVisibility(View.VISIBLE);
                    return;
                }
                ProductDetailNewActivity.getBtmHeader(ProductDetailNewActivity.this).setVisibility(View.VISIBLE);
                ProductDetailNewActivity.getOptionBuynowBottomHeader(ProductDetailNewActivity.this).setVisibility(View.GONE);
                ProductDetailNewActivity.getOptionTransparentLayout(ProductDetailNewActivity.this).setVisibility(View.VISIBLE);
                ProductDetailNewActivity.getNestedScrollView(ProductDetailNewActivity.this).setPadding(0, 0, 0, 50);
            }
        });

        this.rvcReviewModelArrayList = new ArrayList();
    }

    /**
     * Inflates the menu, wires the cart icon to open the cart for SHOPNOW_RESULT, sets the
     * favourite icon through ProductHelper and keeps the share provider for initShareIntent.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.product_detail, menu);
        View actionView = MenuItemCompat.getActionView(menu.findItem(R.id.menu_cart));
        actionView.findViewById(R.id.wrap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductDetailNewActivity.this.startActivityForResult(new Intent(ProductDetailNewActivity.this, ProductDetailNewActivity.this.getShoppingCartActivityClass()), SHOPNOW_RESULT);
            }
        });
        this.cartNotif = (TextView) actionView.findViewById(R.id.txtNotif);

        // The badge first shows the count last saved by setCartCount, and it changes when the
        // count request returns.
        this.notifCount = getSharedPreferences("pref_shopping_cart", MODE_PRIVATE).getInt("ShoppingCartCount", 0);
        cartNotif.setText("" + notifCount);
        ProductHelper productHelper = new ProductHelper();
        productHelper.setContext(this);
        MenuItem favoriteMenuItem = menu.findItem(R.id.action_favorite);
        // The favourite state comes from productId, which onCreate has already set.
        productHelper.checkFavorite(this.productId, favoriteMenuItem);
        this.mShareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.action_share));
        return true;
    }

    /**
     * Stops all later HTTP callbacks at once, then destroys the WebView after the zoom-controls
     * timeout plus 500 ms, so a timeout of 3000 ms means teardown at 3500 ms.
     */
    @Override
    public void onDestroy() {
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        this.cancelHttpCallBack = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    ProductDetailNewActivity.callDestroyWebView(ProductDetailNewActivity.this);
                } catch (Exception e) {
                    Utils.printException(e);
                }
            }
        }, zoomControlsTimeout + 500);
        super.onDestroy();
    }

    protected void onGSearchIntent(Intent intent) {
        // The flag is applied to the activity's own intent.
        getIntent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data = intent.getData();
        // Only ACTION_VIEW intents whose scheme is one of the two app schemes and whose target is
        // host product with path /detail are handled; any other intent leaves the extras
        // untouched.
        if ("android.intent.action.VIEW".equals(intent.getAction()) && data != null && data.getScheme() != null && (data.getScheme().equals("dordetor") || data.getScheme().equals("lmall"))) {
            if (data.getHost() != null && data.getHost().equals("product") && data.getPath() != null && data.getPath().equals("/detail")) {
                String productId = data.getQueryParameter("pid");
                String source = data.getQueryParameter("source");
                if (productId != null) {
                    // The pid query value overwrites any P_ID extra already on the activity's
                    // intent.
                    getIntent().putExtra("P_ID", productId);
                    if (source != null) {
                        try {
                            // Source gai is reported as app_indexing_show and any other non-null
                            // source as no_source_show; a missing source sends no event.
                            if (source.equalsIgnoreCase("gai")) {
                                source = "app_indexing";
                            } else {
                                source = "no_source";
                            }
                            Track.getInstance(getApplication()).sendEvent("product", source + "_show", productId, 0);
                        } catch (Exception e) {
                            Utils.printException(e);
                        }
                    }
                }
            }
        }
    }

    /**
     * For a VIEW intent, productId becomes the text after the last slash of the data, so
     * .../detail/123 gives 123. No request is started here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();
        String dataString = intent.getDataString();
        if ("android.intent.action.VIEW".equals(action) && dataString != null) {
            this.productId = dataString.substring(dataString.lastIndexOf("/") + 1);
        }
    }

    /**
     * Home acts like Back; favourite and share go through ProductHelper with the fields the detail
     * response filled; search opens the search fragment. Search and any other item fall through to
     * the superclass.
     */
    @Override
    @TargetApi(11)
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        ProductHelper productHelper = new ProductHelper();
        productHelper.setContext(this);
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (menuItem.getItemId() == R.id.action_favorite) {
            productHelper.addToFavorite(this.productId, menuItem, this.productTitle, this.productIMGURL, this.price, this.sellerId, this.type, this.timeLeft, this.buyNow, this.preOrder, this.hits, this.bidCount, this.productPosition);
            return true;
        } else if (menuItem.getItemId() == R.id.action_share) {
            productHelper.shareProduct(this.productTitle, this.productURL);
            return true;
        } else if (menuItem.getItemId() == R.id.action_search_2) {
            searchFragment();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Stops the flash-sale countdown and pauses the WebView's timers and page work. onResume
     * builds a new countdown from the current time.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        this.webview.pauseTimers();
        this.webview.onPause();
        try {
            // The same onPause is also called by reflection; each reflection exception is logged
            // and ignored.
            Class.forName("android.webkit.WebView").getMethod("onPause", new Class[0]).invoke(this.webview, new Object[0]);
        } catch (ClassNotFoundException e) {
            Utils.printException(e);
        } catch (NoSuchMethodException e) {
            Utils.printException(e);
        } catch (InvocationTargetException e) {
            Utils.printException(e);
        } catch (IllegalAccessException e) {
            Utils.printException(e);
        }
    }

    /**
     * Single entry point for every response started here. It branches on the request code, so
     * adding a request means adding a branch with an unused code.
     */
    @Override
    public void onReceiveHttpCallBack(String result, int requestCode) {
        if (this.cancelHttpCallBack) {
            // Responses that arrive after onDestroy are ignored
            return;
        } else if (requestCode == ShoppingCartNewFragment.CARTDATAREQUEST) {
            // Cart data is parsed on a background thread; a connection problem ends the callback
            // here.
            if (!Utils.checkAndAlertIfResultReturnConnectionProb(result)) {
                processCartDataBg(result);
            } else {
                return;
            }
        } else if (requestCode == CONFIRM_ADDR_CODE) {
            // The order-confirmation response; processResult shows a warning or opens checkout,
            // and an exception there is only logged.
            try {
                processResult(result);
            } catch (Exception e) {
                Log.e("CONFIRM_ADDRESS_ERROR", e.getMessage());
            }
        } else if (requestCode == NOTICE_BOARD_CODE) {
            try {
                // Each announcement becomes a model. Content is converted from HTML to plain text,
                // and an empty array shows nothing.
                JSONArray jSONArray = new JSONArray(result);
                if (!(jSONArray.length() == 0)) {
                    int length = jSONArray.length();
                    boolean showNoticeBoard = false;
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    ArrayList notices = new ArrayList();
                    for (int i = 0; i < length; i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        int id = jSONObject.getInt("ID");
                        String userId = jSONObject.getString("UserID");
                        Date postDate = new Date();
                        Date startDate = new Date();
                        Date endDate = new Date();
                        // A post, start or end date that fails to parse keeps the current time set
                        // above, so that notice is still kept.
                        try {
                            postDate = simpleDateFormat.parse(jSONObject.getString("PostDate"));
                            startDate = simpleDateFormat.parse(jSONObject.getString("StartDate"));
                            endDate = simpleDateFormat.parse(jSONObject.getString("EndDate"));
                        } catch (Exception e) {
                            Utils.printException(e);
                        }
                        String title = jSONObject.getString("Title");
                        String htmlString = Html.fromHtml(jSONObject.getString("Content")).toString();
                        String status = jSONObject.getString("Status");
                        String category = jSONObject.getString("Category");
                        // LastUpdate is parsed outside that guard, so a bad value throws to the
                        // outer catch and drops the whole response.
                        Date lastUpdate = simpleDateFormat.parse(jSONObject.getString("LastUpdate"));
                        String couponCode = jSONObject.getString("CouponCode");
                        Boolean isExpired = Boolean.valueOf(jSONObject.getBoolean("IsExpired"));
                        ProductDetailNoticeBoardModel productDetailNoticeBoardModel = new ProductDetailNoticeBoardModel(id, userId, postDate, startDate, endDate, title, htmlString, status, category, lastUpdate, couponCode, isExpired);

                        notices.add(productDetailNoticeBoardModel);

                    }
                    ArrayList activeNotices = new ArrayList();
                    // Walks the parsed notices from last to first. activeNotices therefore holds
                    // the non-expired ones in reverse response order, and the board rotates in
                    // that order.
                    for (int index = notices.size() - 1; index >= 0; index--) {

                        ProductDetailNoticeBoardModel notice = (ProductDetailNoticeBoardModel) notices.get(index);
                        Date enddate = notice.getEnddate();
                        Date startdate = notice.getStartdate();
                        Date now = new Date();
                        GregorianCalendar gregorianCalendar = new GregorianCalendar();
                        gregorianCalendar.setTime(startdate);
                        // This moves the start back five days. A start at noon on day 10 opens
                        // the window at noon on day 5.
                        gregorianCalendar.add(Calendar.DATE, -5);
                        Date windowStart = gregorianCalendar.getTime();
                        gregorianCalendar.setTime(enddate);
                        gregorianCalendar.add(Calendar.DATE, 1);
                        Date windowEnd = gregorianCalendar.getTime();
                        // Expiry and the date window are checked separately. Only non-expired
                        // notices are kept, while showNoticeBoard becomes true if any notice,
                        // expired or not, has its window around now.
                        if (!notice.getIsexpired()) {
                            activeNotices.add(notice);
                        }
                        // Shown from five days before the start until one day after the end
                        if (!now.after(windowEnd) && now.after(windowStart)) {
                            showNoticeBoard = true;
                        }
                    }
                    // The board starts only when both hold: at least one non-expired notice and at
                    // least one notice inside its window.
                    if (activeNotices.size() > 0 && showNoticeBoard) {
                        setupNoticeBoard(activeNotices);
                    }
                }
            } catch (Exception e) {
                LLog.d("debugapp", "ERROR = " + e.getMessage());
                Utils.log(e.getMessage());
            }
        } else if (requestCode == AUCTION_CODE) {
            try {
                // The shop answers a bid with a Successful or an Error list; OK on a placed bid refreshes the details.
                HashMap<?, ?> bidResult = (HashMap<?, ?>) Plist.objectFromXml(result);
                // Success is judged only by the presence of the Successful key; the first entry of
                // that list, or of Error, supplies the message.
                boolean placed = bidResult.get("Successful") != null;
                HashMap<?, ?> answer = (HashMap<?, ?>) ((List<?>) bidResult.get(placed ? "Successful" : "Error")).get(0);
                AlertView alertView = new AlertView(_instance, getString(placed ? R.string.comm_successful : R.string.comm_whoops), (String) answer.get("Message"),
                        placed ? AlertView.AlertType.SUCCESS : AlertView.AlertType.ERROR, placed ? ALERT_SUCCESS_PLACE_BID_CODE : 0);
                alertView.setCallBack(this);
                alertView.show();
            } catch (Exception e) {
                Utils.printException(e);
            }
        } else if (requestCode == VERIFY_NUMBER) {
            // The number-check response. Valid and logged in rebuilds sections 1 and 2 with the
            // number, then adds the product to the cart at its parsed price. Valid but logged out
            // sends the user to login with code 933.
            try {
                JSONObject jSONObject = new JSONObject(result);
                if (jSONObject.getBoolean("Valid")) {
                    if (User.isLoggedIn(_instance.getApplicationContext())) {
                        ProductExtraVariantsType.Reload1 reload1 = new ProductExtraVariantsType.Reload1();
                        reload1.setPhoneNo(this.phoneNumber);
                        ProductDetailSec1View productDetailSec1View = new ProductDetailSec1View(this, getSupportFragmentManager(), this.productDetailModel, this.v_priceperunit);
                        productDetailSec1View.initProductImageData();
                        productDetailSec1View.show();
                        this.prodSec2View = new ProductDetailSec2View(this, this.productDetailModel, getSupportFragmentManager(), this.v_priceperunit, reload1, null);
                        this.prodSec2View.show(productDetailSec1View.imageURLs);
                        processAddToCart(this.productDetailModel.getProductid(), this.productDetailModel.getProducttitle(), null, this.productDetailModel.getClosingdate(), "ADD_TO_CART", reload1, null, this.productDetailModel.getCategoryID1(), this.productDetailModel.getCategoryIDName1(), Double.parseDouble(Utils.priceStrToFloatStr(this.productDetailModel.getPrice())));
                        return;
                    }
                    startActivityForResult(new Intent(_instance, LoginActivity.class), 933);
                } else {
                    // An invalid number is forgotten, so a later add-to-cart does not take the
                    // checkout path, and the server's Desc is shown. OK on that alert closes the
                    // activity.
                    this.phoneNumber = "";
                    String description = jSONObject.getString("Desc");
                    new AlertView(_instance, _instance.getString(R.string.comm_whoops), description, AlertView.AlertType.ERROR, ALERT_FAIL_PRODUCT_DETAIL_CODE).show();
                }
            } catch (Exception e) {
                Log.e("VERIFY_NUMBER_ERROR", e.getMessage());
            }
        } else if (requestCode != 9000 && requestCode != 9001) {
            if (requestCode == this.QNA_REQ_CODE) {
                // A connection problem or an empty JSON object shows the invite text and hides the
                // list.
                if (Utils.checkAndAlertIfResultReturnConnectionProb(_instance, result, false) || result.equals("{}")) {
                    this.feel_free_text.setVisibility(View.VISIBLE);
                    this.qnaRecycleView.setVisibility(View.GONE);
                    return;
                }
                try {
                    if (!Utils.checkAndAlertIfResultReturnConnectionProb(_instance, result, false) && !result.equals("{}")) {
                        JSONArray qnaArray = new JSONArray(result);
                        // The cached rows of this product are cleared, then each thread detail is
                        // inserted or updated by its id, so the cache mirrors the latest response.
                        this.qnaViewModel.deleteAllQnAByProductId(this.productId);
                        for (int i = 0; i < qnaArray.length(); i++) {
                            JSONObject qna = qnaArray.getJSONObject(i);
                            String ThreadDetailID = qna.getString("ThreadDetailID");
                            String ThreadID = qna.getString("ThreadID");
                            String Question = Utils.htmlDecode(qna.getString("Question"));
                            String Answer = Utils.htmlDecode(qna.getString("Answer"));
                            String Qdate = qna.getString("Qdate");
                            String ADate = qna.getString("ADate");
                            String SellerID = qna.getString("SellerID");
                            String UserID = qna.getString("UserID");
                            String Answered = qna.getString("Answered");
                            String TransLog = qna.getString("TransLog");
                            String Status = qna.getString("Status");
                            String QnACategory = qna.getString("QnACategory");
                            if (!this.qnaViewModel.isThreadDetailIdExists(_instance, ThreadDetailID)) {
                                this.qnaViewModel.createQNA(_instance, this.productId, ThreadDetailID, ThreadID, Question, Answer, Qdate, ADate, SellerID, UserID, Answered, TransLog, Status, QnACategory);
                            } else {
                                this.qnaViewModel.updateQNA(_instance, this.productId, ThreadDetailID, ThreadID, Question, Answer, Qdate, ADate, SellerID, UserID, Answered, TransLog, Status, QnACategory);
                            }
                        }
                        // When is50Product reports true, deleteOldestProduct removes the oldest
                        // product's entries from the cache.
                        if (this.qnaViewModel.is50Product(_instance, this.productId)) {
                            this.qnaViewModel.deleteOldestProduct();
                        }
                        // The list shown is read back from the local cache, not taken from the
                        // response.
                        this.qnaList = this.qnaViewModel.getQNAItem("a", this.productId);
                        List shownQnaList = new ArrayList();
                        this.qnaRecycleView.setHasFixedSize(true);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                        this.qnaRecycleView.setLayoutManager(linearLayoutManager);
                        // At most five are shown: 7 cached gives the first 5, 3 gives all 3, and 0
                        // shows the invite text and hides the list. A null list gives an empty
                        // adapter.
                        if (this.qnaList == null || this.qnaList.size() <= 5) {
                            List<QNA> qNAList = this.qnaList;
                            if (qNAList == null || qNAList.size() != 0) {
                                List<QNA> qNAList2 = this.qnaList;
                                if (qNAList2 != null && qNAList2.size() <= 5) {
                                    this.feel_free_text.setVisibility(View.GONE);
                                    List<QNA> qNAList3 = this.qnaList;
                                    shownQnaList = qNAList3.subList(0, qNAList3.size());
                                }
                            } else {
                                this.feel_free_text.setVisibility(View.VISIBLE);
                                this.qnaRecycleView.setVisibility(View.GONE);
                            }
                        } else {
                            this.feel_free_text.setVisibility(View.GONE);
                            shownQnaList = this.qnaList.subList(0, 5);
                        }
                        this.qnaRecycleView.setAdapter(new ProductDetailQnAAdapter(shownQnaList, _instance, true));
                        this.qnaRecycleView.setNestedScrollingEnabled(false);
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    Utils.printException(e);
                }
            } else if (requestCode == 123123123) {
                try {
                    JSONObject json = new JSONObject(result);
                    // A 200 with a chat id opens ChatActivity only when the stored checkout
                    // version number is above 3; a non-numeric version throws
                    // NumberFormatException, which the JSONException catch does not handle.
                    if (json.getInt("code") == 200) {
                        String jabberId = json.getString("data");
                        int checkOutVersion = Integer.parseInt(new CheckOutVersion(this).getCheckOutVersionLocal());
                        if (checkOutVersion > 3 && jabberId != null) {
                            Intent intent = new Intent(_instance, ChatActivity.class);
                            intent.putExtra("User", jabberId);
                            intent.putExtra("Jid", jabberId);
                            intent.putExtra("productDetailChatModel", new Gson().toJson(this.productDetailChatModel));
                            _instance.startActivityForResult(intent, 0);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == ADD_TO_CART_CODE) {
                // The connection check alerts the user itself (third argument true), and the rest
                // of the branch is skipped on a problem.
                if (!Utils.checkAndAlertIfResultReturnConnectionProb(this, result, true)) {
                    try {
                        JSONObject json = new JSONObject(result);
                        if (json.getInt("code") == 200) {
                            // Nothing is shown once the activity is finishing, because a dialog
                            // needs a live window.
                            if (!_instance.isFinishing()) {
                                ShoppingCartData.reloadShoppingCartData();
                                // A verified phone number or an eVoucher product goes straight to
                                // order confirmation, or to login when logged out; anything else
                                // gets the added-to-cart dialog and a fresh cart fetch.
                                if (!this.phoneNumber.isEmpty() || this.productDetailModel.getVariantTypeDetail().equals("eVoucher")) {
                                    if (User.isLoggedIn(getApplicationContext())) {
                                        submitAddrList();
                                    } else {
                                        startActivity(new Intent(_instance, LoginActivity.class));
                                    }
                                } else {
                                    showShoppingCartDialog();
                                    ShoppingCartNewFragment.getShoppingCartData(_instance, this, false);
                                }
                            }
                        } else {
                            String description = json.getString("description");
                            if (!_instance.isFinishing()) {
                                AlertView alertView = new AlertView(_instance, _instance.getString(R.string.comm_whoops), description, AlertView.AlertType.ERROR, 0);
                                alertView.setCallBack(this);
                                alertView.show();
                            }
                        }
                    } catch (Exception e) {
                        LLog.d("debugapp", "ProductDetailNewActivity : HttpCallback : ADD_TO_CART_CODE");
                        Utils.printException(e);
                        String errorMessage = _instance.getString(R.string.error_occur_while_placing_order);
                        if (!_instance.isFinishing()) {
                            AlertView alertView2 = new AlertView(_instance, _instance.getString(R.string.comm_whoops), errorMessage, AlertView.AlertType.ERROR, 0);
                            alertView2.setCallBack(this);
                            alertView2.show();
                        }
                    }
                }
            } else if (requestCode == PRODUCT_DETAIL_CODE || requestCode == REFRESH_PRODUCT_DETAIL_CODE) {
                // Cleared before parsing, so even a failed response lets the next timer tick
                // request again.
                this.isLoadingData = false;
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getInt("code") == 200) {
                        this.switcher.setDisplayedChild(0);
                        this.btmHeader = (RelativeLayout) findViewById(R.id.buynow_bottom_header);
                        this.option_buynow_bottom_header = (LinearLayout) findViewById(R.id.option_buynow_bottom_header);
                        this.option_buynow_bottom_header.setVisibility(View.GONE);
                        this.btmHeader.setVisibility(View.VISIBLE);
                        this.productDetailModel = new ProductDetailModel(json.getJSONObject("data"));
                        this.productURL = this.productDetailModel.getMyurl();
                        this.productTitle = Utils.htmlDecode(this.productDetailModel.getProducttitle());
                        this.productIMGURL = this.productDetailModel.getImgurl4Small();
                        this.price = this.productDetailModel.getPrice();
                        String sellerid = this.productDetailModel.getSellerid();
                        this.sellerId = sellerid;
                        // The follow label first comes from the local store; the
                        // CHECK_STORE_STATUS branch may later set Following from the server list.
                        if (this.storeHelper.checkFavorite(sellerid)) {
                            this.seller_follow_text.setText("Following");
                        } else {
                            this.seller_follow_text.setText("Follow");
                        }

                        this.type = this.productDetailModel.getAuctiontype();
                        this.timeLeft = "";
                        this.buyNow = "";
                        this.preOrder = "";
                        this.hits = this.productDetailModel.getViews();
                        this.bidCount = this.productDetailModel.getBids();
                        this.seotag = this.productDetailModel.getSeotag();
                        // Called on every successful response, refreshes included, so the related
                        // grid is requested again on each timer refresh.
                        getRelatedProducts();
                        String categoryID1 = this.productDetailModel.getCategoryID1();
                        String categoryID2 = this.productDetailModel.getCategoryID2();
                        String categoryID3 = this.productDetailModel.getCategoryID3();
                        String categoryID4 = this.productDetailModel.getCategoryID4();
                        String categoryIDName1 = this.productDetailModel.getCategoryIDName1();
                        String categoryIDName2 = this.productDetailModel.getCategoryIDName2();
                        String categoryIDName3 = this.productDetailModel.getCategoryIDName3();
                        String categoryIDName4 = this.productDetailModel.getCategoryIDName4();
                        String group10 = this.productDetailModel.getGroup10();
                        String brand = this.productDetailModel.getBrand();
                        String currency = this.productDetailModel.getCurrency();
                        String itemAt = this.productDetailModel.getItemAt();
                        ProductModel.Product product = new ProductModel.Product();
                        product.setProductId(this.productId);
                        product.setTitle(this.productTitle);
                        // A missing price counts as 0, and a price the converter cannot turn into
                        // a float is sent to analytics as 0.0.
                        if (this.price == null || this.price.equals("")) {
                            this.price = "0";
                        }
                        String priceStrToFloatStr = Utils.priceStrToFloatStr(this.price);
                        this.price = priceStrToFloatStr;
                        double parseDouble = Utils.isFloat(priceStrToFloatStr) ? Double.parseDouble(this.price) : 0.0d;

                        // Like the related products, the seller response labels are requested
                        // again on every refresh.
                        getChatQandAresponse();

                        product.setPrice(parseDouble);
                        product.setCategory1(categoryID1);
                        product.setCategory2(categoryID2);
                        product.setCategory3(categoryID3);
                        product.setCategory4(categoryID4);
                        product.setCategoryName1(categoryIDName1);
                        product.setCategoryName2(categoryIDName2);
                        product.setCategoryName3(categoryIDName3);
                        product.setCategoryName4(categoryIDName4);
                        product.setUrl(this.productURL);
                        product.setAuctionType(this.type);
                        product.setSellerId(this.sellerId);
                        product.setGroup10(group10);
                        product.setHttpReferrer(this.httpReferrer);
                        product.setBrand(brand);
                        product.setCurrency(currency);
                        // For analytics only, a sale that ProductHelper rates as buy-now is
                        // reported with auction type BuyNow.
                        if (product.getAuctionType().equalsIgnoreCase("sale") && new ProductHelper().isBuyNowProduct(this.productDetailModel, this)) {
                            product.setAuctionType("BuyNow");
                        }
                        setupWebView(this.productDetailModel.getDesc());

                        // eVoucher products show the voucher layouts, validity, terms,
                        // instructions, outlets, opening hours and redeem-until date, and hide the
                        // shipment card; other products hide the three voucher layouts.
                        if (this.productDetailModel.getVariantTypeDetail().equals("eVoucher")) {
                            this.voucherLayout.setVisibility(View.VISIBLE);
                            this.voucherLayout2.setVisibility(View.VISIBLE);
                            this.voucherTNCcardview.setVisibility(View.VISIBLE);
                            TextView validUntilText = (TextView) findViewById(R.id.valid_until_text);
                            // A validity range of 0 hides the line; any other value fills the
                            // valid-within string with that number.
                            if (this.productDetailModel.getValidityRange() != 0) {
                                validUntilText.setVisibility(View.VISIBLE);
                                validUntilText.setText(getString(R.string.valid_within_value, new Object[]{Integer.valueOf(this.productDetailModel.getValidityRange())}));
                            } else {
                                validUntilText.setVisibility(View.GONE);
                            }
                            this.tncString = "";
                            if (this.productDetailModel.getTncOptions().size() > 0) {
                                for (int i = 0; i < this.productDetailModel.getTncOptions().size(); i++) {
                                    // Terms become numbered lines, so two options A and B give "1
                                    // A\n2 B\n"; tapping the terms row shows this text in the
                                    // dialog.
                                    this.tncString += (i + 1) + " " + this.productDetailModel.getTncOptions().get(i) + "\n";
                                }
                                if (!(this.tncString == null || this.tncString.isEmpty())) {
                                    this.voucher_term_and_condition_relative.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            ProductDetailNewActivity.showDialog(ProductDetailNewActivity.this, ProductDetailNewActivity.getTncString(ProductDetailNewActivity.this));
                                        }
                                    });
                                }
                            } else {
                                this.voucherTNCcardview.setVisibility(View.GONE);
                            }
                            this.instructionString = "";
                            CardView instructionCardView = (CardView) findViewById(R.id.voucher_insturction_layout);
                            if (this.productDetailModel.getinstructionOptions().size() > 0) {
                                instructionCardView.setVisibility(View.VISIBLE);
                                for (int i = 0; i < this.productDetailModel.getinstructionOptions().size(); i++) {
                                    this.instructionString += (i + 1) + " " + this.productDetailModel.getinstructionOptions().get(i) + "\n";
                                }
                                if (!(this.instructionString == null || this.instructionString.isEmpty())) {
                                    this.redemption_instruction_relative.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            ProductDetailNewActivity.showDialog(ProductDetailNewActivity.this, ProductDetailNewActivity.getInstructionString(ProductDetailNewActivity.this));
                                        }
                                    });
                                }
                            } else {
                                instructionCardView.setVisibility(View.GONE);
                            }
                            // The outlet list is replaced by the model's list, and the show-all
                            // link passes this new list to the map screen.
                            this.voucherModelArrayList = this.productDetailModel.getOutletOptions();
                            this.evoucherRecycleView.setAdapter(new EVoucherListAdapter(getApplicationContext(), this.voucherModelArrayList, getEVoucherMapActivityClass(), this));
                            ArrayList<EvoucherValidityHourModel> validityOptions = this.productDetailModel.getValidityOptions();
                            if (validityOptions == null || validityOptions.size() <= 0) {
                                this.redeem_hour_card_view.setVisibility(View.GONE);
                            } else {
                                this.redeem_hour_card_view.setVisibility(View.VISIBLE);
                                this.outlet_operation_recycle.setAdapter(new EVoucherMapOperationHourAdapter(getApplicationContext(), validityOptions));
                            }
                            // The literal text null hides the redeem-until card; otherwise only
                            // the part before T is shown after a leading space, so
                            // YYYY-MM-DDThh:mm:ss shows as YYYY-MM-DD.
                            if (!this.productDetailModel.getActiveEndDate().equalsIgnoreCase("null")) {
                                String[] split = this.productDetailModel.getActiveEndDate().split("T");
                                this.redeem_util_text.setText(" " + split[0].replace("T", ""));
                            } else {
                                this.redeem_until_card_view.setVisibility(View.GONE);
                            }
                            ((CardView) findViewById(R.id.shipment_card_view)).setVisibility(View.GONE);
                        } else {
                            this.voucherLayout.setVisibility(View.GONE);
                            this.voucherLayout2.setVisibility(View.GONE);
                            this.voucherTNCcardview.setVisibility(View.GONE);
                        }

                        // Each successful load, refreshes included, sends the product-view events.
                        DordetorAnalytics.SendProductDetailView(this, product);

                        MoengageAnalytics.viewProduct(_instance, this.productId, this.productTitle, categoryID1, categoryIDName1, parseDouble);
                        this.productCategoryName1 = categoryIDName1;
                        this.productCategoryID = categoryID1;
                        Analytics.getInstance(getApplicationContext()).logProductDetailView(this.productId, this.productTitle, this.productCategoryName1, brand, parseDouble, currency, itemAt);
                        initShareIntent();
                        // A refresh rebuilds only the auction details of section 1 and section 2;
                        // the first load builds every section and starts the notice board, review
                        // and recent-view work once.
                        if (requestCode == REFRESH_PRODUCT_DETAIL_CODE) {
                            ProductDetailSec1View productDetailSec1View = new ProductDetailSec1View(this, getSupportFragmentManager(), this.productDetailModel, this.v_priceperunit);
                            productDetailSec1View.setAuctionDetailsView();
                            this.prodSec2View = new ProductDetailSec2View(this, this.productDetailModel, getSupportFragmentManager(), this.v_priceperunit, null, null);
                            this.prodSec2View.show(productDetailSec1View.imageURLs);
                        } else {
                            String sellerId = this.productDetailModel.getSellerid();
                            constructView(this.productDetailModel);
                            getNoticeBoard(sellerId);
                            getRateReview();
                            addRecentViewProduct(_instance, this.productDetailModel);

                            // The seller TID is kept only when it is non-blank, so an earlier
                            // value survives a blank one.
                            if (this.productDetailModel.getSellerTID() != null) {
                                try {
                                    String sellerTID = this.productDetailModel.getSellerTID();
                                    if (sellerTID != null && !sellerTID.trim().isEmpty()) {
                                        this.sellerTID = sellerTID;
                                    }
                                } catch (Exception e) {
                                    Utils.printException(e);
                                }
                            }
                        }
                    } else {
                        // A non-200 response shows the server description, or a default parse
                        // message, in a dialog that cannot be cancelled; its OK button closes the
                        // activity.
                        String errorMessage = ErrorMessage.XMLPARSE_EX;
                        if (json.has("description")) {
                            errorMessage = json.getString("description");
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(false);
                        builder.setTitle(_instance.getString(R.string.comm_whoops));
                        builder.setMessage(errorMessage);
                        builder.setPositiveButton(_instance.getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                ProductDetailNewActivity.this.finish();
                            }
                        });
                        builder.create().show();
                    }
                } catch (Exception e) {
                    // A parse or build failure swaps the content for the error view. Tapping it
                    // only brings the content views back; it does not request again.
                    Utils.printException(e);
                    this.error_parent.setVisibility(View.VISIBLE);
                    this.upper_view.setVisibility(View.GONE);
                    this.nestedScrollView.setVisibility(View.GONE);
                    if (this.error_parent.getVisibility() == View.VISIBLE) {
                        this.error_parent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ProductDetailNewActivity.getErrorParent(ProductDetailNewActivity.this).setVisibility(View.GONE);
                                ProductDetailNewActivity.getUpperView(ProductDetailNewActivity.this).setVisibility(View.VISIBLE);
                                ProductDetailNewActivity.getNestedScrollView(ProductDetailNewActivity.this).setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
            } else if (requestCode == NOTICE_QNA_CODE) {
                // Type na, in any case, shows "-" in place of the label; a non-200 code shows "-"
                // for both, and malformed JSON hides the whole feedback block.
                TextView chatResponseText = (TextView) findViewById(R.id.chat_response);
                TextView qnaResponseText = (TextView) findViewById(R.id.qna_response);
                TextView actualFeedbackText = (TextView) findViewById(R.id.actual_feedback);
                TextView ratingPercentageText = (TextView) findViewById(R.id.rating_percentage);
                LinearLayout feedbackResponseLayout = (LinearLayout) findViewById(R.id.feedback_response);
                LinearLayout qnaResponseLayout = (LinearLayout) findViewById(R.id.qna_response_layout);
                LinearLayout chatResponseLayout = (LinearLayout) findViewById(R.id.chat_response_layout);
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getInt("code") == 200) {
                        JSONObject data = json.getJSONObject("data");
                        String chatResponseLabel = data.getString("ChatResponseLabel");
                        String chatResponseLabelType = data.getString("ChatResponseLabelType");
                        String qnaResponseLabel = data.getString("QnAResponseLabel");
                        String qnaResponseLabelType = data.getString("QnAResponseLabelType");
                        if (chatResponseLabelType.equalsIgnoreCase("na")) {
                            chatResponseText.setText("-");
                        } else {
                            chatResponseText.setText(chatResponseLabel);
                        }
                        if (qnaResponseLabelType.equalsIgnoreCase("na")) {
                            qnaResponseText.setText("-");
                        } else {
                            qnaResponseText.setText(qnaResponseLabel);
                        }
                    } else {
                        chatResponseText.setText("-");
                        qnaResponseText.setText("-");
                    }
                } catch (JSONException e) {
                    feedbackResponseLayout.setVisibility(View.GONE);
                }
            } else if (requestCode == this.RATE_REQ_CODE) {
                // Fills the star bar and up to five reviews; any other code or a JSONException
                // leaves the section as laid out.
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getInt("code") == 200) {
                        JSONObject data = json.getJSONObject("data");
                        if (!data.equals(null)) {
                            JSONObject rH = data.getJSONObject("rH");
                            JSONObject rVC = data.getJSONObject("rVC");
                            RatingBar ratingBar = (RatingBar) findViewById(R.id.rating);
                            // The text null or an average of 0 hides the stars. getInt truncates a
                            // decimal average, so 4.6 shows as 4 stars.
                            if (!rH.getString("AvgRating").equals("null")) {
                                ratingBar.setVisibility(View.VISIBLE);
                                if (rH.getInt("AvgRating") != 0) {
                                    ratingBar.setRating((float) rH.getInt("AvgRating"));
                                } else {
                                    ratingBar.setVisibility(View.GONE);
                                }
                            } else {
                                ratingBar.setVisibility(View.GONE);
                            }
                            if (rVC.getJSONArray("Reviews").length() != 0) {
                                JSONArray reviews = rVC.getJSONArray("Reviews");
                                // The label counts every review while the list shows at most five:
                                // 8 reviews give the label 8 and five rows.
                                int shownCount = reviews.length();
                                if (shownCount > 5) {
                                    shownCount = 5;
                                }
                                ((TextView) findViewById(R.id.rating_text)).setText(getResources().getString(R.string.review_text, new Object[]{String.valueOf(reviews.length())}));
                                for (int i = 0; i < shownCount; i++) {
                                    // Reviews are appended to the list built in onCreate, which is
                                    // never cleared here.
                                    this.rvcReviewModelArrayList.add(new rvcReviewModel(reviews.getJSONObject(i)));
                                }
                                this.be_first_to_review.setVisibility(View.GONE);
                                this.product_review_recycler.setAdapter(new ProductRateReviewAdapter(getApplicationContext(), this.rvcReviewModelArrayList, false));
                                this.be_first_to_review.setVisibility(View.GONE);
                                return;
                            }
                            // No reviews hides the list and shows the be-first-to-review prompt.
                            this.product_review_recycler.setVisibility(View.GONE);
                            this.be_first_to_review.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == this.RELATED_PRODUCT_CODE) {
                try {

                    // Each response replaces the adapter and its click listener; an empty array or
                    // any exception hides the section and gives the content 50 px of bottom
                    // padding.
                    JSONArray relatedProducts = new JSONArray(result);
                    if (relatedProducts.length() != 0) {
                        this.related_product_linear_layout.setVisibility(View.VISIBLE);

                        ArrayList<RelatedProductModel> relatedProductArrayList = new ArrayList<>();

                        for (int i = 0; i < relatedProducts.length(); i++) {
                            relatedProductArrayList.add(new RelatedProductModel(relatedProducts.getJSONObject(i)));
                        }

                        relatedProductAdapter = new RelatedProductAdapter(this, relatedProductArrayList);

                        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
                        relatedProductrv.setLayoutManager(gridLayoutManager);
                        relatedProductrv.setAdapter(relatedProductAdapter);

                        // Tapping a related item opens another product page for its id.
                        relatedProductAdapter.setOnItemClickListener(new RelatedProductAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(RelatedProductAdapter.ViewHolder holder, int position) {
                                String relatedPID = String.valueOf(getRelatedProductAdapter(ProductDetailNewActivity.this).getItem(position).getProductid());
                                Intent intent = new Intent(getApplicationContext(), getProductDetailNewActivity());
                                intent.putExtra("P_ID", relatedPID);
                                startActivity(intent);
                            }
                        });
                    } else {
                        this.related_product_linear_layout.setVisibility(View.GONE);
                        this.content_layout.setPadding(0, 0, 0, 50);
                    }
                } catch (Exception e) {
                    this.related_product_linear_layout.setVisibility(View.GONE);
                    this.content_layout.setPadding(0, 0, 0, 50);
                }
            } else if (requestCode == GET_SHOPPING_CART_COUNT) {
                // Stores and shows NumberOfCart from a 200 response; any other code leaves the
                // badge as it is.
                LLog.d("shopping count", result);
                try {
                    JSONObject jSONObject = new JSONObject(result);
                    int code = jSONObject.getInt("code");
                    if(code==200){
                        JSONObject data = jSONObject.getJSONObject("data");
                        int NumberOfCart = data.getInt("NumberOfCart");
                        setCartCount(NumberOfCart);
                    }
                }catch(JSONException e){
                    e.printStackTrace();
                }

            } else if (requestCode == this.ADD_STORE) {
                try {
                    favorStoreViewModel.createStore(this, this.sellerId, 0.0, 0, 0, "", 0, 0, 0);
                } catch (Exception e) {
                    Utils.printException(e);
                }
            } else if (requestCode == this.CHECK_STORE_STATUS) {
                try {
                    // Incremented before parsing so the next request asks for the following page.
                    // onStart resets the counter, so each check starts from the first page.
                    this.currentStorePage++;
                    JSONObject json = new JSONObject(result);
                    if (json.getInt("code") == 200) {
                        JSONObject data = json.getJSONObject("data");
                        if (data.optJSONArray("FavouriteSellerListing") != null) {
                            JSONArray sellers = data.getJSONArray("FavouriteSellerListing");
                            if (sellers != null) {
                                for (int i = 0; i < sellers.length(); i++) {
                                    // The match ignores case; on a hit the label becomes Following
                                    // and paging stops.
                                    if (sellers.getJSONObject(i).getString("sellerID").equalsIgnoreCase(this.sellerId)) {
                                        this.seller_follow_text.setText("Following");
                                        return;
                                    }
                                }
                                // Request the next page of followed sellers until an empty page comes back
                                if (sellers.length() > 0) {
                                    checkStoreStatus();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Utils.printException(e);
                }
            }
        }
    }

    /**
     * Rebuilds the menu, applies the saved locale, refreshes the cart count if its one-minute wait
     * has passed, resets the follow label from the local store, restarts a countdown that existed
     * before onPause, and resumes the WebView.
     */
    @Override
    protected void onResume() {
        super.onResume();
        supportInvalidateOptionsMenu();
        Shared.setLocaleLanguage(_instance.getBaseContext());
        updateCartCount();

        if (this.storeHelper.checkFavorite(this.sellerId)) {
            this.seller_follow_text.setText("Following");
        } else {
            this.seller_follow_text.setText("Follow");
        }

        // Only a product that already had a countdown gets a new one, counted from the current
        // time.
        if (this.countDownTimer != null) {
            initFlashSaleCountDownTimer();
        }
        this.webview.resumeTimers();
        this.webview.onResume();
        try {
            Class.forName("android.webkit.WebView").getMethod("onResume", new Class[0]).invoke(this.webview, new Object[0]);
        } catch (ClassNotFoundException e) {
            Utils.printException(e);
        } catch (NoSuchMethodException e) {
            Utils.printException(e);
        } catch (InvocationTargetException e) {
            Utils.printException(e);
        } catch (IllegalAccessException e) {
            Utils.printException(e);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    /**
     * Restarts the server follow check at page 1, restarts a notice board that was set up earlier,
     * sets all three heart icon pairs from the local favourites store, and starts the refresh
     * timer.
     */
    @Override
    public void onStart() {
        super.onStart();
        this.currentStorePage = 1;
        checkStoreStatus();

        if (this.boardList.size() > 0) {
            setupNoticeBoard(this.boardList);
        }
        try {
            this.favourite = (ImageView) _instance.findViewById(R.id.product_favorite);
            this.notfavourite = (ImageView) _instance.findViewById(R.id.product_not_favorite);
            this.contentfavourite = (ImageView) _instance.findViewById(R.id.content_product_favorite);
            this.contentnotfavourite = (ImageView) _instance.findViewById(R.id.content_product_not_favorite);
            this.optionfavourite = (ImageView) _instance.findViewById(R.id.option_product_favorite);
            this.optionnotfavourite = (ImageView) _instance.findViewById(R.id.option_product_not_favorite);
            // The favourite view model is created here, and doneFavourite relies on it.
            this.favorProductViewModel = new ViewModelProvider(this).get(FavorProductViewModel.class);
            if (this.favorProductViewModel.isProductExists(_instance, this.productId)) {
                this.notfavourite.setVisibility(View.GONE);
                this.favourite.setVisibility(View.VISIBLE);
                this.contentnotfavourite.setVisibility(View.GONE);
                this.contentfavourite.setVisibility(View.VISIBLE);
                this.optionnotfavourite.setVisibility(View.GONE);
                this.optionfavourite.setVisibility(View.VISIBLE);
            } else {
                this.notfavourite.setVisibility(View.VISIBLE);
                this.favourite.setVisibility(View.GONE);
                this.contentnotfavourite.setVisibility(View.VISIBLE);
                this.contentfavourite.setVisibility(View.GONE);
                this.optionnotfavourite.setVisibility(View.VISIBLE);
                this.optionfavourite.setVisibility(View.GONE);
            }
            // The timer starts only when needStartAgain allows it; an exception in the icon
            // lookups above skips this call.
            startRefreshHandler();
        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    /**
     * Stops the notice rotation and drops its handler, so onStart creates a fresh one; it then
     * stops the refresh timer but keeps needStartAgain as it is, so the next onStart restarts it.
     */
    @Override
    public void onStop() {

        if (this.handlerboard != null) {
            this.handlerboard.removeCallbacks(this.noticeBoardRunnable);
            this.handlerboard = null;
        }
        super.onStop();
        GSearchAppIndex.stopRegAppIndex(this, this.mClient, this.pId, this.pTitle, "product_detail");
        try {
            Track.stopReportActivity(this, this);
            stopRefreshHandler(this.needStartAgain);
        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    /**
     * Logs the add-to-cart events, then posts a cart action A with quantity, device id, product,
     * variant and any bundle or extra-variant data; the ADD_TO_CART_CODE branch handles the
     * response.
     */
    @Override
    public void processAddToCart(String productId, String productTitle, String variantId, String closingDate, String action, ProductExtraVariantsType.Reload1 reload1, ProductExtraVariantsType.Sim1 simm1, String pCategoryID, String pCategoryName, Double pPrice) {
        int quantity;
        String udid;
        String quantity1 = etQuantity.getText().toString();

        // The quantity given to analytics falls back to 0 when the field is not numeric; the
        // request sends the raw field text as Qty.
        if (Utils.isFloat(quantity1)) {
            quantity = Integer.parseInt(quantity1);
        } else {
            quantity = 0;
        }

        String productCurrency = null, productItemAt = null, brand = null;

        if (this.productDetailModel != null) {
            productCurrency = this.productDetailModel.getCurrency();
            productItemAt = this.productDetailModel.getItemAt();
            brand = this.productDetailModel.getBrand();
        }

        // A null or empty variant id is sent as 0.
        if (variantId == null) {
            variantId = "0";
        } else if (variantId.equals("")) {
            variantId = "0";
        }
        MoengageAnalytics.addToCart(getApplication(), productId, productTitle, pCategoryName, pCategoryID, pPrice, quantity);
        Analytics.getInstance(getApplicationContext()).logProductAddToCart(productId, productTitle, pCategoryName, variantId, brand, pPrice, quantity, productCurrency, productItemAt);
        udid = Shared.getUDID(_instance);
        HttpPostAsync httpPostAsync = new HttpPostAsync(_instance, this, ADD_TO_CART_CODE);
        LLog.d("debugapp", "UDID = " + udid + " & ProductID = " + productId + " & VarientID = " + variantId);
        List params;
        ArrayList paramSets = new ArrayList();
        params = new ArrayList();
        params.add(new BasicNameValuePair("Qty", etQuantity.getText().toString()));
        params.add(new BasicNameValuePair("CAction", "A"));
        params.add(new BasicNameValuePair("MyDID", udid));
        params.add(new BasicNameValuePair("ProductId", productId));
        params.add(new BasicNameValuePair("VId", variantId));
        // Bundle picks are sent only when at least one is selected.
        if (ProductBundlingSecView.bundleDetailsModelArrayList.size() >= 1) {
            params.add(new BasicNameValuePair("bundleinfo", constructJSONObject().toString()));
        }
        if (User.isLoggedIn(_instance)) {
            httpPostAsync.addHeaderField("Authorization", "Bearer " + new UserToken(_instance).getTokenFromLocal().getAccess_token());
        }
        // Reload and SIM extras are each sent under the name ExtraVariants; when both are given,
        // two pairs with that name are posted.
        if (reload1 != null) {
            params.add(new BasicNameValuePair("ExtraVariants", reload1.getExtraVariantsParamsValue()));
        }
        if (simm1 != null) {
            LLog.d("NOT EMPTY");
            params.add(new BasicNameValuePair("ExtraVariants", simm1.getExtraVariantsParamsValue()));
        }
        paramSets.add(params);
        httpPostAsync.setNameValuePairs(paramSets);
        String[] strArr = new String[1];
        String[] strArr2 = new String[1];
        String str = Shared.dordetorAPIDomain + "/v2/cartapi/cartaction";
        strArr2[0] = str;
        httpPostAsync.setSecureProtocol(true);
        strArr[0] = str;
        httpPostAsync.setURLs(strArr2);
        httpPostAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, strArr);
    }

    /**
     * Places a one-unit bid for a logged-in user; the user name and login token go in the query
     * string, and the AUCTION_CODE branch shows the plist answer. A logged-out user gets no
     * request.
     */
    @Override
    public void processBid(String productId, String productTitle, double bidAmount, double startBidAt) {
        try {
            String url = Shared.dordetorDomain + "/Auc/XML/Auction/lPlaceBidStd.asp?ProductID=" + productId + "&ProductTitle=" + Utils.uriencode(productTitle) + "&BidAmount=" + bidAmount + "&BidQuantity=1&Channel=AA&StartBidAt=" + startBidAt;
            if (User.isLoggedIn(this)) {
                String userName = User.getUserName(this);
                String loginToken = User.getUserLoginToken(this);
                String[] strArr = {url + "&MyUID=" + userName + "&MyGUID=" + loginToken};
                Analytics.getInstance(getApplicationContext()).logBidEvent(productId, productTitle, bidAmount);
                new HttpGetAsync(this, this, AUCTION_CODE).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, strArr);
            }
        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    /**
     * Parses cart data on the background thread, then setCartCount starts the count request on the
     * UI thread; failures are logged.
     */
    void processCartData(String result) {
        try {
            ShoppingCartData.processCartData(_instance, result);
            setCartCount();
        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    /**
     * Entry point for CARTDATAREQUEST responses. It hands the result to a new thread so the parse
     * runs off the UI thread.
     */
    void processCartDataBg(final String result) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                ProductDetailNewActivity.this.processCartData(result);
            }
        });
        // Runs at the lowest thread priority. processCartData then returns to the UI thread
        // through setCartCount.
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
    }

    /**
     * Handles the order-confirmation response. A non-200 code shows its description; a 200 that is
     * valid to check out opens the confirm screen; otherwise the server feedback appears in a
     * warning that cannot be cancelled.
     */
    public void processResult(String result) {
        JSONObject jSONObject = null;
        try {
            jSONObject = new JSONObject(result);
            int code = jSONObject.getInt("code");
            String description = jSONObject.getString("description");
            if (code != 200) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.warning));
                builder.setMessage(description).setCancelable(false).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
                if (!_instance.isFinishing()) {
                    builder.create().show();
                }
                LLog.d("debugapp", "Error : ShoppingCartNewFragment : processResult : " + description);
                return;
            }
            ConfirmCheckoutDataModel confirmCheckoutDataModel = new ConfirmCheckoutDataModel(result);
            if (confirmCheckoutDataModel.getValidToCheckOut()) {
                startConfirmCheckOutActivityNew(result, getConfirmCheckOutActivityClass());
                return;
            }
            String feedbackMessage = confirmCheckoutDataModel.getFeedbackMessage();
            AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
            builder2.setTitle(getString(R.string.warning));
            builder2.setMessage(feedbackMessage).setCancelable(false).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                }
            });
            if (!_instance.isFinishing()) {
                builder2.create().show();
            }
        } catch (Exception e) {
            LLog.d("debugapp", "Error : ShoppingCartNewFragment : processResult : " + e.toString());
        }
    }

    /**
     * Unfollows for a logged-in user with a DELETE request; a logged-out user goes to login with
     * REMOVE_STORE_RESULT_CODE.
     */
    public void removeStores(String sellerId) {
        if (User.isLoggedIn(getApplicationContext())) {
            String[] strArr = {DordetorAPI.getFavouriteSellerAPI() + "?sellerId=" + sellerId};
            // No branch of onReceiveHttpCallBack matches 1001, so the delete response goes through
            // none of them.
            HttpGetAsync httpGetAsync = new HttpGetAsync(this, this, 1001);
            httpGetAsync.setShowCrouton(false);
            httpGetAsync.setRequestType("DELETE");
            httpGetAsync.addHeaderField("Authorization", "Bearer " + new UserToken(getApplicationContext()).getTokenFromLocal().getAccess_token());
            httpGetAsync.setSecureProtocol(false);
            httpGetAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, strArr);
            return;
        }
        startActivityForResult(new Intent(getApplicationContext(), getLoginActivityClass()), REMOVE_STORE_RESULT_CODE);
    }

    protected void searchFragment() {
        new SearchManager().searchFragment(this, R.id.SearchFrameLayout);
    }

    /**
     * Hops to the UI thread before starting the count request, because it is called from the
     * background parse thread.
     */
    void setCartCount() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ProductDetailNewActivity.this.getShoppingCartCount();
            }
        });
    }

    /**
     * Keeps the list and posts a runnable that shows the current notice's vacation dates, moves
     * the index on and posts itself again after 7000 ms; onStop removes it and onStart calls this
     * again.
     */
    public void setupNoticeBoard(final ArrayList<ProductDetailNoticeBoardModel> arrayList) {

        this.boardList = arrayList;

        if (arrayList.size() > 0) {
            final TextSwitcher switcherAN = new TextSwitcher(getApplicationContext());
            switcherAN.setInAnimation(getApplicationContext(), R.anim.text_slide_in_up);
            switcherAN.setOutAnimation(getApplicationContext(), R.anim.text_slide_out_up);
            // An existing handler is reused, so the old runnable is not removed here; the runnable
            // holds the new list.
            if (this.handlerboard == null) {
                this.handlerboard = new Handler();
            }

            // Rotates through the notices every seven seconds
            this.noticeBoardRunnable = new Runnable() {
                @Override
                public void run() {
                    // Wraps back to the first notice once the index reaches the list size, such as
                    // index 3 with 3 notices.
                    if (ProductDetailNewActivity.getNoticeBoardIndex(ProductDetailNewActivity.this) >= arrayList.size()) {
                        ProductDetailNewActivity.setNoticeBoardIndex(ProductDetailNewActivity.this, 0);
                    }
                    final ProductDetailNoticeBoardModel noticeBoardModel = (ProductDetailNoticeBoardModel) arrayList.get(ProductDetailNewActivity.getNoticeBoardIndex(ProductDetailNewActivity.this));
                    ProductDetailNewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int i = 0;
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String startDate = simpleDateFormat.format(noticeBoardModel.getStartdate());
                            String endDate = simpleDateFormat.format(noticeBoardModel.getEnddate());
                            View announcementWrapper = (CardView) findViewById(R.id.an_wrapper);
                            TextView titleText = (TextView) findViewById(R.id.announcementtitleTV);
                            TextView titleText2 = (TextView) findViewById(R.id.announcementtitleTV2);
                            announcementWrapper.setVisibility(View.VISIBLE);
                            ViewSwitcher viewSwitcher = (ViewSwitcher) findViewById(R.id.switchAN);
                            int noticeBoardIndex = ProductDetailNewActivity.getNoticeBoardIndex(ProductDetailNewActivity.this);
                            // Odd indexes write to the second title view and even ones, 0
                            // included, to the first; with index 3 the second title gets the text
                            // and child 1 is shown.
                            if (!(noticeBoardIndex == 0 || noticeBoardIndex % 2 == 0)) {
                                i = 1;
                            }
                            if (i == 0) {
                                titleText.setText(ProductDetailNewActivity.this.getResources().getText(R.string.seller_vacation_noticeboard) + startDate + " " + ProductDetailNewActivity.this.getResources().getText(R.string.seller_until_noticeboard).toString().toLowerCase() + " " + endDate);
                            } else {
                                titleText2.setText(ProductDetailNewActivity.this.getResources().getText(R.string.seller_vacation_noticeboard) + startDate + " " + ProductDetailNewActivity.this.getResources().getText(R.string.seller_until_noticeboard).toString().toLowerCase() + " " + endDate);
                            }
                            // With a single notice the switcher stays on its current child.
                            if (ProductDetailNewActivity.getBoardList(ProductDetailNewActivity.this).size() > 1) {
                                viewSwitcher.setDisplayedChild(i);
                            }
                        }
                    });
                    ProductDetailNewActivity.setNoticeBoardIndex(ProductDetailNewActivity.this, ProductDetailNewActivity.getNoticeBoardIndex(ProductDetailNewActivity.this) + 1);
                    if (ProductDetailNewActivity.getHandlerBoard(ProductDetailNewActivity.this) == null) {
                        ProductDetailNewActivity.setHandlerBoard(ProductDetailNewActivity.this, new Handler());
                    }
                    // The handler is fetched again because onStop may have cleared it; a null
                    // handler is replaced before the next post.
                    ProductDetailNewActivity.getHandlerBoard(ProductDetailNewActivity.this).postDelayed(ProductDetailNewActivity.getNoticeBoardRunnable(ProductDetailNewActivity.this), 7000);
                }
            };
            this.handlerboard.post(this.noticeBoardRunnable);
        }
    }

    /**
     * Rebuilds the sections with the current model, then offers to open the cart; Yes goes to the
     * cart through ALERT_GO_TO_SHOPPING_CART_CODE.
     */
    public void showShoppingCartDialog() {
        constructView(this.productDetailModel);
        AlertView alertView = new AlertView(this, _instance.getString(R.string.comm_successful), _instance.getString(R.string.comm_product_added_to_cart), AlertView.AlertType.SUCCESS, _instance.getString(R.string.yes), _instance.getString(R.string.no), ALERT_GO_TO_SHOPPING_CART_CODE);
        alertView.setGreyNegativeButton(true);
        alertView.setCallBack(this);
        alertView.show();
    }

    /**
     * Hands the confirmation JSON and seller id to the checkout screen with an empty address id
     * under request code 786.
     */
    protected void startConfirmCheckOutActivityNew(String confirmResult, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("ORDER_DICT", confirmResult);
        intent.putExtra("SELLER_ID", this.productDetailModel.getSellerid());
        intent.putExtra("AddID", "");
        startActivityForResult(intent, 786);
    }

    /**
     * Starts the refresh timer: first run after 10 s, then every 5 s. When needStartAgain is false
     * it only calls stopRefreshHandler(false), and an existing timer is never doubled.
     */
    @Override
    public void startRefreshHandler() {
        try {
            if (!this.needStartAgain) {
                stopRefreshHandler(false);
            } else if (this.mTimer == null) {
                this.mTimer = new Timer();
                this.mTimer.schedule(new RemindTask(), 10000, 5000);
            }
        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    /**
     * Records whether the timer may be started again, then cancels and drops any running timer.
     */
    @Override
    public void stopRefreshHandler(boolean needStartAgain) {
        try {
            this.needStartAgain = needStartAgain;
            if (this.mTimer != null) {
                this.mTimer.cancel();
                this.mTimer = null;
            }
        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    /**
     * Asks the server to confirm a single-product order for this seller and device with an empty
     * coupon; processResult handles the answer. The sections are rebuilt right after the request
     * is sent, before the answer comes back.
     */
    void submitAddrList() {
        String udid = Shared.getUDID(_instance);
        HttpPostAsync httpPostAsync = new HttpPostAsync(_instance, this, CONFIRM_ADDR_CODE);
        String access_token = new UserToken(this).getTokenFromLocal().getAccess_token();
        List params;
        ArrayList paramSets = new ArrayList();
        params = new ArrayList();
        params.add(new BasicNameValuePair("IsM", "true"));
        params.add(new BasicNameValuePair("MyDID", udid));
        params.add(new BasicNameValuePair("SingleProductID", this.productDetailModel.getProductid()));
        params.add(new BasicNameValuePair("Seller", this.productDetailModel.getSellerid()));
        params.add(new BasicNameValuePair("Coupon", ""));
        paramSets.add(params);
        httpPostAsync.addHeaderField("Authorization", "Bearer " + access_token);
        httpPostAsync.setNameValuePairs(paramSets);
        String[] strArr = new String[1];
        String[] strArr2 = new String[1];
        String url = Shared.dordetorAPIDomain + "/v2/cartapi/placeorderconfirm";
        strArr2[0] = url;
        strArr[0] = url;
        httpPostAsync.setURLs(strArr2);
        httpPostAsync.setSecureProtocol(true);
        httpPostAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, strArr);
        constructView(this.productDetailModel);
    }

    /**
     * Fetching cart data leads on a background thread to setCartCount and then to the count
     * request.
     */
    void updateCartCount() {
        long nextShoppingCountTime = Shared.getNextShoppingCountTime(_instance);
        Calendar instance = Calendar.getInstance();
        if (nextShoppingCountTime == 0 || nextShoppingCountTime < instance.getTimeInMillis()) {
            // Cart data is fetched at most once a minute. A fetch at 10:00:00 stores 10:01:00, and
            // calls before then do nothing; a stored 0 means no fetch yet.
            instance.add(Calendar.MINUTE, 1);
            ShoppingCartNewFragment.getShoppingCartData(_instance, this, false);
            Shared.setNextShoppingCountTime(_instance, instance.getTimeInMillis());
        }
    }

    /**
     * Adds a leading 6 unless one is there, so 0123 becomes 60123 and 60123 stays, then keeps the
     * number and asks the server to verify it. An empty string throws at charAt.
     */
    @Override
    public void verifyNumber(String phoneNumber) {
        if (phoneNumber.charAt(0) != '6') {
            phoneNumber = "6" + phoneNumber;
        }
        this.phoneNumber = phoneNumber;
        new HttpGetAsync(this, this, VERIFY_NUMBER).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ShoppingCartServices.verifyNumber(phoneNumber));
    }

    /**
     * Saves the count as the only entry of the cart preferences and posts the badge update to the
     * main handler, so it can be called from any thread; the badge is skipped when the menu has
     * not been built.
     */
    void setCartCount(int count) {
        try {
            this.notifCount = count;
            SharedPreferences.Editor edit = getSharedPreferences("pref_shopping_cart", MODE_PRIVATE).edit();
            // clear() removes every other key in the pref_shopping_cart file before the count is
            // written.
            edit.clear();
            edit.putInt("ShoppingCartCount", this.notifCount);
            edit.commit();
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        TextView textView = ProductDetailNewActivity.this.cartNotif;
                        if (textView != null) {
                            textView.setText(String.valueOf(ProductDetailNewActivity.getNotifCount(ProductDetailNewActivity.this)));
                        }
                    } catch (Exception e) {
                        Utils.printException(e);
                    }
                }
            });
        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    /**
     * Loads the detail of another product id into this page: expands the app bar and scrolls to
     * the top, and the given request code picks the response branch. productId itself is not
     * changed.
     */
    public void getProductData(int requestName, int pid) {
        this.isLoadingData = true;

        app_bar.setExpanded(true);
        this.nestedScrollView.scrollTo(0,0);

        String[] strArr = new String[1];
        String _url = Shared.dordetorAPIDomain + "/v2/productapi/getproductdetail?productid=" + pid;
        strArr[0] = _url;
        HttpGetAsync httpGetAsync = new HttpGetAsync(this, this, requestName);
        httpGetAsync.setResizeCroutonMarginWithResId(R.id.crouton_handle);
        httpGetAsync.setShowCrouton(false);
        httpGetAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, strArr);
    }

    /**
     * Timer task for the periodic refresh; it runs on the Timer's own thread and only starts the
     * request.
     */
    class RemindTask extends TimerTask {
        RemindTask() {
        }

        @Override
        public void run() {
            // Skips a tick while a detail request is in flight, so at most one is outstanding.
            if (!ProductDetailNewActivity.this.isLoadingData) {
                ProductDetailNewActivity.this.getProductData(REFRESH_PRODUCT_DETAIL_CODE);
            }
        }
    }
}
