/*
 * Shows one product's HTML description in a WebView under a toolbar holding the product title,
 * with favorite, share and shopping-cart actions in the menu. onCreate copies the product fields
 * from intent extras, then setup takes the description HTML from the Global singleton, wraps it in
 * a mobile-sized page, rewrites iframes and YouTube links, loads it and advances the ViewSwitcher.
 * The WebView's timers and state are paused and resumed with the activity, and on destroy its
 * history is cleared, it is torn down after a delay, and the shared description is reset to empty.
 * HTTP responses are parsed as plist XML, and only favorite replies are shown to the user in an
 * AlertView.
 */
package com.dordetor.core.product;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.MenuItemCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.shoppingcart.ShoppingCartActivity;
import com.dordetor.core.utils.Global;
import com.dordetor.library.common.Shared;
import com.dordetor.library.plist.Plist;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.Utils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProductDescriptionActivity extends AppCompatActivity implements HttpCallBack, AlertView.AlertViewListener {

    /**
     * Request code that onReceiveHttpCallBack compares against; responses carrying any other code
     * are ignored.
     */
    private final int ADD_FAVORITE_CODE = 7832;
    /**
     * Request code used when the cart is opened from the cart icon's custom action view.
     */
    private static final int SHOPNOW_RESULT = 7832;

    private WebView webview;
    protected ViewSwitcher switcher;

    /**
     * Starts empty, is replaced in setup by the Global description, is rewritten step by step
     * before loading, and is set to null in onDestroy.
     */
    String pDescription = "";

    /**
     * Copied from intent extras in onCreate, so any of them is null when its extra is absent;
     * ProductHelper receives them for favorite and share.
     */
    protected String productId, productTitle, productURL, productImgURL, productPrice, productSellerId, productType, productTimeLeft, productBuyNow, productPreOrder, productHits, productBidCount;
    private LinearLayout webviewContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.product_description);

        Shared.setLocaleLanguage(this.getBaseContext());

        // Portrait is also re-requested in onConfigurationChanged.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is non-null here because the toolbar was installed just above.
        actionBar.setDisplayHomeAsUpEnabled(true);

        AppBarLayout appBar = (AppBarLayout) findViewById(R.id.app_bar_layout);

        // Pads the app bar's top by the system-bar inset so the toolbar sits below the status bar;
        // the insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(appBar, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                // Get insets for the system bars.
                Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // Apply top padding to offset any status bar.
                v.setPadding(v.getPaddingLeft(), statusBarInsets.top,
                        v.getPaddingRight(), v.getPaddingBottom());
                return insets;
            }
        });

        switcher = (ViewSwitcher) findViewById(R.id.descriptionSwitcher);
        Animation a = AnimationUtils.loadAnimation(this, R.anim.detailfadein);
        switcher.startAnimation(a);

        // getStringExtra returns null for any missing key, and that null is stored as is.
        Intent intent = getIntent();
        productId = intent.getStringExtra("P_ID");
        productTitle = intent.getStringExtra("P_TITLE");
        productURL = intent.getStringExtra("P_URL");
        productImgURL = intent.getStringExtra("P_IMAGE_URL");
        productPrice = intent.getStringExtra("P_PRICE");
        productSellerId = intent.getStringExtra("P_SELLER_ID");
        productType = intent.getStringExtra("P_TYPE");
        productTimeLeft = intent.getStringExtra("P_TIME_LEFT");
        productBuyNow = intent.getStringExtra("P_BUY_NOW");
        productPreOrder = intent.getStringExtra("P_PRE_ORDER");
        productHits = intent.getStringExtra("P_HITS");
        productBidCount = intent.getStringExtra("P_BIDS_COUNT");

        webview = (WebView) findViewById(R.id.description_webview);
        webviewContainer = (LinearLayout) findViewById(R.id.webviewContainer);
        // Must run after webview and webviewContainer are looked up, because setup configures the
        // WebView and the teardown code uses the container.
        setup(savedInstanceState);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.product_detail, menu);

        // ProductHelper looks up the favorite state of productId and updates the favorite menu
        // item to match.
        ProductHelper ph = new ProductHelper();
        ph.setContext(this);
        MenuItem mi = menu.findItem(R.id.action_favorite);
        ph.checkFavorite(productId, mi);

        // The shared product_detail menu also holds search and compare, which this screen hides.
        menu.findItem(R.id.action_search_2).setVisible(false);
        menu.findItem(R.id.action_compare).setVisible(false);

        // Create shopping cart menu
        SharedPreferences sp = getSharedPreferences("pref_shopping_cart", 0);
        // Falls back to 0 when the cart count has never been stored.
        int mCartCount = sp.getInt("ShoppingCartCount", 0);

        // A custom action view does not route its clicks to onOptionsItemSelected, so the cart
        // click is wired directly onto its wrap view.
        View count = MenuItemCompat.getActionView(menu.findItem(R.id.menu_cart));
        count.findViewById(R.id.wrap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _button) {
                Intent intent = new Intent(ProductDescriptionActivity.this, getShoppingCartActivityClass());
                startActivityForResult(intent, SHOPNOW_RESULT);
            }
        });

        TextView tv = (TextView) count.findViewById(R.id.txtNotif);
        // Concatenating with "" turns the count into text; passing the int straight to setText
        // would be read as a string resource id.
        tv.setText(mCartCount + "");

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        ProductHelper ph = new ProductHelper();
        ph.setContext(this);

        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_favorite) {
            // The product fields collected in onCreate are passed along, so favoriting works with
            // whatever extras arrived, null ones included.
            ph.addToFavorite(productId, item, productTitle, productImgURL, productPrice, productSellerId, productType, productTimeLeft, productBuyNow, productPreOrder, productHits, productBidCount, 0);
            return true;
        } else if (item.getItemId() == R.id.action_share) {
            ph.shareProduct(productTitle, productURL);
            return true;
        } else if (item.getItemId() == R.id.menu_cart) {
            // Unlike the action-view click, this path starts the cart without asking for a result.
            Intent intent = new Intent(this, getShoppingCartActivityClass());
            startActivity(intent);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onResume() {
        super.onResume();
        // resumeTimers resumes timers for every WebView in the process, matching pauseTimers in
        // onPause. The reflective call below invokes WebView.onResume by name, and any lookup or
        // invocation failure is swallowed silently.
        webview.resumeTimers();
        webview.onResume();
        try {
            Class.forName("android.webkit.WebView").getMethod("onResume", (Class[]) null).invoke(webview, (Object[]) null);
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
        } catch (InvocationTargetException e) {
        } catch (IllegalAccessException e) {
        }
    }

    /**
     * Detaches the WebView from its container first, then posts the teardown to the UI thread;
     * setting the field to null at the end makes later calls here and in clearHistory do nothing.
     * Exceptions are only logged.
     */
    private void destroyWebView() {
        if (webview != null) {
            try {

                webviewContainer.removeView(webview);

                if (webview != null) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            webview.stopLoading();
                            webview.removeAllViews();
                            webview.clearCache(true);
                            webview.destroyDrawingCache();
                            webview.getSettings().setJavaScriptEnabled(false);
                            webview.destroy();
                            webview = null;
                        }
                    });
                }

            } catch (Exception e) {
                Utils.printException(e);
            }

        }
    }

    /**
     * Posted to the UI thread and skipped entirely once the WebView has been destroyed.
     */
    void clearHistory() {
        if (webview != null) {
            runOnUiThread(new Runnable() {
                public void run() {
                    webview.clearHistory();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        clearHistory();

        // The teardown waits for the zoom-controls timeout plus 500 ms, outlasting the built-in
        // zoom controls enabled in setup; for a 3000 ms timeout, destroyWebView runs 3500 ms after
        // onDestroy.
        long delayMillis = ViewConfiguration.getZoomControlsTimeout() + 500;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    destroyWebView();
                } catch (Exception e) {
                    Utils.printException(e);
                }
            }
        }, delayMillis);

        // The shared description is reset to "" rather than null, so a later launch without fresh
        // data reaches setup's empty-description branch instead of its early return.
        pDescription = null;
        Global.getInstance().setProductDescriptionData("");
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onReceiveHttpCallBack(String _response, int _requestCode) {

        // Stays null when the response is not parseable plist, and then nothing is shown.
        HashMap<String, ArrayList<HashMap<String, String>>> _result = null;

        try {
            _result = (HashMap<String, ArrayList<HashMap<String, String>>>) Plist.objectFromXml(_response);
        } catch (Exception e) {
            Utils.printException(e);
        }

        // Expects a dictionary keyed "Successful" or "Error", each holding a list of maps with a
        // "Message" entry; "Successful" is checked first, so it wins when both are present.
        if (_requestCode == ADD_FAVORITE_CODE && _result != null) {

            ArrayList<HashMap<String, String>> _successfulMap = _result.get("Successful");
            ArrayList<HashMap<String, String>> _errorMap = _result.get("Error");

            if (_successfulMap != null) {

                Object[] objectKeyArray = _successfulMap.toArray();
                HashMap<String, String> _paramsMap = null;

                if (objectKeyArray != null) {
                    // Only the first entry's Message is shown.
                    _paramsMap = (HashMap<String, String>) objectKeyArray[0];
                    String _msg = _paramsMap.get("Message");
                    // Skips the dialog when the activity is already finishing, since showing a
                    // window for a finishing activity can fail.
                    if (!isFinishing()) {
                        AlertView alert = new AlertView(this, getString(R.string.comm_successful), _msg, AlertView.AlertType.SUCCESS, 0);
                        alert.setCallBack(this);
                        alert.show();
                    }
                }
            } else if (_errorMap != null) {
                Object[] objectKeyArray = _errorMap.toArray();
                HashMap<String, String> _paramsMap = null;
                if (objectKeyArray != null) {
                    _paramsMap = (HashMap<String, String>) objectKeyArray[0];
                    String _msg = _paramsMap.get("Message");
                    if (!isFinishing()) {
                        AlertView alert = new AlertView(this, getString(R.string.comm_whoops), _msg, AlertView.AlertType.ERROR, 0);
                        alert.setCallBack(this);
                        alert.show();
                    }
                }
            }
        }
    }

    @Override
    public void onAlertDialogOKClick(int _requestCode, DialogInterface _dialog, Object _data) {
        _dialog.dismiss();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers affects every WebView in the process and is undone by resumeTimers in
        // onResume; the reflective onPause call swallows failures just as onResume does.
        webview.pauseTimers();
        webview.onPause();
        try {
            Class.forName("android.webkit.WebView").getMethod("onPause", (Class[]) null).invoke(webview, (Object[]) null);
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
        } catch (InvocationTargetException e) {
        } catch (IllegalAccessException e) {
        }
    }

    public void onStart() {
        super.onStart();
        // Reporting is started here and stopped in onStop, so the two calls stay paired over each
        // visible period.
        Track.startReportActivity(this, this);
    }

    public void onStop() {
        super.onStop();
        Track.stopReportActivity(this, this);
    }


    /**
     * Reads the title again into a local that shadows the field, so the field itself is left
     * untouched.
     */
    public void setup(Bundle savedInstanceState) {
        String productTitle = "";

        try {

            Bundle extra = getIntent().getExtras();
            if (extra != null && extra.containsKey("P_TITLE")) {
                productTitle = extra.getString("P_TITLE");
            }

            pDescription = Global.getInstance().getProductDescriptionData();

            // On this return the finally block below still runs and loads the page, but the
            // switcher call after it is skipped.
            if (pDescription == null) {
                finish();
                return;
            }

        } catch (NullPointerException e) {
            // A NullPointerException leaves an empty description, which the finally block turns
            // into the no-description text.
            pDescription = "";
        } catch (Exception e) {
            // Any other failure still renders whatever description is available.
        } finally {

            // All WebView setup and loading sit in finally so they run whichever way the try block
            // ends.
            webview.getSettings().setLoadWithOverviewMode(true);
            webview.getSettings().setUseWideViewPort(true);
            webview.setFocusableInTouchMode(false);
            webview.setFocusable(false);
            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setBuiltInZoomControls(true);
            webview.getSettings().setSupportZoom(true);

            webview.setWebChromeClient(new WebChromeClient());
            webview.setWebViewClient(new WebViewClient() {
                // Always returns true, so the WebView never follows a link itself; links whose
                // host ends in one of the listed domains or youtube.com go to an ACTION_VIEW
                // intent, and any other link does nothing. A host such as m.youtube.com also
                // matches the suffix test.
                public boolean shouldOverrideUrlLoading(final WebView webview, String url) {

                    Uri uri = Uri.parse(url);
                    if (uri != null && uri.getHost() != null) {


                        if (uri.getHost().endsWith("auction.example") || uri.getHost().endsWith("outlet.example")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }

                        if (uri.getHost().endsWith("youtube.com")) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(uri);
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Utils.printException(e);
                            }
                        }

                    }

                    return true;
                }
            });


            ((TextView) findViewById(R.id.productTitleTxt)).setText(Html.fromHtml(Utils.capitalize(productTitle != null ? Utils.removeHTMLCharacter(productTitle) : "")));

            // finish only schedules the close, so the placeholder text is still wrapped, loaded
            // and shown.
            if (pDescription == null || pDescription.equals("")) {
                pDescription = getString(R.string.product_no_description_for_this_product);
                finish();
            }

            // The viewport meta and CSS make tables and images fit the screen width, and
            // .video-container is a 16:9 box because 56.25% is 9/16 of the width.
            String metaKeyword = "<html><head><meta content='width=device-width' name='viewport' /> <meta name='HandheldFriendly' " + "content='True'><meta name='MobileOptimized' content='320'><style type='text/css'> table{ width:100% !important;} " + "p, span, div{white-space: normal !important } .video-container{position:relative;padding-bottom:56.25%;padding-top:25px;height:0;} " + ".video-container iframe {position:absolute;top:0;left:0;width:100% !important;height:100% !important;} img{max-width:100% !important;height:auto !important;} table {width:100% !important;}</style></head><body>";

            String descriptionHtml = "";
            descriptionHtml = metaKeyword;

            // Each % becomes the numeric reference &#37;, which renders as the same character.
            pDescription = pDescription.replace("%", "&#37;");

            // U+FFFD replacement characters are shown as non-breaking spaces.
            pDescription = pDescription.replace("\ufffd", "&nbsp;");
            // Each iframe is wrapped in the video-container div so the CSS above stretches it to
            // full width at 16:9.
            pDescription = pDescription.replace("<iframe ", "<div class=\"video-container\"><iframe ");
            pDescription = pDescription.replace("</iframe>", "</iframe></div>");

            // Matches YouTube video links so that rel=0 and the current language can be appended.
            String youtubePattern = "(www\\.)?youtube\\.com\\/((v|embed)\\/)?([a-zA-Z0-9_\\-]+)\\??";

            Pattern compiledPattern = Pattern.compile(youtubePattern);
            Matcher matcher = compiledPattern.matcher(pDescription);

            StringBuffer stringBuffer = new StringBuffer();
            while (matcher.find()) {
                String urlImagePattern = matcher.group();

                if (matcher.group().charAt(matcher.group().length() - 1) == '?') {
                    urlImagePattern += "rel=0";
                } else {
                    if (matcher.group().contains("?")) {
                        urlImagePattern += "&rel=0";
                    } else {
                        urlImagePattern += "?rel=0";
                    }
                }


                matcher.appendReplacement(stringBuffer, urlImagePattern + "&hl=" + Locale.getDefault().getLanguage() + (matcher.group().endsWith("?") ? "&" : ""));
                System.out.print(matcher.group());
            }
            // Copies the text after the last match; with no matches the whole description passes
            // through unchanged.
            matcher.appendTail(stringBuffer);

            pDescription = stringBuffer.toString();

            descriptionHtml += pDescription;

            descriptionHtml = descriptionHtml + "</body></html>";
            // Let the WebView load the page.
            webview.loadDataWithBaseURL(Shared.dordetorDomain, descriptionHtml, "text/html", "UTF-8", null);
        }
        // Reached only when setup did not return early; the empty-description path still gets
        // here.
        switcher.showNext();
    }

    /**
     * Both cart entry points use this hook, so a subclass can substitute a different cart
     * activity.
     */
    protected Class<?> getShoppingCartActivityClass() {
        return ShoppingCartActivity.class;
    }

}
