/*
 * Shows either an HTML fragment or a URL taken from the fragment's arguments. It appears in a
 * WebView under a toolbar, inside a SwipeRefreshLayout whose pull gesture reloads from the same
 * arguments. onCreateView sets up the web view and toolbar, and onViewCreated wires the refresh
 * layout and does the first load. onStart and onStop add and remove a scroll listener that allows
 * pull-to-refresh only at the top of the page. The inner LWebViewClient drives the refresh
 * spinner, sends tapped links to another app, and on a load error hides the web view, shows a
 * no-connection image and loads a blank page.
 */
package com.dordetor.core.utils;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dordetor.core.R;
import com.dordetor.library.util.Utils;

public class WebViewFragment extends Fragment {

    protected boolean isLoadingData;

    private WebView webview;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ImageView failToLoadIV;

    /**
     * Kept in a field so onStop can remove the same listener that the layout callback registered
     * in onStart.
     */
    private ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener;

    public WebViewFragment() {
        // Required empty public constructor
    }

    /**
     * HTML_DATA takes priority over WEB_URL_DATA; with no arguments, or neither key, nothing is
     * loaded. Runs on first view creation and on each pull-to-refresh.
     */
    private void loadData() {
        if (getArguments() != null) {
            if (getArguments().containsKey("HTML_DATA")) {
                String linkColor = "";
                // The viewport tags fit the page to the device width, and the style caps images at
                // that width so large images don't force horizontal scrolling.
                String header = "<html><head><meta content='width=device-width' name='viewport' /> <meta name='HandheldFriendly' content='True'><meta name='MobileOptimized' content='320'><style type='text/css'> img{max-width:100% !important;height:auto !important;} </style></head><body>";
                String htmlData = header + linkColor
                        + getArguments().getString("HTML_DATA");
                String data = htmlData + "</body></html>";
                try {
                    // A null base URL makes the page report about:blank to the client. If loading
                    // with ISO-8859-1 throws, the same markup is retried as UTF-8.
                    webview.loadDataWithBaseURL(null, data, "text/html", "ISO-8859-1", null);
                } catch (Exception e) {
                    webview.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                }

            } else if (getArguments().containsKey("WEB_URL_DATA")) {
                String dataUrl = getArguments().getString("WEB_URL_DATA");
                webview.loadUrl(dataUrl);
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Required for onCreateOptionsMenu to be called, where the host's menu items are cleared
        // while this fragment is shown.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View layout = inflater.inflate(
                R.layout.fragment_webview_with_toolbar, container, false);

        webview = (WebView) layout.findViewById(R.id.wvHome);
        // Together with the wide viewport and overview mode set below, this opens a page zoomed
        // out to fit its width.
        webview.setInitialScale(1);
        Toolbar toolbar = (Toolbar) layout.findViewById(R.id.toolbar);
        if (getArguments() != null) {
            if (getArguments().containsKey("TITLE")) {
                toolbar.setTitle(getArguments().getString("TITLE"));
            }
        }
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        final WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Must be set before onViewCreated calls loadData, so the first page's events already
        // drive the spinner and link handling.
        webview.setWebViewClient(new LWebViewClient());

        failToLoadIV = (ImageView) layout.findViewById(R.id.failToLoadIV);
        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Stops a spinner left running when the view is torn down mid-load.
        this.mSwipeRefreshLayout.setRefreshing(false);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // pauseTimers applies to every WebView in the process, so it has to be paired with
        // resumeTimers in onResume.
        webview.pauseTimers();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webview.resumeTimers();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The scroll listener is added on the first layout pass, after which this layout listener
        // removes itself, so it runs once per onStart.
        this.mSwipeRefreshLayout
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @TargetApi(16)
                            @Override
                            public void onGlobalLayout() {
                                final ViewTreeObserver observer = WebViewFragment.this.mSwipeRefreshLayout
                                        .getViewTreeObserver();
                                // pull-to-refresh is only enabled while the web view is scrolled to the top
                                mOnScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
                                    @Override
                                    public void onScrollChanged() {
                                        WebViewFragment.this.mSwipeRefreshLayout
                                                .setEnabled(WebViewFragment.this.webview
                                                        .getScrollY() == 0);
                                    }
                                };
                                observer.addOnScrollChangedListener(mOnScrollChangedListener);

                                WebViewFragment.this.mSwipeRefreshLayout
                                        .getViewTreeObserver()
                                        .removeOnGlobalLayoutListener(this);
                            }
                        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Balances the registration made in onStart, so repeated start and stop cycles don't stack
        // scroll listeners.
        this.mSwipeRefreshLayout.getViewTreeObserver().removeOnScrollChangedListener(mOnScrollChangedListener);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.mSwipeRefreshLayout = (SwipeRefreshLayout) view
                .findViewById(R.id.swipe_container);

        this.mSwipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Reloads from the fragment arguments rather than the current page, so the
                        // original HTML or URL is shown again.
                        loadData();
                    }
                });
        this.mSwipeRefreshLayout.setColorSchemeResources(R.color.swipe_color_1,
                R.color.swipe_color_2, R.color.swipe_color_3,
                R.color.swipe_color_4);
        // The first load happens here because the client's callbacks use mSwipeRefreshLayout,
        // which is only assigned a few lines above.
        loadData();
    }

    public class LWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // Returning true keeps the URL from loading in this view. That happens for a
                // hit-test type above 0 (a tapped link, which opens in the browser instead) and on
                // any exception, while loads with no hit-test result proceed in place.
                boolean tapped = view != null && view.getHitTestResult() != null
                        && view.getHitTestResult().getType() > 0;
                if (tapped) {
                    // If no app can handle the URL, startActivity throws, and the catch below
                    // still blocks the load.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return tapped;
            } catch (Exception ex) {
                Utils.printException(ex);
                return true;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after both real pages and the blank error page, so the spinner always stops.
            WebViewFragment.this.mSwipeRefreshLayout.setRefreshing(false);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The blank page that onReceivedError loads leaves the failure image in place; a
            // data page, which also reports about:blank, goes on as usual.
            if ("about:blank".equals(url) && WebViewFragment.this.webview.getVisibility() == View.INVISIBLE) {
                super.onPageStarted(view, url, favicon);
                return;
            }
            // After an error, a later URL load, such as a pull-to-refresh, brings the hidden web
            // view back into view.
            if (WebViewFragment.this.webview.getVisibility() == View.INVISIBLE) {
                WebViewFragment.this.webview.setVisibility(View.VISIBLE);
            }
            // The spinner runs from each page start until onPageFinished or onReceivedError clears
            // it.
            WebViewFragment.this.mSwipeRefreshLayout.setRefreshing(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            WebViewFragment.this.mSwipeRefreshLayout.setRefreshing(false);
            // INVISIBLE keeps the layout space and is the flag onPageStarted checks to recognise
            // the blank page loaded next.
            WebViewFragment.this.webview.setVisibility(View.INVISIBLE);
            // getActivity() returns null once the fragment is detached, and ContextCompat needs a
            // context to load the drawable.
            if (getActivity() != null) {
                WebViewFragment.this.failToLoadIV.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_no_connection_24dp));
            }
            // Replaces the WebView's own error page in the hidden view with an empty document.
            WebViewFragment.this.webview.loadUrl("about:blank");
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }
}
