package com.dordetor.library.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.util.EntityUtils;

/**
 * Class handling HttpPost operation in background using
 * background operations.
 * 
 * @see HttpPost, AsyncTask
 */
public class OldHttpPostAsync extends AsyncTask <String, Void, String>{
	
	private ProgressDialog mDialog;
	private Object mCallBackObj;
	private Activity mCallBackActivity;
	private Class<?> mCallBackClass;
	private int mRequestCode;
	private String[] mURLs;
	private ArrayList<List<NameValuePair>> mNameValuePairs;
	private ArrayList<MultipartEntity> mMultipartEntity;
	private HashMap<String, String> mHeader;

	/**
	 * Constructor method for the class.
	 * 
	 * @param activity the activity instance
	 * @param callBackObj the object to be passed as callback.
	 * @param requestCode the request code specifying one web request.
	 */
	public OldHttpPostAsync(Activity activity, Object callBackObj, int requestCode){
		mCallBackActivity = activity;
		mCallBackObj = callBackObj;
		mRequestCode = requestCode;
		mHeader = new HashMap<String, String>();
	}
	
	/**
	 * Adds HTTP header using key value pairs
	 * 
	 * @param key the key
	 * @param value the value
	 */
	public void addHeaderField(String key, String value) {
		mHeader.put(key, value);
	}
	
	@Override
	protected void onPreExecute() {
		try {
			// When offline, a plist-format error document is handed to the callback in place of a
			// server reply, so callers parse one format either way.
			if (Utils.isNetworkAvailable(mCallBackActivity)) {
				if (mDialog == null)
					mDialog = new ProgressDialog(mCallBackActivity);

				if (mDialog != null && !mDialog.isShowing()) {
					mDialog = ProgressDialog.show(mCallBackActivity,
							"", "Loading...Please wait...", true);
				}
			} else {
				Toast.makeText(mCallBackActivity, "Network connectivity problem", Toast.LENGTH_SHORT).show();
				//We create a custom error message XML to supply the data that conforms to the API in case of
				//no network connectivity or similar cases.
				String errorPlist = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\" ?>";
				errorPlist 	+= "<!DOCTYPE plist PUBLIC \"-//Apple//DTD PLIST 1.0//EN\" \"http://www.apple.com/DTDs/PropertyList-1.0.dtd\">";
				errorPlist		+= "<plist version=\"1.0\">";
				errorPlist		+= "<dict>";
				errorPlist		+= "<key>Error</key>";
				errorPlist		+= "<array>";
				errorPlist		+= "<dict>";
				errorPlist		+= "<key>Message</key>";
				errorPlist		+= "<string>Problem while connecting to server. Is your connection working well?</string>";
				errorPlist		+= "</dict>";
				errorPlist		+= "</array>";
				errorPlist		+= "</dict>";
				errorPlist		+= "</plist>";
				
				onPostExecute(errorPlist);
				// Cancelling makes AsyncTask call onCancelled instead of onPostExecute, so the
				// callback is not delivered a second time.
				cancel(true);
			}
		} catch (Exception e) {
			Utils.printException(e);
		}
	}

	/**
	 * Sets the callback class(Activity) which will receive
	 * the data result. If the class does not have
	 * 'onReceiveHttpCallBack' method, the resulting
	 * {@link NoSuchMethodException} is printed.
	 * 
	 * @param callBackClass the class which implements method
	 */
	public void setCallBackClass(Class<?> callBackClass) {
		
		mCallBackClass = callBackClass;
		// let's test the most basic assumption for a callback class
		// method
		Class<?>[] paramTypes = { String.class, int.class };
		try {
			// Only checks for onReceiveHttpCallBack(String, int) and logs if it is absent; the
			// class is stored either way. A null class throws here.
			callBackClass.getMethod("onReceiveHttpCallBack", paramTypes);
		} catch (NoSuchMethodException e) {
			Utils.printException(e);
		}
	}

	/**
	 * Setter for files to upload
	 * @param multipartEntity the multipart entity containing files
	 */
	public void setMultipartEntity(ArrayList<MultipartEntity> multipartEntity) {
		mMultipartEntity = multipartEntity;
	}

	/**
	 * Setter for the parameters
	 * @param nameValuePairs the name value pair list.
	 */
	public void setNameValuePairs(
			ArrayList<List<NameValuePair>> nameValuePairs) {
		mNameValuePairs = nameValuePairs;
	}

	/**
	 * Setter for the urls
	 * @param urls the array of URL
	 */
	public void setURLs(String[] urls) {
		mURLs = urls;
	}

	@Override
	protected String doInBackground(String... arr) {
		String data = "";

		HttpClient httpClient = new DefaultHttpClient();
		httpClient.getParams().setParameter(
				CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
		HttpPost httpPost;

		int i = 0;
		// URLs come from the execute arguments. Index i pairs each one with the same position in
		// the parameter and multipart lists. A list shorter than the URLs throws, which the
		// general catch logs before moving to the next URL.
		for (String s : arr) {
			try {
				httpPost = new HttpPost(s);

				if (mNameValuePairs != null && mNameValuePairs.size() > 0)
					httpPost.setEntity(new UrlEncodedFormEntity(mNameValuePairs
							.get(i)));

				// When both are given, the multipart entity replaces the form entity set above.
				if (mMultipartEntity != null && !mMultipartEntity.equals(null) && mMultipartEntity.get(i) != null)
					httpPost.setEntity(mMultipartEntity.get(i));
				
				// Host, Content-Type and the header log are applied only when at least one custom
				// header was added.
				if (mHeader.size() > 0) {
					Iterator<String> iterator = mHeader.keySet().iterator();
					while (iterator.hasNext()) {
						String key = iterator.next();
						httpPost.setHeader(key, mHeader.get(key));
					}
					httpPost.setHeader("Host", httpPost.getURI().getHost());
					if (!(httpPost.getEntity() instanceof MultipartEntity))
						httpPost.setHeader("Content-Type",
								"application/x-www-form-urlencoded");

					Header h[] = httpPost.getAllHeaders();
					for (int j = 0; j < h.length; j++) {
						Utils.logOnlyInDevelopment("sada", h[j].getName() + " "
								+ h[j].getValue());
					}
				}

				HttpResponse httpResponse = httpClient.execute(httpPost);

				HttpEntity httpEntity = httpResponse.getEntity();
				data += EntityUtils.toString(httpEntity);
				// The separator is added only when more than one URL was given.
				if (arr.length > 1)
					data += " $$##$$ ";
			} catch (ClientProtocolException e) {
				Utils.printException(e);
			} catch (IOException e) {
				Utils.printException(e);
			} catch (Exception e) {
				Utils.printException(e);
			}
			i++;
		}
		// The client serves every URL in the loop and is shut down only after all of them.
		httpClient.getConnectionManager().shutdown();

		return data;
	}

	@Override
	protected void onPostExecute(String res) {
		try {
			// The dialog is dismissed before the callback so it is gone even if the callback
			// throws.
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
				mDialog = null;
			}
			((HttpCallBack) mCallBackObj)
					.onReceiveHttpCallBack(res, mRequestCode);
		} catch (IllegalArgumentException e) {
			Utils.printException(e);
		} catch (Exception e) {
			Utils.printException(e);
		}
	}
}
