/*
 * Sends form-encoded or multipart bodies to one or more URLs on a background thread with
 * HttpURLConnection, then hands the response string to a callback object that implements
 * HttpCallBack. A caller constructs the task, which installs a static CookieManager shared by
 * every instance as the process default and adds an APP-INFO header, then sets bodies, headers and
 * options before calling execute with the URLs. onPreExecute checks connectivity and shows a
 * progress dialog, doInBackground sends each URL in turn using the entry at the same index in each
 * body list, and onPostExecute dismisses the dialog, alerts on errors and delivers the result.
 * Before delivering, it may first run an app-update check through HttpGetAsync, holding the result
 * in the prev fields until that check comes back through onReceiveHttpCallBack.
 */
package com.dordetor.library.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.dordetor.library.common.Shared;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.mime.MultipartEntity;

public class HttpPostAsync extends AsyncTask<String, Void, String> implements
		HttpCallBack {
	public static final String REQUEST_TYPE_POST = "POST";
	public static final String REQUEST_TYPE_PUT = "PUT";
	public static final String REQUEST_TYPE_DELETE = "DELETE";

	/**
	 * Request code given to the update-check HttpGetAsync so that onReceiveHttpCallBack can tell
	 * its reply apart from any other.
	 */
	private final static int CHECK_UPDATED_APP_CODE = 9999;

	private HashMap<String, String> mHeader;
	/**
	 * Indexed in step with the URLs passed to execute: entry i is the form body for URL i.
	 */
	private ArrayList<List<NameValuePair>> mNameValuePairs;
	private ArrayList<MultipartEntity> mMultipartEntity;

	@SuppressWarnings("deprecation")
	private String[] mURLs;
	@SuppressWarnings("deprecation")
	private Class<?> mCallBackClass;
	private Object mCallBackObj;
	private ProgressDialog mDialog;

	/**
	 * Static, so cookies received by one task are sent by every later task in the process.
	 */
	private static CookieManager cookieManager;
	private boolean isDisplayDialog = true;
	public boolean isLoginGetCookieFirst = false;
	protected Activity mCallBackActivity;
	public Context mContext = null;
	private boolean includeResponseCode = false;
	private String requestType = REQUEST_TYPE_POST;
	private boolean isSecureProtocol = true;

	private String errorKey = "";
	/**
	 * These three hold the pending callback while the update check runs, so the original result
	 * can be delivered once it finishes.
	 */
	private Object prevCallBackObj;
	private int prevRequestCode;
	private String prevResult;
	private int mRequestCode;
	private String currentUrl;

	public HttpPostAsync(Activity callBackActivity, Object callBackObj,
			int requestCode) {
		mCallBackActivity = callBackActivity;
		init(callBackActivity, callBackObj, requestCode);
	}

	public HttpPostAsync(Context context, Object callBackObj, int requestCode) {
		init(context, callBackObj, requestCode);
	}

	/**
	 * Only reached from onPostExecute after it has checked that mCallBackActivity is not null.
	 */
	private void checkVer() {

		HttpGetAsync mHttpGetAsync = new HttpGetAsync(
				mCallBackActivity.getApplicationContext(), this,
				CHECK_UPDATED_APP_CODE);
		String[] params = new String[1];
		params[0] = Shared.getCheckUpdateFullUrl(mCallBackActivity);
		mHttpGetAsync.execute(params);

	}

	/**
	 * Relies on init having created cookieManager, which both constructors do; a URL that cannot
	 * be parsed as a URI only logs and adds nothing.
	 */
	public void addCookieParam(String name, String value, String domain,
			String path, String mCurrentUrl) {
		HttpCookie mCookie = new HttpCookie(name, value);
		mCookie.setDomain(domain);
		mCookie.setPath(path);
		mCookie.setVersion(0);
		URI mUri = null;

		try {
			mUri = new URI(mCurrentUrl);
			cookieManager.getCookieStore().add(mUri, mCookie);
		} catch (URISyntaxException e) {
			Utils.printException(e);
		}

	}

	public void addHeaderField(String name, String value) {
		mHeader.put(name, value);
	}

	/**
	 * The reflective lookup checks for an onReceiveHttpCallBack(String, int) method but keeps
	 * nothing; a missing method is only logged.
	 */
	@SuppressWarnings("deprecation")
	public void setCallBackClass(Class<?> callBackClass) {
		mCallBackClass = callBackClass;
		Class[] paramTypes = new Class[] { String.class, int.class };
		try {
			callBackClass.getMethod("onReceiveHttpCallBack", paramTypes);
		} catch (NoSuchMethodException ex) {
			Utils.printException(ex);
		}
	}

	public void setIncludeResponseCode(Boolean include) {
		includeResponseCode = include;
	}

	public void setIsLoginGetCookieFirst(boolean isLoginPage) {
		isLoginGetCookieFirst = isLoginPage;
	}

	public void setMultipartEntity(ArrayList<MultipartEntity> multipartEntity) {
		mMultipartEntity = multipartEntity;
	}

	public void setNameValuePairs(
			ArrayList<List<NameValuePair>> nameValuePairs) {
		mNameValuePairs = nameValuePairs;
	}

	public void setRequestType(String type) {
		requestType = type;
	}

	public void setSecureProtocol(boolean set) {
		isSecureProtocol = set;
	}

	public void setShowDialog(boolean display) {
		LLog.d("debugapp", "display = " + display);
		isDisplayDialog = display;
	}

	public void setURLs(String[] URLs) {
		mURLs = URLs;
	}

	void init(Context context, Object callBackObj, int requestCode) {
		mCallBackObj = callBackObj;
		mContext = context;
		mRequestCode = requestCode;

		mHeader = new HashMap<String, String>();
		String httpInfo = Shared.getHttpHeaderValue(context);
		mHeader.put("APP-INFO", httpInfo);

		if (cookieManager == null) {
			cookieManager = new CookieManager();
		}
		// Setting the default handler makes HttpURLConnection read and write cookies through this
		// shared manager.
		CookieHandler.setDefault(cookieManager);
	}

	protected void onPreExecute() {

		try {
			// With no network the error result is delivered here, because cancel(true) makes
			// AsyncTask call onCancelled rather than onPostExecute.
			if (Utils.isNetworkAvailable(mContext) == false) {
				onPostExecute(HttpErrorKey.getErrorResponse("connection"));
				this.cancel(true);
				return;
			}

			if (mCallBackActivity != null && isDisplayDialog) {

				if (mDialog == null) {
					mDialog = new ProgressDialog(mCallBackActivity);
				}

				if (mDialog != null && !mDialog.isShowing()) {
					mDialog = ProgressDialog.show(mCallBackActivity, "",
							"Loading...Please wait...", true);
				}

			}
		} catch (Exception ex) {
			Utils.printException(ex);
		}
	}

	@Override
	public void onReceiveHttpCallBack(String result, int requestCode) {
		// Replies with any other request code are ignored.
		if (requestCode == CHECK_UPDATED_APP_CODE) {
			Shared.promptUpdateAppDialog(mCallBackActivity, result);
			((HttpCallBack) prevCallBackObj).onReceiveHttpCallBack(
					prevResult, prevRequestCode);
		}
	}

	/**
	 * Lines are joined without separators, so a body of "a\nb" comes back as "ab"; on a read
	 * error, whatever was read so far is returned.
	 */
	public String readIt(InputStream stream) {
		BufferedReader reader = null;
		StringBuilder mStrBuilder = new StringBuilder();
		String line = "";
		try {
			reader = new BufferedReader(new InputStreamReader(stream));

			while ((line = reader.readLine()) != null) {
				mStrBuilder.append(line);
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
		return mStrBuilder.toString();
	}

	protected void addHeaders(HttpURLConnection con) {

		if (mHeader.size() > 0) {
			for (String key : mHeader.keySet()) {
				// addRequestProperty appends rather than replaces, so a caller header named
				// Content-Type adds a second value next to the one set in doInBackground.
				con.addRequestProperty(key, mHeader.get(key));
			}
		}

	}

	protected void addEntities(HttpURLConnection con, int index) {

		try {

			if (mNameValuePairs != null && mNameValuePairs.size() > 0) {
				// A list shorter than the URL array throws here, which doInBackground's generic
				// catch turns into a connection error.
				List<NameValuePair> currentList = mNameValuePairs.get(index);

				HttpEntity requestEntity = new UrlEncodedFormEntity(
						currentList);

				// Fixed-length mode has to be set before getOutputStream opens the connection.
				con.setFixedLengthStreamingMode((int) requestEntity
						.getContentLength());
				requestEntity.writeTo(con.getOutputStream());

				// used for debugging
				if (Shared.isDevelopmentEnvironment) {
					// Builds a query-style string for logging: pairs a=1 and b=2 give "?a=1&b=2".
					String logOutput = "";
					for (int i = 0; i < currentList.size(); i++) {
						if (i == 0) {
							logOutput += "?";
						} else {
							logOutput += "&";
						}
						logOutput += currentList.get(i).getName() + "="
								+ currentList.get(i).getValue();
					}
					LLog.d("sada", con.getURL().toString() + logOutput);
				}

			}

			// A null entry at this index skips the multipart body for that URL; when both lists
			// have entries, the form body is written first.
			if (mMultipartEntity != null && !mMultipartEntity.equals(null)
					&& mMultipartEntity.get(index) != null) {
				HttpEntity requestEntity = mMultipartEntity.get(index);
				// Replaces the form-urlencoded Content-Type set earlier with the multipart type,
				// which carries the boundary.
				con.setRequestProperty("Content-Type", requestEntity
						.getContentType().getValue());
				con.setFixedLengthStreamingMode((int) requestEntity
						.getContentLength());

				requestEntity.writeTo(con.getOutputStream());
			}

		} catch (Throwable th) {
			throw sneakyThrow(th);
		}

	}

	@Override
	protected String doInBackground(String... urls) {
		try {

			String result = "";
			int urlIndex = 0;
			// result is reassigned on each pass, so the returned string is the body or error
			// response of the last URL only.
			for (String url : urls) {

				LLog.i("wwwww", url + " :url");

				HttpURLConnection con = null;
				try {
					URL actualUrl = new URL(url);
					URI uri = actualUrl.toURI();
					// Schemes other than http and https throw MalformedURLException, which the
					// IOException handler below catches.
					if (uri == null || uri.getScheme() == null
							|| ((uri.getScheme().equals("http") == false)
							&& (uri.getScheme().equals("https") == false))) {
						throw new MalformedURLException("Invalid scheme for "
								+ "url:" + actualUrl.toString());
					}
					
					// Derived from the scheme, replacing any value set through setSecureProtocol.
					isSecureProtocol = uri.getScheme().equals("https");
					currentUrl = url;

					Utils.logOnlyInDevelopment("sada", requestType + " : "
							+ url);

					System.setProperty("http.keepAlive", "false");
					if (isSecureProtocol == false) {
						con = (HttpURLConnection) actualUrl.openConnection();
					} else {
						HttpsURLConnection httpsCon = (HttpsURLConnection) actualUrl
								.openConnection();

						// init with three nulls uses the default key managers, trust managers and
						// random source, so only the protocol is pinned to TLS 1.2.
						SSLContext sc = SSLContext.getInstance("TLSv1.2");
						sc.init(null, null, null);
						httpsCon.setSSLSocketFactory(sc.getSocketFactory());

						con = httpsCon;
					}

					con.setDoOutput(true);
					con.setRequestMethod(requestType);

					con.setRequestProperty("Content-Type",
							"application/x-www-form-urlencoded");
					con.setRequestProperty("User-Agent",
							System.getProperty("http.agent"));

					con.setReadTimeout(30 * 1000);
					con.setConnectTimeout(30 * 1000);

					addHeaders(con);
					addEntities(con, urlIndex);

					con.connect();

					InputStream stream = con.getInputStream();
					result = readIt(stream);
					stream.close();
					// Cleared on success so that onPostExecute shows an alert only when this URL
					// failed.
					errorKey = "";

					LLog.i("wwwww3", result);

					if (urls.length > 1) {
						result += " $$##$$ ";
					}

					if (isLoginGetCookieFirst) {

						SharedPreferences cookiePreference = mContext
								.getSharedPreferences("pref_cookie_val",
										Context.MODE_PRIVATE);
						SharedPreferences.Editor mEditor = cookiePreference
								.edit();

						String tmpCookie = "";
						String key = "";
						// Index 0 is the status line, which has a null key, so the scan starts at
						// 1 and stops at the first null key.
						for (int headerIndex = 1; key != null; headerIndex++) {
							key = con.getHeaderFieldKey(headerIndex);
							if (key == null) {
								break;
							}
							if (key.equals("Set-Cookie")) {

								String cookieValue = con.getHeaderField(headerIndex);

								// keep only the name=value part of the cookie
								int indexOfFirstElement = cookieValue
										.indexOf(";");
								if (indexOfFirstElement >= 0) {
									cookieValue = cookieValue.substring(0,
											indexOfFirstElement);
								}
								// Each cookie is cut to name=value and ended with a semicolon:
								// "sid=abc; Path=/" and "lang=en" are stored as
								// "sid=abc;lang=en;".
								cookieValue += ";";

								tmpCookie += cookieValue;
							}
						}

						mEditor.putString("LoginCredentialCookie", tmpCookie);
						// commit writes synchronously, which is acceptable on this background
						// thread.
						mEditor.commit();

					}

				} catch (SocketTimeoutException e) {
					Utils.logToCrashlyticsCustomLog(
							"HttpPostSocketTimeOutException", url);
					Utils.printException(e);
					errorKey = "timeout";
					result = HttpErrorKey.getErrorResponse("timeout");
				} catch (ClientProtocolException e) {
					Utils.printException(e);
					errorKey = "connection";
					result = HttpErrorKey.getErrorResponse("connection");

					try {
						InputStream mErrorStream = con.getErrorStream();
						String errorResult = readIt(mErrorStream);
						mErrorStream.close();
						LLog.i("wwwww", errorResult + con.getResponseCode());
					} catch (Exception e2) {
					}

				} catch (IOException e) {
					if (includeResponseCode == false) {
						Utils.printException(e);
						errorKey = "connection";
						result = HttpErrorKey.getErrorResponse("connection");
						try {
							InputStream mErrorStream = con.getErrorStream();
							String errorResult = readIt(mErrorStream);
							mErrorStream.close();
							LLog.i("wwwww",
									errorResult + con.getResponseCode());
						} catch (Exception e2) {

						}

					} else {
						// With includeResponseCode set, the result is a JSON error built from the
						// HTTP status and errorKey is left unchanged, so no alert is shown for it.
						try {
							result = HttpErrorKey.getErrorResponseJSON(con
									.getResponseCode());
						} catch (Exception mE) {
							Utils.printException(mE);
						}
					}
				} catch (Exception e) {

					// Other failures also produce the "connection" error response.
					Utils.printException(e);
					errorKey = "connection";
					result = HttpErrorKey.getErrorResponse("connection");
				} finally {
					if (con != null) {
						con.disconnect();
					}
				}
				// Advances in step with the loop so that addEntities picks the body belonging to
				// the next URL.
				urlIndex++;
			}

			LLog.i("wwwww2", result);
			return result;

		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

	@Override
	protected void onPostExecute(String result) {
		try {

			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
				mDialog = null;
			}
			// Alerts need an Activity, so tasks built from a plain Context report errors only
			// through the result string.
			if (mCallBackActivity != null) {
				if (!errorKey.isEmpty()) {
					if (errorKey.equals("timeout")) {
						Crouton.cancelAllCroutons();
						Crouton.makeText(mCallBackActivity,
								"Server could not be reached or too slow",
								Style.ALERT).show();
					} else {
						Crouton.cancelAllCroutons();
						Crouton.makeText(mCallBackActivity,
								"Network connection problem", Style.ALERT)
								.show();
					}
				}
			}
			// When the network check failed early, currentUrl is still null and the result goes
			// straight to the callback.
			if (mCallBackActivity != null
					&& currentUrl != null
					&& !currentUrl.equals(Shared
							.getCheckUpdateFullUrl(mCallBackActivity))
					&& !Shared.isUpdateChecked) {
				prevCallBackObj = mCallBackObj;
				prevRequestCode = mRequestCode;
				prevResult = result;
				checkVer();
			} else {
				((HttpCallBack) mCallBackObj).onReceiveHttpCallBack(result,
						mRequestCode);
			}

		} catch (IllegalArgumentException e) {
			Utils.printException(e);
		} catch (Exception e) {
			Utils.printException(e);
		}
	}

	// rethrows any throwable unchanged, without wrapping checked exceptions
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable th) throws T {
		// The cast is erased, so no ClassCastException occurs; the return type only lets callers
		// write throw sneakyThrow(th) so the compiler sees the branch end.
		throw (T) th;
	}
}
