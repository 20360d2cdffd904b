/*
 * Shows store terms and/or policy HTML, passed as fragment arguments, in a non-interactive WebView
 * whose link taps are handed to other apps. onCreateView reads the two argument strings,
 * configures the WebView and picks which HTML to load. onPause and onResume pause and resume its
 * timers and rendering. onDestroy schedules destroyWebView after a delay, which detaches the view
 * from its container and tears it down on the main thread. The wv_termsConditions field is used by
 * all these callbacks and is set to null only at the end of that teardown.
 */
package com.dordetor.core.store;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dordetor.core.R;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.Utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StoreTermsConditionsFragment extends Fragment {
    /**
     * Argument keys; either value may be missing, null, or the literal text "null", which
     * onCreateView checks for explicitly.
     */
    public static final String STORE_TERMS_CONDITIONS = "TERMS_CONDITIONS";
    public static final String STORE_POLICY = "POLICY";
    private String storeTermsConditions;
    private String storePolicy;

    private WebView wv_termsConditions;
    private LinearLayout webview_container;

    public StoreTermsConditionsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_store_termsconditions, container, false);
        webview_container = view.findViewById(R.id.store_termsconditions);
        if (getArguments() != null) {
            storeTermsConditions = getArguments().getString(STORE_TERMS_CONDITIONS);
            storePolicy = getArguments().getString(STORE_POLICY);
        }
        wv_termsConditions = view.findViewById(R.id.wv_terms_conditions);
        // Overview mode together with a wide viewport zooms out so the page content fits the view
        // width.
        wv_termsConditions.getSettings().setLoadWithOverviewMode(true);
        wv_termsConditions.getSettings().setUseWideViewPort(true);
        wv_termsConditions.setFocusableInTouchMode(false);
        wv_termsConditions.setFocusable(false);
        wv_termsConditions.getSettings().setJavaScriptEnabled(false);
        wv_termsConditions.getSettings().setBuiltInZoomControls(false);// no zoom
        wv_termsConditions.getSettings().setSupportZoom(false); //no zoom
        wv_termsConditions.setVerticalScrollBarEnabled(false); //no scroll bar
        wv_termsConditions.setHorizontalScrollBarEnabled(false);
        wv_termsConditions.setWebChromeClient(new WebChromeClient());
        // Every navigation the page attempts becomes an ACTION_VIEW intent for another app;
        // returning true stops the WebView from loading the URL itself, and if no app can handle
        // it the exception is only logged.
        wv_termsConditions.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Utils.printException(e);
                }
                return true;
            }
        });
        String htmlData;
        // Real terms with no policy (null or "null") are loaded alone and the method returns
        // early; with both present, terms then policy; with terms and policy both null, an empty
        // page; with terms null or "null" and a policy present, the policy alone. For example
        // terms "<p>T</p>" and policy "<p>P</p>" load "<p>T</p><p>P</p>".
        if ((storeTermsConditions != null && !storeTermsConditions.equals("null")) || storePolicy == null) {
            if (storeTermsConditions != null) {
                if ((storePolicy == null || storePolicy.equals("null"))) {
                    wv_termsConditions.loadDataWithBaseURL(null, storeTermsConditions, "text/html", "utf-8", null);
                    return view;
                }
            }
            htmlData = storeTermsConditions == null ? "" : storeTermsConditions + storePolicy;
        } else {
            htmlData = storePolicy;
        }
        wv_termsConditions.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
        return view;
    }

    @Override
    public void onDestroy() {
        // Teardown waits for the zoom-controls timeout plus 500 ms and is posted through a Handler
        // on the current thread's looper, so destroyWebView runs after super.onDestroy has
        // returned; any exception it throws is logged.
        long time = ViewConfiguration.getZoomControlsTimeout();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    destroyWebView();
                } catch (Exception ex) {
                    Utils.printException(ex);
                }
            }
        }, time + 500);

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers is process-wide and pauses timers for every WebView in the app, while
        // onPause pauses this one; the reflective lookup below invokes WebView.onPause by name and
        // logs each failure type.
        wv_termsConditions.pauseTimers();
        wv_termsConditions.onPause();
        try {
            Class<?> webViewClass = Class.forName("android.webkit.WebView");
            Method pauseMethod = webViewClass.getMethod("onPause");
            pauseMethod.invoke(wv_termsConditions);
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
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            Shared.setLocaleLanguage(getActivity().getBaseContext());
        }
        // resumeTimers is the process-wide counterpart of pauseTimers in onPause, so every
        // WebView's timers restart here.
        wv_termsConditions.resumeTimers();
        wv_termsConditions.onResume();
        try {
            Class<?> webViewClass = Class.forName("android.webkit.WebView");
            Method resumeMethod = webViewClass.getMethod("onResume");
            resumeMethod.invoke(wv_termsConditions);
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
     * Called from the delayed onDestroy task; once the field has been cleared a later call does
     * nothing. The view is removed from its container before it is destroyed, and the cleanup is
     * posted to the main looper, where loading stops, the cache is cleared, destroy runs and the
     * field is finally nulled, in that order.
     */
    private void destroyWebView() {
        if (wv_termsConditions != null) {
            try {
                webview_container.removeView(wv_termsConditions);
                if (wv_termsConditions != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            wv_termsConditions.stopLoading();
                            wv_termsConditions.removeAllViews();
                            wv_termsConditions.clearCache(true);
                            wv_termsConditions.destroyDrawingCache();
                            wv_termsConditions.getSettings().setJavaScriptEnabled(false);
                            wv_termsConditions.destroy();
                            wv_termsConditions = null;
                        }
                    });
                }
            } catch (Exception ex) {
                Utils.printException(ex);
            }
        }
    }
}
