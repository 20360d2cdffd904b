/*
 * Shows an HTML string, passed in the fragment arguments under STORE_DELIVERY, inside a WebView
 * that has JavaScript, zoom, focus and scroll bars turned off. onCreateView reads the argument,
 * sets up the WebView and loads the string. Links tapped in the page open in other apps instead of
 * the WebView. onPause and onResume pause and resume the WebView and its timers, and onDestroy
 * schedules the teardown after a delay. The lifecycle methods and the teardown share the webview
 * and webview_container fields, and the teardown does nothing if webview is already null.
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

public class StoreDeliveryFragment extends Fragment {
    private LinearLayout webview_container;
    /**
     * Argument key under which the caller stores the HTML string. onCreateView reads it with
     * getString.
     */
    public static final String STORE_DELIVERY = "STORE_DELIVERY";
    private WebView webview;
    /**
     * Holds the HTML from the arguments. It stays null when the fragment was created without
     * arguments.
     */
    private String storeDelivery;

    /**
     * Detaches the WebView from its container at once, then releases it on the UI thread, even
     * if the activity is already gone. Exceptions are logged, not rethrown.
     */
    private void destroyWebView() {
        if (webview != null) {
            try {
                webview_container.removeView(webview);
                if(webview!=null) {
                    // The release steps are posted to the main looper instead of running here,
                    // because WebView methods belong on the UI thread. The field is cleared only
                    // inside this runnable, after destroy.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            webview.stopLoading();
                            webview.removeAllViews();
                            webview.clearCache(true);
                            webview.destroyDrawingCache();
                            webview.getSettings().setJavaScriptEnabled(false);
                            webview.destroy();
                            // Once this is null, a later destroyWebView call skips its whole body.
                            webview = null;
                        }
                    });
                }
            } catch (Exception exception) {
                Utils.printException(exception);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_store_delivery, container, false);
        webview_container = (LinearLayout) layoutView.findViewById(R.id.store_delivery);

        // Without arguments, storeDelivery keeps its previous value, which is null on a fresh
        // instance.
        if (getArguments() != null) {
            storeDelivery = getArguments().getString(STORE_DELIVERY);
        }

        webview = (WebView) layoutView.findViewById(R.id.delivery_web_view);
        // With a wide viewport and overview mode together, the page is scaled out to fit the
        // view's width.
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.setFocusableInTouchMode(false);
        webview.setFocusable(false);
        webview.getSettings().setJavaScriptEnabled(false);
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setSupportZoom(false);
        webview.setVerticalScrollBarEnabled(false);
        webview.setHorizontalScrollBarEnabled(false);

        webview.setWebChromeClient(new WebChromeClient());

        // Every navigation is handed to an ACTION_VIEW intent, and returning true keeps the
        // WebView from loading it. A URL that no app can open throws ActivityNotFoundException
        // from startActivity, which is caught and logged.
        webview.setWebViewClient(new WebViewClient() {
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
        
        // A null base URL loads the HTML with about:blank as its origin, so relative links and
        // image paths in it have no base to resolve against.
        webview.loadDataWithBaseURL(null, storeDelivery, "text/html", "utf-8", null);
        return layoutView;
    }


    @Override
    public void onDestroy() {
        // The teardown waits for the zoom-controls timeout plus 500 ms. For example, a 3000 ms
        // timeout gives a delay of 3500 ms after onDestroy.
        long delay = ViewConfiguration.getZoomControlsTimeout() + 500;
        // A Handler made with no looper binds to the calling thread. onDestroy runs on the main
        // thread, so the delayed teardown runs there too.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    destroyWebView();
                } catch (Exception e) {
                    Utils.printException(e);
                }
            }

        }, delay);

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers affects every WebView in the process, not only this one. onResume calls
        // resumeTimers to undo it.
        webview.pauseTimers();
        webview.onPause();
        try {
            // Calls WebView.onPause again through reflection. Each reflection failure is logged
            // and the method returns normally.
            Class.forName("android.webkit.WebView")
                    .getMethod("onPause", (Class[]) null)
                    .invoke(webview, (Object[]) null);
        } catch (ClassNotFoundException e) {
            Utils.printException(e);
        } catch (NoSuchMethodException e2) {
            Utils.printException(e2);
        } catch (InvocationTargetException e3) {
            Utils.printException(e3);
        } catch (IllegalAccessException e4) {
            Utils.printException(e4);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Passes the activity's base context to Shared.setLocaleLanguage before the WebView
            // resumes. This is skipped when the fragment has no activity.
            Shared.setLocaleLanguage(getActivity().getBaseContext());
        }
        webview.resumeTimers();
        webview.onResume();
        try {
            Class.forName("android.webkit.WebView")
                    .getMethod("onResume", (Class[]) null)
                    .invoke(webview, (Object[]) null);
        } catch (ClassNotFoundException e) {
            Utils.printException(e);
        } catch (NoSuchMethodException e2) {
            Utils.printException(e2);
        } catch (InvocationTargetException e3) {
            Utils.printException(e3);
        } catch (IllegalAccessException e4) {
            Utils.printException(e4);
        }
    }
}
