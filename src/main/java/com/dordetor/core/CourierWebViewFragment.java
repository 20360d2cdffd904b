/*
 * Shows a courier tracking page in a WebView inside a pull-to-refresh container, under a toolbar
 * whose navigation button pops the fragment back stack. The "COURIER" and "TRACKING_NO" arguments
 * go, with the hosting activity, to CourierService.processCourierUrl, which runs when the view is
 * created and on each pull to refresh. The nested client runs the refresh spinner, swaps the
 * WebView for a failure image and two texts on a load error, and hands tapped links to another app
 * through an ACTION_VIEW intent. onStart attaches a scroll listener that onStop removes, and
 * onPause/onResume pause and resume WebView timers.
 */
package com.dordetor.core;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.dordetor.library.common.CourierService;
import com.dordetor.library.util.Utils;

@SuppressLint("SetJavaScriptEnabled")
public class CourierWebViewFragment extends Fragment {

    static CourierWebViewFragment homeWebFragment;
    /**
     * These failure views are looked up in the hosting activity's view tree, not in this
     * fragment's view; the client hides them on each page start and shows them on a load error.
     */
    private ImageView failToLoadIV;
    private TextView failedToLoadText;
    private TextView failedToLoadSubText;
    protected boolean isLoadingData;

    /**
     * Kept in a field so that onStop removes the same instance that the layout callback
     * registered; it stays null until the first layout pass after onStart.
     */
    private ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Set in onViewCreated, and must be set before loadCourierUrl or any lifecycle callback that
     * touches it runs.
     */
    private WebView wvHome;
    /**
     * The activity captured in onCreate; used for the failure-view lookups and passed to
     * CourierService.
     */
    private Activity _instance;

    public class LWebViewClient extends WebViewClient {

        public boolean processingUrl = false;

        @Override
        public void onPageFinished(WebView view, String url) {
            // Also runs after the about:blank load that follows an error, so the spinner is off in
            // both outcomes.
            mSwipeRefreshLayout.setRefreshing(false);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Brings back the WebView that onReceivedError hid, and clears the failure views for
            // the new load. The blank page loaded after an error leaves the failure views shown.
            if ("about:blank".equals(url)) {
                super.onPageStarted(view, url, favicon);
                return;
            }
            if (wvHome.getVisibility() == View.INVISIBLE) {
                wvHome.setVisibility(View.VISIBLE);
            }
            mSwipeRefreshLayout.setRefreshing(true);
            failedToLoadText.setVisibility(View.GONE);
            failedToLoadSubText.setVisibility(View.GONE);
            failToLoadIV.setVisibility(View.GONE);
            super.onPageStarted(view, url, favicon);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            mSwipeRefreshLayout.setRefreshing(false);
            wvHome.setVisibility(View.INVISIBLE);
            // The image needs a Context for getDrawable, so it is only set and shown while the
            // fragment is attached; the two texts are shown either way.
            if (getActivity() != null) {
                failToLoadIV.setImageDrawable(ContextCompat.getDrawable(getActivity(),
                        R.drawable.ic_no_connection_24dp));
                failToLoadIV.setVisibility(View.VISIBLE);
            }
            failedToLoadText.setVisibility(View.VISIBLE);
            failedToLoadSubText.setVisibility(View.VISIBLE);
            // Clears the failed content out of the now hidden WebView.
            wvHome.loadUrl("about:blank");
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returns true, so the WebView skips the load, only when the hit test reports an
            // element type above 0: a tapped link, which opens in the browser instead. Type 0
            // loads, such as redirects, stay in the WebView. Any exception also skips the load.
            try {
                boolean tapped = view != null && view.getHitTestResult() != null
                        && view.getHitTestResult().getType() > 0;
                if (tapped) {
                    // If no app handles the URL, startActivity throws ActivityNotFoundException,
                    // which lands in the catch below.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return tapped;
            } catch (Exception e) {
                Utils.printException(e);
                return true;
            }
        }
    }

    /**
     * Reads the fragment arguments and does nothing when "COURIER" is absent; "TRACKING_NO" comes
     * back null if it was not supplied. Called from onViewCreated and from the refresh listener,
     * and it relies on wvHome already being assigned.
     */
    public void loadCourierUrl() {
        Bundle bundle = getArguments();
        if (bundle.containsKey("COURIER")) {
            String courier = bundle.getString("COURIER");
            String trackingNo = bundle.getString("TRACKING_NO");
            CourierService.processCourierUrl(wvHome, courier, trackingNo, _instance);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached by onCreate, so the activity is available here and reused for
        // later lookups.
        _instance = getActivity();
        isLoadingData = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_webview, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Stops the spinner before the view hierarchy is torn down.
        mSwipeRefreshLayout.setRefreshing(false);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // pauseTimers is process-wide and affects every WebView, so it must stay paired with
        // resumeTimers in onResume.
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
        // The scroll listener is added on the first layout pass, and the layout listener then
        // removes itself, so each onStart registers exactly one scroll listener.
        mSwipeRefreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onGlobalLayout() {
                        // Only allow pull-to-refresh while the page is scrolled to the top
                        mSwipeRefreshLayout.getViewTreeObserver()
                                .addOnScrollChangedListener(mOnScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
                                    @Override
                                    public void onScrollChanged() {
                                        // For example, at scrollY 0 a pull-down starts a refresh,
                                        // while at scrollY 150 refresh is disabled and the drag
                                        // scrolls the page instead.
                                        mSwipeRefreshLayout.setEnabled(wvHome.getScrollY() == 0);
                                    }
                                });
                        mSwipeRefreshLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        // This removal is what keeps repeated start/stop cycles from piling up scroll listeners.
        mSwipeRefreshLayout.getViewTreeObserver().removeOnScrollChangedListener(mOnScrollChangedListener);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        failToLoadIV = (ImageView) _instance.findViewById(R.id.failToLoadIV);
        // A pull reloads the page; onPageFinished or onReceivedError turns the spinner off again.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCourierUrl();
            }
        });
        // The spinner cycles through these four colors while refreshing.
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.swipe_color_1, R.color.swipe_color_2,
                R.color.swipe_color_3, R.color.swipe_color_4);

        final Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar);

        // Sets the app bar's top padding to the system-bar top inset and keeps the other paddings.
        // For example, a 24px status bar gives a 24px top padding, so the toolbar sits below it.
        // The insets are returned unconsumed, so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(appBarLayout, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsets) {
                Insets statusBar = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(view.getPaddingLeft(), statusBar.top, view.getPaddingRight(), view.getPaddingBottom());
                return windowInsets;
            }
        });

        WebView layoutWebView = (WebView) view.findViewById(R.id.wvHome);
        // When the fragment's view is recreated, the layout holds a new WebView, so the settings
        // are applied once to each new WebView. Initial scale 1, together with the wide viewport
        // and overview mode, opens the page zoomed out to fit the screen width.
        if (wvHome != layoutWebView) {
            wvHome = layoutWebView;
            wvHome.setInitialScale(1);

            WebSettings mWebSettings = wvHome.getSettings();
            mWebSettings.setJavaScriptEnabled(true);
            mWebSettings.setUseWideViewPort(true);
            mWebSettings.setLoadWithOverviewMode(true);
            mWebSettings.setBuiltInZoomControls(true);
            mWebSettings.setDomStorageEnabled(true);
            mWebSettings.setDisplayZoomControls(true);
        }
        // A fresh client is installed on each view creation, before the first load is started.
        wvHome.setWebViewClient(new LWebViewClient());

        failToLoadIV = (ImageView) _instance.findViewById(R.id.failToLoadIV);
        // These lookups must finish before loadCourierUrl, because the client callbacks change the
        // visibility of these views.
        failedToLoadText = (TextView) _instance.findViewById(R.id.failToLoadTV);
        failedToLoadSubText = (TextView) _instance.findViewById(R.id.failToLoadTV2);

        // Runs last, once the WebView, its client and the failure views are all in place.
        loadCourierUrl();
    }
}
