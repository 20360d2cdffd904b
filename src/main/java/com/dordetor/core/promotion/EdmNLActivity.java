/*
 * Shows promotional newsletter sections as a vertical stack of WebViews inside a portrait-only
 * scroll view. onCreate reads the header, background colour, newsletter type and API base URL from
 * the intent extras. It takes the section list from the static EdmModel store and builds the
 * screen once, closing right away when that list is null. Sections that have products get an
 * OnBannerTouchListener; it puts that one section back into EdmModel and starts
 * EdmProductActivity. The refresh menu item fetches JSON from the API_URL extra, and
 * onReceiveHttpCallBack rebuilds the sections from that JSON.
 */
package com.dordetor.core.promotion;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.dordetor.core.R;
import com.dordetor.core.model.EdmModel;
import com.dordetor.core.model.ProductModel;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.Utils;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EdmNLActivity extends AppCompatActivity implements HttpCallBack, AlertView.AlertViewListener {

    /**
     * Request codes tag each HTTP request so onReceiveHttpCallBack can route the reply.
     * loadProductData sends only REFRESH_CODE, and NEWSLETTER_CODE replies go to handleNewsletter.
     */
    private final int NEWSLETTER_CODE = 7627;
    private final int REFRESH_CODE = 7628;

    /**
     * Set to this activity in onCreate. It serves as the Context for requests, error alerts and
     * banner intents, and is read through getInstance.
     */
    private EdmNLActivity _instance;
    /**
     * Created once in onCreate and reused as the header view on every JSON rebuild. onPause and
     * onResume also use it to pause and resume WebView timers, which acts on all WebViews in the
     * process, not just this one.
     */
    private WebView webView;
    protected ArrayList<EdmModel.Section> sections;
    private String baseUrl;
    /**
     * Kept so onReceiveHttpCallBack can enable the refresh item again once a reply has been
     * handled.
     */
    private MenuItem refreshMenuItem;

    /**
     * All eight getString reads run before any setter. So if any of those keys is missing, the
     * JSONException leaves the product with no fields set, and a missing "PrdUrl" leaves only the
     * URL unset. Either way the object is still returned. Prices go through Double.parseDouble, so
     * "12.50" becomes 12.5. A non-numeric string throws NumberFormatException, which this catch
     * does not handle.
     */
    private ProductModel.Product convertToProduct(JSONObject item) {
        ProductModel.Product product = new ProductModel.Product();
        String title = "", price = "", normalPrice = "", discountedAmount = "", discountedPercent = "", thumbnailUrl = "", currency = "", productId = "";
        try {
            productId = item.getString("ProductId");
            title = item.getString("Title");
            price = item.getString("CurrenctPrice");
            normalPrice = item.getString("NormalPrice");
            discountedAmount = item.getString("DiscountedAmount");
            discountedPercent = item.getString("DiscountedPercent");
            thumbnailUrl = item.getString("ImgUrl");
            currency = item.getString("Currency");

            product.setProductId(productId);
            product.setTitle(title);
            product.setPrice(Double.parseDouble(price));
            product.setNormalPrice(Double.parseDouble(normalPrice));
            product.setDiscountedAmount(Double.parseDouble(discountedAmount));
            product.setDiscountedPercent(Double.parseDouble(discountedPercent));
            product.setThumbnailUrl(thumbnailUrl);
            product.setCurrency(currency);
            product.setUrl(item.getString("PrdUrl"));
        } catch (JSONException e) {

        }

        return product;
    }

    /**
     * Converts the elements in order. An element that is not an object throws JSONException and
     * ends the loop, so the list keeps only the products before it: two of five if the third
     * fails.
     */
    private ArrayList<ProductModel.Product> convertToProductList(JSONArray json) {
        ArrayList<ProductModel.Product> products = new ArrayList<>();
        try {
            int cnt = json.length();
            for (int i = 0; i < cnt; i++) {
                ProductModel.Product p = convertToProduct(json.getJSONObject(i));
                products.add(p);
            }
        } catch (JSONException e) {

        }

        return products;
    }

    /**
     * Returns the _instance field of the given activity, which onCreate sets to that same
     * activity.
     */
    static EdmNLActivity getInstance(EdmNLActivity foo) {
        return foo._instance;
    }

    /**
     * Needs intent extras and must run after setContentView, because setupView looks up svBase in
     * the inflated layout. If EdmModel holds no section list, the activity finishes instead of
     * showing an empty screen.
     */
    public void constructView() {
        Bundle b = getIntent().getExtras();
        String header = b.getString("E_HEADER");
        String bgColor = b.getString("E_BGCOLOR");

        sections = EdmModel.getSection();
        if (sections != null) {
            EdmKeys.NLType nlType = (EdmKeys.NLType) b.getSerializable("E_NLTYPE");
            String apiUrl = b.getString("E_API_BASE_URL");

            setupView(header, bgColor, sections, nlType, apiUrl);
        } else {
            finish();
        }
    }

    /**
     * Both factories build the same OnBannerTouchListener, which implements both listener
     * interfaces. So a click on the browse area and a touch release on a banner open the same
     * product screen.
     */
    public View.OnClickListener getOnBannerClickListener(Class<?> clz,
                                                         EdmModel.Section section,
                                                         EdmKeys.NLType nlType, String apiUrl) {
        return new OnBannerTouchListener(clz, section, nlType, apiUrl);
    }

    public View.OnTouchListener getOnBannerTouchListener(Class<?> clz,
                                                         EdmModel.Section section,
                                                         EdmKeys.NLType nlType, String apiUrl) {
        return new OnBannerTouchListener(clz, section, nlType, apiUrl);
    }

    /**
     * Does nothing unless the extras carry API_URL. It calls loadProductData with 0 and 0, so no
     * paging parameters are added, and the reply arrives tagged REFRESH_CODE.
     */
    protected void initLoadProduct(Bundle b) {
        if (b.containsKey("API_URL")) {
            baseUrl = b.getString("API_URL");
            loadProductData(baseUrl, 0, 0);
        }
    }

    /**
     * Loads product data from the given URL, adding paging parameters when both are positive.
     *
     * @param baseUrl1
     * @param startItem
     * @param maxItem
     */
    public void loadProductData(String baseUrl1, int startItem, int maxItem) {
        // Paging is added only when both counts are positive. For example, "/list" with 1 and 10
        // lacks a trailing "?" and becomes "/list?". The first "?" is then the last character, so
        // index plus two is not below the length and no "&" is added. The result is
        // "/list?startItem=1&maxItem=10". A "&" is added only when at least two characters follow
        // the first "?".
        if (startItem > 0 && maxItem > 0) {
            if (!baseUrl1.substring(baseUrl1.length() - 1).equals("?")) {
                baseUrl1 += "?";
            }

            if (baseUrl1.indexOf("?") + 2 < baseUrl1.length()) {
                baseUrl1 += "&";
            }

            baseUrl1 += "startItem=" + startItem + "&maxItem=" + maxItem;
        }

        // Runs on the thread-pool executor rather than the serial default one, so it is not queued
        // behind other AsyncTasks. The response comes back through this activity's
        // onReceiveHttpCallBack.
        new HttpGetAsync(_instance, this, REFRESH_CODE).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, baseUrl1);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait is requested again on every configuration change, matching the request made in
        // onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edm);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Shared.setLocaleLanguage(getBaseContext());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Assigned before constructView, so the banner listeners and requests created from here on
        // see this activity through _instance.
        _instance = this;
        // Built with the application context and kept for the activity's lifetime, so each JSON
        // rebuild reuses the same header WebView.
        webView = new WebView(getApplicationContext());
        constructView();
    }

    /**
     * Receives every URL that a page in this screen tries to open, through LWebViewClient. The
     * body is empty here, so such links lead nowhere.
     */
    public void handleUrl(String url) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds no items itself. Returning true lets the menu be displayed.
        super.onCreateOptionsMenu(menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Tells the caller the screen was cancelled before leaving it through the back
            // behaviour.
            setResult(Activity.RESULT_CANCELED);
            super.onBackPressed();
            return true;
        } else if(item.getItemId() == R.id.action_refresh){
            // Disabled so repeated taps cannot start overlapping requests. The finally block in
            // onReceiveHttpCallBack enables it again.
            refreshMenuItem = item;
            refreshMenuItem.setEnabled(false);
            Bundle b = getIntent().getExtras();
            initLoadProduct(b);

            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers is process-wide, and onResume undoes it with resumeTimers.
        webView.pauseTimers();
    }

    @Override
    public void onReceiveHttpCallBack(String result, int requestCode) {
        try {
            // Parsed before the request code is checked. So malformed text for either code ends in
            // the general handler and shows code 0208.
            JSONObject js = new JSONObject(result);
            if(requestCode == REFRESH_CODE){
                setupView(js);
            } else if(requestCode == NEWSLETTER_CODE){
                handleNewsletter(js);
            }

        } catch (NullPointerException e) {
            Utils.printException(e);
            String msg = "";

            msg = ErrorMessage.NULLPOINTER_EX + "\nCode : 0207";
            // The error alert is shown only while the activity is not finishing. Code 0207 marks a
            // NullPointerException, and 0208 marks every other exception.
            if (!msg.equals("") && !_instance.isFinishing()) {
                AlertView alert = new AlertView(_instance,
                        _instance.getString(R.string.comm_whoops), msg,
                        AlertView.AlertType.ERROR,
                        0);
                alert.setCallBack(this);
                alert.show();
            }
        } catch (Exception e) {
            Utils.printException(e);
            String msg = "";

            msg = ErrorMessage.EXCEPTIONS + "\nCode : 0208";
            if (!msg.equals("") && !_instance.isFinishing()) {
                AlertView alert = new AlertView(_instance,
                        _instance.getString(R.string.comm_whoops), msg,
                        AlertView.AlertType.ERROR,
                        0);
                alert.setCallBack(this);
                alert.show();
            }
        } finally {
            // Runs after success or any failure, for either request code, so the refresh item
            // never stays disabled after a reply.
            if(null != refreshMenuItem){
                refreshMenuItem.setEnabled(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.resumeTimers();
    }

    public void setOnBannerTouchListener(View view, View.OnTouchListener touchListener) {
        view.setOnTouchListener(touchListener);
    }

    /**
     * Rebuilds the list from the JSON keys "sections", "header" and "bgcolor". Unlike the other
     * overload, banners built here get no touch or click listeners and carry no product data.
     */
    protected void setupView(JSONObject js) {
        try {
            final ScrollView svBase = (ScrollView) findViewById(R.id.svBase);
            JSONArray sectionList = js.getJSONArray("sections");
            int totalSection = sectionList.length();

            // Zero sections hide the whole scroll view, and one or more are shown.
            // Children already in llSections are removed before the new views are added.
            if (totalSection == 0) {
                svBase.setVisibility(View.GONE);
            } else if(totalSection > 0){
                LinearLayout llSections = (LinearLayout) svBase.findViewById(R.id.llSections);
                llSections.removeAllViews();

                svBase.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Asks svBase's parent not to intercept this gesture. Returning false
                        // still lets the scroll view do its own scrolling.
                        svBase.requestDisallowInterceptTouchEvent(true);
                        return false;
                    }
                });
                svBase.setVisibility(View.VISIBLE);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                String headerHtml = "";
                // Default white, used when the JSON has no "bgcolor". Each section resets from the
                // JSON value below, because an image banner forces white for itself.
                String bgColor = "FFFFFF";

                if (js.has("header")) {
                    headerHtml = js.getString("header");
                    if (headerHtml != null && !headerHtml.equals("")) {
                        String html = "<html><head><meta name='viewport' content='width=device-width,initial-scale=1, maximum-scale=1'/></head><body>"
                                + headerHtml + "</body></html>";

                        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        if(Utils.checkIfCurrentApiIsHigherThanHoneycomb()){
                            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                        } else {
                            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                        }
                        webView.setWebViewClient(new LWebViewClient());
                        // A view can have only one parent, and addView throws
                        // IllegalStateException for a view that already has one. So the shared
                        // header WebView is detached first.
                        if (webView.getParent() != null) {
                            ((ViewGroup)webView.getParent()).removeView(webView);
                        }
                        llSections.addView(webView);
                    }
                }

                //default background color
                if (js.has("bgcolor")) {
                    bgColor = js.getString("bgcolor");
                }

                for (int i = 0; i < totalSection; i++) {
                    View v = (LinearLayout) inflater.inflate(R.layout.nl_section, null);
                    JSONObject section = sectionList.getJSONObject(i);
                    if (section.has("banner")) {
                        String hBanner = section.getString("banner");
                        // A UTF-8 round trip, so non-ASCII characters pass through. Malformed
                        // input throws CharacterCodingException. That skips loading this banner,
                        // but the section view is still added below.
                        Charset charset = Charset.forName("UTF-8");
                        CharsetDecoder decoder = charset.newDecoder();
                        CharsetEncoder encoder = charset.newEncoder();

                        CharBuffer uCharBuffer = CharBuffer.wrap(hBanner);
                        try {
                            ByteBuffer bbuf = encoder.encode(uCharBuffer);
                            CharBuffer cbuf = decoder.decode(bbuf);
                            String s = cbuf.toString();

                            //restore the default color for each section
                            if (js.has("bgcolor")) {
                                bgColor = js.getString("bgcolor");
                            }

                            //if contain image we will not display its background color
                            if (s.contains("<img")) {
                                bgColor = "FFFFFF";
                            }

                            // Empty banners get a placeholder whose text contrasts with the
                            // background. For example, bgcolor "FF0000" gives white "Promotion" on
                            // red, while no bgcolor gives black text on white.
                            if (s.equals("")) {
                                s = "<p style='color:#" + (bgColor.equals("FFFFFF") ? "000000" : "FFFFFF") + "'>Promotion</p>";
                            }

                            String html = "<html><head><meta name='viewport' content='width=device-width'/><style type='text/css'>img:first-child{padding:0px;margin:0px;}font,p,h1,h2,h3,h4,h5,h6{text-align:center;padding:5px;}</style></head><body style='background:#"
                                    + bgColor + ";padding:0px;margin:0px;'>" + s + "</body></html>";
                            WebView wvHeader = ((WebView) v.findViewById(R.id.wvHeader));
                            WebSettings settings = wvHeader.getSettings();
                            settings.setUseWideViewPort(true);
                            wvHeader.setWebViewClient(new LWebViewClient());
                            if (Utils.checkIfCurrentApiIsHigherThanHoneycomb()) {
                                wvHeader.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                            } else {
                                wvHeader.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                            }
                        } catch (CharacterCodingException e) {
                            Utils.printException(e);
                        }
                    }

                    // Added whether or not the section had a banner, so a section without "banner"
                    // still shows an unfilled nl_section layout.
                    llSections.addView(v);
                }
            }
        } catch (JSONException e) {
            Utils.printException(e);
        }
    }

    /**
     * Called once from constructView. It does not clear llSections, so every call appends another
     * header and another set of sections after the existing ones.
     */
    protected void setupView(String header, String bgColor, ArrayList<EdmModel.Section> sectionList,
                             EdmKeys.NLType nlType, String apiUrl) {
        try {
            final ScrollView svBase = (ScrollView) findViewById(R.id.svBase);
            int totalSection = sectionList.size();
            LinearLayout llSections = (LinearLayout) svBase.findViewById(R.id.llSections);
            LayoutInflater inflater;

            svBase.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Passes false, so the scroll view's parent may still intercept touches. This
                    // is the opposite of the JSON overload.
                    svBase.requestDisallowInterceptTouchEvent(false);
                    return false;
                }
            });

            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            //if header is not null or empty
            if (header != null && !header.equals("")) {
                String html = "<html><head><meta name='viewport' content='width=device-width,initial-scale=1, maximum-scale=1'/></head><body>"
                        + header + "</body></html>";

                // A fresh WebView is created for the header here, unlike the shared webView field
                // used by the JSON overload.
                WebView wv = new WebView(getApplicationContext());
                wv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                if (Utils.checkIfCurrentApiIsHigherThanHoneycomb()) {
                    wv.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                } else {
                    wv.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                }

                WebSettings settings = wv.getSettings();
                settings.setUseWideViewPort(true);
                wv.setWebViewClient(new LWebViewClient());

                llSections.addView(wv);
            }

            for (int i = 0; i < totalSection; i++) {
                View v;
                EdmModel.Section section;

                v = (LinearLayout) inflater.inflate(R.layout.nl_section, null);
                section = sectionList.get(i);
                if (section.banner != null) {
                    // A UTF-8 round trip, so non-ASCII characters pass through. Malformed input
                    // throws CharacterCodingException. The section is then added with no
                    // content and no listeners.
                    Charset charset = Charset.forName("UTF-8");
                    CharsetDecoder decoder = charset.newDecoder();
                    CharsetEncoder encoder = charset.newEncoder();

                    CharBuffer uCharBuffer = CharBuffer.wrap(section.banner);
                    try {
                        ByteBuffer bbuf = encoder.encode(uCharBuffer);
                        CharBuffer cbuf = decoder.decode(bbuf);
                        String s = cbuf.toString();

                        //a white section with an image gets a grey background
                        String sectionBgColor = (bgColor.equalsIgnoreCase("FFFFFF") && s.contains("<img"))
                                ? "888888"
                                : bgColor;

                        WebView wvHeader = ((WebView) v.findViewById(R.id.wvHeader));

                        // An empty banner hides the WebView and leaves it untagged. For that
                        // reason the touch listener is attached below only when the view is
                        // visible, since onTouch reads this tag.
                        if (s != null && !s.equals("")) {
                            String html = "<html><head><meta name='viewport' content='width=device-width,initial-scale=1, maximum-scale=1'/><style type='text/css'>img {width:100% !important; height:auto !important;} img:first-child{padding:0px;margin:0px;}font,p,h1,h2,h3,h4,h5,h6{text-align:center;padding:5px;}</style></head><body style='background:#"
                                    + sectionBgColor + ";padding:0px;margin:0px;'>" + s + "</body></html>";
                            WebSettings settings = wvHeader.getSettings();
                            settings.setUseWideViewPort(true);
                            wvHeader.setWebViewClient(new LWebViewClient());
                            if (Utils.checkIfCurrentApiIsHigherThanHoneycomb()) {
                                wvHeader.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                            } else {
                                wvHeader.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                                // Only this branch fixes the banner height, to 150 pixels; the
                                // other keeps the layout's own height.
                                wvHeader.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 150));
                            }
                            // The section's position in this list is stored as a tag.
                            // OnBannerTouchListener reads it back and sends it as E_SECTION_NUM.
                            wvHeader.setTag(R.string.tag_nl_section, i);
                        } else {
                            wvHeader.setVisibility(View.GONE);
                        }

                        RelativeLayout rlBrowse = (RelativeLayout) v.findViewById(R.id.rlBrowse);
                        rlBrowse.setTag(R.string.tag_nl_section, i);
                        // A null products list throws NullPointerException here. The outer catch
                        // then ends the loop, so no later sections are added.
                        if (section.products.size() > 0) {
                            if(wvHeader.getVisibility() == View.VISIBLE){
                                setOnBannerTouchListener(wvHeader,
                                        getOnBannerTouchListener(EdmProductActivity.class, section,
                                                nlType, apiUrl));
                            }
                            rlBrowse.setOnClickListener(
                                    getOnBannerClickListener(EdmProductActivity.class, section,
                                            nlType, apiUrl));
                        } else {
                            //if promotion products is not present
                            rlBrowse.setVisibility(View.GONE);
                        }
                    } catch (CharacterCodingException e) {
                        Utils.printException(e);
                    }
                }

                llSections.addView(v);
            }
        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    /**
     * Handles the newsletter response; does nothing by default.
     *
     * @param js
     */
    public void handleNewsletter(JSONObject js) {

    }

    /**
     * The error alerts register this activity as their callback, and pressing OK triggers nothing
     * further here.
     */
    @Override
    public void onAlertDialogOKClick(int tag, DialogInterface dialog, Object data) {

    }

    public void setOnBannerClickListener(View view, View.OnClickListener clickListener) {
        view.setOnClickListener(clickListener);
    }

    /**
     * Returning true stops the WebView from loading the link itself. Every navigation is handed to
     * handleUrl instead.
     */
    public class LWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            handleUrl(url);

            return true;
        }
    }

    /**
     * Holds the section, type and API URL that open the product screen. It serves as both the
     * click listener for the browse area and the touch listener for the banner.
     */
    public final class OnBannerTouchListener implements View.OnTouchListener, View.OnClickListener {

        private EdmModel.Section _section;
        private EdmKeys.NLType _nlType;
        private String _apiUrl;
        private Class<?> intentClass;

        /**
         * @param intentClass the activity started when the banner is used
         * @param section
         * @param nlType
         * @param apiUrl
         */
        public OnBannerTouchListener(Class<?> intentClass,
                                     EdmModel.Section section,
                                     EdmKeys.NLType nlType, String apiUrl) {
            this.intentClass = intentClass;
            _section = section;
            _nlType = nlType;
            _apiUrl = apiUrl;
        }

        @Override
        public void onClick(View v) {
            // Replaces the section list stored in EdmModel with a one-element list holding only
            // this section. Anything reading EdmModel afterwards, including constructView if this
            // activity is created again, gets just that section.
            ArrayList<EdmModel.Section> sections = new ArrayList<>();
            ArrayList<ProductModel.Product> products = _section.products;

            sections.add(_section);
            Intent in = new Intent(EdmNLActivity.getInstance(EdmNLActivity.this), intentClass);
            in.putExtra("E_API_BASE_URL", _apiUrl);
            in.putExtra("E_NLTYPE", _nlType);
            EdmModel.setSection(sections);
            // The view must carry the tag_nl_section tag from setupView, and rlBrowse always does.
            // A missing tag throws NullPointerException on toString, which onClick does not catch.
            in.putExtra("E_SECTION_NUM",
                    Integer.parseInt(v.getTag(R.string.tag_nl_section).toString()));
            // The background colour is copied from this activity's own extras, not from the
            // section.
            in.putExtra("E_BGCOLOR",
                    EdmNLActivity.this.getIntent().getExtras().getString("E_BGCOLOR"));
            EdmNLActivity.getInstance(EdmNLActivity.this).startActivity(in);

        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            try {
                // Only the finger lift opens the product screen. The method returns false in every
                // case, so the WebView still receives the whole gesture for scrolling and its own
                // handling.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ArrayList<EdmModel.Section> sections = new ArrayList<>();
                    ArrayList<ProductModel.Product> products = _section.products;

                    sections.add(_section);
                    Intent in = new Intent(EdmNLActivity.getInstance(EdmNLActivity.this), intentClass);
                    in.putExtra("E_API_BASE_URL", _apiUrl);
                    in.putExtra("E_NLTYPE", _nlType);
                    EdmModel.setSection(sections);
                    in.putExtra("E_SECTION_NUM",
                            Integer.parseInt(v.getTag(R.string.tag_nl_section).toString()));
                    in.putExtra("E_BGCOLOR",
                            EdmNLActivity.this.getIntent().getExtras().getString("E_BGCOLOR"));
                    EdmNLActivity.getInstance(EdmNLActivity.this).startActivity(in);
                }
            } catch (Exception e) {
                // Any failure, such as a missing or non-numeric tag, is only logged and no screen
                // opens.
                Utils.printException(e);
            }
            return false;
        }

    }
}
