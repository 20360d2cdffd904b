/*
 * Shows the full detail of one purchase: onResume calls readXML, which sends an authorised GET for
 * the order, and onReceiveHttpCallBack parses the reply into a ConfirmCheckoutDataModel. For each
 * order in each result list, setupAdapterView inflates a card, fills its products through
 * setupProduct and binds its receive buttons and status through updateUIValues. setupAddressView
 * and setupPaymentView then fill the shared header, address, totals and footer from the first
 * result list. Many fields (buttons, totals, product lists, paymentTrackList) are overwritten card
 * by card, so code that runs after the loop or at click time reads the last card's values. User
 * actions go out as further HTTP requests whose replies come back through the same callback, told
 * apart by request code: cancel, confirm receipt and seller chat id.
 */
package com.dordetor.core.profile;

import android.animation.LayoutTransition;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dordetor.core.CourierWebViewFragment;
import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.chat.ChatActivity;
import com.dordetor.core.model.BundlePurchaseDetailsModel;
import com.dordetor.core.model.ConfirmCheckoutAddressModel;
import com.dordetor.core.model.ConfirmCheckoutConfigModel;
import com.dordetor.core.model.ConfirmCheckoutDataModel;
import com.dordetor.core.model.ConfirmCheckoutDiscountVoucherModel;
import com.dordetor.core.model.ConfirmCheckoutOrderModel;
import com.dordetor.core.model.ConfirmCheckoutOrderResultListModel;
import com.dordetor.core.model.ConfirmCheckoutProductModel;
import com.dordetor.core.model.EvoucherOutletModel;
import com.dordetor.core.model.EvoucherValidityHourModel;
import com.dordetor.core.model.GSTModel;
import com.dordetor.core.model.GSTViewModel;
import com.dordetor.core.model.OrderItemEcodeModel;
import com.dordetor.core.model.PaymentTrackModel;
import com.dordetor.core.model.StoreModel;
import com.dordetor.core.model.ThreadModel;
import com.dordetor.core.product.EVoucherMapActivity;
import com.dordetor.core.product.ProductDetailNewActivity;
import com.dordetor.core.roomdb.entity.threadmessage.ThreadMessageViewModel;
import com.dordetor.core.shoppingcart.PaymentOptionsActivity;
import com.dordetor.core.sql.ThreadMessageDataSource;
import com.dordetor.core.store.RatingPostActivity;
import com.dordetor.core.store.StoreActivity;
import com.dordetor.core.user.CheckOutVersion;
import com.dordetor.core.user.LoginActivity;
import com.dordetor.core.user.User;
import com.dordetor.core.user.UserToken;
import com.dordetor.core.utils.MoengageAnalytics;
import com.dordetor.library.common.CourierService;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.common.DordetorAPI;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.HttpPostAsync;
import com.dordetor.library.util.JSONChecker;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own HTTP callback and its own AlertView listener. Every reply, whether
 * detail, cancel, receive or chat id, comes into onReceiveHttpCallBack, which tells them apart
 * only by the int request code given to HttpGetAsync or HttpPostAsync.
 */
public class MyBuyNowOrderDetailActivityNew extends AppCompatActivity implements HttpCallBack, AlertView.AlertViewListener, AlertView.AlertViewCancelListener {
    /**
     * Tags the "really cancel this order?" AlertView built in cancel_order. For this code,
     * onAlertDialogCancelClick is the callback that posts the cancellation; onAlertDialogOKClick
     * does nothing with it.
     */
    private static final int ALERT_CANCEL_ORDER_CODE = 8635;
    /**
     * When onAlertDialogOKClick receives this code, it closes the activity.
     */
    private static final int ALERT_GET_DETAIL_FAIL_CODE = 8633;
    /**
     * Request code of the buyer-cancel POST. A reply with code 200 reloads the detail, or opens
     * login first if the session is gone.
     */
    private static final int CANCEL_ORDER_CODE = 2348;
    /**
     * Request code of the detail GET built by readXML. Its reply rebuilds every order card.
     */
    private static final int GET_ORDER_DETAIL_CODE = 8232;
    public static final String GO_TO_RATING = "GO_TO_RATING";
    public static final String ORDER_ID = "ORDER_ID";
    /**
     * Request code of the receive or not-received POST sent by actionReceive. It is a public
     * static non-final field; onActivityResult also uses 1, but for a separate channel: the result
     * of the e-voucher activity.
     */
    public static int UPDATE_CONFIRM_RECEIVE = 1;
    /**
     * Notification id cancelled when the screen opens the seller rating screen on its own because
     * GO_TO_RATING was set.
     */
    public static int my_notification_key = 68421;

    /**
     * as an instance of this activity
     */
    MyBuyNowOrderDetailActivityNew _instance;

    /**
     * string format of order id
     */
    private String OID;

    private ViewGroup productLayoutWrap;

    /**
     * wrapper for new orders
     */
    private ViewGroup orderLayoutWrap;

    /**
     * Order ID view
     */
    private TextView multiple_orderId_text;

    /**
     * updateUIValues points it at the status text of the card currently held in orderItem.
     */
    TextView orderStatus_view;

    private View orderDetailWrapper;

    private View refundReturnWrapper;

    /**
     * Title for seller info row
     */
    private View titleSellerInfoRow;

    /**
     * Seller info row
     */
    private View sellerInfoWrapper;

    /**
     * Title for ordered product row
     */
    private View titleOrderedProductRow;

    /**
     * Ordered product row
     */
    private View orderedProductWrapper;

    /**
     * Title for comment remark row
     */
    private View titleCommentRemarkRow;

    /**
     * Buyer and Holder remark row
     */
    private View commentRemarkWrapper;

    /**
     * Title for other detail row
     */
    private View titleOtherDetailRow;

    /**
     * Other detail row
     */
    private View otherDetailWrapper;

    /**
     * Title for shipping detail row
     */
    private View titleShippingDetailRow;

    /**
     * Shipping detail row
     */
    private View shippingDetailsWrapper;

    /**
     * Title for request refund row
     */
    private View titleRefundRow;

    /**
     * Tracking information row
     */
    private View titleTrackItemRow;

    /**
     * Seller user id is clickable
     */
    private View sellerStoreTV;

    /**
     * Track item information row
     */
    private View trackItemWrapper;

    /**
     * Holds the activity itself. cancel_order hands it to AlertView.setCallBack, so the
     * confirmation dialog calls back into onAlertDialogCancelClick and onAlertDialogOKClick.
     */
    private Object callback;
    private TextView shippingEmailTV;
    /**
     * Per-order shipping method. For Pos Laju and Citilink, setupAdapterView rewrites it to a
     * display name. The check-status listener reads this field when clicked, so it sends the value
     * last written, not a copy taken when the card was built.
     */
    private String shipMethod;
    private TextView shippingPhoneTV;
    private TextView orderMessageTV;
    private TextView buyerRemarkTV;
    private TextView confirm_text_1;
    private TextView confirm_text_2;
    /**
     * The status TextView that setupToolbarStatusColor last coloured; it belongs to the card
     * passed in, not to the toolbar.
     */
    private TextView toolbarWrap;
    private ListView listView;

    //loading
    ViewSwitcher switcher, productSwitcher;
    protected ScrollView scroll;

    //footer
    FrameLayout redeemDetailRow;
    RelativeLayout footer;
    FrameLayout title_order_receive_row;

    /**
     * Container for the operation-hour rows of the card being built. It is reassigned with every
     * card.
     */
    public LinearLayout wrapper;
    View gstView;

    /**
     * The order card being built. updateUIValues looks up the status text inside it, so it must
     * hold the card that matches the model passed in.
     */
    public View orderItem;
    LinearLayout mybuynoworder_detail_1_new_layout;
    View toolbarParent;
    public Button notreceivedBtn;
    public Button receivedBtn;
    public Button paymentBtn;
    private Toolbar toolbar;

    Object[] bnOrderProductObj = null;
    public static Object[] bnOrderDetailObj;
    /**
     * Static, so it is shared by all instances. onCreate and onResume both copy ORDER_ID from this
     * activity's intent into it. It is used in the detail URL, the seller email subject, the
     * payment extras and the chat thread lookup.
     */
    public static String selected_id;
    /**
     * After the detail loop it holds the last order's id, which setupPaymentView passes to the
     * e-voucher screen. The receive dialogs overwrite it with the tapped order's id just before
     * actionReceive posts it.
     */
    public String orderId;
    /**
     * E-code list of the product most recently set up. The e-voucher button sends it to
     * EVoucherActivity.
     */
    ArrayList<OrderItemEcodeModel> orderItemlist;
    /**
     * Read from GO_TO_RATING in onCreate. setupAdapterView clears it after opening the rating
     * screen itself, or when the order cannot be rated, so later cards in the same load do not act
     * on it.
     */
    private Boolean go_to_rating = false;
    private boolean firstLoad = true;
    /**
     * Time of the last accepted cancel tap, from SystemClock.elapsedRealtime, which clock changes
     * do not affect. cancel_order ignores taps within 1000 ms of it.
     */
    private long mLastClickTime = 0;

    /**
     * Refund button of the card most recently inflated. setupProduct and setupPaymentView change
     * the visibility of whichever card assigned it last.
     */
    private Button btnRefund;

    //for model obj
    ArrayList<ConfirmCheckoutProductModel> productList;
    /**
     * Seller tracking entries from the response. setupAdapterView matches them against each
     * order's seller id, with everything after '@' dropped.
     */
    ArrayList<StoreModel> SellerTIDList;
    private ConfirmCheckoutOrderResultListModel resultListModel;
    private ConfirmCheckoutOrderModel confirmCheckoutOrderModel;
    /**
     * Orders of the last result list processed. The receive reply and the e-voucher result look up
     * and change models in this list.
     */
    private ArrayList<ConfirmCheckoutOrderModel> orderModels;
    /**
     * Cleared and given one entry per card that has a seller list, so after loading it holds the
     * last such order's entry. After parsing, it receives every product summary and goes to the
     * payment screen as TRACK_TRANSACTION.
     */
    private ArrayList<PaymentTrackModel> paymentTrackList;

    /**
     * Cleared when each detail reply arrives; setupProduct appends one summary model per product
     * row it builds. After a reload it therefore lists only the current rows.
     */
    private ArrayList<ConfirmCheckoutProductModel> confirmCheckoutProductModels = new ArrayList<>();
    /**
     * The parsed detail reply. setupAdapterView reads its config for isShowGST, and
     * onActivityResult changes its config's redeem flag.
     */
    private ConfirmCheckoutDataModel dataModel;

    /**
     * Built when the chat button is tapped and kept until the chat-id reply arrives; the reply
     * handler then passes it to the chat screen as a string.
     */
    private JSONObject orderJson;

    /**
     * Cancel reasons joined with a leading comma before each one, for example ",A,B" for two
     * picks. The leading comma makes the first element of split(",") empty, and
     * onAlertDialogCancelClick skips empty parts.
     */
    private String reasons;
    /**
     * Both lists are filled from the e-voucher screen's result, and each new detail reply clears
     * them.
     */
    ArrayList<OrderItemEcodeModel> returnOrderItemModels;
    ArrayList<OrderItemEcodeModel> returnOrderItemActiveModels;
    private boolean canRedeemReturn;
    private String orderStatusReturn;
    private String orderStatusTitleReturn;

    /**
     * sting date format
     */
    String inputDateStr = "MM/dd/yyyy HH:mm";
    String inputLoadedDateStr = "yyyy-MM-dd'T'HH:mm:ss";
    String outputDateStr = "MM/dd/yyyy";

    /**
     * variable for get date
     */
    private int year;
    /**
     * Filled from the TRANS_YEAR extra in readXML and compared with the current year. A local of
     * the same name inside the ORDER_DATE block hides it there.
     */
    private String yearStr;

    /**
     * gst model
     */
    GSTModel GST;

    /**
     * setupAdapterView first fills these from each order. setupPaymentView then replaces the
     * shipping, subtotal, adjustment and net totals with result-list totals. Coupon, payable,
     * finance, promo (set to 0) and the other fields keep the last order's values when
     * constructGSTView reads them.
     */
    double orderTotal,
            totalAmountMain,
            shippingTotal,
            shippingBasePrice,
            shippingGST,
            netTotal,
            netTotalGSTAmt,
            subtotalGST,
            couponValue,
            couponGST,
            couponBasePrice,
            voucherBasePrice,
            voucherTotal,
            voucherGST,
            adjustmentFee,
            adjustmentBasePrice,
            adjustmentGST,
            promoDiscount,
            promoDiscountBasePrice,
            subtotalBasePrice,
            promoDiscountGST,
            payableGST,
            financeGST,
            payableTotal,
            financeTotal;

    //For Discount Voucher Promo Code
    String couponCode;
    Dialog loadingDialog;

    //trade currency
    String tradeCurrency;

    /**
     * Taken from the response config in setupAdapterView before the product loop, so every product
     * row in the same reply uses it for its GST label.
     */
    boolean isShowGST;

    //for loading alert
    AlertDialog.Builder loadingBuilder;

    public Button eVoucherBtn;

    /**
     * Measured footer size, recorded once per setupPaymentView call. height becomes the bottom
     * padding of the detail layout.
     */
    public int height;
    public int width;

    //variable declaration for e voucher
    public TextView redeem_hour_text, validityRangeD, validityRange_title,
            redeem_validity_textF, redeem_validity_title;
    public Button redeemOutletBtn;
    public RelativeLayout redeemOutletBtnDivider;

    //for product inside mainlayout of an order
    public ViewGroup orderproductLayoutWrap;

    //arraylist for redeem outlet
    private ArrayList<EvoucherOutletModel> voucherModelBuyNowArrayList = new ArrayList<>();

    //arraylist for opearion hour
    ArrayList<EvoucherValidityHourModel> validityHourArray;
    /**
     * setupAdapterView sets it before each setupProduct call. When true, the row shows quantity 1
     * at the unit price, and the card's redeem row becomes visible.
     */
    public boolean isEcodeItem = false;
    private String todayDayOfWeek = "";
    /**
     * Set when a receive reply with code 200 arrives. onBackPressed then returns RESULT_OK with
     * orderStatusTitle instead of RESULT_CANCELED.
     */
    private boolean isChange = false;
    /**
     * Ids of the orders in the current result list. It is cleared per list, so setupAddressView
     * shows the ids of the last list.
     */
    ArrayList<String> orderProducts = new ArrayList<>();
    /**
     * Last order's raw server date. setupAddressView replaces it in place with the MM/dd/yyyy
     * form.
     */
    String orderDateMain;
    /**
     * Status title from the latest receive reply. onBackPressed returns it to the caller.
     */
    String orderStatusTitle = "";
    String endDateMain;
    String startDateMain;

    public MyBuyNowOrderDetailActivityNew() {
        super();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Every configuration change puts the screen back in portrait, matching the lock set in
        // onCreate.
        super.onConfigurationChanged(newConfig);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mybuynoworder_detail_new);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Shared.setLocaleLanguage(getBaseContext());

        toolbarParent = findViewById(R.id.toolbar_parent);

        setTitle(getString(R.string.profile_my_purchase));
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AppBarLayout appBarLayout = findViewById(R.id.toolbar_layout);
        // Pads the top of the app bar by the system-bar inset so the toolbar sits below the status
        // bar. The insets are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(appBarLayout, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                final Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(v.getPaddingLeft(), statusBarInsets.top, v.getPaddingRight(), v.getPaddingBottom());
                return insets;
            }
        });

        //instatiate model
        GST = new GSTModel();

        switcher = findViewById(R.id.buyNowOrderDetailSwitcher);
        scroll = findViewById(R.id.scrollview);
        orderDetailWrapper = findViewById(R.id.order_details_wrapper);
        refundReturnWrapper = findViewById(R.id.refund_return_wrapper);
        gstView = findViewById(R.id.parent_layout);
        _instance = this;

        Bundle extras = getIntent().getExtras();
        // The extras must exist and carry ORDER_ID, otherwise getExtras() is null or the request
        // is built with "null". selected_id is static, so it holds the id of the most recently
        // created or resumed instance.
        selected_id = extras.getString(ORDER_ID);
        // GO_TO_RATING is optional; without it go_to_rating stays false and the rating screen is
        // not opened on its own.
        if (extras.containsKey(GO_TO_RATING)) {
            go_to_rating = extras.getBoolean(GO_TO_RATING);
        }

        multiple_orderId_text = findViewById(R.id.multiple_orderId_text);

        titleShippingDetailRow = findViewById(R.id.shippingDetail_title);
        shippingDetailsWrapper = findViewById(R.id.shipping_detail_wrapper);

        titleOtherDetailRow = findViewById(R.id.otherDetail_title);
        otherDetailWrapper = findViewById(R.id.other_detail_wrapper);

        titleRefundRow = findViewById(R.id.request_refund_row);
        shippingPhoneTV = findViewById(R.id.shippingPhone_title);
        shippingEmailTV = findViewById(R.id.shippingEmail_title);
        orderMessageTV = findViewById(R.id.orderMsg_title);
        buyerRemarkTV = findViewById(R.id.buyerRemark_title);

        //loading view for product
        productSwitcher = findViewById(R.id.buyNowOrderProductSwitcher);

        //fixed layout
        footer = findViewById(R.id.footer);
        productLayoutWrap = findViewById(R.id.mainLayout);
        orderLayoutWrap = findViewById(R.id.orders);

        eVoucherBtn = findViewById(R.id.eVoucherBtn);
        paymentBtn = findViewById(R.id.paymentBtn);
        mybuynoworder_detail_1_new_layout = findViewById(R.id.mybuynoworder_detail_1_new_layout);
    }

    /**
     * Returns the updated order status title when the order has changed
     */
    @Override
    public void onBackPressed() {
        // The courier tracking fragment is added to the back stack by getWebFragment, so Back
        // first closes it and stays on the order.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
            return;
        }
        // The result tells the caller whether a receive confirmation changed the order. It carries
        // orderStatusTitle from the latest receive reply.
        if (isChange == true) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("orderStatusTitle", orderStatusTitle);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // This RESULT_CANCELED is provisional: onBackPressed runs next and replaces it
                // with RESULT_OK when isChange is set.
                setResult(Activity.RESULT_CANCELED);
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles the responses of the HTTP requests by request code
     */
    @Override
    public void onReceiveHttpCallBack(String result, int resultCode) {
        // Replies go on to the code-specific handling only when the connection check returns
        // false; otherwise the helper has already dealt with them.
        if (!Utils.checkAndAlertIfResultReturnConnectionProb(this, result, true)) {
            if (resultCode == GET_ORDER_DETAIL_CODE) {
                try {
                    JSONObject obj = new JSONObject(result);
                    //check if json object got null array
                    if (obj.has("code")) {
                        if (obj.getInt("code") == 200) {
                            dataModel = new ConfirmCheckoutDataModel(result);
                            // Removing the old cards first keeps the reload that follows every
                            // onResume from stacking duplicate cards.
                            orderLayoutWrap.removeAllViews();
                            // setupProduct appends to this list, so it is emptied before the new
                            // cards are built.
                            confirmCheckoutProductModels.clear();
                            try {
                                if (returnOrderItemModels != null && returnOrderItemModels.size() > 0) {
                                    returnOrderItemModels.clear();
                                }
                                if (returnOrderItemActiveModels != null && returnOrderItemActiveModels.size() > 0) {
                                    returnOrderItemActiveModels.clear();
                                }
                                ArrayList<ConfirmCheckoutOrderResultListModel> resultModel = dataModel.getOrderResultList();
                                SellerTIDList = dataModel.getSellerTIDList();
                                if (resultModel != null) {
                                    // Outer loop over result lists, inner loop over each list's
                                    // orders. orderProducts, the id text and totalAmountMain
                                    // restart per list, so they end up describing the last list.
                                    for (int j = 0; j < resultModel.size(); j++) {
                                        resultListModel = resultModel.get(j);

                                        //iterate one by one order
                                        orderModels = resultListModel.getOrders();
                                        orderProducts.clear();
                                        multiple_orderId_text.setText(null);
                                        totalAmountMain = 0;

                                        for (int i = 0; i < orderModels.size(); i++) {
                                            ConfirmCheckoutOrderModel model = orderModels.get(i);
                                            // After the loop, orderId holds the last order's id.
                                            // setupPaymentView uses that id.
                                            orderId = String.valueOf(model.getOrderID());

                                            orderProducts.add(orderId);

                                            orderDateMain = model.getOrderDate();
                                            // Passes null as the e-code list, so setupAdapterView
                                            // takes each product's own e-code list.
                                            setupAdapterView(model, resultListModel, SellerTIDList, orderModels.size(), null);
                                        }
                                    }

                                    //address and payment view
                                    setupAddressView(dataModel.getAddress(), dataModel.getOrderResultList().get(0));
                                    setupPaymentView(dataModel.getConfig(), dataModel.getOrderResultList().get(0), orderId);
                                } else {
                                    //address and payment view
                                    setupAddressView(dataModel.getAddress(), dataModel.getOrderResultList().get(0));
                                    setupPaymentView(dataModel.getConfig(), dataModel.getOrderResultList().get(0), orderId);
                                }

                            } catch (NullPointerException n) {
                                Utils.printException(n);
                                Toast.makeText(this, "Error Code : 0630.\n" + ErrorMessage.NULLPOINTER_EX, Toast.LENGTH_SHORT).show();
                                finish();
                                return;
                            }
                        } else {
                            // For a non-200 code the server's description is shown as a toast
                            // before the screen closes.
                            Toast.makeText(this, obj.getString("description"), Toast.LENGTH_SHORT).show();
                            finish();
                            return;
                        }
                    } else {
                        Toast.makeText(this, ErrorMessage.EXCEPTIONS, Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }
                } catch (JSONException e) {
                    Utils.printException(e);
                    Toast.makeText(this, "Error Code : 0630.\n" + ErrorMessage.XMLPARSE_EX, Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                try {
                    // Gives every tracking entry the full list of product summaries built by
                    // setupProduct. If no card had a seller list, paymentTrackList can still be
                    // null; the for-each then throws, and the empty catch leaves things as they
                    // are.
                    for (PaymentTrackModel paymentTrackModel : paymentTrackList) {
                        paymentTrackModel.products = confirmCheckoutProductModels;
                    }
                } catch (Exception ey) {
                }
            } else if (resultCode == CANCEL_ORDER_CODE) {
                try {
                    JSONObject obj = new JSONObject(result);
                    // A missing code defaults to 400, so only an explicit 200 triggers the reload.
                    int code = obj.optInt("code", 400);
                    if (code == 200) {
                        if (User.isLoggedIn(getApplicationContext())) {
                            // onActivityResult has no case for request 602. Coming back from login
                            // runs onResume, which reloads the detail.
                            readXML();
                        } else {
                            Intent loginActivity = new Intent(this, getLoginActivityClass());
                            startActivityForResult(loginActivity, 602);
                        }
                    }
                } catch (Exception e) {
                    LLog.d("DordetorError", e.toString());
                }
            } else if (resultCode == 123123123) {
                try {
                    JSONObject loginObj = new JSONObject(result);

                    if (loginObj.getInt("code") == 200) {
                        String jabberId = loginObj.getString("data");

                        Intent intent = new Intent(_instance, getChatActivityClass());

                        intent.putExtra("User", jabberId);
                        intent.putExtra("Jid", jabberId);
                        intent.putExtra("orderDetailChatModel", orderJson.toString());

                        _instance.startActivityForResult(intent, 0);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (resultCode == UPDATE_CONFIRM_RECEIVE) {
                try {
                    int orderIDC;
                    boolean r_y, r_n;
                    String orderStatusC;
                    boolean autoConfirmReceiveOrderMsgDesc1, autoConfirmReceiveOrderMsgDesc2;
                    int autoConfirmReceiveOrderDays;

                    JSONObject loginObj = new JSONObject(result);

                    if (loginObj.getInt("code") == 200) {
                        JSONObject dataObj = loginObj.getJSONObject("data");
                        // isChange is set before the order is matched, so Back reports RESULT_OK
                        // even when no order in orderModels matches OrderID.
                        isChange = true;
                        orderIDC = JSONChecker.getKeyNullCheckInt(dataObj, "OrderID");
                        JSONChecker.getKeyNullCheckString(dataObj, "IsBuyerReceiveItem");
                        r_y = JSONChecker.isKeyNullCheck(dataObj, "ShouldRequestOrderReceiveYes");
                        r_n = JSONChecker.isKeyNullCheck(dataObj, "ShouldRequestOrderReceiveNo");
                        orderStatusC = JSONChecker.getKeyNullCheckString(dataObj, "OrderStatus");
                        orderStatusTitle = JSONChecker.getKeyNullCheckString(dataObj, "OrderStatusTitle");
                        autoConfirmReceiveOrderMsgDesc1 = JSONChecker.isKeyNullCheck(dataObj, "ShouldDisplayOrderConfirmMsgTitle");
                        autoConfirmReceiveOrderMsgDesc2 = JSONChecker.isKeyNullCheck(dataObj, "ShouldDisplayOrderConfirmMsgSubtitle");
                        autoConfirmReceiveOrderDays = JSONChecker.getKeyNullCheckInt(dataObj, "AutoConfirmOrderDays");

                        for (int j = 0; j < orderModels.size(); j++) {
                            ConfirmCheckoutOrderModel model = orderModels.get(j);
                            int getOrderID = model.getOrderID();

                            if (getOrderID == (orderIDC)) {
                                model.setOrderID(getOrderID);
                                model.setShouldRequestOrderReceiveYes(r_y);
                                model.setShouldRequestOrderReceiveNo(r_n);
                                model.setOrderStatus(orderStatusC);
                                model.setOrderStatusTitle(orderStatusTitle);
                                // The confirm-receive row follows the same flag as the received
                                // button.
                                model.setShowConfirmReceivedOrder(r_y);
                                model.setShouldDisplayOrderConfirmMsgTitle(autoConfirmReceiveOrderMsgDesc1);
                                model.setShouldDisplayOrderConfirmMsgSubtitle(autoConfirmReceiveOrderMsgDesc2);
                                model.setAutoConfirmOrderDays(autoConfirmReceiveOrderDays);
                                updateUIValues(model);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Reloads the order detail, or asks the user to log in
     */
    @Override
    public void onResume() {
        super.onResume();
        // Read again on each resume so the static id matches this activity's intent, even after
        // another instance changed it. The reload also runs after every return from a started
        // activity, after onActivityResult has changed the models.
        selected_id = getIntent().getStringExtra(ORDER_ID);
        if (User.isLoggedIn(getApplicationContext())) {
            readXML();
        } else {
            Intent loginActivity = new Intent(this, getLoginActivityClass());
            startActivityForResult(loginActivity, 602);
        }
    }

    /**
     * Starts the activity report
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            // Reporting failures here are swallowed so they cannot stop the screen from starting.
            Track.startReportActivity(this, this);
        } catch (Exception e) {
        }
    }

    /**
     * Stops the activity report when the user leaves the activity
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            Track.stopReportActivity(this, this);
        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    /**
     * Requests the order detail, adding the transaction year when needed
     */
    public void readXML() {
        // construct resource url
        String getTransaction = DordetorAPI.getMyBuyNowOrderDetail();

        // selected_id can be null if ORDER_ID was missing, and it is added to the query as it is.
        getTransaction += "?orderID=" + selected_id;

        // ORDER_DATE is parsed with MM/dd/yyyy HH:mm in English. year stays -1 when the extra is
        // null or does not parse.
        if (getIntent().hasExtra("ORDER_DATE")) {
            String transDate = getIntent().getStringExtra("ORDER_DATE");
            Date dateObj = null;
            DateFormat writeFormat = new SimpleDateFormat(inputDateStr, Locale.ENGLISH);
            year = -1;
            if (transDate != null) {
                try {
                    dateObj = writeFormat.parse(transDate);
                } catch (ParseException e) {
                    Utils.printException(e);
                }
            }
            Calendar cal = Calendar.getInstance();
            if (dateObj != null) {
                cal.setTime(dateObj);
                try {
                    year = cal.get(Calendar.YEAR);
                } catch (Exception e) {
                    LLog.d(String.valueOf(e));
                }
            }
            // When ORDER_DATE gave a year, this local is non-empty and nothing is added here. Only
            // when parsing failed does it fall back to TRANS_YEAR. Because year is then -1, any
            // integer TRANS_YEAR differs from it and is added as &TransYear.
            String yearStr = year == -1 ? "" : String.valueOf(year);
            if (yearStr.isEmpty()) {
                if (getIntent() != null && getIntent().hasExtra("TRANS_YEAR")) {
                    yearStr = getIntent().getStringExtra("TRANS_YEAR");
                }
                if (Utils.isInteger(yearStr) && year != Integer.parseInt(yearStr)) {
                    getTransaction += "&TransYear=" + yearStr;
                }
            }
        }

        // Second check, using the field: TRANS_YEAR is compared with the current calendar year.
        // The same year adds nothing; any other integer year adds &TransYear=<year>, unless the
        // block above already added one.
        if (getIntent() != null && getIntent().hasExtra("TRANS_YEAR")) {
            yearStr = getIntent().getStringExtra("TRANS_YEAR");
        }

        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);

        if (Utils.isInteger(yearStr) && !getTransaction.contains("&TransYear=")) {
            if (year != Integer.parseInt(yearStr)) {
                getTransaction += "&TransYear=" + yearStr;
            }
        }

        getTransaction = Utils.urlencode(getTransaction);

        String[] endPoints = new String[]{getTransaction};
        HttpGetAsync httpGetAsync = new HttpGetAsync(this, this, GET_ORDER_DETAIL_CODE);
        httpGetAsync.setShowCrouton(false);
        // The Bearer token comes from the locally stored access token. No refresh happens here.
        String authorization = "Bearer " + new UserToken(this).getTokenFromLocal().getAccess_token();
        httpGetAsync.addHeaderField("Authorization", authorization);
        // THREAD_POOL_EXECUTOR lets this request run alongside other AsyncTasks instead of waiting
        // on the default serial executor.
        httpGetAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, endPoints);
    }

    /**
     * Builds one product row for the current card. It depends on fields that setupAdapterView sets
     * before calling it (isEcodeItem, redeemDetailRow, btnRefund, productList, isShowGST), and it
     * appends a summary model to confirmCheckoutProductModels.
     */
    private View setupProduct(ConfirmCheckoutProductModel model, OrderItemEcodeModel orderItemEcodeModel, int ecodeIndex) {
        String productId = String.valueOf(model.getProductID());
        String productTitle = model.getProductTitle();
        String price = String.valueOf(model.getProductPrice());
        String remark = model.getProductOption();
        String optionID = model.getProductOptionID();
        String gst = String.valueOf(model.getProductGST());
        String subTotalBeforeDiscount = String.valueOf(model.getProductSubTotalBeforeDiscount());
        String productVariant = String.valueOf(model.getProductVariantID());
        String qty, subTotal;

        //EVoucher ecode status: REDEEMED [R]  CANCEL [C]
        String orderDetailsEcodeID = "";
        String eVoucherCode = "";
        String statusEcode = "";

        // For an e-code item, each code gets its own row, so quantity is 1 and subtotal,
        // before-discount price and unit price are equal, which keeps the struck-through price
        // hidden. The card's redeem row is toggled by every product, so the last product decides
        // it.
        if (isEcodeItem) {
            qty = String.valueOf(1);
            subTotal = price;
            subTotalBeforeDiscount = subTotal;
            redeemDetailRow.setVisibility(View.VISIBLE);
        } else {
            qty = String.valueOf(model.getProductQty());
            subTotal = String.valueOf(model.getProductSubTotal());
            subTotalBeforeDiscount = String.valueOf(model.getProductSubTotalBeforeDiscount());
            redeemDetailRow.setVisibility(View.GONE);
        }

        String name = "";
        String mobile = "";
        String nric = "";
        String offerMarketingMassa;

        try {
            // The first adjustment string is expected to be JSON holding OfferMarketingMsg. A
            // missing list gives "", which fails to parse later and hides the message.
            offerMarketingMassa = model.getOrderItemAdjustments().get(0);
        } catch (Exception e) {
            LLog.e(e.getMessage());
            offerMarketingMassa = "";
        }

        // The variant text is split on "<br>". For example, "Name: A<br>NRIC: B" gives name "Name:
        // A" and nric "NRIC: B". A variant with "Mobile" and no "NRIC" has its "<br>" tags removed
        // and becomes the mobile line.
        if (productVariant.contains("NRIC")) {
            String[] result = productVariant.split("<br>");

            for (String v : result) {
                if (v.contains("NRIC")) {
                    nric = v;
                } else if (v.contains("Name")) {
                    name = v;
                }
            }
        } else if (productVariant.contains("Mobile")) {
            mobile = productVariant.replace("<br>", "");
        }

        LayoutInflater inflater = LayoutInflater.from(_instance);
        // Inflated with no parent; setupAdapterView adds the row to the card's product layout.
        View result = inflater.inflate(R.layout.mybuynoworder_product_item, null, false);

        ImageView productThumbnailIV = (ImageView) result.findViewById(R.id.product_img);
        TextView productIdTV = (TextView) result.findViewById(R.id.pId_text);

        TextView productNameTV = (TextView) result.findViewById(R.id.product_name);
        TextView qtyAndPriceTV = (TextView) result.findViewById(R.id.product_qtyAndPrice);
        TextView productActualPriceTV = (TextView) result.findViewById(R.id.product_price);
        TextView productBeforeDiscountTV = (TextView) result.findViewById(R.id.product_price_before_discount);
        productBeforeDiscountTV.setPaintFlags(productBeforeDiscountTV.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        TextView productOptionTV = (TextView) result.findViewById(R.id.product_option);
        TextView productGST = (TextView) result.findViewById(R.id.product_gst);
        TextView extra1 = (TextView) result.findViewById(R.id.extra_variant_1);
        TextView extra2 = (TextView) result.findViewById(R.id.extra_variant_2);
        TextView tvMobileNo = (TextView) result.findViewById(R.id.mobile_number);

        TextView tvOfferMarketMassage = (TextView) result.findViewById(R.id.tvOfferMarketingMsg);
        Button btnReview = (Button) result.findViewById(R.id.product_review_button);

        TextView voucherRedeemedTV = (TextView) result.findViewById(R.id.voucher_redeemed);
        TextView voucherExpiredTV = (TextView) result.findViewById(R.id.voucher_expired);

        // Both extra lines appear only when a Name line was found; an NRIC line alone stays
        // hidden.
        if (!name.equals("")) {
            extra1.setText(name);
            extra2.setText(nric);
            extra1.setVisibility(View.VISIBLE);
            extra2.setVisibility(View.VISIBLE);
        }

        if (!mobile.equals("")) {
            tvMobileNo.setText(mobile);
            tvMobileNo.setVisibility(View.VISIBLE);
        }

        // Setup Review button visibility
        if (model.getCanReview() == true) {
            btnReview.setVisibility(View.VISIBLE);

            if (model.getReviewType().equals("")) {
                btnReview.setVisibility(View.INVISIBLE);
            } else if (model.getReviewType().equals("add")) {
                btnReview.setText(getResources().getString(R.string.write_a_review));
            } else {
                btnReview.setText(getResources().getString(R.string.add_second_review));
            }
        } else {
            btnReview.setVisibility(View.INVISIBLE);
        }

        // Refund button visibility
        boolean isEnable = false;
        for (int i = 0; i < productList.size(); i++) {
            boolean _isEnable = productList.get(i).getShowComplain();
            if (_isEnable == true) {
                isEnable = true;
                break;
            }
        }
        if (isEnable) {
            btnRefund.setVisibility(View.VISIBLE);

        } else {
            btnRefund.setVisibility(View.GONE);
        }

        //ecode status of this item
        if (orderItemEcodeModel != null) {
            orderDetailsEcodeID = String.valueOf(orderItemEcodeModel.getOrderDetailsEcodeID());
            eVoucherCode = orderItemEcodeModel.geteVoucherCode();
            statusEcode = orderItemEcodeModel.getStatus();

            if (statusEcode.equals("R")) {
                voucherRedeemedTV.setVisibility(View.VISIBLE);
                voucherExpiredTV.setVisibility(View.GONE);
            } else if (statusEcode.equals("C")) {
                voucherExpiredTV.setVisibility(View.VISIBLE);
                voucherRedeemedTV.setVisibility(View.GONE);
            } else {
                voucherExpiredTV.setVisibility(View.GONE);
                voucherRedeemedTV.setVisibility(View.GONE);
            }
        }

        // For quantity 2, this gives "2 x RM " followed by Utils.moneyFormat of the unit price.
        int qtyValue = Integer.parseInt(qty);
        String qtyNPriceString = qtyValue + " x RM " + Utils.moneyFormat(price);
        String moneyFormatSubTotal = Utils.moneyFormat(String.valueOf(subTotal));
        String moneyFormatSubTotalBeforeDiscount = Utils.moneyFormat(String.valueOf(subTotalBeforeDiscount));
        productTitle = Utils.removeHTMLCharacter(productTitle);
        // productId came from an int, so this parse returns it as it was. It is used as the
        // summary model's id.
        int pid = Integer.parseInt(productId);
        productNameTV.setText(Html.fromHtml(Utils.capitalize(productTitle)));
        productIdTV.setText(productId);
        qtyAndPriceTV.setText(qtyNPriceString);
        if (isShowGST) {
            productGST.setVisibility(View.VISIBLE);
            String displayGST = gst == null || gst.isEmpty() ? "0.00" : Utils.moneyFormat(gst);
            productGST.setText("(GST: RM " + displayGST + ")");
        } else {
            productGST.setVisibility(View.GONE);
        }
        productActualPriceTV.setText(Utils.moneyFormat(moneyFormatSubTotal, "RM", true));
        productBeforeDiscountTV.setText(Utils.moneyFormat(moneyFormatSubTotalBeforeDiscount, "RM", true));

        //get offer marketing message Key OfferMarketingMsg
        try {
            JSONObject jsonObjOfferMarket = new JSONObject(offerMarketingMassa);
            String offerMarketingMsg = jsonObjOfferMarket.getString("OfferMarketingMsg");
            tvOfferMarketMassage.setText(offerMarketingMsg);
            tvOfferMarketMassage.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            tvOfferMarketMassage.setVisibility(View.GONE);
        }

        // Compares the two prices as text. With "10.0" against "12.0", the struck-through 12.0
        // shows; equal text hides it.
        if (subTotal.equals(subTotalBeforeDiscount)) {
            productBeforeDiscountTV.setVisibility(View.GONE);
        } else {
            productBeforeDiscountTV.setVisibility(View.VISIBLE);
        }

        if (remark != null && !remark.equals("")) {
            productOptionTV.setVisibility(View.VISIBLE);
            productOptionTV.setText(remark);
        } else {
            productOptionTV.setVisibility(View.GONE);
        }

        String productImageURL = model.getProductImage();
        if (productImageURL != null) {
            // The URL is kept as the image's tag, and Picasso loads it into the thumbnail.
            productThumbnailIV.setTag(productImageURL);
            Picasso.with(productThumbnailIV.getContext()).load(productImageURL).into(productThumbnailIV);
        }
        // onClickProduct reads this tag and parses it as the product id to open.
        result.setTag(productId);
        result.setOnClickListener(onClickProduct());

        // The review screen receives the cart id as "odid".
        int cartid = model.getCartID();
        btnReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MyBuyNowOrderDetailActivityNew.this, getMyBuyNowProductReview());
                i.putExtra("odid", String.valueOf(cartid));
                MyBuyNowOrderDetailActivityNew.this.startActivity(i);
            }
        });

        RecyclerView bundleRecyclerView = result.findViewById(R.id.product_bundle_list_recycler_view);
        LinearLayout bundleLinearLayout = result.findViewById(R.id.product_bundle_set_linear_layout);

        // One row per bundle item. The unit price is the total paid divided by the quantity; a
        // total of 30.0 for quantity 3 shows 10.0 per unit with "x 3" and 30.0 as the price.
        if (model.getBundleDetailPurchaseModel() != null && model.getBundleDetailPurchaseModel().getBundlePurchaseDetailsModels().size() > 0) {
            bundleLinearLayout.setVisibility(View.VISIBLE);

            ArrayList<BundlePurchaseDetailsModel> bundleDetailList = model.getBundleDetailPurchaseModel()
                    .getBundlePurchaseDetailsModels();
            for (int i = 0; i < bundleDetailList.size(); i++) {
                BundlePurchaseDetailsModel bundlePurchaseDetailsModel = bundleDetailList.get(i);
                View bundleView = inflater.inflate(R.layout.product_list_item_product_bundle, null);

                ImageView bundleImage = (ImageView) bundleView.findViewById(R.id.product_img);
                TextView tvProductName = (TextView) bundleView.findViewById(R.id.product_name);
                TextView tvProductId = (TextView) bundleView.findViewById(R.id.product_id);
                TextView tvProductOption = (TextView) bundleView.findViewById(R.id.product_option);
                TextView tvPriceQuantity = (TextView) bundleView.findViewById(R.id.product_qtyAndPrice);
                TextView tvProducPrice = (TextView) bundleView.findViewById(R.id.product_price);

                setRobotoTypeFace(tvProductName, Typeface.BOLD);
                tvProductName.setText(Utils.htmlDecode(bundlePurchaseDetailsModel.getBundleProductTitle()));
                tvProductId.setText(getApplicationContext().getResources()
                        .getString(R.string.id_colon_bracket,
                                String.valueOf(bundlePurchaseDetailsModel.getBundleProductID())));
                if (bundlePurchaseDetailsModel.getBundleSKU() != null && !bundlePurchaseDetailsModel.getBundleSKU().isEmpty()) {
                    //Display bundle SKU if available
                    tvProductOption.setText(bundlePurchaseDetailsModel.getBundleSKU());
                }

                double priceByQuantity =
                        bundlePurchaseDetailsModel.getTotalBundlePricePaid() / bundlePurchaseDetailsModel
                                .getBundleQuantityToBuy();
                String priceQuantityStr = Utils.moneyFormat(priceByQuantity, "RM", true) + " x " +
                        bundlePurchaseDetailsModel.getBundleQuantityToBuy();
                tvPriceQuantity.setText(priceQuantityStr);
                tvProducPrice.setText(Utils.moneyFormat(bundlePurchaseDetailsModel.getTotalBundlePricePaid(), "RM", true));

                Picasso picasso = Picasso.with(getApplicationContext());
                // Bundle thumbnails come from an image URL built from the bundle product id, with
                // a placeholder until loading finishes.
                picasso.load(Shared.getThumbnailImageUrl(bundlePurchaseDetailsModel.getBundleProductID(),
                        getApplicationContext()))
                        .placeholder(R.drawable.ic_place_holder).into(bundleImage);

                bundleLinearLayout.addView(bundleView);
            }
        } else {
            bundleLinearLayout.setVisibility(View.GONE);
        }

        // Adds a numeric summary of this row for payment tracking. If any parse fails, for example
        // a non-numeric option id, the row is still shown but left out of the summaries.
        try {
            Double subTotalNumber = Double.parseDouble(subTotal);
            double subTotalDouble = Double.parseDouble(subTotal);
            int productOptionID = Integer.parseInt(optionID);
            double productGSTDouble = Double.parseDouble(gst);
            double productGSTDoubleExclude = Double.parseDouble(gst);
            double subTotalBeforeDiscountDouble = Double.parseDouble(subTotalBeforeDiscount);
            ConfirmCheckoutProductModel model1 = new ConfirmCheckoutProductModel(pid, productTitle, null, subTotalNumber, subTotalDouble, qtyValue, 0, remark, null, productOptionID, null, 0, null, productVariant, productGSTDouble, productGSTDoubleExclude, null, null, 0, subTotalBeforeDiscountDouble);
            confirmCheckoutProductModels.add(model1);

        } catch (Exception e) {

        }

        return result;
    }

    /**
     * Posts the receive answer for orderId to the receive-order endpoint with the stored Bearer
     * token. The reply arrives as UPDATE_CONFIRM_RECEIVE. action_status is "y" from the received
     * dialog and "n" from the not-received one.
     */
    public void actionReceive(String action_status) {
        ArrayList<List<NameValuePair>> params = new ArrayList<List<NameValuePair>>();
        List<NameValuePair> param1 = new ArrayList<NameValuePair>();

        // orderId is set to the tapped order's id by the receive buttons.
        param1.add(new BasicNameValuePair("orderID", orderId));
        param1.add(new BasicNameValuePair("isbuyerreceiveitem", action_status));

        params.add(param1);

        HttpPostAsync httpPostAsync = new HttpPostAsync(this, this, UPDATE_CONFIRM_RECEIVE);
        httpPostAsync.setNameValuePairs(params);

        String authorization = new UserToken(getApplicationContext()).getTokenFromLocal().getAccess_token();

        httpPostAsync.addHeaderField("Authorization", "Bearer " + authorization);

        String[] urls = new String[]{Shared.dordetorAPIDomain + "/v2/orderapi/receiveorder"};

        httpPostAsync.setURLs(urls);
        httpPostAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urls);
    }

    public void cancel_order(final int orderID) {
        // Debounce: a second tap within 1000 ms of the last accepted one is ignored. Taps 300 ms
        // apart open only one dialog.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }

        OID = String.valueOf(orderID);
        mLastClickTime = SystemClock.elapsedRealtime();
        callback = MyBuyNowOrderDetailActivityNew.this;

        // Reason labels in a fixed order; each index matches the same index in checkedItems.
        final String[] reason = {"No combine shipping", "No Netpay", "Delivery day too long", "Expensive shipping fees", "Sellers not responsive", "Wrongly ordered", "I just bought at other places", "Found it cheaper somewhere", "Product is not suitable", "Product is not needed anymore"};
        final boolean[] checkedItems = new boolean[]{false, false, false, false, false, false, false, false, false, false};

        final AlertDialog.Builder builder = new AlertDialog.Builder(_instance);

        builder.setTitle("Reason For Cancellation")
                .setMultiChoiceItems(reason, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // Keeps checkedItems in step with the ticks so the OK handler can read
                        // them.
                        checkedItems[which] = isChecked;
                    }
                })
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                Button button = (Button) dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reset on every OK press, then each ticked reason is appended with a
                        // leading comma. Ticking indexes 1 and 5 gives "," + encoded "No Netpay" +
                        // "," + encoded "Wrongly ordered".
                        reasons = "";
                        int x = 0;
                        for (boolean value : checkedItems) {
                            if (value) {
                                reasons += ",";
                                reasons += Utils.uriencode(reason[x]);
                            }
                            x = x + 1;
                        }

                        if (reasons.isEmpty()) {
                            Toast.makeText(view.getContext(), "Please select at least one reason to proceed.", Toast.LENGTH_SHORT).show();
                        } else {
                            // The confirmation's callback goes to this activity. The cancel
                            // request is sent only from onAlertDialogCancelClick, using reasons
                            // and OID as they are at that moment.
                            AlertView alertView = new AlertView(_instance, getString(R.string.comm_confirmation), "Are you really sure want to cancel this order?", AlertView.AlertType.WARNING, getString(R.string.no), getString(R.string.yes), ALERT_CANCEL_ORDER_CODE);
                            alertView.setCallBack(callback);
                            alertView.setGreyNegativeButton(true);
                            alertView.setIsCancelable(true);
                            alertView.show();
                            dialog.dismiss();
                        }
                    }

                });
            }
        });
        dialog.show();
    }

    /**
     * Rotates the image half a turn around its centre over 200 ms, then swaps in the given
     * drawable when the animation ends.
     */
    private void setRotateAnimation(final ImageView expandIV, final int drawableResId) {
        RotateAnimation animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillEnabled(true);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                expandIV.setImageResource(drawableResId);
            }
        });

        expandIV.startAnimation(animation);
    }

    /**
     * Each target screen is returned by a protected method, so a subclass can replace one by
     * overriding it without changing the code that builds the intent.
     */
    protected Class<?> getChatActivityClass() {
        return ChatActivity.class;
    }

    protected Class<?> getLoginActivityClass() {
        return LoginActivity.class;
    }

    protected Class<?> getEVoucherActivity() {
        return EVoucherActivity.class;
    }

    protected Class<?> getFeedbackActivityClass() {
        return FeedbackActivity.class;
    }

    protected Class<?> getStoreActivityClass() {
        return StoreActivity.class;
    }

    protected Class<?> getProductDetailActivityClass() {
        return ProductDetailNewActivity.class;
    }

    protected Class<?> getMyBuyNowOrderProductActivityClass() {
        return MyBuyNowOrderProductActivity.class;
    }

    protected Class<?> getPaymentOptionsActivityClass() {
        return PaymentOptionsActivity.class;
    }

    protected Class<?> getEVoucherMapActivityClass() {
        return EVoucherMapActivity.class;
    }

    /**
     * The view's tag must be a numeric product id. A value of 0 or less is ignored, and a
     * non-numeric tag throws NumberFormatException, which is caught and logged.
     */
    protected void intentToProductDetailActivity(View v) {
        try {
            String sid = String.valueOf(v.getTag());
            int pid = Integer.parseInt(sid);
            if (pid > 0) {
                Intent productDetailActivity = new Intent(this, getProductDetailActivityClass());
                productDetailActivity.putExtra("P_ID", sid);
                startActivity(productDetailActivity);
            }
        } catch (Exception ey) {
            Utils.printException(ey);
        }
    }

    protected View.OnClickListener onClickProduct() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentToProductDetailActivity(v);
            }
        };
    }

    protected Class<?> getMyBuyNowProductReview() {
        return MyBuyNowProductReviewActivity.class;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1, the e-voucher screen, is handled. Other results, such as login
        // (602) or rating, rely on the reload that onResume runs afterwards.
        switch (requestCode) {
            case 1: {
                if (resultCode == Activity.RESULT_OK) {
                    ConfirmCheckoutConfigModel configModel = dataModel.getConfig();
                    if (data.hasExtra("orderModelReturnlist")) {
                        returnOrderItemModels = data.getParcelableArrayListExtra("orderModelReturnlist");
                    }
                    if (data.hasExtra("eVoucherOrderEcodeActiveList")) {
                        returnOrderItemActiveModels = data.getParcelableArrayListExtra("eVoucherOrderEcodeActiveList");
                    }
                    if (data.hasExtra("canRedeemReturn")) {
                        canRedeemReturn = data.getBooleanExtra("canRedeemReturn", false);
                        // Changes the redeem flag on the parsed config. setupPaymentView uses that
                        // flag to show or hide the e-voucher button.
                        configModel.setRedeemEVoucher(canRedeemReturn);
                    }
                    // The returned status and title are applied to every order in orderModels, not
                    // only the one redeemed.
                    for (int i = 0; i < orderModels.size(); i++) {
                        ConfirmCheckoutOrderModel model = orderModels.get(i);
                        if (data.hasExtra("orderStatusReturn")) {
                            orderStatusReturn = data.getStringExtra("orderStatusReturn");
                            model.setOrderStatus(orderStatusReturn);
                        }
                        if (data.hasExtra("orderStatusTitleReturn")) {
                            orderStatusTitleReturn = data.getStringExtra("orderStatusTitleReturn");
                            model.setOrderStatusTitle(orderStatusTitleReturn);
                        }
                    }
                }
            }
            break;
        }
    }

    /**
     * Inflates and fills the view of one order
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setupAdapterView(final ConfirmCheckoutOrderModel model, final ConfirmCheckoutOrderResultListModel resultListModel, final ArrayList<StoreModel> sellerIDView, int totalOrder, ArrayList<OrderItemEcodeModel> orderItemlist) {
        // This method reassigns many view and total fields (orderItem, btnRefund, redeemDetailRow,
        // receivedBtn, titleOtherDetailRow, paymentTrackList and the totals). After the loop in
        // onReceiveHttpCallBack they all belong to the last order set up, and later reads of
        // these fields, such as in updateUIValues, act on that order.
        confirmCheckoutOrderModel = model;

        LayoutInflater inflater = LayoutInflater.from(_instance);
        // The card is inflated with no parent and is attached to orderLayoutWrap only after it is
        // filled.
        orderItem = inflater.inflate(R.layout.mybuynoworder_detail_array, null, false);
        // Rebinds the shared field to this card's cancel row; the cancel-visibility logic here and
        // in updateUIValues hides it through this field.
        otherDetailWrapper = orderItem.findViewById(R.id.other_detail_wrapper);
        orderItem.findViewById(R.id.seller_info_wrapper);
        View trackingInfoWrapper = orderItem.findViewById(R.id.tracking_info_wrapper);
        orderItem.findViewById(R.id.comment_remark_wrapper);
        orderItem.findViewById(R.id.ordered_product_wrapper);
        orderItem.findViewById(R.id.title_seller_info_row);
        View titleTrackingInfoRow = orderItem.findViewById(R.id.title_tracking_info_row);
        orderItem.findViewById(R.id.commentNremark_title);
        orderItem.findViewById(R.id.ordered_product);

        titleOtherDetailRow = orderItem.findViewById(R.id.otherDetail_title);
        shippingPhoneTV = findViewById(R.id.shippingPhone_title);
        shippingEmailTV = findViewById(R.id.shippingEmail_title);
        orderMessageTV = findViewById(R.id.orderMsg_title);
        buyerRemarkTV = findViewById(R.id.buyerRemark_title);
        redeemDetailRow = orderItem.findViewById(R.id.title_redeem_info_row);
        title_order_receive_row = orderItem.findViewById(R.id.title_order_receive_row);
        notreceivedBtn = orderItem.findViewById(R.id.not_receivedBtn);
        receivedBtn = orderItem.findViewById(R.id.receivedBtn);

        confirm_text_1 = orderItem.findViewById(R.id.confirm_text_1);
        confirm_text_2 = orderItem.findViewById(R.id.confirm_text_2);

        LinearLayout summaryPaymentDetails = orderItem.findViewById(R.id.paymentInfo_summary);
        FrameLayout titlePaymentDetailsView = orderItem.findViewById(R.id.payment_details_title);

        redeemOutletBtnDivider = orderItem.findViewById(R.id.redeemOutletBtn_dvider);
        redeemOutletBtn = orderItem.findViewById(R.id.redeemOutletBtn);

        wrapper = orderItem.findViewById(R.id.wrapper);
        redeem_hour_text = orderItem.findViewById(R.id.redeem_hour_text);
        validityRangeD = orderItem.findViewById(R.id.validityRangeD);
        validityRange_title = orderItem.findViewById(R.id.validityRange_title);

        redeem_validity_textF = orderItem.findViewById(R.id.redeem_validity_textF);
        redeem_validity_title = orderItem.findViewById(R.id.redeem_validity_title);
        //redeem outlets
        voucherModelBuyNowArrayList = model.getOutletAddressOptions();

        // A null or empty outlet list hides both the button and its divider.
        if (voucherModelBuyNowArrayList != null) {
            if (voucherModelBuyNowArrayList.size() > 0) {
                redeemOutletBtn.setVisibility(View.VISIBLE);
                redeemOutletBtnDivider.setVisibility(View.VISIBLE);
                redeemOutletBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent redeemIntent = new Intent(getApplicationContext(), getEVoucherMapActivityClass());
                        //add arrayList model
                        redeemIntent.putExtra("outlet", model.getOutletAddressOptions());
                        startActivity(redeemIntent);
                    }
                });
            } else {
                redeemOutletBtn.setVisibility(View.GONE);
                redeemOutletBtnDivider.setVisibility(View.GONE);
            }
        } else {
            redeemOutletBtn.setVisibility(View.GONE);
            redeemOutletBtnDivider.setVisibility(View.GONE);
        }

        // Set up order id
        final String orderID = String.valueOf(model.getOrderID());
        // OID is overwritten per order.
        OID = orderID;
        TextView single_orderId_text = (TextView) orderItem.findViewById(R.id.single_orderId_text);
        single_orderId_text.setText(orderID);
        // Setup order status
        String orderStatusTitleLabel = model.getOrderStatusTitle();
        final String orderStatus = model.getOrderStatus();
        final String reloadStatusTitle = model.getReloadStatus();
        final boolean showCancel = model.isCanCancel();
        TextView tvOrderStatus = (TextView) orderItem.findViewById(R.id.orderStatus_text);
        // With canCancel the title row is shown and the wrapper keeps its layout visibility;
        // otherwise both are hidden.
        if (showCancel == true) {
            // Setup buyer cancel order row
            titleOtherDetailRow.setVisibility(View.VISIBLE);
        } else {
            titleOtherDetailRow.setVisibility(View.GONE);
            otherDetailWrapper.setVisibility(View.GONE);
        }

        // A non-empty reload status takes priority over the status title.
        if (!reloadStatusTitle.equals("")) {
            tvOrderStatus.setText(reloadStatusTitle);
        } else {
            tvOrderStatus.setText(orderStatusTitleLabel);
        }

        setupToolbarStatusColor(orderStatus, orderItem);

        //order not confirmed yet
        if (orderStatus.equals("N")) {
            tvOrderStatus.setTypeface(null, Typeface.NORMAL);
            tvOrderStatus.setText("Not Confirmed");
        }

        // Must run after receivedBtn, notreceivedBtn, the confirm texts, title_order_receive_row
        // and orderItem point to this card, because updateUIValues works through those fields.
        updateUIValues(model);

        //seller id
        String sellerId = model.getSellerId();
        // Keeps the part before the first '@'; "shop1@host" becomes "shop1". The cleaned id is
        // used for the store text, rating and tracking-id match.
        if (!sellerId.isEmpty()) {
            sellerId = sellerId.split("@")[0];
        }

        orderTotal = model.getTotalPriceBeforeDiscount();
        tradeCurrency = model.getTradeCurrency();
        //for operation hours
        validityHourArray = model.getValidityHourOptions();
        if (validityHourArray != null) {
            if (validityHourArray.size() > 0) {
                redeem_hour_text.setVisibility(View.VISIBLE);
                wrapper.setVisibility(View.VISIBLE);

                // A day name shows only when it differs from the previous row's text. Monday,
                // Monday, Tuesday is shown as "Monday", "", "Tuesday".
                String day_title = "";
                for (int j = 0; j < validityHourArray.size(); j++) {
                    EvoucherValidityHourModel validityHourModel = validityHourArray.get(j);

                    View operation = inflater.inflate(R.layout.evoucher_operation_hour_item, null);
                    RelativeLayout operationRelativeParent = (RelativeLayout) operation.findViewById(R.id.relative_parent);
                    TextView evoucher_operation_day = (TextView) operation.findViewById(R.id.evoucher_operation_day);
                    TextView evoucher_operation_hour = (TextView) operation.findViewById(R.id.evoucher_operation_hour);
                    if (!validityHourModel.getDayOfWeeks().equals(day_title)) {
                        evoucher_operation_day.setText(validityHourModel.getDayOfWeeks());
                    } else {
                        evoucher_operation_day.setText("");
                    }
                    day_title = evoucher_operation_day.getText().toString();

                    SimpleDateFormat format24 = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
                    SimpleDateFormat format12 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

                    String operationFirstDateTime = "";
                    try {
                        // Server hours in HH:mm:ss become HH:mm; "09:30:00" and "18:00:00" give
                        // "09:30 - 18:00". A parse error leaves the hours empty.
                        operationFirstDateTime = format12.format(format24.parse(validityHourModel.getValidityStartHour()));
                        operationFirstDateTime = operationFirstDateTime + " - " + format12.format(format24.parse(validityHourModel.getValidityEndHour()));
                    } catch (ParseException e) {
                        Utils.printException(e);
                        operationFirstDateTime = "";
                    }
                    evoucher_operation_hour.setText(operationFirstDateTime);

                    //get current day and display in a bold format
                    Date date = new Date();
                    // Today's full day name in the device's default locale. It is compared,
                    // ignoring case, with the trimmed server day to put today's row in bold.
                    SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE"); // the day of the week spelled out completely
                    todayDayOfWeek = simpleDateformat.format(date);

                    if (todayDayOfWeek.equalsIgnoreCase(validityHourModel.getDayOfWeeks().trim())) {
                        evoucher_operation_day.setTypeface(null, Typeface.BOLD);
                        evoucher_operation_hour.setTypeface(null, Typeface.BOLD);

                    } else {
                        evoucher_operation_day.setTypeface(null, Typeface.NORMAL);
                        evoucher_operation_hour.setTypeface(null, Typeface.NORMAL);
                    }
                    // Indents each hour row by 4 pixels on the left.
                    operationRelativeParent.setPadding(4, 0, 0, 0);
                    wrapper.addView(operation);
                }
            } else {
                wrapper.setVisibility(View.GONE);
                redeem_hour_text.setVisibility(View.GONE);
            }
        } else {
            wrapper.setVisibility(View.GONE);
            redeem_hour_text.setVisibility(View.GONE);
        }

        //for validity range and validity bettwen date
        String validityRangeStr = String.valueOf(model.getValidityRange());

        // Shows the validity length in days when it is above 0; 0 or less hides both views.
        if (model.getValidityRange() > 0) {
            validityRangeD.setVisibility(View.VISIBLE);
            validityRange_title.setVisibility(View.VISIBLE);
            validityRangeD.setText(validityRangeStr + " days");
        } else {
            validityRangeD.setVisibility(View.GONE);
            validityRange_title.setVisibility(View.GONE);
        }

        // The start-to-end validity text needs both dates; if either is missing, the row is
        // hidden.
        if (model.getActiveEndDate() != null && model.getActiveStartDate() != null) {
            SimpleDateFormat endSdf = new SimpleDateFormat(outputDateStr, Locale.ENGLISH);
            startDateMain = endSdf.format(model.getActiveStartDate());
            endDateMain = endSdf.format(model.getActiveEndDate());

            String validityBetween = startDateMain + " - " + endDateMain;
            redeem_validity_textF.setVisibility(View.VISIBLE);
            redeem_validity_title.setVisibility(View.VISIBLE);
            redeem_validity_textF.setText(validityBetween);
        } else {
            redeem_validity_textF.setVisibility(View.GONE);
            redeem_validity_title.setVisibility(View.GONE);
        }

        TextView sellerStoreText = (TextView) orderItem.findViewById(R.id.sellerStoreTV);
        sellerStoreText.setText(sellerId);

        TextView tvSellerEmail = (TextView) orderItem.findViewById(R.id.email_text2);
        String sellerEmail = model.getSellerEmail();
        // With an email, the link is underlined and shown; without one it reads "none", and the
        // click listener re-checks the model and does nothing.
        if (sellerEmail != null && !sellerEmail.equals("")) {
            tvSellerEmail.setPaintFlags(tvSellerEmail.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvSellerEmail.setVisibility(View.VISIBLE);
        } else {
            sellerEmail = _instance.getString(R.string.none);
        }
        tvSellerEmail.setText(sellerEmail);
        tvSellerEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sellerEmail = model.getSellerEmail();
                if (sellerEmail != null && !sellerEmail.equals("")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MyBuyNowOrderDetailActivityNew.this);
                    builder.setMessage(_instance.getString(R.string.comm_are_email_to_seller))
                            .setCancelable(false)
                            .setNegativeButton(_instance.getString(R.string.no), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            })
                            .setPositiveButton(_instance.getString(R.string.yes), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Opens an email chooser. Subject and body carry selected_id,
                                    // the id the screen was opened with, rather than this card's
                                    // order id.
                                    dialog.cancel();
                                    String to[] = {sellerEmail};
                                    Intent email = new Intent(Intent.ACTION_SEND);
                                    email.setType("text/plain");
                                    email.putExtra(android.content.Intent.EXTRA_EMAIL, to);
                                    email.putExtra(android.content.Intent.EXTRA_SUBJECT, "Enquiry of Dordetor Order #" + selected_id);
                                    email.putExtra(android.content.Intent.EXTRA_TEXT, "Enquiry of Dordetor Order #" + selected_id);
                                    startActivity(Intent.createChooser(email, "Send mail..."));
                                }
                            });
                    AlertDialog buildingDialog = builder.create();
                    buildingDialog.show();
                }
            }
        });

        // The order id is stored as an Integer tag; the click unboxes it and opens the cancel
        // reasons for that order.
        otherDetailWrapper.setTag(model.getOrderID());
        otherDetailWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int orderId = (Integer) v.getTag();
                cancel_order(orderId);
            }
        });

        shippingTotal = model.getShippingFeeBeforeDiscount();
        shippingBasePrice = model.getShippingBaseFeeBeforeDiscount();
        shippingGST = model.getShippingFeeGSTBeforeDiscount();

        adjustmentFee = model.getTotalSellerAdjustment();
        adjustmentBasePrice = model.getTotalSellerBaseAdjustment();
        adjustmentGST = model.getTotalSellerAdjustmentGST();

        promoDiscount = 0;
        promoDiscountBasePrice = 0;
        promoDiscountGST = 0;

        // Per-order net total. setupPaymentView replaces it with the result-list total, and that
        // later value is what the chat summary reads.
        netTotal = model.getTotalPriceWithShipping();
        netTotalGSTAmt = model.getTotalPriceGSTWithShippingFeeGST();

        // Payable and finance amounts come from the result list. Every card rewrites them with the
        // same values.
        payableTotal = resultListModel.getTotalUseNetPay();
        financeTotal = resultListModel.getTotalNetPayCharges();
        financeGST = resultListModel.getTotalNetPayChargesGST();

        ArrayList<ConfirmCheckoutProductModel> productListStatus = model.getProducts();

        subtotalGST = Float.parseFloat(String.valueOf(model.getTotalGSTBeforeDiscount()));
        subtotalBasePrice = Float.parseFloat(String.valueOf(model.getTotalBasePriceBeforeDiscount()));

        Utils.log("ORDERSTATUS : " + orderStatus + " / " + orderStatus.length());

        String orderPayPal = String.valueOf(model.getUsePayPal());
        if (orderPayPal != null && !orderPayPal.equals("RM 0.00")) {
            orderPayPal = orderPayPal.replace("RM ", "");
        }
        couponValue = model.getTotalDiscount();
        couponBasePrice = model.getTotalBaseDiscount();
        couponGST = model.getTotalDiscountGST();

        // Read before the product loop below so setupProduct's GST labels follow this config.
        isShowGST = dataModel.getConfig().getShowGST();

        if (couponValue > 0) {
            couponCode = model.getCouponCode();
        } else {
            couponCode = "NOCOUPON";
        }

        TextView feedbackInquiry = (TextView) orderItem.findViewById(R.id.txt_feedback_inquiry);
        orderStatus.equals("C");

        String shippingDate = model.getShippingDate();
        shipMethod = model.getShippingMethod();
        final String trackingNo = model.getShipmentTrackingID();
        String updateShipmentDate = model.getUpdateShipmentDate();

        //courier status check button
        final Button checkStatusButton = (Button) orderItem.findViewById(R.id.txt_check_status);
        final RelativeLayout checkStatusLine = (RelativeLayout) orderItem.findViewById(R.id.txt_check_status_separator);

        btnRefund = (Button) orderItem.findViewById(R.id.refundBtn);
        final RelativeLayout refundLine = (RelativeLayout) orderItem.findViewById(R.id.refund_separator);

        // The button appears only for couriers that CourierService supports. A click also needs a
        // non-blank method and tracking number before the courier page opens.
        boolean showStatusBtn = CourierService.isValidCourierShowStatus(shipMethod);
        checkStatusButton.setVisibility(showStatusBtn ? View.VISIBLE : View.GONE);
        checkStatusLine.setVisibility(showStatusBtn ? View.VISIBLE : View.GONE);
        checkStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shipMethod != null && !shipMethod.trim().isEmpty() && trackingNo != null && !trackingNo
                        .trim().isEmpty()) {
                    Bundle courierBundle = new Bundle();
                    courierBundle.putString("COURIER", shipMethod.trim());
                    courierBundle.putString("TRACKING_NO", trackingNo.trim());
                    getWebFragment(courierBundle);
                }
            }
        });

        btnRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a single product, or status "P", the refund form opens directly. Otherwise
                // the user first picks a product from this order's products.
                if (productListStatus.size() == 1 || orderStatus.equals("P")) {
                    Intent feedbackIntent = new Intent(getApplicationContext(), FeedbackActivity.class);
                    Bundle b = new Bundle();
                    b.putString("ORDER_ID", orderID);
                    b.putParcelableArrayList("PRODUCT_LIST", productListStatus);
                    feedbackIntent.putExtras(b);
                    startActivity(feedbackIntent);
                } else {
                    ProductSelectionDialogFragment productSelectionDialogFragment = new
                            ProductSelectionDialogFragment();
                    Bundle b1 = new Bundle();
                    b1.putString("ORDER_ID", orderID);
                    b1.putParcelableArrayList("PRODUCT_LIST", productListStatus);
                    productSelectionDialogFragment.setArguments(b1);
                    productSelectionDialogFragment.show(getSupportFragmentManager(), "ProductSelection");
                }
            }
        });

        /* Start -> Tracking Info */
        if (Utils.isValidStrWithSymbols(trackingNo)) {
            trackingInfoWrapper.setVisibility(View.VISIBLE);
            titleTrackingInfoRow.setVisibility(View.VISIBLE);

            TextView shippingDateTV = (TextView) orderItem.findViewById(R.id.shippingDate_text);
            // Keeps the text before the first "T", so a server date-time is shown as its date
            // part.
            String[] dateFormatArray = shippingDate.split("T");
            shippingDate = dateFormatArray[0];
            shippingDateTV.setText(shippingDate);

            TextView shippingMethodBtn = (TextView) orderItem.findViewById(R.id.shippingMethod_text);

            // Since the field itself is rewritten, a later check-status click sends "Poslaju" or
            // "Citylink" rather than the raw method.
            if (shipMethod.contains("Pos Laju")) {
                shipMethod = "Poslaju";
            } else if (shipMethod.contains("Citilink")) {
                shipMethod = "Citylink";
            }

            shippingMethodBtn.setText(!shipMethod.trim().isEmpty() ? shipMethod : getString(R.string.none));

            TextView tvTrackingNo = (TextView) orderItem.findViewById(R.id.trackingNo_text);
            tvTrackingNo.setText(trackingNo);
            tvTrackingNo.setTag(trackingNo);
            tvTrackingNo.setClickable(true);

            // One listener serves both the number text and the copy button; each view carries the
            // tracking number as its tag.
            OnCopyItemClickListener onCopyListener = new OnCopyItemClickListener();
            tvTrackingNo.setOnClickListener(onCopyListener);

            ImageButton copyBtn = (ImageButton) orderItem.findViewById(R.id.trackingNoCopyIB);
            copyBtn.setTag(trackingNo);
            copyBtn.setOnClickListener(onCopyListener);

            TextView shippingUpdateDateTV = (TextView) orderItem.findViewById(R.id.shippingUpdate_text);
            // Same date-only cut as the shipping date, with a leading space added.
            String[] updateFormaDate = updateShipmentDate.split("T");
            updateShipmentDate = updateFormaDate[0];
            String updateShippingDate = " " + updateShipmentDate;
            shippingUpdateDateTV.setText(updateShippingDate);
        }
        /* End -> Tracking Info */

        /* Start -> Button of rating */
        final Button ratingButton = (Button) orderItem.findViewById(R.id.ratingBtn);
        final RelativeLayout ratingLine = (RelativeLayout) orderItem.findViewById(R.id.ratingBtn_separator);
        boolean buyerCanCommented = model.isBuyerCanCommented();
        if (buyerCanCommented == true) {
            ratingButton.setVisibility(View.VISIBLE);
            ratingLine.setVisibility(View.VISIBLE);
        } else {
            // Rating is unavailable
            ratingButton.setVisibility(View.GONE);
            ratingLine.setVisibility(View.GONE);
            // Clearing the flag here keeps a later card in the same load from opening the rating
            // screen on its own.
            go_to_rating = false;
        }

        final String fsellerId = sellerId;
        ratingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ratingIntent = new Intent(_instance, RatingPostActivity.class);
                ratingIntent.putExtra("P_STORE_ID", fsellerId);
                ratingIntent.putExtra("P_ORDER_ID", orderID);
                ratingIntent.putExtra("RATE_TO", "SELLER");
                ratingIntent.putExtra("P_TYPE", "Sale");
                // The rating result has no case in onActivityResult; the reload in onResume shows
                // any change.
                startActivityForResult(ratingIntent, 0xC8A);
            }
        });

        // if rating notification triggered, auto click on rating button
        if (go_to_rating == true) {
            go_to_rating = false;
            getIntent().removeExtra("GO_TO_RATING");
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(my_notification_key);
            ratingButton.performClick();
        }
        /* End -> Button of rating */

        /* Start -> Comment Rmark */
        TextView orderMsgTV = (TextView) orderItem.findViewById(R.id.orderMsg_text);
        TextView statusOrderMsgTV = (TextView) orderItem.findViewById(R.id.status_order_msg);
        // A null message becomes "". A non-empty one appears in brackets under the status and as
        // the message text; an empty one hides the bracket line and shows the no-message text.
        String orderMsg = model.getOrderMessage() == null ? "" : model.getOrderMessage();

        statusOrderMsgTV.setText(orderMsg == null || orderMsg.isEmpty() ? "" : "(" + orderMsg + ")");

        if (orderMsg.isEmpty()) {
            statusOrderMsgTV.setVisibility(View.GONE);
        }

        orderMsgTV.setText(orderMsg.isEmpty() ? getString(R.string.no_order_msg) : orderMsg);

        TextView buyerRemarkTV = (TextView) orderItem.findViewById(R.id.buyerRemark_text);
        String buyerRemark = model.getBuyerRemark();
        // A null remark leaves the text as it is in the layout; an empty one shows the no-remark
        // text.
        if (buyerRemark != null) {
            buyerRemark = buyerRemark.isEmpty() ? getString(R.string.no_buyer_remark) : buyerRemark;
            buyerRemark = Utils.removeHTMLCharacter(buyerRemark);
            buyerRemarkTV.setText(buyerRemark);
        }
        /* End -> Comment Remark */

        /* Start -> Payment Details */
        String paymentDate = "-";
        String paymentMethod = "-";
        String paymentReference = "-";
        String updatedOn = "-";
        String paymentReceipt = model.getPaymentProof();
        // a null payment field skips the payment details
        boolean paymentDetailsNull = false;

        try {
            paymentDate = model.getPaymentDate();
            paymentMethod = model.getPaymentMethod();
            paymentReference = model.getPaymentReference();
            updatedOn = model.getUpdatedOn();

            // "1/1/1900" stands for "no date" and is shown as "-", and so are empty method,
            // reference and update values.
            paymentDate = paymentDate.equals("1/1/1900") ? "-" : paymentDate;
            paymentMethod = paymentMethod.length() == 0 ? "-" : paymentMethod;
            paymentReference = paymentReference.length() == 0 ? "-" : paymentReference;
            updatedOn = updatedOn.length() == 0 || updatedOn.equals("1/1/1900") ? "-" : updatedOn;
        } catch (NullPointerException e) {
            paymentDetailsNull = true;
        } finally {
            // The finally block also runs after a NullPointerException; the flag then keeps the
            // section hidden. A method of five characters or fewer, including the "-" placeholder,
            // also keeps it hidden.
            if (!paymentDetailsNull && paymentMethod != null && !paymentMethod.equals("") && paymentMethod.length() > 5) {
                titlePaymentDetailsView.setVisibility(View.VISIBLE);

                TextView paymentDateTV = (TextView) orderItem.findViewById(R.id.paymentDate_text);
                String[] dateFormatPayment = paymentDate.split("T");
                paymentDate = dateFormatPayment[0];
                paymentDateTV.setText(paymentDate);

                TextView paymentMethodTV = (TextView) orderItem.findViewById(R.id.paymentMethod_text);
                paymentMethodTV.setText(paymentMethod);

                TextView paymentReferenceTV = (TextView) orderItem.findViewById(R.id.paymentReference_text);
                paymentReferenceTV.setText(paymentReference);

                // When there is a payment proof, it replaces the reference text.
                if (paymentReceipt != null && !paymentReceipt.equals("")) {
                    Utils.log("Payment Image : " + paymentReceipt);
                    paymentReferenceTV.setText(paymentReceipt);
                }

                TextView updatedOnTV = (TextView) orderItem.findViewById(R.id.paymentUpdate_text);
                updatedOnTV.setText(updatedOn);
            }
        }
        /* End -> Payment Details */

        //dismiss loading
        LinearLayout loadingView = (LinearLayout) findViewById(R.id.loadingView);

        // Switch away from the loading view
        if (switcher.getCurrentView() == loadingView) {
            switcher.showNext();
        }

        //for product inside mainlayout
        orderproductLayoutWrap = (ViewGroup) orderItem.findViewById(R.id.mainLayout);

        // View product(s)
        int productCount = model.getProducts().size();
        if (productCount > 0) {
            productList = model.getProducts();
            if (productList != null && productList.size() > 0) {
                //only fill the product list once
                if (orderproductLayoutWrap.getChildCount() == 0) {
                    for (int i = 0; i < productList.size(); i++) {
                        View view;

                        ConfirmCheckoutProductModel productModel = productList.get(i);

                        // From the detail reply this argument is null, so each product's own
                        // e-code list is used. The field ends up holding the last product's list.
                        if (orderItemlist != null && orderItemlist.size() > 0) {
                            this.orderItemlist = orderItemlist;
                        } else {
                            this.orderItemlist = productModel.getOrderItemEcode();
                        }

                        if (model.isEcodeItem()) {
                            isEcodeItem = true;
                            // One row per e-code of the product, each row showing that code's
                            // status.
                            for (int ecodeItem = 0; ecodeItem < this.orderItemlist.size(); ecodeItem++) {
                                view = setupProduct(productModel, this.orderItemlist.get(ecodeItem), ecodeItem);
                                orderproductLayoutWrap.addView(view);
                            }

                        } else {
                            isEcodeItem = false;
                            view = setupProduct(productModel, null, i);
                            orderproductLayoutWrap.addView(view);
                        }

                    }
                }
            }
        }

        productSwitcher = (ViewSwitcher) orderItem.findViewById(R.id.buyNowOrderProductSwitcher);
        productSwitcher.startAnimation(AnimationUtils.loadAnimation(this,
                R.anim.fadein));
        // Child 1 of the card's product switcher is the product content, shown with a fade-in.
        productSwitcher.setDisplayedChild(1);

        orderLayoutWrap.addView(orderItem);

        // Setup animation
        if (Utils.checkIfCurrentApiIsHigherThanHoneycomb()) {
            ViewGroup parentView = (ViewGroup) findViewById(R.id.detail_parent);
            LayoutTransition lt = new LayoutTransition();
            parentView.setLayoutTransition(lt);
        }

        sellerStoreTV = orderItem.findViewById(R.id.sellerStoreTV);
        sellerStoreTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The seller id is read again and cut at '@' when clicked, and the store opens
                    // only if it is non-empty.
                    String sellerID = model.getSellerId();
                    if (!sellerID.isEmpty()) {
                        sellerID = sellerID.split("@")[0];
                        Intent storeActivity = new Intent(MyBuyNowOrderDetailActivityNew.this, getStoreActivityClass());
                        storeActivity.putExtra("STORE_ID", sellerID);
                        startActivity(storeActivity);
                    }
                } catch (Exception e) {
                    Utils.printException(e);
                }
            }
        });

        //chat sellers
        Button imageViewChat = (Button) orderItem.findViewById(R.id.imageViewBtnPM);
        imageViewChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.isLoggedIn(MyBuyNowOrderDetailActivityNew.this)) {

                    orderJson = new JSONObject();

                    try {
                        orderJson.put("id", model.getOrderID());
                        orderJson.put("orderDate", model.getOrderDate());
                        // Reads the netTotal field when tapped; after loading this is the
                        // result-list total set by setupPaymentView.
                        String grandTotal = Utils.moneyFormat(String.valueOf(netTotal));
                        orderJson.put("orderTotal", grandTotal);
                        orderJson.put("currency", model.getTradeCurrency());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    CheckOutVersion checkOutVersion = new CheckOutVersion(MyBuyNowOrderDetailActivityNew.this);
                    String currentVersion = checkOutVersion.getCheckOutVersionLocal();

                    // A stored checkout version above 5 uses the local thread store: it reopens
                    // the thread referenced by selected_id and "order", or makes a new one marked
                    // first. Lower versions request the seller's chat id through getJabberId.
                    if (Integer.parseInt(currentVersion) > 5) {
                        ThreadMessageDataSource tmds = new ThreadMessageDataSource(MyBuyNowOrderDetailActivityNew.this);
                        tmds.open();
                        ThreadModel tm = null;
                        boolean first = true;

                        ViewModelProvider viewModelProvider = new ViewModelProvider(MyBuyNowOrderDetailActivityNew.this);
                        ThreadMessageViewModel threadMessageViewModel = viewModelProvider.get(ThreadMessageViewModel
                                .class);

                        boolean isExistReference = threadMessageViewModel.isThreadReferenceExists
                                (MyBuyNowOrderDetailActivityNew.this, selected_id, "order");

                        if (isExistReference) {
                            tm = threadMessageViewModel.getThreadMessageByReference(MyBuyNowOrderDetailActivityNew.this,
                                    selected_id, "order");
                            first = false;
                        } else {
                            tm = new ThreadModel("", "chat", User.getUserName(MyBuyNowOrderDetailActivityNew.this),
                                    model.getSellerId(), "Order: " + model.getOrderID(), "",
                                    String.valueOf(model.getOrderID()), "order", "",
                                    "inbox", 5);
                        }

                        Intent chat = new Intent(MyBuyNowOrderDetailActivityNew.this, getChatActivityOldClass());
                        chat.putExtra("first", first);
                        chat.putExtra("thread", tm);
                        startActivity(chat);
                        tmds.close();
                    } else {
                        getJabberId(model.getSellerId());
                    }
                } else {
                    startActivity(new Intent(MyBuyNowOrderDetailActivityNew.this, getLoginActivityClass()));
                }
            }
        });

        try {
            //get trackingid
            if (sellerIDView.size() > 0) {
                String sellerTrackingID = "";
                for (int m = 0; m < sellerIDView.size(); m++) {
                    StoreModel storeModel = sellerIDView.get(m);
                    String sellerdID = storeModel.getSellerId();
                    if (sellerdID.equals(sellerId)) {
                        sellerTrackingID = storeModel.getSellerTrackingId();
                    }
                }

                if (paymentTrackList == null) {
                    paymentTrackList = new ArrayList<>();
                }
                // Cleared before adding, so the list keeps only this card's entry.
                paymentTrackList.clear();
                PaymentTrackModel sellerTrackDityModel = new PaymentTrackModel();
                sellerTrackDityModel.sellerTrackId = sellerTrackingID;
                sellerTrackDityModel.sellerId = sellerId;
                sellerTrackDityModel.coupon = couponCode;
                sellerTrackDityModel.orderId = orderID;
                sellerTrackDityModel.total = netTotal;
                sellerTrackDityModel.totalGST = netTotalGSTAmt;
                sellerTrackDityModel.shipping = shippingTotal;
                paymentTrackList.add(sellerTrackDityModel);
            }
        } catch (Exception ey) {
            Utils.printException(ey);
        }
    }

    /**
     * Shows the order ids, order date, total amount and shipping address
     */
    public void setupAddressView(ConfirmCheckoutAddressModel addressModel, ConfirmCheckoutOrderResultListModel resultListModel) {
        TextView tvParDate = (TextView) findViewById(R.id.orderDate_text);
        TextView tvParAmount = (TextView) findViewById(R.id.totalAmount);

        //order id
        for (int i = 0; i < orderProducts.size(); i++) {
            if (i > 0) {
                multiple_orderId_text.append(",");
                multiple_orderId_text.append(orderProducts.get(i));
            } else {
                multiple_orderId_text.append(orderProducts.get(i));
            }
        }

        SimpleDateFormat sdf = new SimpleDateFormat(inputLoadedDateStr, Locale.ENGLISH);
        SimpleDateFormat endSdf = new SimpleDateFormat(outputDateStr, Locale.ENGLISH);

        // The server form yyyy-MM-dd'T'HH:mm:ss becomes MM/dd/yyyy. A parse failure keeps the raw
        // text, and a null date shows as empty.
        if (orderDateMain != null) {
            try {
                Date myDate = sdf.parse(orderDateMain);
                orderDateMain = endSdf.format(myDate);
            } catch (ParseException e) {
                Utils.printException(e);
            }
        } else {
            orderDateMain = "";
        }

        tvParDate.setText(orderDateMain);

        totalAmountMain = resultListModel.getTotalOrdersPriceWithShipping();
        String orderd_price = Utils.moneyFormat(totalAmountMain, "RM", true);

        tvParAmount.setText(orderd_price);

        //Setup shipping address
        TextView shippingName = (TextView) findViewById(R.id.shippingName_text);
        String contactName = addressModel.getContactName();
        contactName = Utils.convertISO88591ToUTF8(contactName);
        shippingName.setText(contactName);

        //include in address block
        String shippingAddress1 = addressModel.getAddress1() + "\n";

        if (addressModel.getAddress2() != null && !addressModel.getAddress2().isEmpty()) {
            shippingAddress1 += addressModel.getAddress2() + "\n";
        }

        shippingAddress1 += addressModel.getCity() + " " + addressModel.getPostCode() + "\n"
                + addressModel.getState() + ", " + addressModel.getCountryName();

        shippingAddress1 = shippingAddress1.replace("<br>", "\n");

        TextView shippingAddr = (TextView) findViewById(R.id.shippingAddress1_text);
        shippingAddr.setText(Utils.convertISO88591ToUTF8(shippingAddress1));

        String phone = "";
        // Treats null, empty or the text "null" as no number. With both numbers present it shows
        // "A / B"; otherwise it shows the night number, then the day number, and with neither it
        // stays "".
        if (!"null".equals(addressModel.getPhoneDay()) && addressModel.getPhoneDay() != null && addressModel
                .getPhoneNight() != null && !"null".equals(addressModel.getPhoneNight()) && !addressModel
                .getPhoneNight().isEmpty() && !addressModel.getPhoneDay().isEmpty()) {
            phone = addressModel.getPhoneDay() + " / " + addressModel.getPhoneNight();
        } else if (addressModel.getPhoneNight() != null && !"null".equals(addressModel.getPhoneNight()) && !addressModel
                .getPhoneNight().isEmpty()) {
            phone = addressModel.getPhoneNight();
        } else if (addressModel.getPhoneDay() != null && !"null".equals(addressModel.getPhoneDay()) && !addressModel
                .getPhoneDay().isEmpty()) {
            phone = addressModel.getPhoneDay();
        }
        String email = addressModel.getEmailAddress();

        // An empty first address line hides the whole shipping section; otherwise the phone and
        // email rows are filled.
        if (addressModel.getAddress1().equals("")) {
            shippingDetailsWrapper.setVisibility(View.GONE);
            titleShippingDetailRow.setVisibility(View.GONE);
        } else {
            TextView shippingPhone = (TextView) findViewById(R.id.shippingPhone_text);
            TextView shippingEmail = (TextView) findViewById(R.id.ShippingEmail_text);
            shippingPhone.setText(phone);
            shippingEmail.setText(email);
        }
    }

    /**
     * Shows the payment summary and the payment and e-voucher buttons
     */
    public void setupPaymentView(ConfirmCheckoutConfigModel configModel, ConfirmCheckoutOrderResultListModel orderModelResultList, String orderID) {
        // The summary view is looked up again here, under total_gst, replacing the view found in
        // onCreate.
        gstView = findViewById(R.id.total_gst);

        // Replaces the per-order totals left by setupAdapterView with totals for the whole result
        // list. The fields not set here still hold the last order's values when constructGSTView
        // runs.
        shippingBasePrice = orderModelResultList.getTotalOrderBaseShipping();
        shippingGST = orderModelResultList.getTotalOrderShippingGST();
        shippingTotal = orderModelResultList.getTotalOrderShipping();

        orderTotal = orderModelResultList.getTotalOrdersPriceBeforeDiscount();
        subtotalBasePrice = orderModelResultList.getTotalOrdersBasePriceBeforeDiscount();
        subtotalGST = orderModelResultList.getTotalOrderGSTBeforeDiscount();

        adjustmentBasePrice = orderModelResultList.getTotalSellerBaseAdjustment();
        adjustmentGST = orderModelResultList.getTotalSellerAdjustmentGST();
        adjustmentFee = orderModelResultList.getTotalSellerAdjustment();

        netTotal = orderModelResultList.getTotalOrdersPriceWithShipping();
        netTotalGSTAmt = orderModelResultList.getTotalOrdersGSTWithShippingGST();

        // Voucher values go into the GST model only when the result list has a voucher group.
        if (orderModelResultList.getVoucherGroup() != null) {
            ConfirmCheckoutDiscountVoucherModel discountVoucherModel = orderModelResultList.getVoucherGroup()
                    .getDiscountVoucher();
            voucherBasePrice = discountVoucherModel.getBaseValue();
            voucherGST = discountVoucherModel.getGSTValue();
            voucherTotal = discountVoucherModel.getValue();

            GST.setVoucherBasePrice(voucherBasePrice);
            GST.setVoucherCode(discountVoucherModel.getVoucherCode());
            GST.setVoucherGST(voucherGST);
            GST.setVoucherTotal(voucherTotal);
        }

        // Must run after the totals above, since constructGSTView copies the fields as they are at
        // that moment.
        constructGSTView(gstView);

        if (configModel.getCanMakePayment()) {
            paymentBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    makePayment(orderModelResultList);
                }
            });
            paymentBtn.setVisibility(View.VISIBLE);
            // When payment is possible, the refund button of the card that last set btnRefund is
            // hidden.
            btnRefund.setVisibility(View.GONE);
        } else {
            paymentBtn.setVisibility(View.GONE);
        }
        if (configModel.getRedeemEVoucher()) {
            eVoucherBtn.setVisibility(View.VISIBLE);
            eVoucherBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent eVoucherIntent = new Intent(MyBuyNowOrderDetailActivityNew.this,
                            getEVoucherActivity());
                    eVoucherIntent.putExtra("orderID", orderID);
                    eVoucherIntent.putParcelableArrayListExtra("productList", productList);
                    eVoucherIntent.putParcelableArrayListExtra("orderModels", orderModels);
                    eVoucherIntent.putParcelableArrayListExtra("orderItemlist", orderItemlist);
                    // Request code 1 matches the case in onActivityResult. The extras are the
                    // field values when tapped: the last order's id, productList, orderModels and
                    // orderItemlist.
                    startActivityForResult(eVoucherIntent, 1);
                }
            });
        } else {
            eVoucherBtn.setVisibility(View.GONE);
        }

        ViewTreeObserver vto = footer.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so it runs only once per setupPaymentView
                // call, then pads the detail layout's bottom by the footer's measured height.
                footer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                width = footer.getMeasuredWidth();
                height = footer.getMeasuredHeight();
                mybuynoworder_detail_1_new_layout.setPadding(0, 0, 0, height);
            }
        });
    }

    public void makePayment(ConfirmCheckoutOrderResultListModel orderModel) {
        Track.getInstance(getApplication()).sendEvent("MyBuyNowOrder", "Go Make Payment", selected_id, 0L);

        MoengageAnalytics.goMakePayment(getApplicationContext(), selected_id);
        Utils.log("Make Payment : " + orderModel.toString());

        String payPalGross = String.valueOf(orderModel.getTotalUsePayPal());
        String currency = orderModel.getTradeCurrency();
        Utils.log("PayPal : " + payPalGross);
        String masterId = String.valueOf(orderModel.getMasterID());

        String sellerId = masterId;

        // Compared against a String from String.valueOf, which is never null, so this gives "Y".
        String isPayPalSeller = payPalGross != null ? "Y" : "N";

        ArrayList<ConfirmCheckoutOrderModel> orderModels = orderModel.getOrders();

        String isNetpaySellerText = "N";

        // If any order accepts net pay, NET_TOTAL is the net-pay total; otherwise it is the total
        // with shipping. Orders marked "N" and "Y" give "Y".
        for (int i = 0; i < orderModels.size(); i++) {
            if (orderModels.get(i).getSellerAcceptNetPay().equals("Y")) {
                isNetpaySellerText = "Y";
            }
        }

        String netTotalAmount = isNetpaySellerText.equals("Y") ? String.valueOf(orderModel.getTotalUseNetPay()) : String.valueOf(orderModel.getTotalOrdersPriceWithShipping());
        String netPayAmount = String.valueOf(orderModel.getTotalUseNetPay());

        Intent paymentTrackIntent = new Intent(MyBuyNowOrderDetailActivityNew.this, getPaymentOptionsActivityClass());
        paymentTrackIntent.putExtra("ORDER_ID", selected_id);
        paymentTrackIntent.putExtra("SELLER_ID", sellerId);
        paymentTrackIntent.putExtra("NET_TOTAL", Double.valueOf(netTotalAmount));
        paymentTrackIntent.putExtra("NETPAY_AMT", Double.valueOf(netPayAmount));
        paymentTrackIntent.putExtra("ORDER_CURRENCY", currency);
        paymentTrackIntent.putExtra("FINANCE_CHARGE", financeTotal);
        paymentTrackIntent.putExtra("MASTER_ID", orderModel.getMasterID());
        paymentTrackIntent.putExtra("USERNAME", User.getUserName(getApplicationContext()));
        paymentTrackIntent.putExtra("USER_LOGIN_TOKEN", User.getUserLoginToken(getApplicationContext()));
        // PAYPAL_AMT is added only for an amount above 0.
        if (payPalGross != null && Double.parseDouble(payPalGross) > 0) {
            paymentTrackIntent.putExtra("PAYPAL_AMT", payPalGross);
        }
        paymentTrackIntent.putExtra("IS_PAYPAL_SELLER", isPayPalSeller);
        paymentTrackIntent.putExtra("IS_NETPAY_SELLER", isNetpaySellerText);
        paymentTrackIntent.putParcelableArrayListExtra("OrderResultModels", orderModels);

        paymentTrackIntent.putExtra("displayDialog", false);
        paymentTrackIntent.putExtra("skippreload", true);
        // Tracking entries are attached only when at least one card produced one.
        if (paymentTrackList != null && paymentTrackList.size() > 0) {
            paymentTrackIntent.putParcelableArrayListExtra("TRACK_TRANSACTION", paymentTrackList);
        }
        startActivity(paymentTrackIntent);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void setupToolbarStatusColor(String status, View view) {
        // Colours the status text found in the given view with the colour Shared picks for this
        // status code, and keeps that view in toolbarWrap.
        int colorId = Shared.getBuyNowOrderStatusColorWithStatusNewPurchase(this, status);
        toolbarWrap = view.findViewById(R.id.orderStatus_text);
        toolbarWrap.setTextColor(colorId);
    }

    /**
     * Copies the tag text of the clicked view to the clipboard
     */
    private final class OnCopyItemClickListener implements View.OnClickListener {
        @TargetApi(11)
        @Override
        public void onClick(View v) {
            String textStr = v.getTag().toString();
            // Copies only valid text that is not the "none" label, then confirms with a Crouton
            // message.
            if (Utils.isValidStrWithSymbols(textStr) && !textStr.equals(_instance.getString(R.string.none))) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("simple text", textStr);
                clipboard.setPrimaryClip(clip);
                Crouton.makeText(_instance, _instance.getString(R.string.comm_tracking_code_copied), Style.INFO)
                        .show();
            }
        }
    }

    @Override
    public void onAlertDialogCancelClick(int customFlag, DialogInterface dInterface, Object parameter) {
        // The dialog is dismissed for any flag; only ALERT_CANCEL_ORDER_CODE goes on to the cancel
        // request.
        dInterface.dismiss();
        if (customFlag == ALERT_CANCEL_ORDER_CODE) {
            String url = DordetorAPI.getBuyerCancel();
            String authorization = new UserToken(this).getTokenFromLocal().getAccess_token();
            ArrayList<List<NameValuePair>> params = new ArrayList<List<NameValuePair>>();
            List<NameValuePair> param1 = new ArrayList<NameValuePair>();
            String desc = "";
            // Splitting ",A,B" gives "", "A" and "B". The empty first part is skipped, so each
            // chosen reason becomes its own repeated Remark form field.
            String[] prods = reasons.split(",");

            for (int i = 0; i < prods.length; i++) {
                desc = prods[i];
                if (!desc.isEmpty()) {
                    param1.add(new BasicNameValuePair("Remark", desc));
                }
            }
            // OID is the order chosen in cancel_order. The reply comes back as CANCEL_ORDER_CODE
            // and reloads the detail.
            param1.add(new BasicNameValuePair("orderId", OID));
            params.add(param1);

            HttpPostAsync httpPostAsync = new HttpPostAsync(this, this, CANCEL_ORDER_CODE);
            httpPostAsync.setNameValuePairs(params);
            httpPostAsync.addHeaderField("Authorization", "Bearer " + authorization);
            httpPostAsync.setSecureProtocol(true);

            String[] urls = new String[]{url};

            httpPostAsync.setURLs(urls);
            httpPostAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urls);

            // desc holds the last element of the split, so tracking receives only the last chosen
            // reason. Tracking errors are caught so they cannot affect the request already sent.
            try {
                Track.getInstance(getApplication()).sendEvent("MyBuyNowOrder", "Cancel Order", OID, 0L);
                MoengageAnalytics.cancelOrder(getApplicationContext(), OID, desc);
            } catch (Exception e) {
                Utils.printException(e);
            }
        }
    }

    @Override
    public void onAlertDialogOKClick(int customFlag, DialogInterface dInterface, Object parameter) {
        dInterface.dismiss();
        if (customFlag == ALERT_GET_DETAIL_FAIL_CODE) {
            finish();
        }
    }

    protected Class<?> getChatActivityOldClass() {
        return null;
    }

    //requests the chat id of the seller
    public void getJabberId(String sellerId) {

        if (User.isLoggedIn(_instance)) {
            String tempSellerId = sellerId;
            String url = DordetorAPI.getJabberId();
            Shared shared = new Shared(_instance);
            shared.get_udid(_instance);
            String authorization = new UserToken(_instance).getTokenFromLocal().getAccess_token();
            HttpPostAsync postAsync = new HttpPostAsync(_instance, this, 123123123);

            postAsync.addHeaderField("Authorization", "Bearer " + authorization);

            ArrayList<List<NameValuePair>> params = new ArrayList<List<NameValuePair>>();
            List<NameValuePair> nameValuePair0 = new ArrayList<NameValuePair>();
            nameValuePair0.add(new BasicNameValuePair("userid", tempSellerId));
            params.add(nameValuePair0);
            postAsync.setNameValuePairs(params);
            postAsync.setSecureProtocol(true);

            String[] urls = new String[]{url};

            postAsync.setURLs(urls);
            postAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urls);
        }
    }

    /**
     * Updates the receive buttons, confirmation texts and status of an order
     */
    public void updateUIValues(final ConfirmCheckoutOrderModel model) {

        receivedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visibility check skips the dialog for a button that is not shown.
                if (receivedBtn.getVisibility() == View.VISIBLE) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(MyBuyNowOrderDetailActivityNew.this);

                    builder.setTitle(getApplicationContext().getString(R.string.comm_confirmation));
                    builder.setMessage(_instance.getString(R.string.received_alert_msg))
                            .setCancelable(false)
                            .setNegativeButton(_instance.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();

                                }
                            })
                            .setPositiveButton(_instance.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // orderId is set to this model's id just before actionReceive
                                    // reads it. The receive row is hidden at once, and the server
                                    // reply later rebinds the order.
                                    orderId = String.valueOf(model.getOrderID());
                                    actionReceive("y");
                                    dialog.cancel();
                                    title_order_receive_row.setVisibility(View.GONE);

                                }
                            });

                    AlertDialog buildingDialog = builder.create();
                    buildingDialog.show();
                }
            }
        });

        notreceivedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notreceivedBtn.getVisibility() == View.VISIBLE) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(MyBuyNowOrderDetailActivityNew.this);

                    builder.setTitle(getApplicationContext().getString(R.string.comm_confirmation));
                    builder.setMessage(_instance.getString(R.string.not_received_alert_msg))
                            .setCancelable(false)
                            .setNegativeButton(_instance.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();

                                }
                            })
                            .setPositiveButton(_instance.getString(R.string.notify), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Sends "n" for this model's order and hides the not-received
                                    // button without waiting for the reply.
                                    orderId = String.valueOf(model.getOrderID());
                                    actionReceive("n");
                                    dialog.cancel();
                                    notreceivedBtn.setVisibility(View.GONE);
                                }
                            });
                    AlertDialog buildingDialog = builder.create();
                    buildingDialog.show();

                }
            }
        });

        boolean isReceiveYes = model.isShouldRequestOrderReceiveYes();
        boolean isReceiveNo = model.isShouldRequestOrderReceiveNo();
        boolean autoConfirmReceiveOrderMsgDesc1 = model.isShouldDisplayOrderConfirmMsgTitle();
        boolean autoConfirmReceiveOrderMsgDesc2 = model.isShouldDisplayOrderConfirmMsgSubtitle();
        String autoConfirmReceiveOrderDays = String.valueOf(model.getAutoConfirmOrderDays());

        // Each flag maps straight to the visibility of its control.
        if (isReceiveYes) {
            receivedBtn.setVisibility(View.VISIBLE);
        } else {
            receivedBtn.setVisibility(View.GONE);
        }
        if (isReceiveNo) {
            notreceivedBtn.setVisibility(View.VISIBLE);
        } else {
            notreceivedBtn.setVisibility(View.GONE);
        }
        if (model.isShowConfirmReceivedOrder()) {
            title_order_receive_row.setVisibility(View.VISIBLE);
        } else {
            title_order_receive_row.setVisibility(View.GONE);
        }

        if (autoConfirmReceiveOrderMsgDesc1) {
            confirm_text_1.setVisibility(View.VISIBLE);
            // The auto-confirm day count is put into the confirmation string resource; 7 days
            // gives that resource filled with "7".
            confirm_text_1.setText(_instance.getResources().getString(R.string.receive_confirm_purchase_text, autoConfirmReceiveOrderDays));
        } else {
            confirm_text_1.setVisibility(View.GONE);
        }

        if (autoConfirmReceiveOrderMsgDesc2) {
            confirm_text_2.setVisibility(View.VISIBLE);
            confirm_text_2.setText(_instance.getResources().getString(R.string.confirm_purchase_text, autoConfirmReceiveOrderDays));
        } else {
            confirm_text_2.setVisibility(View.GONE);
        }

        // Looks up the status text inside orderItem, so it must be called while orderItem is this
        // model's card.
        orderStatus_view = (TextView) orderItem.findViewById(R.id.orderStatus_text);
        String orderStatusTitleLabel = model.getOrderStatusTitle();
        final String orderStatus = model.getOrderStatus();
        final String reloadStatusTitle = model.getReloadStatus();
        final boolean showCancel = model.isCanCancel();
        if (showCancel == true) {
            // Setup buyer cancel order row
            titleOtherDetailRow.setVisibility(View.VISIBLE);
        } else {
            titleOtherDetailRow.setVisibility(View.GONE);
            otherDetailWrapper.setVisibility(View.GONE);
        }

        if (!reloadStatusTitle.equals("")) {
            orderStatus_view.setText(reloadStatusTitle);
        } else {
            orderStatus_view.setText(orderStatusTitleLabel);
        }

        setupToolbarStatusColor(orderStatus, orderItem);

        //order not confirmed yet
        if (orderStatus.equals("Not Confirmed")) {
            orderStatus_view.setTypeface(null, Typeface.NORMAL);
            orderStatus_view.setText("Not Confirmed");
        }
    }

    // style 1 uses the bold font, -1 the light font
    private void setRobotoTypeFace(TextView view, int style) {
        // Loads the font from assets on every call; styles other than BOLD and -1 leave the
        // typeface as it is.
        if (style == Typeface.BOLD) {
            Typeface myTypeface = Typeface.createFromAsset
                    (getApplicationContext().getAssets(), "fonts/Roboto/Roboto-Bold.ttf");
            view.setTypeface(myTypeface);
        } else if (style == -1) {
            Typeface myTypeface = Typeface.createFromAsset
                    (getApplicationContext().getAssets(), "fonts/Roboto/Roboto-Light.ttf");
            view.setTypeface(myTypeface);
        }
    }

    protected void getWebFragment(Bundle b) {
        // Hides the footer buttons, then replaces the frame with the courier page using fade
        // animations. addToBackStack lets onBackPressed close the page first.
        eVoucherBtn.setVisibility(View.GONE);
        paymentBtn.setVisibility(View.GONE);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment courierFragment = new CourierWebViewFragment();
        courierFragment.setArguments(b);
        ft.setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout);
        ft.replace(R.id.frame, courierFragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    private void constructGSTView(View view) {
        // Copies the current total fields into the shared GST model and builds the summary in the
        // given view. It uses the first order's seller-confirm flag. Any exception, such as an
        // empty orderModels, is logged and leaves the summary unbuilt.
        try {
            GST.setSubtotalTotal(orderTotal);
            GST.setShippingBasePrice(shippingBasePrice);
            GST.setShippingGST(shippingGST);
            GST.setShippingTotal(shippingTotal);
            GST.setAdjustmentBasePrice(adjustmentBasePrice);
            GST.setAdjustmentGST(adjustmentGST);
            GST.setAdjustmentTotal(adjustmentFee);
            GST.setPromoDiscBasePrice(promoDiscountBasePrice);
            GST.setPromoDiscGST(promoDiscountGST);
            GST.setPromoDiscTotal(promoDiscount);
            GST.setTotalGSTAmt(netTotalGSTAmt);
            GST.setGrandTotal(netTotal);
            GST.setCouponCode(couponCode);
            GST.setCouponTotal(couponValue);
            GST.setCouponBasePrice(couponBasePrice);
            GST.setCouponGST(couponGST);
            GST.setShowGST(isShowGST);

            GST.setTradeCurrency(tradeCurrency);
            GST.setSubtotalGST(subtotalGST);
            GST.setSubtotalPrice(subtotalBasePrice);
            GST.setPayableAmount(payableTotal);
            GST.setFinanceAmount(financeTotal);
            GST.setFinanceAmountGst(financeGST);

            GSTViewModel gstViewModel = new GSTViewModel(_instance, view, 0, GST, orderModels.get(0).getSellerConfirmOrder());
            gstViewModel.constructGSTView();
        } catch (Exception e) {
            Utils.printException(e);
        }
    }
}
