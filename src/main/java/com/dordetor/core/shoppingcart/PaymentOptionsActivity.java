/*
 * Shows the payment choices for an order and follows the payment to a status dialog. onCreate
 * reads amounts and flags from the launch extras, createView binds the view switcher and requests
 * the method list, and onReceiveHttpCallBack routes each response by its request flag to
 * showBankList or the order-status branch. makePayment sends a chosen item to the paypal screen,
 * an in-app web screen or an external browser. Results return through onActivityResult or a
 * custom-scheme deep link and end in a dialog that opens the order page or closes the screen; a
 * status check reporting the order paid sets the static shouldFinish so onResume finishes.
 */
package com.dordetor.core.shoppingcart;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.dordetor.core.Analytics;
import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.model.ConfirmCheckoutOrderModel;
import com.dordetor.core.model.ConfirmCheckoutProductModel;
import com.dordetor.core.model.PaymentOptionsItemModel;
import com.dordetor.core.model.PaymentTrackModel;
import com.dordetor.core.model.ProductModel;
import com.dordetor.core.profile.MyBuyNowOrderActivity;
import com.dordetor.core.profile.MyBuyNowOrderDetailActivityNew;
import com.dordetor.core.services.NotificationScheduler;
import com.dordetor.core.user.CheckOutVersion;
import com.dordetor.core.user.LoginActivity;
import com.dordetor.core.user.User;
import com.dordetor.core.utils.MoengageAnalytics;
import com.dordetor.library.XMLParser.XmlParseException;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.common.DordetorAPI;
import com.dordetor.library.common.Shared;
import com.dordetor.library.plist.Plist;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is its own HTTP callback, AlertView listener and adapter Callbacks receiver, so it
 * passes itself wherever one of these is asked for.
 */
public class PaymentOptionsActivity extends AppCompatActivity
        implements HttpCallBack, AlertView.AlertViewListener, PaymentOptionsAdapterNew.Callbacks {
    /**
     * Static, so one value is shared by every instance; each onCreate resets it to false, and once
     * a status check reports the order paid it makes onResume finish the screen.
     */
    public static boolean shouldFinish;
    /**
     * Self reference assigned in onCreate; dialogs, AlertViews and OpenIntentOnClickListener use
     * it as their context, so it is null until onCreate has run.
     */
    PaymentOptionsActivity _instance;
    private String _username, _userLoginToken, _userDeviceId;
    List<ProductModel.Product> products = new ArrayList<>();
    /**
     * Seller capability flags taken from the extras or from the status response; only the exact
     * value Y enables the matching payment path.
     */
    private String isPaypalSeller, isNetpaySeller;

    private String currency;
    private String sellerId;
    /**
     * Amount sent to the payment gateway and used for purchase tracking; the NETPAY_AMT extra
     * overrides the NET_TOTAL value when both are present.
     */
    private String netTotal;
    private String paypalAmt;
    /**
     * Optional multi-order id; when set it takes the place of orderId in the gateway URL, the web
     * order page and the purchase tracking id.
     */
    private String masterId = null;
    /**
     * Keeps the NET_TOTAL extra even after NETPAY_AMT replaces netTotal; it prices the first
     * Others item and is handed to the adapter.
     */
    private String netTotaln;

    /**
     * Last card child built by showBankList from a CC method; checkZeroAmount passes it to
     * onButtonClicked for orders that cost nothing, and it stays null when no CC child was built.
     */
    private PaymentOptionsItemModel creditItem;
    private ArrayList<PaymentTrackModel> paymentTrackList;
    private String finance_charge;
    PaymentOptionsAdapter paymentOptiosAdapter;
    private ArrayList<ConfirmCheckoutProductModel> productModelList;

    /**
     * Tax, shipping fee and voucher code come straight from the extras and are only passed on to
     * purchase analytics in trackTransaction.
     */
    private double totalTax;
    private double shippingFee;

    private String voucherCode;

    /**
     * Wait dialog for the external browser path; its neutral button starts checkPaymentStatus, and
     * a status response or show_payment_dialog cancels it.
     */
    ProgressDialog mProgressDialog;
    /**
     * Request code matched in onRequestPermissionsResult for the phone-state permission that gates
     * the paypal screen.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 0;
    /**
     * Decides how a CHECK_PAYMENT_STATUS response is used: CHECKSTATUS shows a paid or pending
     * dialog, NONE refreshes order data from the response and rebuilds the view.
     */
    LoadType loadType;
    private String orderId;

    public enum LoadType {
        SUBMITTYPE_NONE, SUBMITTYPE_CHECKSTATUS
    }

    /**
     * Request flags given to HttpGetAsync and handed back in onReceiveHttpCallBack, where they
     * tell the two responses apart; the shown code only compares them for equality.
     */
    private int CHECK_PAYMENT_STATUS = 785455, GET_BANK_LIST = 785456;
    /**
     * Keeps checkPaymentStatus from starting a second request; set when a status request starts
     * and cleared as soon as its response arrives, whatever the outcome.
     */
    boolean isProgressPayment;
    /**
     * switcher and errorParent are bound in createView; the HTTP callback, checkPaymentStatus and
     * getBankList dereference them, so createView must run before any of these.
     */
    public View errorParent;
    public ViewSwitcher switcher;
    /**
     * Set by the presence of a skippreload extra; while false, onButtonClicked only sets it and
     * does not pay, so the first qualifying call is absorbed.
     */
    private boolean preload;

    /**
     * Overridable hooks naming the screens for login, order list, order detail, web payment and
     * paypal; a subclass can return its own classes to change these targets.
     */
    protected Class<?> getLoginActivityClass() {
        return LoginActivity.class;
    }

    protected Class<?> getMyBuyNowOrderActivityClass() {
        return MyBuyNowOrderActivity.class;
    }

    protected Class<?> getMyBuyNowOrderDetailActivityClass() {
        return MyBuyNowOrderDetailActivityNew.class;
    }

    protected Class<?> getNetPayWebActivityClass() {
        return NetPayWebActivity.class;
    }

    protected Class<?> getPayPalActivityClass() {
        return Paypal.class;
    }

    /**
     * Order models from the OrderResultModels extra; products is flattened from them, and the
     * whole list is passed to every payment analytics event.
     */
    private ArrayList<ConfirmCheckoutOrderModel> confirmCheckoutOrderModels;
    private ConfirmCheckoutOrderModel confirmCheckoutOrderModel;
    private ArrayList<ConfirmCheckoutProductModel> confirmCheckoutProductModelsNew = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_options);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AppBarLayout appBarLayout = findViewById(R.id.app_bar_layout);
        // Pads the app bar's top by the system-bar inset so the toolbar clears the status bar; the
        // insets are returned unchanged, so they are not consumed here.
        ViewCompat.setOnApplyWindowInsetsListener(appBarLayout, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(v.getPaddingLeft(), statusBarInsets.top, v.getPaddingRight(), v.getPaddingBottom());
                return insets;
            }
        });

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Shared.setLocaleLanguage(getBaseContext());

        _instance = this;
        // Resets the shared static flag, since an earlier instance may have set it after a paid
        // order.
        shouldFinish = false;
        isProgressPayment = false;
        loadType = LoadType.SUBMITTYPE_NONE;

        Bundle bundle = getIntent().getExtras();

        // Without extras there is no order to pay: the screen closes and a make-payment analytics
        // event is still sent. The return is needed because finish does not stop this method from
        // running.
        if (bundle == null || bundle.isEmpty() || bundle.size() <= 0) {
            finish();
            LLog.d("wwwww", "oncreate extras null");
            moengagePayment("3");
            return;
        }

        if (bundle.containsKey("ORDER_ID")) {
            orderId = bundle.getString("ORDER_ID");
            // Only the presence of skippreload matters; its value is never read.
            preload = bundle.containsKey("skippreload");

            if (bundle.containsKey("ORDER_CURRENCY")) {
                currency = bundle.getString("ORDER_CURRENCY");
            } else {
                currency = "RM"; //default
            }
            if (bundle.containsKey("SELLER_ID")) {
                sellerId = bundle.getString("SELLER_ID");
            }
            if (bundle.containsKey("NET_TOTAL")) {
                // Both amounts start from NET_TOTAL; a double 120.0 becomes the text 120.0, which
                // is why checkZeroAmount also compares against 0.0.
                double netTotalTmp = bundle.getDouble("NET_TOTAL");
                netTotal = String.valueOf(netTotalTmp);
                netTotaln = String.valueOf(netTotalTmp);
            }
            if (bundle.containsKey("PAYPAL_AMT")) {
                paypalAmt = bundle.getString("PAYPAL_AMT");
                if (paypalAmt != null) {
                    // Removes the RM label so the amount is sent as a plain number, for example RM
                    // 12.50 becomes 12.50.
                    paypalAmt = paypalAmt.replace("RM ", "");
                }
            }

            if (bundle.containsKey("FINANCE_CHARGE")) {
                finance_charge = String.valueOf(bundle.getDouble("FINANCE_CHARGE"));
            }

            if (bundle.containsKey("IS_PAYPAL_SELLER")) {
                isPaypalSeller = bundle.getString("IS_PAYPAL_SELLER");
            }
            if (bundle.containsKey("IS_NETPAY_SELLER")) {
                isNetpaySeller = bundle.getString("IS_NETPAY_SELLER");
            }
            if (bundle.containsKey("NETPAY_AMT")) {
                // Overrides netTotal only; for NET_TOTAL 120.0 and NETPAY_AMT 115.5, netTotal
                // becomes 115.5 while netTotaln stays 120.0.
                double netpayAmt = bundle.getDouble("NETPAY_AMT");
                netTotal = String.valueOf(netpayAmt);
            }

            if (bundle.containsKey("MASTER_ID")) {
                masterId = Utils.priceStrToFloatStr(bundle.getString("MASTER_ID"));
            }

            // Flattens each order's products into one Product list for analytics, taking the
            // currency from the parent order; two orders with three and one products give four
            // entries.
            if (bundle.containsKey("OrderResultModels")) {
                ArrayList<ConfirmCheckoutOrderModel> incomingOrderModel;
                incomingOrderModel = bundle.getParcelableArrayList("OrderResultModels");
                confirmCheckoutOrderModels = incomingOrderModel;

                if (incomingOrderModel != null) {
                    for (ConfirmCheckoutOrderModel confirmCheckoutOrderModel : incomingOrderModel) {
                        for (ConfirmCheckoutProductModel confirmCheckoutProductModel : confirmCheckoutOrderModel.getProducts()) {
                            ProductModel.Product product = new ProductModel.Product();
                            product.setCurrency(confirmCheckoutOrderModel.getTradeCurrency());
                            product.setProductId(String.valueOf(confirmCheckoutProductModel.getProductID()));
                            product.setTitle(confirmCheckoutProductModel.getProductTitle());
                            product.setOption(confirmCheckoutProductModel.getProductOption());
                            product.setQuantity(confirmCheckoutProductModel.getProductQty());
                            product.setPrice(confirmCheckoutProductModel.getProductPrice());
                            products.add(product);
                        }
                    }
                }
            }

            if (bundle.containsKey("TRACK_TRANSACTION")) {
                ArrayList<PaymentTrackModel> incomingTrackModels;
                incomingTrackModels = bundle.getParcelableArrayList("TRACK_TRANSACTION");
                if (incomingTrackModels != null) {
                    paymentTrackList = incomingTrackModels;
                }
            }

            if (bundle.containsKey("TAX")) {
                totalTax = bundle.getDouble("TAX");
            }

            if (bundle.containsKey("SHIPPING_FEE")) {
                shippingFee = bundle.getDouble("SHIPPING_FEE");
            }

            if (bundle.containsKey("VOUCHER")) {
                if (bundle.getString("VOUCHER") != null) {
                    voucherCode = bundle.getString("VOUCHER");
                }
            }

            // Credentials and device id are read before createView, because the status check URL
            // and the gateway URL are built from them.
            _username = User.getUserName(this.getApplicationContext());
            _userLoginToken = User.getUserLoginToken(this.getApplicationContext());
            _userDeviceId = Shared.getUDID(this.getApplicationContext());

            createView();

        } else {
            // Without ORDER_ID the launch is handled as a deep link; the login redirect below runs
            // only when an order id is known and no user is signed in.
            Intent intent = getIntent();
            validateDeeplinkIntentUri(intent.getData());

            if (orderId != null) {
                _username = User.getUserName(this.getApplicationContext());
                _userLoginToken = User.getUserLoginToken(this.getApplicationContext());

                if (_username == null) {
                    loadType = LoadType.SUBMITTYPE_CHECKSTATUS;
                    Intent i = new Intent(_instance, getLoginActivityClass());
                    // Request code 933 has no branch in onActivityResult; after login, onResume
                    // reloads the credentials because loadType was set to CHECKSTATUS just before.
                    startActivityForResult(i, 933);
                }
            }
        }
        // Sends the make-payment analytics event for every launch that reaches this point, with or
        // without ORDER_ID.
        moengagePayment("3");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // getIntent still returns the launch intent here, because this method does not call
        // setIntent; only the new intent's data is passed on for validation.
        if (getIntent().hasExtra("TRACK_TRANSACTION")) {
            LLog.i("wwwww", "got leh");
        }

        validateDeeplinkIntentUri(intent.getData());
    }

    /**
     * Pays straight away with the card item when the gateway total is zero in any of its text
     * forms: 0.0 as formatted from a double extra, or 0 and 0.00. The call still passes through
     * onButtonClicked, so a null creditItem or an unset preload flag means nothing is paid.
     */
    private void checkZeroAmount() {
        if ("0.0".equals(netTotal) || "0".equals(netTotal) || "0.00".equals(netTotal)) {
            onButtonClicked(creditItem);
        }
    }

    private void showBankList(final String result) {
        // The list always starts with a top-header item and always ends with the Others section,
        // so the adapter gets at least three items even when the response is unusable.
        ArrayList<PaymentOptionsItemModel> paymentOptionsItemModelList = new ArrayList<>();
        PaymentOptionsItemModel topHeader = new PaymentOptionsItemModel("", "", "topheader", true, "", 0, "", "");
        paymentOptionsItemModelList.add(topHeader);

        // Gateway sections are built only for a Y netpay seller with a known total; otherwise the
        // response body is not parsed at all.
        if (isNetpaySeller != null && isNetpaySeller.equals("Y")) {
            if (netTotal != null) {
                String code = "";
                try {
                    final JSONObject outerObject = new JSONObject(result);
                    // Anything but code 200 skips the gateway sections; a missing code defaults to
                    // 404.
                    code = outerObject.optString("code", "404");

                    if (code.equals("200")) {
                        JSONObject dataObject = outerObject.optJSONObject("data");
                        if (dataObject != null) {
                            JSONArray paymentMethodsArray = dataObject.optJSONArray("paymentMethods");

                            if (paymentMethodsArray != null && paymentMethodsArray.length() > 0) {

                                for (int i = 0; i < paymentMethodsArray.length(); i++) {
                                    JSONObject paymentMethodObject = paymentMethodsArray.getJSONObject(i);
                                    String paymentName = paymentMethodObject.optString("paymentName");
                                    JSONArray paymentDetailsArray = paymentMethodObject.optJSONArray("paymentDetails");
                                    String paymentAnnouncement = paymentMethodObject.optString("paymentAnnouncement", "");

                                    String type = "";
                                    String title = "";
                                    int imgPath = 0;
                                    // Maps the gateway method name to a section title, item type
                                    // and icon; the type later decides in makePayment whether the
                                    // in-app web screen is used. An unknown name still adds a
                                    // header, with empty title and no icon.
                                    if (paymentName.equals("CC")) {
                                        title = "Credit / Debit Card";
                                        type = "credit";
                                        imgPath = R.drawable.ic_credit_card_color;
                                    } else if (paymentName.equals("IB")) {
                                        title = "Online Banking";
                                        type = "online";
                                        imgPath = R.drawable.ic_online_banking_color;
                                    } else if (paymentName.equals("FPX")) {
                                        title = "Online Banking (FPX)";
                                        type = "fpx";
                                        imgPath = R.drawable.ic_fpx_logo_color;
                                    } else if (paymentName.equalsIgnoreCase("E-Wallet")) {
                                        type = "ewallet";
                                        title = "E-Wallet";
                                        imgPath = R.drawable.ic_ewallet_color;
                                    }

                                    // Header item for the method, carrying its announcement text;
                                    // its children follow it in response order.
                                    PaymentOptionsItemModel paymentOptionsItemModel = new PaymentOptionsItemModel(title, "", "header", false, "", imgPath, "", paymentAnnouncement);
                                    paymentOptionsItemModelList.add(paymentOptionsItemModel);

                                    if (paymentDetailsArray != null && paymentDetailsArray.length() > 0) {
                                        for (int j = 0; j < paymentDetailsArray.length(); j++) {
                                            JSONObject paymentDetailsObject = paymentDetailsArray.getJSONObject(j);

                                            String name = paymentDetailsObject.optString("name");

                                            String pmid = paymentDetailsObject.optString("paymentMethod");
                                            // A missing Status counts as A, the only status
                                            // onButtonClicked accepts.
                                            String status = paymentDetailsObject.optString("Status", "A");
                                            String announcement = paymentDetailsObject.optString("announcement", "");

                                            // Children whose code has no icon in getBankImagePath
                                            // are left out; for a CC method with codes V and Q,
                                            // only the V child is added.
                                            imgPath = getBankImagePath(pmid);
                                            if (imgPath != 0) {
                                                PaymentOptionsItemModel paymentOptionsItemModelChild = new PaymentOptionsItemModel(name, netTotal, type, false, pmid, imgPath, status, announcement);
                                                paymentOptionsItemModelList.add(paymentOptionsItemModelChild);

                                                if (paymentName.equals("CC")) {
                                                    // Each qualifying CC child overwrites creditItem, so
                                                    // the last one in the response wins.
                                                    creditItem = paymentOptionsItemModelChild;
                                                }
                                            }
                                        }
                                    }


                                }
                            }
                        }
                    }
                    LLog.d("debugapp", "code = " + outerObject.getString("code"));
                } catch (Exception e) {
                    Utils.printException(e);
                }

            }
        }

        // The Others section always holds the first item, priced with netTotaln rather than
        // netTotal; paypal is added only for a Y seller with a non-empty amount.
        PaymentOptionsItemModel header = new PaymentOptionsItemModel("Others", "", "header", false, "", R.drawable.ic_currency_exchange_color, "",  "");
        PaymentOptionsItemModel dordetorPaySuoMu = new PaymentOptionsItemModel("Dordetor.my", netTotaln, "others", false, "dordetor", R.drawable.ic_dordetor_gateway, "A", "");
        paymentOptionsItemModelList.add(header);
        paymentOptionsItemModelList.add(dordetorPaySuoMu);

        if ("Y".equals(isPaypalSeller) && paypalAmt != null && paypalAmt.length() > 0) {
            PaymentOptionsItemModel paypal = new PaymentOptionsItemModel("PAYPAL", paypalAmt, "others", false, "paypal", R.drawable.ic_paypal_gateway, "A", "");
            paymentOptionsItemModelList.add(paypal);
        }

        RecyclerView bankListRV = findViewById(R.id.paymentOptionsRV);
        bankListRV.setHasFixedSize(true);
        bankListRV.setLayoutManager(new LinearLayoutManager(this));

        // Same seller test as the gateway branch above, passed to the adapter as a flag.
        boolean isNetpay = false;
        if (isNetpaySeller != null && isNetpaySeller.equals("Y")) {
            if (netTotal != null) {
                isNetpay = true;
            }
        }

        PaymentOptionsAdapterNew paymentOptiosAdapter = new PaymentOptionsAdapterNew(paymentOptionsItemModelList, orderId, this, currency, finance_charge, netTotaln, this, getSupportFragmentManager(), isNetpay);
        bankListRV.setAdapter(paymentOptiosAdapter);

        // Runs after the adapter is set, so the zero-amount check sees the final creditItem.
        checkZeroAmount();
    }

    /**
     * Maps a gateway payment code to its icon drawable and returns 0 for any code not listed;
     * showBankList drops children that get 0. pmid must not be null, since equals is called on it.
     */
    public static int getBankImagePath(String pmid) {
        int imgPath = 0;
        if (pmid.equals("V")) {
            imgPath = R.drawable.ic_visa_gateway;
        } else if (pmid.equals("M")) {
            imgPath = R.drawable.ic_mastercard_gateway;
        } else if (pmid.equals("X")) {
            imgPath = R.drawable.ic_amex_gateway;
        } else if (pmid.equals("Y")) {
            imgPath = R.drawable.ic_maybank_gateway;
        } else if (pmid.equals("C")) {
            imgPath = R.drawable.ic_cimbclicks_gateway;
        } else if (pmid.equals("P")) {
            imgPath = R.drawable.ic_public_bank;
        } else if (pmid.equals("H")) {
            imgPath = R.drawable.ic_hongleong;
        } else if (pmid.equals("FABB")) {
            imgPath = R.drawable.ic_affin_bank;
        } else if (pmid.equals("FABMB")) {
            imgPath = R.drawable.ic_alliance_online_new;
        } else if (pmid.equals("FAMBB")) {
            imgPath = R.drawable.ic_ambank;
        } else if (pmid.equals("FBIMB")) {
            imgPath = R.drawable.ic_bank_islam;
        } else if (pmid.equals("FBMMB")) {
            imgPath = R.drawable.ic_bank_muamalat;
        } else if (pmid.equals("FBKRM")) {
            imgPath = R.drawable.ic_irakyat;
        } else if (pmid.equals("FBSN")) {
            imgPath = R.drawable.ic_bsn;
        } else if (pmid.equals("FBCBB")) {
            imgPath = R.drawable.ic_cimb;
        } else if (pmid.equals("FHLB")) {
            imgPath = R.drawable.ic_hongleong_connect;
        } else if (pmid.equals("FHSBC")) {
            imgPath = R.drawable.ic_hsbc;
        } else if (pmid.equals("FKFH")) {
            imgPath = R.drawable.ic_kfh_online;
        } else if (pmid.equals("FMBB")) {
            imgPath = R.drawable.ic_maybank2e;
        } else if (pmid.equals("FMB2U")) {
            imgPath = R.drawable.ic_maybank2u;
        } else if (pmid.equals("FOCBC")) {
            imgPath = R.drawable.ic_ocbc_bank;
        } else if (pmid.equals("FPBB")) {
            imgPath = R.drawable.ic_public_bank_new;
        } else if (pmid.equals("FRHB")) {
            imgPath = R.drawable.ic_rhb_bank;
        } else if (pmid.equals("FSCB")) {
            imgPath = R.drawable.ic_standard_chartered;
        } else if (pmid.equals("FUOB")) {
            imgPath = R.drawable.ic_uob_bank;
        } else if (pmid.equals("BP")) {
            imgPath = R.drawable.ic_boost_gateway_full;
        } else if (pmid.equals("TG")) {
            imgPath = R.drawable.ic_tng_gateway_full;
        }

        return imgPath;
    }

    /**
     * Chooses the analytics event by status text: 1 reports success, 3 the start of a payment, and
     * any other value a failure. Every event gets the same method label, a zero amount, the
     * current time and confirmCheckoutOrderModels, and exceptions from analytics are caught so
     * they do not reach the payment flow.
     */
    private void moengagePayment(String payment_status_paid) {
        try {
            LLog.d("TRACKKING1", String.valueOf(confirmCheckoutProductModelsNew.size()));
            LLog.d("TRACKKING2", String.valueOf(confirmCheckoutProductModelsNew.size()));
            LLog.d("TRACKKING3", String.valueOf(confirmCheckoutProductModelsNew.size()));
            if (payment_status_paid.equals("1")) {
                MoengageAnalytics.paymentSuccess(this, false, "", 0, "Online Banking,Debit,Credit Card", new Date(System.currentTimeMillis()), confirmCheckoutOrderModels);
            } else if (payment_status_paid.equals("3")) {
                MoengageAnalytics.makePayment(this, false, "", 0, "Online Banking,Debit,Credit Card", new Date(System.currentTimeMillis()), confirmCheckoutOrderModels);

            } else {
                MoengageAnalytics.paymentFailed(this, false, "", 0, "Online Banking,Debit,Credit Card", new Date(System.currentTimeMillis()), confirmCheckoutOrderModels);

            }
        } catch (Exception e) {

        }
    }

    /**
     * Logs the checkout option as paypal, then starts the paypal screen with the order id and the
     * stripped paypal amount.
     */
    private void openPayPalActivity() {
        Analytics.getInstance(getApplicationContext()).
                logCheckoutOption(products, 3, "paypal", "payment_option");
        Intent i = new Intent(_instance, getPayPalActivityClass());
        i.putExtra("ORDER_ID", orderId);
        i.putExtra("PAYPAL_AMT", paypalAmt);
        startActivity(i);
    }

    public void makePayment(final PaymentOptionsItemModel paymentOptionsItemModel) {
        // paypal goes through the phone-state permission check first; every other item takes the
        // gateway path or the web order page below.
        if (paymentOptionsItemModel.getNPPType().equals("paypal")) {
            checkReadPhoneStatePermissions();
        } else {
            // Gateway payment needs a Y netpay seller with a known total and an item whose code
            // differs from the first Others item's; everything else opens the member-site order
            // page in a browser.
            if ((isNetpaySeller != null && isNetpaySeller.equals("Y") && netTotal != null) && (!paymentOptionsItemModel.getNPPType().equals("dordetor"))) {
                String paymentpayMethod = paymentOptionsItemModel.getNPPType();

                String name = paymentOptionsItemModel.getName();

                Analytics.getInstance(getApplicationContext()).logCheckoutOption(products, 3, name, "payment_option");

                //check whether the transaction need to open via webview or external browser
                boolean isCreditCard = false;
                // Card, FPX and e-wallet items pay inside the web payment screen and report back
                // through onActivityResult; other types open an external browser and rely on the
                // check-status button or a deep link.
                if (paymentOptionsItemModel.getType().equals("credit") || paymentOptionsItemModel.getType().equals("fpx") || paymentOptionsItemModel.getType().equals("ewallet")) {
                    isCreditCard = true;
                }

                if (!isCreditCard) {
                    // The wait dialog cannot be cancelled by the user; it stays until a status
                    // response or show_payment_dialog cancels it, and its neutral button logs an
                    // event and calls checkPaymentStatus.
                    mProgressDialog = new ProgressDialog(_instance);
                    mProgressDialog.setMessage(_instance.getString(R.string.comm_progressing_please_wait));
                    mProgressDialog.setCancelable(false);

                    //set checkStatusBtn
                    mProgressDialog.setButton(DialogInterface.BUTTON_NEUTRAL, _instance.getString(R.string.payment_check_status),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Track.getInstance(getApplication()).
                                            sendEvent("shoppingcart", "payment", "check_payment_status", 0);
                                    checkPaymentStatus();
                                }
                            }
                    );
                    mProgressDialog.show();
                }

                CheckOutVersion checkOutVersion = new CheckOutVersion(_instance);
                int cpVersion = Integer.parseInt(checkOutVersion.getCheckOutVersionLocal());
                LLog.d("DordetorDebug", "Checkout version is " + cpVersion);

                String callbackUrl = DordetorAPI.getNetPayPayment() + "?";

                // Builds the gateway URL, with masterId taking priority over orderId. For orderId
                // 123, no masterId and code v it reads
                // ...?orderid=123&transtype=BN&paymentmethod=V&ostype=android, then the device id
                // and the encoded redirect link.
                if (masterId != null) {
                    callbackUrl = callbackUrl + "masterid=" + String.valueOf(masterId);
                } else {
                    callbackUrl = callbackUrl + "orderid=" + String.valueOf(orderId);
                }

                callbackUrl = callbackUrl + "&transtype=BN&paymentmethod=" + paymentpayMethod.toUpperCase() + "&ostype=android&MyDID=" + _userDeviceId;

                String redirectDeepLink = "";
                // The encoded link is sent as redirectdeeplink: two codes use fixed custom-scheme
                // hosts and the rest use the netpay host with the order id;
                // validateDeeplinkIntentUri reads a query from the netpay and tngpayment hosts.
                if (paymentpayMethod.toUpperCase().equals("BP")) {
                    redirectDeepLink = Utils.uriencode("lelongandroid://boostpayment");
                } else if (paymentpayMethod.toUpperCase().equals("TG")) {
                    redirectDeepLink = Utils.uriencode("lelongandroid://tngpayment");
                } else {
                    redirectDeepLink = "lelongandroid://com.ixveria.dordetor.netpay?orderId=" + orderId;
                    redirectDeepLink = Utils.uriencode(redirectDeepLink);
                }

                callbackUrl = callbackUrl + "&redirectdeeplink=" + redirectDeepLink;

                Utils.logOnlyInDevelopment("sada", callbackUrl);
                // Request code 9292 ties the web screen's result to the branch in
                // onActivityResult; the browser path gets the same URL but returns through
                // validateDeeplinkIntentUri or checkPaymentStatus.
                if (isCreditCard) {
                    Intent intent = new Intent(_instance, getNetPayWebActivityClass());
                    intent.putExtra("NET_PAY_URL", callbackUrl);
                    startActivityForResult(intent, 9292);
                } else {
                    intentPayment(callbackUrl);
                }

            } else {
                // make payment at browser
                try {

                    // Opens the member-site order page in a browser, by mid when masterId is set,
                    // else by orderid; if starting it throws, a warning is shown whose tag
                    // onAlertDialogOKClick does not act on, so OK only dismisses it.
                    Track.getInstance(getApplication()).sendEvent("shoppingcart", "payment", "pay_onweb_site", 0);

                    String url = "";
                    String urlContextPath = Shared.lMemberDomain;
                    if (masterId != null) {
                        url = urlContextPath + "/order/showorder?mid=" + String.valueOf(masterId);
                    } else {
                        url = urlContextPath + "/order/showorder?orderid=" + String.valueOf(orderId);
                    }
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    Utils.logOnlyInDevelopment("sada", url);
                    startActivity(browserIntent);
                } catch (Exception e) {
                    String errorStr = ErrorMessage.OPEN_WEB_BROWSER_ER + "Code : 0409";
                    if (!isFinishing()) {
                        String title = _instance.getString(R.string.comm_whoops);
                        AlertView alert = new AlertView(_instance, title, errorStr, AlertView.AlertType.WARNING, ALERT_FAIL_CODE);
                        alert.setCallBack(_instance);
                        alert.show();
                    }
                }
            }
        }
    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW, with CLEAR_TOP and SINGLE_TOP set on that
     * intent.
     */
    public void intentPayment(String hrefVal) {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(hrefVal));
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the web payment request is handled here. A cancel carries status_code and err_msg
        // when the web screen set them, else -999, which showPaymentStatusFromCC reports as an
        // invalid status; RESULT_OK counts as status 1 with no message, and other result codes
        // show nothing.
        if (requestCode == 9292) {
            String err_msg = "";
            if (resultCode == RESULT_CANCELED) {
                String status = "-999";
                if (data != null && data.hasExtra("status_code")) {
                    status = data.getStringExtra("status_code");
                    err_msg = data.getStringExtra("err_msg");
                }
                showPaymentStatusFromCC(status, err_msg);
            } else if (resultCode == RESULT_OK) {
                showPaymentStatusFromCC("1", "");
            }
        }
    }

    /**
     * Goes straight to the paypal screen when READ_PHONE_STATE is already granted; otherwise asks
     * for it and continues in onRequestPermissionsResult.
     */
    private void checkReadPhoneStatePermissions() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            requestReadPhoneStatePermissionDialog();
        } else {
            openPayPalActivity();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // A grant opens paypal. On denial, a dialog offers a retry while the system still
            // allows asking; once it no longer does, a snackbar links to this app's settings page
            // instead.
            case MY_PERMISSIONS_REQUEST_READ_PHONE_STATE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openPayPalActivity();
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                        new AlertDialog.Builder(this)
                                .setTitle(getString(R.string.permission_denied))
                                .setMessage(getString(R.string.read_phone_state_explain_msg))
                                .setNegativeButton(getString(R.string.im_sure), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface d, int i) {
                                        d.cancel();
                                    }
                                })
                                .setPositiveButton(getString(R.string.re_try), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface d, int i) {
                                        PaymentOptionsActivity.retryPhoneStatePermission(PaymentOptionsActivity.this);
                                    }
                                })
                                .create()
                                .show();
                    } else {
                        Snackbar snackbar = Snackbar.make(findViewById(R.id.coor_layout),
                                R.string.read_phone_state_permission_require_msg,
                                Snackbar.LENGTH_LONG)
                                .setActionTextColor(ContextCompat.getColor(this, R.color.green_analogous))
                                .setAction(R.string.title_activity_settings, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        i.setData(Uri.fromParts("package", getPackageName(), null));
                                        startActivity(i);
                                    }
                                });
                        snackbar.show();

                    }
                }
                return;
            }
        }
    }

    /**
     * Parses name=value pairs split on & and =; names match case-insensitively and pairs without a
     * value are skipped. For refid=555&status=1 the order id becomes 555 and a success dialog
     * follows, unless the activity is already finishing.
     */
    private void processQuery(String query) {
        String status = "";
        String err_msg = "";
        String[] params = query.split("&");

        for (String param : params) {
            String[] keyValParam = param.split("=");
            if (keyValParam[0].toLowerCase(Locale.ENGLISH).equals("refid")) {
                if (keyValParam.length > 1) {
                    this.orderId = keyValParam[1];
                }
            } else if (keyValParam[0].toLowerCase(Locale.ENGLISH).equals("status")) {
                if (keyValParam.length > 1) {
                    status = keyValParam[1];
                }
            } else if (keyValParam[0].toLowerCase(Locale.ENGLISH).equals("err")) {
                if (keyValParam.length > 1) {
                    err_msg = keyValParam[1];
                }
            }
        }

        if (isFinishing()) {
            return;
        }
        showPaymentStatusFromCC(status, err_msg);
    }

    /**
     * Checks the launch intent's extras rather than the new URI, and finishes the screen when
     * there are none.
     */
    private void validateDeeplinkIntentUri(@Nullable Uri uri) {

        if (getIntent().getExtras() == null) {
            LLog.d("wwwww", "validateDeeplink extras null");
            finish();
            return;
        }

        if (uri != null) {
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String query = null;

            if (scheme != null && host != null) {
                // Only the app's custom scheme is handled. The netpay host passes its query on as
                // is, the tngpayment host has its query replaced by status=1 so reaching it counts
                // as success, and other hosts leave query null so no dialog follows.
                if (scheme.equals("lelongandroid")) {

                    if (host.equals("com.ixveria.dordetor.netpay")) {
                        query = uri.getQuery();
                    } else if (host.equals("tngpayment")) {
                        uri = uri.buildUpon()
                                .clearQuery()
                                .appendQueryParameter("status", "1")
                                .build();
                        query = uri.getQuery();
                    }

                    // Status is handled only when an order id is already known. Without a
                    // signed-in user, login starts, the query is dropped, and loadType is set so
                    // onResume reloads the credentials afterwards.
                    if (orderId != null) {
                        this._username = User.getUserName(this.getApplicationContext());
                        this._userLoginToken = User.getUserLoginToken(this.getApplicationContext());

                        if (this._username == null) {
                            Utils.log("_Username NULL");
                            loadType = LoadType.SUBMITTYPE_CHECKSTATUS;
                            Intent i = new Intent(_instance, getLoginActivityClass());
                            startActivityForResult(i, 933);
                            return;
                        }

                        if (query != null) {
                            processQuery(query);
                        }
                    }


                }
            }
        }
    }

    /**
     * Result dialog for web screen and deep-link returns. Status 1 counts as success only with an
     * empty message, firing success analytics and purchase tracking; 0 keeps the given message, 2
     * swaps in a cancel notice and a failure event, 3 shows the message, and anything else, such
     * as 1 with an error text or -999, becomes an invalid-status error. OK leads to
     * checkAndShowOrderPage.
     */
    private void showPaymentStatusFromCC(String status, String err_msg) {
        if (err_msg == null) {
            err_msg = "";
        }
        String title = "";

        if (status.equals("1") && err_msg.equals("")) {
            title = _instance.getString(R.string.payment_successful);
            err_msg = _instance.getString(R.string.payment_thanks_for_payment) + " " +
                    _instance.getString(R.string.order) +
                    "(#" + this.orderId + ") " +
                    _instance.getString(R.string.comm_has_been_paid);

            moengagePayment("1");

            trackTransaction();
        } else if (status.equals("0")) {
            title = _instance.getString(R.string.payment_unsuccessful);
        } else if (status.equals("2")) {
            title = _instance.getString(R.string.payment_cancelled);
            err_msg = _instance.getString(R.string.payment_has_been_cancelled);
            moengagePayment("0");
        } else if (status.equals("3")) {
            title = _instance.getString(R.string.payment_message);

        } else {
            title = _instance.getString(R.string.payment_error);
            err_msg = _instance.getString(R.string.payment_invalid_status);
        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        alertDialog.setMessage(err_msg).setTitle(title).setCancelable(false)
                .setPositiveButton(_instance.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        PaymentOptionsActivity.showOrderPageFor(PaymentOptionsActivity.this);
                    }
                });
        alertDialog.create().show();
    }

    /**
     * Result dialog for the status check. It maps status like showPaymentStatusFromCC but also
     * reports 0 as a failure, ignores unknown codes, and shows nothing unless both title and
     * message are non-empty, so status 0 with no message leaves any wait dialog open. When shown
     * it cancels the wait dialog, and OK finishes the screen.
     */
    private void show_payment_dialog(String status, String err_msg) {
        if (err_msg == null || err_msg.equals("")) {
            err_msg = "";
        }
        String title = "";

        if (status.equals("1") && err_msg.equals("")) {
            title = _instance.getString(R.string.payment_successful);
            err_msg = _instance.getString(R.string.payment_thanks_for_payment) + " " +
                    _instance.getString(R.string.order) +
                    "(#" + this.orderId + ") " +
                    _instance.getString(R.string.comm_has_been_paid);

            trackTransaction();
            moengagePayment("1");
        } else if (status.equals("0")) {
            title = _instance.getString(R.string.payment_unsuccessful);
            moengagePayment("0");
        } else if (status.equals("2")) {
            title = _instance.getString(R.string.payment_cancelled);
            err_msg = _instance.getString(R.string.payment_has_been_cancelled);
            moengagePayment("0");
        } else if (status.equals("3")) {
            title = _instance.getString(R.string.payment_message);
        }

        if (!title.equals("") && !err_msg.equals("")) {
            if (mProgressDialog != null) {
                mProgressDialog.cancel();
            }

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

            alertDialog.setMessage(err_msg).setTitle(title).setCancelable(false)
                    .setPositiveButton(_instance.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            PaymentOptionsActivity.this.finish();
                        }
                    });
            alertDialog.create().show();
        }
    }

    /**
     * Tags handed back to onAlertDialogOKClick; both FINISH codes lead to checkAndShowOrderPage,
     * while ALERT_FAIL_CODE only dismisses.
     */
    final int ALERT_FAIL_FINISH_CODE = 3456;
    final int ALERT_SUCCESS_FINISH_CODE = 3475;
    final int ALERT_FAIL_CODE = 8492;


    /**
     * Callback for both HttpGetAsync requests. The in-progress flag is cleared first, so a status
     * check that fails can still be retried.
     */
    public void onReceiveHttpCallBack(String result, int requestFlag) {
        if (requestFlag == CHECK_PAYMENT_STATUS) {
            isProgressPayment = false;
        }
        // A false return lets the body be parsed and switcher shows child 1; otherwise child 0
        // shows the error layout.
        if (!Utils.checkAndAlertIfResultReturnConnectionProb(_instance, result, true)) {

            switcher.setDisplayedChild(1);
            if (requestFlag == CHECK_PAYMENT_STATUS) {

                try {
                    // The status response is an XML plist read as a map; a missing OrderStatus or
                    // NetTotal raises a NullPointerException that lands in its own catch with code
                    // 0411.
                    HashMap resultHashMap = (HashMap) Plist.objectFromXml(result);
                    String orderStatus = (String) resultHashMap.get("OrderStatus");

                    if (mProgressDialog != null) {
                        mProgressDialog.cancel();
                        mProgressDialog.dismiss();
                    }

                    if (loadType == LoadType.SUBMITTYPE_CHECKSTATUS) {

                        // Case-insensitive match on the order status; BUYER PAID sets
                        // shouldFinish, so the screen closes on its next resume, and any other
                        // status shows the payment_make_payment_if_not_successful text.
                        if (orderStatus.toUpperCase(Locale.ENGLISH).equals("BUYER PAID")) {
                            shouldFinish = true;
                            if (!_instance.isFinishing()) {
                                show_payment_dialog("1", "");
                            }
                        } else {
                            if (!_instance.isFinishing()) {
                                show_payment_dialog("3", _instance.getString(R.string.payment_make_payment_if_not_successful));
                            }
                        }

                    } else if (loadType == LoadType.SUBMITTYPE_NONE) {
                        // Outside CHECKSTATUS the response refreshes the order: any UsePaypal
                        // value makes the seller paypal-capable, NetTotal loses its RM label, and
                        // createView requests the method list again. paypalAmt is not updated
                        // here, so the paypal item still needs the PAYPAL_AMT extra.
                        String UsePayPal = (String) resultHashMap.get("UsePaypal");

                        if (UsePayPal != null) {
                            UsePayPal = UsePayPal.replace("RM ", "");
                        }

                        this.sellerId = ((String) resultHashMap.get("SellerID"));
                        this.netTotal = ((String) resultHashMap.get("NetTotal"));
                        this.netTotal = this.netTotal.replace("RM ", "");
                        this.isPaypalSeller = "N";
                        if (UsePayPal != null) {
                            this.isPaypalSeller = "Y";
                        }

                        _username = User.getUserName(this.getApplicationContext());
                        _userLoginToken = User.getUserLoginToken(this.getApplicationContext());

                        createView();
                    }
                } catch (XmlParseException xpe) {
                    Utils.printException(xpe);
                    String errorStr = ErrorMessage.XMLPARSE_EX + "\nCode : 0410";
                    if (!errorStr.equals("") && !_instance.isFinishing()) {
                        AlertView alert = new AlertView(this, _instance.getString(R.string.comm_whoops), errorStr, AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
                        alert.setCallBack(this);
                        alert.show();
                    }
                } catch (NullPointerException npe) {
                    Utils.printException(npe);
                    String errorStr = ErrorMessage.NULLPOINTER_EX + "\nCode : 0411";
                    if (!errorStr.equals("") && !_instance.isFinishing()) {
                        AlertView alert = new AlertView(this, _instance.getString(R.string.comm_whoops), errorStr, AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
                        alert.setCallBack(this);
                        alert.show();
                    }
                } catch (Exception ex) {
                    String errorStr = ErrorMessage.EXCEPTIONS + "\nCode : 0412";
                    if (!errorStr.equals("") && !_instance.isFinishing()) {
                        AlertView alert = new AlertView(this, _instance.getString(R.string.comm_whoops), errorStr, AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
                        alert.setCallBack(this);
                        alert.show();
                    }
                }

            } else if (requestFlag == GET_BANK_LIST) {
                // Method-list response; showBankList builds the items and may pay a zero total at
                // once.
                showBankList(result);
            }

        } else {
            // Show the error layout
            switcher.setDisplayedChild(0);
            errorParent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reports the purchase with the gateway total parsed as a number, 0 when it is not numeric, so
     * netTotal 115.5 gives 115.5. The transaction id is masterId when set, else orderId, and
     * errors are only logged.
     */
    private void trackTransaction() {
        try {
            double netTotalN = 0;
            if (Utils.isFloat(netTotal)) {
                netTotalN = Double.parseDouble(netTotal);
            }
            Analytics.getInstance(getApplicationContext()).logProductPurchases(
                    products,
                    masterId != null ? masterId : orderId,
                    "Android App Purchase",
                    netTotalN,
                    totalTax,
                    shippingFee,
                    voucherCode,
                    currency);

        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    /**
     * Static entry the denial dialog's retry button uses to ask for the permission again.
     */
    static void retryPhoneStatePermission(PaymentOptionsActivity activity) {
        activity.requestReadPhoneStatePermissionDialog();
    }

    private void requestReadPhoneStatePermissionDialog() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);
    }

    //check payment status API
    public void checkPaymentStatus() {
        // Ignored while a status request is in flight; otherwise it swaps to the checking view and
        // sends the order lookup.
        if (!isProgressPayment) {

            switcher.setDisplayedChild(1);
            errorParent.setVisibility(View.GONE);
            showCheckingView();

            String username = _username;
            String userLoginToken = _userLoginToken;
            String myDID = _userDeviceId;
            isProgressPayment = true;
            // Setting CHECKSTATUS here makes the response show a paid or pending dialog instead of
            // reloading the order.
            this.loadType = LoadType.SUBMITTYPE_CHECKSTATUS;
            String checkPaymentStatusUrl = "";
            // orderId must be set, since it is split without a null check. For a comma list only
            // the first id, trimmed, is queried, so 101, 102 asks about 101; a single id is sent
            // as is.
            String[] array = this.orderId.split(",");

            if (array.length > 1) {
                checkPaymentStatusUrl = Shared.lMemberDomain + "/Auc/XML/BuyNow/lShowOrder.asp?MyUID=" + username + "&MyGUID=" + userLoginToken + "&MyDID=" + myDID + "&OrderID=" + array[0].trim();
            } else {
                checkPaymentStatusUrl = Shared.lMemberDomain + "/Auc/XML/BuyNow/lShowOrder.asp?MyUID=" + username + "&MyGUID=" + userLoginToken + "&MyDID=" + myDID + "&OrderID=" + this.orderId;
            }
            HttpGetAsync task = new HttpGetAsync(this, this, CHECK_PAYMENT_STATUS);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, checkPaymentStatusUrl);
        }
    }

    /**
     * Next step after a result or alert, driven by the launch intent's displayDialog extra. If
     * true with SingleProductId it opens the order detail and finishes; if true without it, it
     * keeps the first of several comma-separated ids, 101,102 giving 101, and prompts to continue
     * checkout or view details. Any other case finishes the screen.
     */
    private void checkAndShowOrderPage() {
        try {
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().containsKey("displayDialog")) {
                    if (getIntent().getExtras().getBoolean("displayDialog")) {

                        if (getIntent().getExtras().containsKey("SingleProductId")) {
                            Class<?> cls = getMyBuyNowOrderDetailActivityClass();
                            Shared.intentMybuyNowOrderDetailWithOrderId(_instance, cls, this.orderId, true);
                            _instance.finish();
                        } else {

                            Class<?> cls = getMyBuyNowOrderDetailActivityClass();
                            String[] array = this.orderId.split(",");
                            if (array.length > 1) {
                                this.orderId = array[0];
                                cls = getMyBuyNowOrderDetailActivityClass();
                            }
                            Shared.promptViewOrderDetail(_instance, cls, this.orderId, _instance.getString(R.string.do_you_want_to_continue_checkout), _instance.getString(R.string.continue_checkout), _instance.getString(R.string.view_order_details));
                        }

                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    /**
     * Static bridge the result dialog's OK button uses to reach checkAndShowOrderPage.
     */
    static void showOrderPageFor(PaymentOptionsActivity activity) {
        activity.checkAndShowOrderPage();
    }

    /**
     * Both FINISH tags move on to checkAndShowOrderPage after dismissing; any other tag only
     * dismisses.
     */
    public void onAlertDialogOKClick(int tag, android.content.DialogInterface dialog, Object object) {
        dialog.dismiss();
        switch (tag) {
            case ALERT_FAIL_FINISH_CODE:
            case ALERT_SUCCESS_FINISH_CODE:
                try {
                    checkAndShowOrderPage();
                } catch (Exception e) {
                    Utils.printException(e);
                }
                break;
        }
    }

    /**
     * While no paid status has been seen, back shows a placed-order notice, whose OK goes through
     * checkAndShowOrderPage, instead of the default back handling. Each such press also schedules
     * an order entry in NotificationScheduler 1 × 60 × 1000 = 60,000 ms from now, even when the
     * notice is skipped.
     */
    public void onBackPressed() {
        if (!shouldFinish) {
            String message = _instance.getString(R.string.order) +
                    "(#" + this.orderId + ") " +
                    _instance.getString(R.string.comm_has_been_placed) +
                    _instance.getString(R.string.payment_please_make_payment_soon);
            if (!isFinishing()) {
                AlertView alert = new AlertView(this, _instance.getString(R.string.comm_successful), message, AlertView.AlertType.SUCCESS, ALERT_SUCCESS_FINISH_CODE);
                alert.setCallBack(this);
                alert.show();
            }
            NotificationScheduler sn = new NotificationScheduler(_instance.getApplicationContext());
            Calendar calendar = Calendar.getInstance();
            long alarm_time = calendar.getTimeInMillis() + 1 * 60 * 1000;
            sn.setMyBuyNowOrderSchedule(alarm_time);
            return;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up button goes through onBackPressed, so both share the placed-order
            // notice.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Track.startReportActivity(this, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Track.stopReportActivity(this, this);
    }

    public void onResume() {
        super.onResume();
        // A paid status from an earlier check closes the screen as soon as it returns to the
        // foreground.
        if (shouldFinish) {
            finish();
            return;
        }

        // Credentials are reloaded only in CHECKSTATUS mode, once a user name is stored but not
        // yet held here, as after the login screen started with request 933; the status check
        // itself is not restarted.
        if ((this.loadType != LoadType.SUBMITTYPE_CHECKSTATUS) || (User.getUserName(this.getApplicationContext()) == null || this._username != null)) {
            return;
        }

        this._username = User.getUserName(this.getApplicationContext());
        this._userLoginToken = User.getUserLoginToken(this.getApplicationContext());
    }

    /**
     * Marks the fourth checkout step, shows the order id in bold, binds switcher and errorParent,
     * then requests the method list; the binding must come before getBankList, which hides
     * errorParent, and before the response, which uses switcher.
     */
    public void createView() {
        View headerView = findViewById(R.id.check_out_header_parent);
        View stepFour = headerView.findViewById(R.id.txt_fourth_step);
        stepFour.setEnabled(true);

        TextView orderIdLabel = (TextView) findViewById(R.id.orderMsg);
        orderIdLabel.setText(Html.fromHtml("OrderID <b>" + orderId + "</b> "));
        switcher = (ViewSwitcher) findViewById(R.id.switcher);
        errorParent = (View) findViewById(R.id.error_parent);
        getBankList();
    }

    /**
     * Requests the method list for the gateway amount; a null masterId or netTotal goes into the
     * URL as the text null, as Java string concatenation does.
     */
    public void getBankList() {
        errorParent.setVisibility(View.GONE);
        String checkPaymentStatusUrl = DordetorAPI.getPaymentMethodDetails()
                + "?amounttopay=" + netTotal
                + "&mid=" + masterId
                + "&orderid=" + orderId;
        HttpGetAsync task = new HttpGetAsync(this, this, GET_BANK_LIST);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, checkPaymentStatusUrl);
    }

    /**
     * Hides the options list and shows the checking layout while a status request runs.
     */
    public void showCheckingView() {
        LinearLayout paymentOptView = (LinearLayout) findViewById(R.id.paymentOptView);
        LinearLayout paymentCheckingView = (LinearLayout) findViewById(R.id.paymentCheckingView);

        paymentOptView.setVisibility(View.GONE);
        paymentCheckingView.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only on non-null items with status A in any case. When preload is false, the call only
     * sets it, so without a skippreload extra the first call, which may be checkZeroAmount's, pays
     * nothing and a later one calls makePayment.
     */
    public void onButtonClicked(final PaymentOptionsItemModel paymentOptionsItemModel) {
        if (paymentOptionsItemModel != null) {
            if (paymentOptionsItemModel.getStatus() != null && paymentOptionsItemModel.getStatus().toUpperCase().equals("A")) {
                if (preload) {
                    makePayment(paymentOptionsItemModel);
                } else {
                    preload = true;
                }
            }
        }
    }
}
