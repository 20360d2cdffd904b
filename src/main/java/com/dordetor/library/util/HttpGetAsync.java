/*
 * Runs HTTP requests for the given URLs on a background thread and hands the response body, or an
 * error response built by HttpErrorKey, to a callback object cast to HttpCallBack, together with
 * the caller's request code. onPreExecute checks connectivity and shows a loading Crouton or
 * progress dialog. doInBackground opens each connection with the shared headers and the
 * process-wide static CookieManager. onPostExecute clears the indicators, shows an error Crouton
 * chosen from errorKey and delivers the result. A task tied to an Activity may first start a
 * nested update-check task, keeping the original result in the prev fields and passing it on from
 * onReceiveHttpCallBack.
 */
package com.dordetor.library.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.dordetor.library.common.Shared;

import de.keyboardsurfer.android.widget.crouton.Configuration;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import org.xml.sax.XMLReader;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class HttpGetAsync extends AsyncTask<String, Void, String> implements HttpCallBack {
    /**
     * Set only by the Activity constructor; while null, no Crouton, dialog or update check is
     * attempted from onPostExecute.
     */
    private Activity callBackActivity = null;
    private Object callBackClass;
    private int mRequestCode;
    public Context mContext = null;
    Crouton loadingCrouton = null;
    public boolean showDialog = false;

    /**
     * Last URL attempted, compared in onPostExecute with the update-check URL so a request to that
     * URL does not start another check.
     */
    private String currentUrl = "";
    /**
     * The three prev fields hold the original callback, code and result while the nested update
     * check runs; onReceiveHttpCallBack reads them.
     */
    private Object prevCallBackClass;
    private int prevRequestCode;
    private String prevResult;
    /**
     * Request code that marks the nested update-check task; onReceiveHttpCallBack ignores every
     * other code.
     */
    private static final int CHECK_UPDATED_APP_CODE = 9999;

    /**
     * -1 means no layout id, so each Crouton is created without one.
     */
    private int resId = -1;
    private ProgressDialog mDialog;
    private String requestType = "GET";
    /**
     * Replaced in doInBackground by the scheme of each URL, so a value given to setSecureProtocol
     * does not pick the protocol.
     */
    private boolean isSecureProtocol = true;
    /**
     * Static and shared by all instances, so cookies from one request, and those added by
     * addCookieParam, are sent on later requests.
     */
    private static CookieManager cookieManager;
    public static final String REQUEST_TYPE_DELETE = "DELETE";

    /**
     * Sent on every connection and seeded with APP-INFO. It is set to null after delivery, so
     * addHeaderField works only before then.
     */
    private HashMap<String, String> mHeader;
    private boolean showCrouton = true;
    private boolean showErrorCrouton = true;
    /**
     * Empty means the last URL succeeded; doInBackground sets it and onPostExecute picks the error
     * message from it.
     */
    private String errorKey = "";

    public HttpGetAsync(Activity callBackActivity, Object callBackClass, int requestCode) {
        this.callBackActivity = callBackActivity;
        init(callBackActivity, callBackClass, requestCode);
    }

    public HttpGetAsync(Context context, Object callBackClass, int requestCode) {
        init(context, callBackClass, requestCode);
    }

    /**
     * CookieHandler.setDefault is process-wide, so every HttpURLConnection in the app uses this
     * cookie store, not only these tasks.
     */
    void init(Context context, Object callBackClass, int requestCode) {
        if (cookieManager == null) {
            cookieManager = new CookieManager();
        }
        CookieHandler.setDefault(cookieManager);

        mContext = context;
        this.callBackClass = callBackClass;
        this.mRequestCode = requestCode;
        mHeader = new HashMap<String, String>();

        // Common headers
        String appInfoValue = Shared.getHttpHeaderValue(context);
        mHeader.put("APP-INFO", appInfoValue);
    }

    /**
     * The nested task gets only a Context and uses this object as its callback, so its result
     * comes back through onReceiveHttpCallBack and it shows no Crouton of its own.
     */
    void checkVer() {
        final String url = Shared.getCheckUpdateFullUrl(callBackActivity);
        HttpGetAsync async = new HttpGetAsync(mContext, this, CHECK_UPDATED_APP_CODE);
        async.execute(url);
    }

    public boolean isShowCrouton() {
        return showCrouton;
    }

    @Override
    protected void onCancelled() {
        if (loadingCrouton != null) {
            loadingCrouton.hide();
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    protected void onPreExecute() {
        try {
            Crouton.cancelAllCroutons();

            // With no network the callback gets the connection error right away. Cancelling makes
            // AsyncTask report onCancelled instead of calling onPostExecute again. errorKey is
            // still empty here, so the alert shown just above is the only error Crouton.
            if (!Utils.isNetworkAvailable(mContext)) {
                if (this.showErrorCrouton && this.callBackActivity != null) {
                    Crouton crouton = getResizeCroutonMarginWithResId() == -1 ?
                            Crouton.makeText(callBackActivity, "Network connection problem", Style.ALERT) :
                            Crouton.makeText(callBackActivity, "Network connection problem", Style.ALERT, getResizeCroutonMarginWithResId());
                    crouton.show();
                }
                onPostExecute(HttpErrorKey.getErrorResponse("connection"));
                this.cancel(true);
                return;
            }

            if (this.showCrouton) {
                Style.Builder styleBuilder = new Style.Builder();
                styleBuilder.setBackgroundColorValue(0xFF33B5E5);
                Configuration.Builder confBuilder = new Configuration.Builder();
                // A very long duration keeps the loading Crouton up until onPostExecute or
                // onCancelled hides it.
                confBuilder.setDuration(5000000);
                Configuration config = confBuilder.build();
                styleBuilder.setConfiguration(config);
                if (this.callBackActivity != null) {
                    loadingCrouton = getResizeCroutonMarginWithResId() == -1 ?
                            Crouton.makeText(callBackActivity, "Loading... Please wait...", styleBuilder.build()) :
                            Crouton.makeText(callBackActivity, "Loading... Please wait...", styleBuilder.build(), getResizeCroutonMarginWithResId());
                    loadingCrouton.show();
                }
            }

            // The dialog needs an Activity; with the Context constructor callBackActivity is null.
            if (this.showDialog)
                mDialog = ProgressDialog.show(this.callBackActivity, "", "Loading...Please wait...", true);
        } catch (Exception ex) {
            Utils.printException(ex);
        }
    }

    public int getResizeCroutonMarginWithResId() {
        return resId;
    }

    @Override
    protected String doInBackground(String... params) {
        String answer = "";

        // With several URLs, only the last answer is returned. Exceptions outside the I/O ones
        // also produce the "connection" error response.
        for (String que : params) {
            HttpURLConnection connection = null;
            try {
                SAXParserFactory spf = SAXParserFactory.newInstance();
                SAXParser sp = spf.newSAXParser();
                XMLReader xr = sp.getXMLReader();
                Utils.logOnlyInDevelopment("sada", que);
                URL url = new URL(que);
                URI uri = url.toURI();
                // Only http and https pass; any other scheme becomes a MalformedURLException and
                // so the connection error response.
                if (uri == null || uri.getScheme() == null ||
                        !(uri.getScheme().equals("http") || uri.getScheme().equals("https")))
                    throw new MalformedURLException("Invalid scheme for url:" + url.toString());
                isSecureProtocol = uri.getScheme().equals("https");
                currentUrl = que;
                // Disables connection reuse for the whole process, not just this task.
                System.setProperty("http.keepAlive", "false");

                if (isSecureProtocol) {
                    connection = (HttpsURLConnection) url.openConnection();
                    // Null key managers, trust managers and random source make SSLContext use the
                    // platform defaults, with TLSv1.2 as the protocol.
                    SSLContext context = SSLContext.getInstance("TLSv1.2");
                    context.init(null, null, null);
                    SSLSocketFactory socketFactory = context.getSocketFactory();
                    ((HttpsURLConnection) connection).setSSLSocketFactory(socketFactory);
                } else {
                    connection = (HttpURLConnection) url.openConnection();
                }
                connection.setReadTimeout(30000);   // hardcode
                connection.setConnectTimeout(30000);// hardcode
                connection.setDoOutput(false);
                connection.setRequestMethod(requestType);

                connection.setRequestProperty("User-Agent", System.getProperty("http.agent"));

                addHeaders(connection);

                // The logging argument is evaluated first, so getResponseCode sends the request
                // here; headers and the method must be set before this line.
                Utils.logOnlyInDevelopment("sada", "Response Code: " + connection.getResponseCode() + " url: " + que);

                // HttpURLConnection throws an IOException here for status 400 and above, so server
                // errors reach the caller as the connection error response.
                InputStream stream = new BufferedInputStream(connection.getInputStream());

                // Called after the response is read so that connection.getURL() reflects the host
                // reached after any redirects.
                checkNeedSignOn(connection, que, url);

                setServerTime(connection);

                answer = readIt(stream);
                stream.close();
                // Reset on success so an earlier failing URL in params does not flag a later
                // success.
                errorKey = "";
            } catch (java.net.SocketTimeoutException e1) {
                Utils.logToCrashlyticsCustomLog("HttpGetSocketTimeOutException", que);
                Utils.printException(e1);
                errorKey = "timeout";
                answer = HttpErrorKey.getErrorResponse(errorKey);
            } catch (SocketException e2) {
                Utils.printException(e2);
                errorKey = "connection";
                answer = HttpErrorKey.getErrorResponse(errorKey);
            } catch (IOException e) {
                Utils.printException(e);
                errorKey = "connection";
                answer = HttpErrorKey.getErrorResponse(errorKey);
            } catch (Exception e) {
                Utils.printException(e);
                errorKey = "connection";
                answer = HttpErrorKey.getErrorResponse(errorKey);
            } finally {
                if (connection != null)
                    connection.disconnect();
            }
        }
        return answer;
    }

    // Redirected to another host: open the original url in a browser
    void checkNeedSignOn(HttpURLConnection connection, String que, URL url) {
        if (!url.getHost().equals(connection.getURL().getHost())) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(que));
            if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * readLine strips line terminators, so a body "a\nb" becomes "ab". An IOException partway
     * through returns the text read so far.
     */
    public String readIt(InputStream stream) {
        BufferedReader reader = null;
        StringBuilder ret = new StringBuilder();
        try {
            reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                ret.append(line);
            }
        } catch (IOException e) {
            Utils.printException(e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Utils.printException(e);
                }
            }
        }
        return ret.toString();
    }

    @Override
    protected void onPostExecute(String result) {
        try {
            Utils.logOnlyInDevelopment("HttpGetAsync", "HttpGetAsync : " + result);
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
                mDialog = null;
            }

            //old crouton
            if (loadingCrouton != null) {
                loadingCrouton.hide();
            }

            // Only doInBackground sets errorKey. "timeout" gets its own message; every other key
            // shows the connection message.
            if (this.callBackActivity != null && !errorKey.isEmpty()) {
                Crouton crouton;
                if (errorKey == "timeout") {
                    Crouton.cancelAllCroutons();
                    if (this.showErrorCrouton) {
                        crouton = getResizeCroutonMarginWithResId() == -1 ?
                                Crouton.makeText(callBackActivity, "Server could not be reached or too slow", Style.ALERT) :
                                Crouton.makeText(callBackActivity, "Server could not be reached or too slow", Style.ALERT, getResizeCroutonMarginWithResId());
                        crouton.show();
                    }
                } else {
                    Crouton.cancelAllCroutons();
                    if (this.showErrorCrouton) {
                        crouton = getResizeCroutonMarginWithResId() == -1 ?
                                Crouton.makeText(callBackActivity, "Network connection problem", Style.ALERT) :
                                Crouton.makeText(callBackActivity, "Network connection problem", Style.ALERT, getResizeCroutonMarginWithResId());
                        crouton.show();
                    }
                }
            }

            // Check for an app update first; the original result is delivered afterwards
            if (this.callBackActivity != null && (currentUrl != null && !currentUrl.equals(Shared.getCheckUpdateFullUrl(this.callBackActivity)) && !Shared.isUpdateChecked)) {
                prevCallBackClass = callBackClass;
                prevRequestCode = mRequestCode;
                prevResult = result;
                checkVer();
                return;
            }
            ((HttpCallBack) callBackClass).onReceiveHttpCallBack(result, mRequestCode);
            this.callBackActivity = null;
            mContext = null;
            mHeader = null;
        } catch (IllegalArgumentException ex) {
            Utils.printException(ex);
        } catch (Exception ex) {
            Utils.printException(ex);
        }
    }

    @Override
    public void onReceiveHttpCallBack(String result, int requestCode) {
        if (requestCode == CHECK_UPDATED_APP_CODE) {
            Shared.promptUpdateAppDialog(callBackActivity, result);
            ((HttpCallBack) prevCallBackClass).onReceiveHttpCallBack(prevResult, prevRequestCode);
        }
    }

    /**
     * Passed to setRequestMethod in doInBackground. A method name it rejects raises a
     * ProtocolException, an IOException, so the caller gets the connection error response.
     */
    public void setRequestType(String type) {
        requestType = type;
    }

    public void addHeaderField(String key, String value) {
        mHeader.put(key, value);
    }

    /**
     * Version 0 cookies are stored in the shared store under destUrl. A destUrl that is not a
     * valid URI is logged and the cookie is dropped.
     */
    public void addCookieParam(String key, String value, String domain, String path, String destUrl) {
        HttpCookie c = new HttpCookie(key, value);
        c.setDomain(domain);
        c.setPath(path);
        c.setVersion(0);
        try {
            cookieManager.getCookieStore().add(new URI(destUrl), c);
        } catch (URISyntaxException e) {
            Utils.printException(e);
        }
    }

    /**
     * addRequestProperty appends rather than replaces, so a User-Agent key in mHeader is sent
     * alongside the one set in doInBackground.
     */
    void addHeaders(HttpURLConnection c) {
        if (mHeader.size() > 0) {
            for (String k : mHeader.keySet()) {
                c.addRequestProperty(k, mHeader.get(k));
            }
        }
    }

    public void setResizeCroutonMarginWithResId(int resId) {
        this.resId = resId;
    }

    public void setSecureProtocol(boolean secureProtocol) {
        this.isSecureProtocol = secureProtocol;
    }

    /**
     * Returns the last Date header stored by setServerTime, or the device's current time if none
     * has been stored.
     */
    public static long getServerTime(Context context) {
        return context.getApplicationContext().getSharedPreferences("http", Context.MODE_PRIVATE)
                .getLong("time", new Date().getTime());
    }

    /**
     * A response without a Date header stores the device's current time. The log line uses 0
     * instead, so it prints the epoch.
     */
    public void setServerTime(HttpURLConnection connection) {
        mContext.getApplicationContext().getSharedPreferences("http", Context.MODE_PRIVATE).edit().putLong("time",
                connection.getHeaderFieldDate("Date", new Date().getTime())).apply();
        Utils.logOnlyInDevelopment("sada", new Date(connection.getHeaderFieldDate("Date", 0)).toString());
    }

    private class OnDialogCancelListener implements DialogInterface.OnCancelListener {

        @Override
        public void onCancel(DialogInterface dialog) {
        }

    }

    public void setShowCrouton(boolean showCrouton) {
        this.showCrouton = showCrouton;
    }

    public void setShowErrorCrouton(boolean showErrorCrouton) {
        this.showErrorCrouton = showErrorCrouton;
    }

    /**
     * The Boolean is unboxed on assignment, so null throws a NullPointerException.
     */
    public void setShowDialog(Boolean showDialog) {
        this.showDialog = showDialog;
    }
}
