/*
 * Hosts a payment page in a WebView and turns its outcome into an activity result for the caller.
 * onCreate reads the NET_PAY_URL extra, configures wvHome, installs LWebViewClient and a
 * WebChromeClient, and then calls loadNetPayUrl to start the load. The outcome comes back by one
 * of three routes. The first is a lelongandroid deep link caught by LWebViewClient or onNewIntent.
 * The second is an acceptor page whose hidden paymentstatus and errmsg fields are read back
 * through the HTMLOUT JavaScript bridge. The third is the user confirming cancel from the back
 * dialog. Alongside this, the toolbar shows the current URL and a lock icon coloured from wvHome's
 * certificate and the last recorded SslError; tapping the icon opens a popup with the certificate
 * details.
 */
package com.dordetor.core.shoppingcart;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dordetor.buyer.MainActivity;
import com.dordetor.core.R;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class NetPayWebActivity extends AppCompatActivity {

    private WebView wvHome;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private FrameLayout webViewWrapper;
    private String url;
    private Activity _instance;
    private ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener;
    protected boolean isLoadingData;
    private ImageView imgSecureCert;
    private TextView txtTitle;
    /**
     * Last known main-frame URL. shouldInterceptRequest writes it for main-frame requests and
     * updateHeaderText writes it on each title update. onReceivedSslError compares it with the
     * error's URL to decide whether the error belongs to the page being shown.
     */
    private Uri currentUrl;
    /**
     * Certificate error recorded for the current page, or null. onPageStarted clears it so a new
     * page doesn't inherit an earlier page's error. updateHeaderText and the certificate popup
     * read it to choose between secure and insecure wording.
     */
    @Nullable
    private SslError sslError;
    /**
     * Set by loadNetPayUrl when either package named in the BOOST_APP constants is installed, and
     * never set back to false in this class. While it is true, shouldOverrideUrlLoading handles
     * every navigation that isn't a result deep link itself.
     */
    private boolean addHeaderForBoost;
    /**
     * Gates for the HTMLOUT bridge: showHTML and showError act only when the matching flag was
     * armed just before this activity injected its script. Each flag is consumed on first use, and
     * onPageStarted disarms both when wvHome begins a new page, so a bridge call that arrives
     * while no injection is pending is ignored. The flags are volatile because bridge methods run
     * on a WebView background thread while the flags are set on the UI thread.
     */
    private volatile boolean awaitingPaymentStatus;
    private volatile boolean awaitingPaymentError;
    /**
     * Scheme and hosts of the deep links that carry a payment result back into this activity.
     * shouldOverrideUrlLoading accepts all three hosts, onPageFinished accepts only the NetPay
     * host, and onNewIntent accepts only the boost host.
     */
    public static final String DORDETOR_ANDROID_DEEP_LINK_SCHEME = "lelongandroid";
    public static final String DORDETOR_NETPAY_DEEPLINK_HOST = "com.ixveria.dordetor.netpay";
    public static final String DORDETOR_BOOST_DEEPLINK_HOST = "boostpayment";
    public static final String DORDETOR_TNG_DEEPLINK_HOST = "tngpayment";
    private static final String BOOST_APP_PRODUCTION_PACKAGE_NAME = "my.com.myboost";
    private static final String BOOST_APP_STAGING_PACKAGE_NAME = "com.boostorium.staging";

    /**
     * Activity started as the root of a fresh task when onCreate finds no NET_PAY_URL extra; a
     * subclass can override it to send the user somewhere else.
     */
    protected Class<?> getMainActivityClass() {
        return MainActivity.class;
    }

    private String getPaymentStatus(String statusCode) {
        String orderId = getIntent().getStringExtra("ORDER_ID");
        if (statusCode.equals("0")) {
            return "Payment Failed";
        } else if (statusCode.equals("1")) {
            return "Order ( #" + orderId + ") has been paid";
        } else if (statusCode.equals("2")) {
            return "Payment for Order( #" + orderId + " ) has been cancelled. Please make payment again.";

        }
        return "";
    }

    /**
     * Loads url into wvHome after deciding whether the special navigation handling in
     * shouldOverrideUrlLoading applies. Both onCreate and the pull-to-refresh listener call it, so
     * a refresh reloads the original payment URL, not the page currently shown.
     */
    public void loadNetPayUrl() {
        LLog.d("wwwww", "loadNetPayUrl:refreshing: true");
        if(Utils.appInstalledOrNot(getApplicationContext(), BOOST_APP_PRODUCTION_PACKAGE_NAME) || Utils.appInstalledOrNot(getApplicationContext(), BOOST_APP_STAGING_PACKAGE_NAME)) {
            LLog.d( "boost installed");
            addHeaderForBoost = true;
        }
        wvHome.loadUrl(url);

    }


    /**
     * Client used by wvHome and by every popup WebView created in onCreateWindow. It updates the
     * toolbar, catches result deep links and injects the script that reads the payment status. The
     * view == wvHome checks stop popup pages from arming or disarming the bridge flags.
     */
    public class LWebViewClient extends WebViewClient {

        public boolean processingUrl = false;

        private boolean excludeFromCheck(Uri currentUrl, SslError sslError) {
            Uri errorUrl = Uri.parse(sslError.getUrl());
            if (!currentUrl.getHost().equalsIgnoreCase(errorUrl.getHost())) {
                return true;
            }
            return false;
        }

        /**
         * Checks run in a fixed order. Result deep links end the activity first. Then, only while
         * addHeaderForBoost is set, app deep links and market: links go to other apps and every
         * other URL is reloaded with an extra header. Without the flag, the WebView's default
         * handling applies.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            if (uri.getScheme() != null && uri.getHost() != null && uri.getScheme().equals(DORDETOR_ANDROID_DEEP_LINK_SCHEME) && (uri.getHost().equals(DORDETOR_NETPAY_DEEPLINK_HOST) || uri.getHost().equals(DORDETOR_BOOST_DEEPLINK_HOST) || uri.getHost().equals(DORDETOR_TNG_DEEPLINK_HOST))) {
                String refid = uri.getQueryParameter("refid");
                String payType = uri.getQueryParameter("type");
                String payStatusCode = uri.getQueryParameter("status");
                String payErrorMessage = uri.getQueryParameter("err");

                returnPaymentOption(payStatusCode, payErrorMessage, RESULT_CANCELED);
                return true;
            }
            if (NetPayWebActivity.this.addHeaderForBoost) {
                LLog.d("boostapppayment : ", String.valueOf(uri));
                // A URL containing this text is handed to whichever app resolves it. The WebView
                // stops and steps back first, so the previous page is showing when the user
                // returns. True is returned even when nothing resolves the intent, which means the
                // link is dropped rather than loaded in the WebView.
                if (url.contains("boostappdeeplink://open")) {
                    Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW);
                    deepLinkIntent.setData(Uri.parse(url));

                    if (deepLinkIntent.resolveActivity(getPackageManager()) != null) {
                        view.stopLoading();
                        view.goBack();
                        startActivity(deepLinkIntent);
                    }
                    return true;
                } else if (uri.getScheme().equals("market")) {
                    Intent returnIntent = new Intent(Intent.ACTION_VIEW);
                    returnIntent.setData(Uri.parse(url));

                    if (returnIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(returnIntent);
                    }
                    return true;
                }

                // Any other URL is loaded again by hand with the deeplink-web: true header.
                // Returning true stops the WebView from also loading it without the header.
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("deeplink-web", "true");
                view.loadUrl(url, extraHeaders);
                return true;
            }

            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * Runs when any WebView using this client starts a page. It drops the previous SslError,
         * disarms the bridge flags for wvHome, redraws the title and shows the spinner.
         * Pull-to-refresh is disabled so a swipe can't restart the load while the page is loading.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            //reset the sslerror on every urls.
            sslError = null;
            if (view == wvHome) {
                awaitingPaymentStatus = false;
                awaitingPaymentError = false;
            }
            updateHeaderText(url);

            if (wvHome.getVisibility() == View.INVISIBLE) {
                wvHome.setVisibility(View.VISIBLE);
            }
            mSwipeRefreshLayout.setEnabled(false);

            mSwipeRefreshLayout.setRefreshing(true);

            super.onPageStarted(view, url, favicon);
            Uri uri = Uri.parse(url);
            if (uri.getHost() != null && uri.getPath() != null) {
                if (uri.getPath().equalsIgnoreCase("/netpay/npacceptor.asp")) {

                } else if (uri.getPath().equalsIgnoreCase("/payment/NPAcceptor")) {

                }
            }


        }

        /**
         * When a page on either acceptor path finishes (paths are compared ignoring case), the
         * hidden paymentstatus field is read by loading a javascript: URL that passes its value to
         * HTMLOUT.showHTML. The flag is armed first so the bridge accepts exactly that one call,
         * and only wvHome arms it.
         */
        @Override
        public void onPageFinished(WebView view, String url) {

            imgSecureCert.setVisibility(View.VISIBLE);
            updateHeaderText(url);
            mSwipeRefreshLayout.setRefreshing(false);
            Uri uri = Uri.parse(url);
            if (uri.getHost() != null && uri.getPath() != null) {
                if (uri.getPath().equalsIgnoreCase("/netpay/npacceptor.asp")) {

                    if (view == wvHome) {
                        awaitingPaymentStatus = true;
                    }
                    view.loadUrl("javascript:window.HTMLOUT.showHTML(document.getElementById('paymentstatus').value);");

                } else if (uri.getPath().equalsIgnoreCase("/payment/NPAcceptor")) {

                    if (view == wvHome) {
                        awaitingPaymentStatus = true;
                    }
                    view.loadUrl("javascript:window.HTMLOUT.showHTML(document.getElementById('paymentstatus').value);");

                }
            }
            // A NetPay result deep link that reached the end of a page load is handled the same
            // way as in shouldOverrideUrlLoading, ending the activity with the link's status and
            // err.
            if (uri.getScheme().equals(DORDETOR_ANDROID_DEEP_LINK_SCHEME) && uri.getHost().equals(DORDETOR_NETPAY_DEEPLINK_HOST)) {
                String refid = uri.getQueryParameter("refid");
                String payType = uri.getQueryParameter("type");
                String payStatusCode = uri.getQueryParameter("status");
                String payErrorMessage = uri.getQueryParameter("err");
                LLog.i("wwwww", refid + " " + payType + " " + payStatusCode + " " + payErrorMessage);
                returnPaymentOption(payStatusCode, payErrorMessage, RESULT_CANCELED);
            }
            super.onPageFinished(view, url);
        }

        /**
         * Stops the spinner, shows the offline image and its two messages, and re-enables
         * pull-to-refresh so the user can retry through loadNetPayUrl, which reloads the original
         * url.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            updateHeaderText(view.getUrl());
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setEnabled(true);
            ImageView failToLoad = (ImageView) findViewById(R.id.failToLoadIV);
            TextView failToLoadTV = (TextView) findViewById(R.id.failToLoadTV);
            TextView failToLoadTV2 = (TextView) findViewById(R.id.failToLoadTV2);
            failToLoad.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_no_connection_24dp));
            failToLoad.setVisibility(View.VISIBLE);
            failToLoadTV.setVisibility(View.VISIBLE);
            failToLoadTV2.setVisibility(View.VISIBLE);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        /**
         * An error is recorded only when its URL equals currentUrl, so errors for other URLs don't
         * mark the page insecure; in that case the title is redrawn in the warning style. Calling
         * super applies the WebView's default handling, which cancels the load.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

            if (currentUrl.equals(Uri.parse(error.getUrl()))) {

                sslError = error;
                imgSecureCert.setVisibility(View.VISIBLE);
                updateHeaderText(error.getUrl());
            }
            super.onReceivedSslError(view, handler, error);
        }

        /**
         * Only reads the request. Returning the default response, which is null, lets every
         * resource load normally.
         */
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

            //since the view doesnt provide proper urls based on the request for post back methods, overriding here to get the proper urls
            //when requested resource is from mainframe
            //store as currentUrl variable
            if (request.isForMainFrame()) {
                currentUrl = request.getUrl();
            }
            return super.shouldInterceptRequest(view, request);
        }
    }


    /**
     * The order of setup matters. Views and the toolbar are bound first, then url is read, then
     * the refresh layout and WebView are configured. loadNetPayUrl runs last because it needs url,
     * and the clients must already be installed on wvHome.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_webview);

        _instance = this;
        isLoadingData = false;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Toolbar toolbar = findViewById(R.id.toolbar);
        txtTitle = findViewById(R.id.txt_title);
        imgSecureCert = findViewById(R.id.img_secure_cert);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // Pads the app bar's top by the system bar inset so the toolbar isn't drawn under the
        // status bar; the other padding values are kept.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.app_bar), new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(v.getPaddingLeft(), systemInsets.top, v.getPaddingRight(), v.getPaddingBottom());
                return insets;
            }
        });
        txtTitle.setText(R.string.payment);
        txtTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
        // Builds a full-screen popup describing the connection to wvHome's current page. It shows
        // the host, the favicon and the lock icon's current drawable, plus a link to
        // CertViewerDialogFragment when a certificate is present. Tapping anywhere on the popup
        // dismisses it.
        imgSecureCert.setOnClickListener(v -> {
            if (wvHome != null) {
                ViewGroup root = findViewById(R.id.coor_layout);
                PopupWindow popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_black)));
                View popupView = getLayoutInflater().inflate(R.layout.popup_secure_cert_information, root, false);
                popupWindow.setContentView(popupView);
                popupView.setOnClickListener(view -> popupWindow.dismiss());
                ImageView favIcon = popupView.findViewById(R.id.img_fav_icon);
                favIcon.setImageBitmap(wvHome.getFavicon());
                ImageView connectionStatus = popupView.findViewById(R.id.img_secured_connection);
                connectionStatus.setImageDrawable(imgSecureCert.getDrawable());

                String hostName = Uri.parse(wvHome.getUrl()).getHost();
                if (hostName.startsWith("www.")) {
                    hostName = hostName.substring(4);
                }
                // Copied because the lambdas below can only capture effectively final locals, and
                // hostName is reassigned above.
                String finalHostName = hostName;
                TextView hostNameTV = popupView.findViewById(R.id.txt_hostname);
                hostNameTV.setText(hostName);
                TextView connectionDesc = popupView.findViewById(R.id.txt_issued_common_name);

                TextView connectionStatusDesc = popupView.findViewById(R.id.txt_connection_status);
                //to avoid virtual navbar
                int[] results = new int[2];
                root.getLocationOnScreen(results);
                // The popup is shown before its texts are filled in; setting them afterwards still
                // updates the visible views.
                popupWindow.showAtLocation(root, Gravity.TOP | Gravity.START, 0, 0);
                String signedBy = null;
                TextView viewCertDetail = popupView.findViewById(R.id.txt_certificate_information);
                SslCertificate sslCertificate = wvHome.getCertificate();

                if (sslCertificate != null) {

                    X509Certificate x509Certificate = getX509CertFromSslCert(sslCertificate);
                    // If the certificate can't be converted, the listener returns here. The popup
                    // stays open, but the detail link and the status texts are never set.
                    if (x509Certificate == null) {
                        return;
                    }

                    String sha1Fingerprint = shaFingerprint(x509Certificate, "SHA-1");

                    String sha256Fingerprint = shaFingerprint(x509Certificate, "SHA-256");

                    // toByteArray gives two's-complement bytes, so a serial whose top bit is set
                    // gains a leading zero byte. For example, serial 0x80 is shown as 00:80.
                    String serialNumber = toHexWithSeparator(x509Certificate.getSerialNumber().toByteArray(), ":");

                    String subjectName = sslCertificate.getIssuedTo().getCName();

                    String subjectOrganization = sslCertificate.getIssuedTo().getOName();
                    String subjectOrgUnit = sslCertificate.getIssuedTo().getUName();

                    signedBy = sslCertificate.getIssuedBy().getCName();

                    String issuerOrg = sslCertificate.getIssuedBy().getOName();
                    String issuerOrgUnit = sslCertificate.getIssuedBy().getUName();
                    Date validFrom = sslCertificate.getValidNotBeforeDate(); //valid from
                    Date validTo = sslCertificate.getValidNotAfterDate(); //valid to
                    List<String> subjectAltNames = new ArrayList<>();
                    try {
                        // Each entry is a list of [type, value]. Only values given as String are
                        // kept; entries whose value is a byte array are skipped.
                        Collection<List<?>> collection = x509Certificate.getSubjectAlternativeNames();
                        // null when the certificate has no subject alternative names
                        if (collection != null) {
                            for (List<?> list : collection) {
                                if (list.size() > 1) {
                                    Object x = list.get(1);
                                    if (x instanceof String) {
                                        subjectAltNames.add((String) x);
                                    }
                                }
                            }
                        }
                    } catch (CertificateParsingException e) {
                        throw new RuntimeException(e);
                    }
                    viewCertDetail.setVisibility(View.VISIBLE);
                    // Effectively final copy of signedBy, which was declared null above and
                    // reassigned, so the click lambda can capture it.
                    String finalSignedBy = signedBy;
                    viewCertDetail.setOnClickListener(view -> {
                        CertViewerDialogFragment certViewerDialogFragment = CertViewerDialogFragment.newInstance(finalHostName, serialNumber, sha256Fingerprint, sha1Fingerprint, subjectName, subjectOrganization, subjectOrgUnit, finalSignedBy, issuerOrg, issuerOrgUnit, validFrom, validTo, subjectAltNames);
                        certViewerDialogFragment.show(getSupportFragmentManager(), "cert_viewer_fragment");
                    });

                } else {
                    viewCertDetail.setVisibility(View.GONE);
                    viewCertDetail.setOnClickListener(null);
                }

                // Secure wording needs both a certificate and no recorded SslError. A page with no
                // certificate falls into the insecure branch with no extra error line. For
                // example, an SslError of SSL_EXPIRED produces "Your connection to host is not
                // encrypted." followed by a new line and "The certificate has expired."
                if (sslCertificate != null && sslError == null) {
                    connectionDesc.setText("This website's certificate issued by " + signedBy + ".");
                    connectionStatusDesc.setText("Connection is secure");
                } else {
                    String errorMessage = "";
                    String errorTitle = "";
                    if (sslError != null) {
                        switch (sslError.getPrimaryError()) {
                            case SslError.SSL_NOTYETVALID:
                                errorMessage = "The certificate is not yet valid.";
                                break;
                            case SslError.SSL_EXPIRED:
                                errorMessage = "The certificate has expired.";
                                break;
                            case SslError.SSL_IDMISMATCH:
                                errorMessage = "Hostname mismatch.";
                                break;
                            case SslError.SSL_UNTRUSTED:
                                errorMessage = "The certificate authority is not trusted.";
                                break;
                            case SslError.SSL_DATE_INVALID:
                                errorMessage = "The date of the certificate is invalid.";
                                break;
                            case SslError.SSL_INVALID:
                                errorMessage = "The certificate is invalid.";
                                break;

                        }
                    }
                    connectionDesc.setText("Your connection to " + finalHostName + " is not encrypted." + (!errorMessage.isEmpty() ? "\n" + errorMessage : errorTitle));
                    connectionStatusDesc.setText("Connection is not secure.");
                }

            }
        });
        // Without the extra, the main activity is started as a new, cleared task. onCreate carries
        // on with the rest of its setup either way.
        if (getIntent().hasExtra("NET_PAY_URL")) {
            url = getIntent().getExtras().getString("NET_PAY_URL");
        } else {
            Intent intent = new Intent(this, getMainActivityClass());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        mSwipeRefreshLayout = findViewById(R.id.swipe_container);
        // Pull-to-refresh starts disabled. onReceivedError enables it and onPageStarted disables
        // it again, so a swipe is only possible after a load error.
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                loadNetPayUrl();
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swipe_color_1, R.color.swipe_color_2, R.color.swipe_color_3, R.color.swipe_color_4);

        webViewWrapper = findViewById(R.id.webview_wrapper);
        if (wvHome == null) {
            wvHome = findViewById(R.id.wvHome);
            // Together with wide viewport and overview mode, the smallest initial scale makes
            // pages start zoomed out to fit their width.
            wvHome.setInitialScale(1);

            WebSettings webSettings = wvHome.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDomStorageEnabled(true);
            // Both settings are needed for window.open and target=_blank links to reach
            // onCreateWindow below instead of loading in wvHome.
            webSettings.setSupportMultipleWindows(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            // Appends a marker and the app's integer version, giving "<default agent> IRSB_LLMA
            // (ANDROID; <version code>)".
            webSettings.setUserAgentString(webSettings.getUserAgentString() + " IRSB_LLMA (ANDROID; " + Utils.getCurrentAppVersionInteger(getApplicationContext()) + ")");
            if (Utils.checkIfCurrentApiIsHigherThanLollipop()) {
                // Compatibility mode lets an https page load some insecure subresources, as a
                // browser would.
                wvHome.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // Exposes MyJavaScriptInterface to pages in wvHome as window.HTMLOUT. Popup WebViews
            // don't get this bridge.
            wvHome.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");
            webSettings.setDisplayZoomControls(false);
            // Remote WebView debugging is turned on only when Shared.isDevelopmentEnvironment is
            // set.
            if (Shared.isDevelopmentEnvironment && Utils.checkIfCurrentApiIsHigherThanLollipop()) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        wvHome.setWebViewClient(new LWebViewClient());
        wvHome.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
                LLog.i("wwwww", "onclosewindow");
                webViewWrapper.removeView(window);
                window.destroy();
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog,
                                          boolean isUserGesture, android.os.Message resultMsg) {
                LLog.i("wwwww", "oncreatewindow");
                WebView newWebView = new WebView(view.getContext());
                WebSettings settings = newWebView.getSettings();
                settings.setJavaScriptEnabled(true);
                newWebView.setWebChromeClient(this);
                newWebView.setWebViewClient(new LWebViewClient());
                settings.setJavaScriptCanOpenWindowsAutomatically(true);
                newWebView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                newWebView.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.address_color_0));
                webViewWrapper.addView(newWebView);

                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();

                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_bar);
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

        });
        // Clears any remembered SSL proceed or cancel decisions before the first load.
        wvHome.clearSslPreferences();
        loadNetPayUrl();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onPause() {
        // pauseTimers applies to all WebViews in the process, so it is paired with resumeTimers in
        // onResume.
        wvHome.pauseTimers();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        wvHome.resumeTimers();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mSwipeRefreshLayout.getViewTreeObserver().removeOnScrollChangedListener(mOnScrollChangedListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSwipeRefreshLayout.setRefreshing(false);
        long timeOut = ViewConfiguration.getZoomControlsTimeout();

        // tear down the WebView once the zoom controls timeout has passed
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (wvHome != null) {
                        wvHome.stopLoading();
                        wvHome.removeJavascriptInterface("HTMLOUT");
                        wvHome.getSettings().setJavaScriptEnabled(false);
                        wvHome.destroy();
                        wvHome = null;
                    }

                } catch (Exception ex) {
                    Utils.printException(ex);
                }

            }
        }, timeOut + 500);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri data = intent.getData();
        if (data != null && data.getScheme() != null && data.getHost() != null
                && data.getScheme().equals(DORDETOR_ANDROID_DEEP_LINK_SCHEME) && data.getHost().equals(DORDETOR_BOOST_DEEPLINK_HOST)) {
            returnPaymentOption("1", "", RESULT_OK);
        }
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.comm_confirmation))
                .setMessage(getString(R.string.payment_cancel_confirmation_dialog_message))
                .setCancelable(true)
                .setPositiveButton(getString(R.string.payment_cancel_confirmation_dialog_positive_button), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        returnPaymentOption("2", "", Activity.RESULT_CANCELED);
                    }
                })
                .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setIcon(R.drawable.ic_alert_warning)
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through the same cancel confirmation as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Bridge methods are called on a WebView background thread, not the UI thread. Each method
     * checks its flag from onPageFinished or showHTML before acting.
     */
    class MyJavaScriptInterface {
        @JavascriptInterface
        public void showHTML(final String status) {
            if (!awaitingPaymentStatus) {
                return;
            }
            awaitingPaymentStatus = false;
            if (status != null) {
                if (status.equals("success")) {

                }
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (status != null && status.equals("success")) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                awaitingPaymentError = true;
                                wvHome.loadUrl("javascript:window.HTMLOUT.showError(document.getElementById('errmsg').value);");
                            }
                        });
                    }
                }
            }, 0);
        }

        @JavascriptInterface
        public void showError(final String errMsg) {
            if (!awaitingPaymentError) {
                return;
            }
            awaitingPaymentError = false;
            if (errMsg == null || errMsg.isEmpty()) {
                return;
            }
            returnPaymentOption("0", errMsg, Activity.RESULT_CANCELED);

        }
    }

    /**
     * Shared exit for the deep link, bridge and cancel routes. Both extras are always set, though
     * err_msg can be null when a deep link has no err parameter. Status codes used here are 0 for
     * a page error, 1 for a boost link, 2 for user cancel, or whatever status a deep link carries.
     */
    private void returnPaymentOption(String paymentStatus, String message, int resultCode) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("status_code", paymentStatus);
        returnIntent.putExtra("err_msg", message);
        setResult(resultCode, returnIntent);
        finish();
    }

    @Nullable
    public static X509Certificate getX509CertFromSslCert(SslCertificate sslCertificate) {
        X509Certificate x509Certificate = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return sslCertificate.getX509Certificate();
        } else {
            Bundle bundle = SslCertificate.saveState(sslCertificate);
            byte[] bytes = bundle.getByteArray("x509-certificate");
            if (bytes == null) {
                return null;
            } else {
                try {
                    CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
                    Certificate cert = certFactory.generateCertificate(new ByteArrayInputStream(bytes));
                    x509Certificate = (X509Certificate) cert;
                } catch (CertificateException e) {
                    return null;
                }
            }
        }

        return x509Certificate;
    }

    /**
     * Writes two upper-case hex digits per byte, joined by separator, with none after the last
     * byte. For example, {0x0A, (byte) 0xFF} with ":" gives 0A:FF. %02X prints a negative byte as
     * its unsigned value, so 0xFF stays FF.
     */
    private String toHexWithSeparator(byte[] bytes, String separator) {
        StringBuilder stringBuilder = new StringBuilder();

        for (int counter = 0; counter < bytes.length; ++counter) {
            stringBuilder.append(String.format("%02X", bytes[counter]).toUpperCase());
            if (counter + 1 < bytes.length) {
                stringBuilder.append(separator);
            }
        }

        return stringBuilder.toString();
    }

    @Nullable
    private String shaFingerprint(X509Certificate x509Certificate, String algorithmType) {
        String fingerprint = null;
        try {
            MessageDigest md = MessageDigest.getInstance(algorithmType);
            byte[] digest = md.digest(x509Certificate.getEncoded());
            fingerprint = toHexWithSeparator(digest, " ");
        } catch (NoSuchAlgorithmException | CertificateEncodingException e) {
            return null;
        }
        return fingerprint;
    }

    private void updateHeaderText(String url) {
        currentUrl = Uri.parse(url);
        SpannableString spannableString = new SpannableString(url);
        imgSecureCert.setVisibility(View.VISIBLE);
        // The certificate is always taken from wvHome, even when a popup's client triggered the
        // update. With a certificate and no recorded error, the lock is green.
        if (wvHome.getCertificate() != null && sslError == null) {
            imgSecureCert.setColorFilter(ContextCompat.getColor(this, R.color.green_analogous));
            imgSecureCert.setImageResource(R.drawable.ic_encrypted_24dp);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.green_analogous)), 0, currentUrl.getScheme().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            imgSecureCert.setColorFilter(ContextCompat.getColor(this, R.color.material_red));
            imgSecureCert.setImageResource(R.drawable.ic_triangle_warning_24dp);
            // Without a certificate, or with an error, https is struck through in red under a
            // warning triangle, and http is shown in dark grey.
            if (currentUrl.getScheme().equals("https")) {
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                spannableString.setSpan(strikethroughSpan, 0, currentUrl.getScheme().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.material_red)), 0, currentUrl.getScheme().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            } else if (currentUrl.getScheme().equals("http")) {
                imgSecureCert.setColorFilter(ContextCompat.getColor(this, R.color.dark_grey));
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dark_grey)), 0, currentUrl.getScheme().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        txtTitle.setText(spannableString, TextView.BufferType.SPANNABLE);
    }
}
