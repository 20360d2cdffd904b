package com.ixveria.applesignin;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import org.json.JSONObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Sign in with Apple on Android, where there is no system sign-in: Apple's authorization page is shown
 * in a WebView dialog. The request asks for an authorization code and an identity token
 * (response_type "code id_token"); with the name or email scope Apple only answers with response_mode
 * "form_post", so at the end Apple's page posts a form with code, id_token and state to the redirect
 * URL. The dialog catches that form before it leaves (a script on each page reports a form bound for
 * the redirect URL to the "SignInWithAppleForm" JavaScript interface), or, when the redirect URL is
 * opened with the answer in its query or fragment, reads it there. Either way the sign-in ends at the
 * redirect URL and the callback hears the result.
 */
public class SignInWithAppleService {

    private static final String AUTHORIZE_URL = "https://appleid.apple.com/auth/authorize";

    private final FragmentManager fragmentManager;
    private final String fragmentTag;
    private final SignInWithAppleConfiguration configuration;
    private final SignInWithAppleCallback callback;

    public SignInWithAppleService(@NonNull FragmentManager fragmentManager, @NonNull String fragmentTag,
            @NonNull SignInWithAppleConfiguration configuration, @NonNull SignInWithAppleCallback callback) {
        this.fragmentManager = fragmentManager;
        this.fragmentTag = fragmentTag;
        this.configuration = configuration;
        this.callback = callback;
    }

    /** Opens Apple's sign-in page in a dialog; a new state value ties the answer to this request. */
    public void show() {
        String state = UUID.randomUUID().toString();
        AuthorizationDialogFragment fragment = AuthorizationDialogFragment.newInstance(
                authorizationUrl(state), configuration.getRedirectUri(), state);
        fragment.callback = callback;
        fragment.show(fragmentManager, fragmentTag);
    }

    private String authorizationUrl(String state) {
        return Uri.parse(AUTHORIZE_URL).buildUpon()
                .appendQueryParameter("response_type", "code id_token")
                .appendQueryParameter("response_mode", "form_post")
                .appendQueryParameter("client_id", configuration.getClientId())
                .appendQueryParameter("redirect_uri", configuration.getRedirectUri())
                .appendQueryParameter("scope", TextUtils.join(" ", configuration.getScopes()))
                .appendQueryParameter("state", state)
                .build()
                .toString();
    }

    /**
     * The dialog with the WebView. It ends once: with the answer found at the redirect URL, a page load
     * error, or the user closing it.
     */
    public static class AuthorizationDialogFragment extends DialogFragment {

        private static final String TAG = "SignInWithApple";
        private static final String ARG_URL = "url";
        private static final String ARG_REDIRECT_URI = "redirect_uri";
        private static final String ARG_STATE = "state";
        private static final String JS_INTERFACE = "SignInWithAppleForm";
        /** Apple's error when the user cancels on its page. */
        private static final String ERROR_USER_CANCELLED = "user_cancelled_authorize";

        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        SignInWithAppleCallback callback;
        private String redirectUri;
        private String state;
        private boolean finished;

        public AuthorizationDialogFragment() {
        }

        static AuthorizationDialogFragment newInstance(String url, String redirectUri, String state) {
            Bundle args = new Bundle();
            args.putString(ARG_URL, url);
            args.putString(ARG_REDIRECT_URI, redirectUri);
            args.putString(ARG_STATE, state);
            AuthorizationDialogFragment fragment = new AuthorizationDialogFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            redirectUri = requireArguments().getString(ARG_REDIRECT_URI);
            state = requireArguments().getString(ARG_STATE);
            if (callback == null) {
                // recreated by the FragmentManager: the request's callback is gone with the old instance
                finished = true;
                dismissAllowingStateLoss();
            }
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            return dialog;
        }

        @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                @Nullable Bundle savedInstanceState) {
            WebView webView = new WebView(requireContext());
            webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.addJavascriptInterface(new FormInterceptor(), JS_INTERFACE);
            webView.setWebViewClient(new AuthorizationWebViewClient());
            webView.loadUrl(requireArguments().getString(ARG_URL));
            return webView;
        }

        @Override
        public void onStart() {
            super.onStart();
            Dialog dialog = getDialog();
            if (dialog != null && dialog.getWindow() != null) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }

        @Override
        public void onCancel(@NonNull DialogInterface dialog) {
            super.onCancel(dialog);
            if (!finished) {
                finished = true;
                callback.onSignInWithAppleCancel();
            }
        }

        /** Reports a form posted to the redirect URL (Apple's form_post answer) instead of sending it. */
        private String formHookScript() {
            return "(function(){"
                    + "if(window.__signInWithAppleHook)return;window.__signInWithAppleHook=true;"
                    + "var redirect=" + JSONObject.quote(redirectUri) + ";"
                    + "function report(f){"
                    + "var a=f.action||'';if(a.indexOf(redirect)!==0)return false;"
                    + "var p=[];for(var i=0;i<f.elements.length;i++){var e=f.elements[i];"
                    + "if(e.name)p.push(encodeURIComponent(e.name)+'='+encodeURIComponent(e.value));}"
                    + JS_INTERFACE + ".onFormPost(a,p.join('&'));return true;}"
                    + "var submit=HTMLFormElement.prototype.submit;"
                    + "HTMLFormElement.prototype.submit=function(){if(!report(this))submit.call(this);};"
                    + "document.addEventListener('submit',function(ev){if(report(ev.target))ev.preventDefault();},true);"
                    + "})();";
        }

        private boolean isRedirect(String url) {
            return url != null && redirectUri != null && url.startsWith(redirectUri);
        }

        /** Ends the sign-in with the answer sent to the redirect URL (code, id_token, state or error). */
        void finishWithAnswer(Map<String, String> answer) {
            if (finished) {
                return;
            }
            finished = true;
            String error = answer.get("error");
            if (!TextUtils.equals(state, answer.get("state"))) {
                callback.onSignInWithAppleFailure(new IllegalStateException(
                        "Sign in with Apple: the answer's state does not match the request"));
            } else if (ERROR_USER_CANCELLED.equals(error)) {
                callback.onSignInWithAppleCancel();
            } else if (error != null) {
                callback.onSignInWithAppleFailure(new IllegalStateException("Sign in with Apple: " + error));
            } else if (TextUtils.isEmpty(answer.get("code")) || TextUtils.isEmpty(answer.get("id_token"))) {
                callback.onSignInWithAppleFailure(new IllegalStateException(
                        "Sign in with Apple: no authorization code or identity token in the answer"));
            } else {
                callback.onSignInWithAppleSuccess(answer.get("code"), answer.get("id_token"));
            }
            dismissAllowingStateLoss();
        }

        void finishWithError(Throwable throwable) {
            if (finished) {
                return;
            }
            finished = true;
            callback.onSignInWithAppleFailure(throwable);
            dismissAllowingStateLoss();
        }

        /** Parses "a=1&b=2" (form data, a query or a fragment); later duplicates win. */
        static Map<String, String> parseParameters(String encoded) {
            Map<String, String> parameters = new HashMap<>();
            if (encoded == null) {
                return parameters;
            }
            for (String pair : encoded.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    parameters.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    Log.w(TAG, "bad parameter in the answer: " + pair, e);
                }
            }
            return parameters;
        }

        /** Called from the page's script, on the WebView's JavaScript thread. */
        public class FormInterceptor {

            @JavascriptInterface
            public void onFormPost(final String action, final String formData) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isRedirect(action)) {
                            finishWithAnswer(parseParameters(formData));
                        }
                    }
                });
            }
        }

        private class AuthorizationWebViewClient extends WebViewClient {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isRedirect(url)) {
                    finishWithAnswer(answerInUrl(url));
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (isRedirect(url)) {
                    // the redirect URL is being opened (a form the script did not catch, or a plain
                    // redirect): the answer can only be in the URL itself
                    view.stopLoading();
                    finishWithAnswer(answerInUrl(url));
                    return;
                }
                super.onPageStarted(view, url, favicon);
                view.evaluateJavascript(formHookScript(), null);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!isRedirect(url)) {
                    view.evaluateJavascript(formHookScript(), null);
                }
            }

            /** An error loading a page of the sign-in (not one of its images or scripts). */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                finishWithError(new IOException("Sign in with Apple: " + failingUrl + ": " + description));
            }

            private Map<String, String> answerInUrl(String url) {
                Uri uri = Uri.parse(url);
                Map<String, String> answer = parseParameters(uri.getEncodedQuery());
                answer.putAll(parseParameters(uri.getEncodedFragment()));
                return answer;
            }
        }
    }
}
