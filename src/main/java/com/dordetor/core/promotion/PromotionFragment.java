/*
 * Shows a promotion web page in a WebView, reading its URL and a start timestamp from the fragment
 * arguments in onCreateView and building the page in onViewCreated. Load events switch between the
 * page and a set of error widgets through the shared isReceivedError flag. Link taps are routed
 * three ways: a tap on the marketplace root starts getMainActivityClass(), a navigation judged to
 * be a redirect loads in place, and anything else goes to the host context as an
 * OnUrlClickListener. onPause and onResume use the WebView set in onViewCreated, so they rely on
 * the view having been created first.
 */
package com.dordetor.core.promotion;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dordetor.core.R;
import com.dordetor.library.util.Utils;

import java.lang.reflect.InvocationTargetException;

public class PromotionFragment extends Fragment {
    private WebView webView;
    private String url;
    /**
     * Set true by onReceivedError and cleared by onPageStarted; onPageFinished reads it to pick
     * the activity title.
     */
    private boolean isReceivedError = false;
    /**
     * Millisecond timestamp from the arguments. A navigation less than 1000 ms after it counts as
     * a redirect and moves it forward to the current time.
     */
    private long time;
    Context context;
    AppCompatActivity activity;

    private TextView failToLoadTV;
    private TextView failToLoadTV2;
    private ImageView failToLoadIV;
    private TextView errorName;
    private Button btnReload;

    /**
     * Inner interface that handles the event when a url is clicked.
     */
    public interface OnUrlClickListener {
        /**
         * startTime is the time field and endTime is the current time when the click is reported.
         */
        void onUrlClick(String url, long startTime, long endTime);

        void setActivityTitle(String title);
    }

    /**
     * Mixed content is only configured when Utils reports an API above Lollipop, since
     * setMixedContentMode is an API 21 method.
     */
    private void setMixContent(WebView view) {
        if (Utils.checkIfCurrentApiIsHigherThanLollipop()) {
            view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building intents, casting to OnUrlClickListener, the user agent version and the
        // network check.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must be present and must hold URL_KEY. A missing TIME_KEY reads as 0, so
        // the 1000 ms window has already passed and the first navigation goes to the listener.
        Bundle b = getArguments();
        url = b.getString(PromotionActivity.URL_KEY);
        time = b.getLong(PromotionActivity.TIME_KEY);
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_promotion, container, false);
    }

    @Override
    public void onPause() {
        // pauseTimers pauses JavaScript timers for every WebView in the process, not just this
        // one.
        webView.pauseTimers();
        webView.stopLoading();

        try {
            // Calls WebView.onPause reflectively; any failure is swallowed so super.onPause still
            // runs.
            Class.forName("android.webkit.WebView")
                    .getMethod("onPause", (Class[]) null)
                    .invoke(webView, (Object[]) null);

        } catch (ClassNotFoundException cnfe) {
        } catch (NoSuchMethodException nsme) {
        } catch (InvocationTargetException ite) {
        } catch (IllegalAccessException iae) {
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Undoes the process-wide pauseTimers from onPause.
        webView.resumeTimers();

        try {
            Class.forName("android.webkit.WebView")
                    .getMethod("onResume", (Class[]) null)
                    .invoke(webView, (Object[]) null);

        } catch (ClassNotFoundException cnfe) {
        } catch (NoSuchMethodException nsme) {
        } catch (InvocationTargetException ite) {
        } catch (IllegalAccessException iae) {
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final Toolbar toolbar = view.findViewById(R.id.toolbar);
        // The host activity must be an AppCompatActivity or this cast fails.
        activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        webView = view.findViewById(R.id.webview);
        final SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.swipe_container);
        failToLoadTV = view.findViewById(R.id.failToLoadTV);
        failToLoadIV = view.findViewById(R.id.failToLoadIV);
        failToLoadTV2 = view.findViewById(R.id.failToLoadTV2);
        errorName = view.findViewById(R.id.errorName);
        btnReload = view.findViewById(R.id.btnReload);
        // Initial state: page shown, error widgets hidden.
        failToLoadTV.setVisibility(View.GONE);
        failToLoadTV2.setVisibility(View.GONE);
        failToLoadIV.setVisibility(View.GONE);
        errorName.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        btnReload.setVisibility(View.GONE);
        // A 1 percent initial scale, together with the wide viewport and overview mode set below,
        // starts the page zoomed out as far as allowed.
        webView.setInitialScale(1);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);

                String hideHeader = "javascript:(function() {" +
                        "var headerContainer = document.getElementById('" + "nl-default-header" + "');" +
                        "if (headerContainer){" +
                        "   headerContainer.style.display = 'none';" +
                        "   headerContainer.style.visibility = 'hidden';" +
                        "}" +
                        "})()";
                String hideFooter = "javascript:(function() {" +
                        "var footerContainer = document.getElementById('" + "nl-default-footer" + "');" +
                        "if (footerContainer){" +
                        "   footerContainer.style.display = 'none';" +
                        "   footerContainer.style.visibility = 'hidden';" +
                        "}" +
                        "})()";
                String modifyMarginTop = "javascript:(function() {" +
                        "var apptopSliderContainer = document.getElementById('" + "apptop-slider" + "');" +
                        "if (apptopSliderContainer){" +
                        "   apptopSliderContainer.style.top = '0px';" +
                        "   apptopSliderContainer.style.padding = '5px 10px 10px 10px';" +
                        "}" +
                        "})()";

                webView.loadUrl(hideHeader);
                webView.loadUrl(hideFooter);
                webView.loadUrl(modifyMarginTop);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Clearing the flag and restoring the page view lets a reload after an error show
                // the page again.
                isReceivedError = false;
                webView.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                failToLoadTV.setVisibility(View.GONE);
                failToLoadTV2.setVisibility(View.GONE);
                failToLoadIV.setVisibility(View.GONE);
                errorName.setVisibility(View.GONE);
                btnReload.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!isReceivedError) {
                    activity.setTitle( "Promotion");
                } else {
                    activity.setTitle( "Error");
                }
            }

            //Add onError webview
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                // The error path hides the page and the swipe container and shows the error
                // widgets with the failing URL.
                isReceivedError = true;

                webView.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.GONE);

                failToLoadTV.setVisibility(View.VISIBLE);
                failToLoadTV2.setVisibility(View.VISIBLE);
                failToLoadIV.setVisibility(View.VISIBLE);
                errorName.setVisibility(View.VISIBLE);
                btnReload.setVisibility(View.VISIBLE);

                failToLoadTV.setText("Webpage not available");
                failToLoadTV2.setText(failingUrl + " could not be found.");

                //Remove irrelevant texts
                String formattedDescription;
                // For example, "net::ERR_NAME_NOT_RESOLVED" is shown as "ERR_NAME_NOT_RESOLVED".
                if (description.contains("net::")){
                    formattedDescription = description.replace("net::", "");
                }else {
                    formattedDescription = description;
                }
                errorName.setText(formattedDescription);
                btnReload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reloads the current page; onPageStarted then swaps the error widgets
                        // back for the page.
                        webView.reload();
                    }
                });
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the URL itself. Returning true, the
                // default at the end, keeps it from loading.
                try {
                    // Only these four exact strings match, covering http or https with or without
                    // a trailing slash. A root URL with a query string falls to the other
                    // branches.
                    if(url.equals("http://www.marketplace.example/")||url.equals("https://www.marketplace.example/")||url.equals("http://www.marketplace.example")||url.equals("https://www.marketplace.example")){
                        Intent intent = new Intent(context, getMainActivityClass());
                        startActivity(intent);
                    }else if (System.currentTimeMillis() - time < 1000) {
                        time = System.currentTimeMillis();
                        return false;
                    } else {
                        ((OnUrlClickListener) context).onUrlClick(url, time, System.currentTimeMillis());
                    }
                } catch (Exception e) {
                    Utils.printException(e);
                }

                return true;
            }

            @Override
            @TargetApi(Build.VERSION_CODES.N)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // When this check fails, nothing is started, the listener is not called and true
                // is returned, so the URL does not load.
                if (Utils.checkIfCurrentApiIsHigherThanLollipop()) {
                    String host = request.getUrl().getHost();
                    String path = request.getUrl().getPath();
                    // An empty, absent or single slash path counts as the root here.
                    if (host != null && host.equals("www.marketplace.example") && (path == null || path.isEmpty() || path.equals("/"))) {
                        Intent intent = new Intent(context, getMainActivityClass());
                        startActivity(intent);
                    } else {
                        boolean isRedirected = false;
                        // On Nougat and above the request's own redirect flag decides. Older
                        // versions use the same 1000 ms window as the string overload.
                        if (Utils.checkIfCurrentApiIsHigherThanNougat()) {
                            isRedirected = request.isRedirect();
                        } else {
                            if (System.currentTimeMillis() - time < 1000) {
                                time = System.currentTimeMillis();
                                isRedirected = true;
                            }
                        }

                        if (isRedirected) {
                            return false;
                        } else {
                            ((OnUrlClickListener) context).onUrlClick(request.getUrl().toString(), time, System.currentTimeMillis());
                        }
                    }
                }
                return true;
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            private ProgressDialog mProgress;

            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The refresh spinner stays on up to 80 percent; for example, 80 keeps it spinning
                // and 81 stops it.
                if (progress > 80) {
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    swipeRefreshLayout.setRefreshing(true);
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the current page; onProgressChanged clears the spinner
                // once progress passes 80.
                webView.reload();
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Appends a fixed token and the integer app version to the default user agent.
        settings.setUserAgentString(settings.getUserAgentString()
                + " IRSB_LLMA (ANDROID; " + Utils.getCurrentAppVersionInteger(this.context) + ")");
        setMixContent(webView);

        // A null context is treated as online. Offline, cached copies are used even if stale, and
        // the network is used only when no copy exists.
        if (context == null || Utils.isNetworkAvailable(context.getApplicationContext())) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        // Loading starts only after the clients and settings are in place, so the first load goes
        // through them.
        webView.loadUrl(url);
    }

    /**
     * Gives the activity started for the marketplace root link; here it is null, so an override
     * must supply a class for that intent to resolve.
     */
    protected Class<?> getMainActivityClass() {
        return null;
    }
}
