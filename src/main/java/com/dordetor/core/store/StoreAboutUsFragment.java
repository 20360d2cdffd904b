/*
 * Shows a store's logo and its about text. The logo URL and the HTML arrive in the arguments under
 * STORE_LOGO and COMPANY_ABOUT; the logo goes through Picasso, and the HTML is wrapped in a page
 * with a viewport and CSS that keeps tables, images and iframes within the screen width. Embedded
 * YouTube addresses in the text gain rel=0 and the device language before the page is loaded into
 * a WebView, and any link tapped inside it is handed to an external viewer. The WebView's timers
 * follow onPause and onResume, and onDestroy schedules its teardown after a delay.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dordetor.core.R;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.lang.reflect.InvocationTargetException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StoreAboutUsFragment extends Fragment {

    public static final String STORE_LOGO = "STORE_LOGO";
    public static final String COMPANY_ABOUT = "COMPANY_ABOUT";
    private String storeLogo;
    private String companyAbout;
    private String aboutDetails;
    private WebView webview;
    private LinearLayout webview_container;

    public StoreAboutUsFragment() {
        // Required empty public constructor

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_store_about, container, false);

        ImageView imageView = (ImageView) view.findViewById(R.id.logo);

        webview_container = (LinearLayout) view.findViewById(R.id.store_about);

        if (getArguments() != null) {
            storeLogo = getArguments().getString(STORE_LOGO);
            companyAbout = getArguments().getString(COMPANY_ABOUT);
        }

        // The logo view is made visible only when a logo URL was passed; Picasso loads it through
        // the application context.
        if (storeLogo != null) {
            imageView.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                Picasso.with(getActivity().getApplicationContext()).load(storeLogo).into(imageView);
            }
        }



        aboutDetails = "";
        webview = (WebView) view.findViewById(R.id.about_web_view);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.setFocusableInTouchMode(false);
        webview.setFocusable(false);
        // JavaScript is on for the embedded content, while zoom, scroll bars and focus are turned
        // off so the page acts as static content inside the layout.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setSupportZoom(false);
        webview.setVerticalScrollBarEnabled(false);
        webview.setHorizontalScrollBarEnabled(false);
        WebChromeClient wvcc = new WebChromeClient();
        webview.setWebChromeClient(wvcc);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri realUri = Uri.parse(url);
                Intent goBrowser = new Intent(Intent.ACTION_VIEW, realUri);
                try {
                    startActivity(goBrowser);
                } catch (ActivityNotFoundException e) {
                    Utils.printException(e);
                }
                return true;
            }
        });

        aboutDetails += "<html><head><meta content='width=device-width' name='viewport' /><meta name='MobileOptimized' content='320'><style type='text/css'> table{ width:100% !important;} div{overflow-wrap:break-word} img{max-width:100% !important;height:auto !important;} iframe{max-width:100% !important; height:auto !important;}table {width:100% !important;}</style></head><body>";

        // add rel=0 and the device language to embedded YouTube links
        Pattern pattern = Pattern.compile("(www\\.)?youtube\\.com\\/((v|embed)\\/)?([a-zA-Z0-9_\\-]+)\\??");
        Matcher matcher = pattern.matcher(companyAbout);
        StringBuffer sb = new StringBuffer();

        while (matcher.find()) {
            String url = matcher.group();
            // Example: "youtube.com/embed/abc?" becomes "youtube.com/embed/abc?rel=0&hl=en&" for
            // an English locale, so the original query follows it; "youtube.com/embed/abc" becomes
            // "youtube.com/embed/abc?rel=0&hl=en".
            if (matcher.group().charAt(matcher.group().length() - 1) == '?') {
                url += "rel=0";
            } else if (!matcher.group().contains("?")) {
                url += "?rel=0";
            } else {
                url += "&rel=0";
            }

            url += "&hl=" + Locale.getDefault().getLanguage() + (matcher.group().endsWith("?") ? "&" : "");
            // appendReplacement copies the text before the match and the rewritten URL into sb;
            // appendTail then adds whatever follows the last match.
            matcher.appendReplacement(sb, url);
            System.out.print(matcher.group());
        }
        matcher.appendTail(sb);
        companyAbout = sb.toString();


        // Every "&gt;" entity is removed from the text before it is placed in the body.
        aboutDetails += companyAbout.replace("&gt;", "");
        aboutDetails += "</body></html>";


        // Loaded as UTF-8 HTML with no base URL.
        webview.loadDataWithBaseURL(null, aboutDetails, "text/html", "utf-8", null);

        return view;
    }

    private void destroyWebView() {
        if (webview != null) {
            //Make sure you remove the WebView from its parent view before doing anything.
            try {
                // The WebView is removed from its container first; the rest of the teardown is
                // posted to the main looper and ends by clearing the field.
                webview_container.removeView(webview);
                if (webview != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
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


    @Override
    public void onDestroy() {

        // Teardown waits for the zoom-controls timeout plus 500 ms and is posted on a Handler for
        // the current thread.
        long timeout = ViewConfiguration.getZoomControlsTimeout() + 500;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    destroyWebView();
                } catch (Exception e) {
                    Utils.printException(e);
                }
            }
        }, timeout);

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers pauses timers for all WebViews in the process, not only this one; onPause is
        // then also invoked through reflection, and any lookup or call failure is logged.
        webview.pauseTimers();
        webview.onPause();
        try {
            Class.forName("android.webkit.WebView").getMethod("onPause", (Class[]) null).invoke(webview, (Object[]) null);
        } catch (ClassNotFoundException cnfe) {
            Utils.printException(cnfe);
        } catch (NoSuchMethodException nsme) {
            Utils.printException(nsme);
        } catch (InvocationTargetException ite) {
            Utils.printException(ite);
        } catch (IllegalAccessException iae) {
            Utils.printException(iae);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // The locale is reapplied on each resume, before the WebView's timers and rendering
            // start again.
            Shared.setLocaleLanguage(getActivity().getBaseContext());
        }
        webview.resumeTimers();
        webview.onResume();
        try {
            Class.forName("android.webkit.WebView").getMethod("onResume", (Class[]) null).invoke(webview, (Object[]) null);
        } catch (ClassNotFoundException cnfe) {
            Utils.printException(cnfe);
        } catch (NoSuchMethodException nsme) {
            Utils.printException(nsme);
        } catch (InvocationTargetException ite) {
            Utils.printException(ite);
        } catch (IllegalAccessException iae) {
            Utils.printException(iae);
        }
    }
}
