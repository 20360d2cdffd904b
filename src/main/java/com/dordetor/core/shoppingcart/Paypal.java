/*
 * Runs a PayPal Express Checkout payment for one buy-now order inside an activity, chaining four
 * network steps after an initial token request. onCreate asks the member server for a token and
 * record ID, a worker thread initialises the PayPal library, and the checkout page then opens in a
 * WebView. When that page redirects to the return URL, the payer ID is taken from the query string
 * and a DoExpressCheckoutPayment SOAP call is posted. Each reply comes back through
 * onReceiveHttpCallBack, which uses the submitType field to pick the next step: report the payment
 * to the member server, fetch checkout details by SOAP, then report those details. Shared state
 * lives in fields (token, payerId, resultHM, the SOAP strings, the form lists, isPaymentSuccess),
 * so each step must run after the one that fills them.
 */
package com.dordetor.core.shoppingcart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.profile.MyBuyNowOrderActivity;
import com.dordetor.core.profile.MyBuyNowOrderActivity.MyBuyNowOrderStatus;
import com.dordetor.core.user.LoginActivity;
import com.dordetor.core.user.User;
import com.dordetor.library.XMLParser.XMLDOMParser;
import com.dordetor.library.XMLParser.XmlParseException;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.common.Shared;
import com.dordetor.library.plist.Plist;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.AlertView.AlertType;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.Utils;
import com.paypal.android.MECL.PayPal;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Acts as its own HTTP callback and alert listener, so every network reply and every alert OK
 * press lands in methods of this activity; the request code or alert code tells them apart.
 */
public class Paypal extends Activity implements HttpCallBack, AlertView.AlertViewListener
{
	/**
	 * Stage of the request chain. It is set just before each DownloadXMLTask starts and is read
	 * both in that task's background work and in onReceiveHttpCallBack, so changing it while a
	 * task runs would send the reply to the wrong branch.
	 */
	public enum SubmitType
	{
		SUBMITTYPE_NONE, SUBMITTYPE_GETTOKEN, SUBMITTYPE_DOEXPRESSCHECKOUT, SUBMITTYPE_SENDDOEXPRESSCHECKOUT,
		SUBMITTYPE_GETEXPRESSCHECKOUT, SUBMITTYPE_SENDGETEXPRESSCHECKOUT;
	}

	/**
	 * Device reference token that launchWeb appends as the drt query parameter; this class only
	 * reads it, and being static it is shared by every instance.
	 */
	public static String _deviceReferenceToken;
	/**
	 * Message codes posted from the initialisation thread to hRefresh; failure is defined as
	 * success plus one so the two always differ.
	 */
	protected static final int INITIALIZE_SUCCESS = 0;
	protected static final int INITIALIZE_FAILURE = INITIALIZE_SUCCESS + 1;
	/**
	 * URL prefixes the WebView watches for, matched case-insensitively with contains, so a URL
	 * that carries further query text after the question mark still counts as a hit. A cancel hit
	 * closes the activity; a return hit drives the payment.
	 */
	protected static final String CANCEL_URL = "http://members.marketplace.example/Auc/Member/MyOrder/ShowOrder.asp?";
	protected static final String RETURN_URL = "http://members.marketplace.example/Auc/XML/BuyNow/ProcessPPEC.asp?";
	private static final int server = 1;
	private static final String appID = "YOUR_PAYPAL_APP_ID";
	
	/**
	 * Request code handed to HttpGetAsync for the token request; onReceiveHttpCallBack compares
	 * against it, while every DownloadXMLTask reply arrives with code 0 instead.
	 */
	private final int GETTOKEN_CODE = 7854;
	/**
	 * Alert codes passed back to onAlertDialogOKClick: the success code finishes with RESULT_OK,
	 * the fail code finishes without setting a result.
	 */
	private final int ALERT_SUCCESS_FINISH_CODE = 2348;
	private final int ALERT_FAIL_FINISH_CODE = 9238;

	private WebView     _webView;
	private ProgressDialog mProgDialog;
	/**
	 * Most recently constructed or created instance; the nested classes and the error paths use it
	 * as context and as alert listener.
	 */
	private static Paypal _instance;
	
	/**
	 * Express Checkout token from the member server's plist reply; it goes into the checkout URL
	 * and into both SOAP requests and the detail report.
	 */
	private String token;
	/**
	 * Record ID from the token reply, sent back as RID in both reports to the member server.
	 */
	public String recordId;
	public String orderId;
	/**
	 * Form fields built from the SOAP replies and posted to the member server by DownloadXMLTask
	 * in the two SEND stages.
	 */
	public List<NameValuePair> sendDoExpressCheckOutData;
	public List<NameValuePair> sendGetExpressCheckOutDetailData;
	/**
	 * Set by generateSendDoExpressCheckOutData from the Ack of the payment reply, then read once
	 * the first report has been posted to choose between the failure message and the detail
	 * request.
	 */
	public boolean isPaymentSuccess;
	/**
	 * Amount from the launching intent with any "RM " prefix removed, written unchanged into both
	 * SOAP totals.
	 */
	public String paypalAmount;
	/**
	 * Null until the return URL is first seen; after that it feeds both SOAP requests and also
	 * marks that the payment step has already been started.
	 */
	public String payerId;
	
	Utils utils;
	SubmitType submitType;	
	/**
	 * DoExpressCheckoutPayment SOAP body built by generateDoExpressCheckOutSOAP; onCreate starts
	 * it as an empty string.
	 */
	String xmlReq;
	String getExpressCheckOutDetailSOAP;
	/**
	 * Parsed plist reply to the token request. Both SOAP builders read API credentials and the
	 * token from it, so they need the token request to have succeeded first.
	 */
	HashMap<?, ?> resultHM;
	
	public static final String build = "11.01.04.8174";

	/**
	 * Returns the most recently assigned instance, or null if no Paypal has been constructed yet.
	 */
	public static Paypal getInstance()
	{
		return _instance;
	}

	/**
	 * Registers the instance as soon as it is constructed so getInstance works even before
	 * onCreate runs; onCreate assigns the same fields again.
	 */
	public Paypal()
	{
		super();
		_instance = this;
		utils = new Utils();
	}

	/**
	 * Runs on the worker thread started by changePage. It asks the PayPal library for a device
	 * reference token, with PaypalResultDelegate as receiver, and sets its language; changePage
	 * checks isLibraryInitialized right after this returns.
	 */
	private void initLibrary()
	{
		Utils.log("initLibrary");
		PayPal.fetchDeviceReferenceTokenWithAppID(this, appID, server, new PaypalResultDelegate());
		PayPal.getInstance().setLanguage("en_US");
	}
	
	/**
	 * Builds the mobile checkout URL from token and the device reference token, installs the
	 * WebView clients and loads the page. It touches views, which is why only hRefresh calls it.
	 * For token T and device token D the query part becomes
	 * cmd=_express-checkout-mobile&useraction=commit&token=T&drt=D.
	 */
	private void launchWeb()
	{
		Utils.log("launchWeb");
		String url = "https://www.paypal.com/cgi-bin/webscr?";
		url += "cmd=_express-checkout-mobile";
		String query = "";
		query += "&";
		query += "useraction=commit";
		query += "&";
		query += "token=" + token;
		query += "&";
		query += "drt=" + _deviceReferenceToken;
		
		url = url + query;
		// Settings are applied before loadUrl so the first page already runs with JavaScript and
		// multiple-window support.
		_webView.getSettings().setJavaScriptEnabled(true);
		_webView.getSettings().setSupportMultipleWindows(true);
		// The WebView replaces the whole content view; it was created in onCreate but is first
		// shown here.
		setContentView(_webView);
		// Each JavaScript dialog hook only logs the page URL and then keeps the default handling.
		_webView.setWebChromeClient(
			new WebChromeClient()
			{
				@Override
				public boolean onJsAlert(WebView view, String url, String message, final JsResult result)
				{
					Utils.log("onJsAlert : " + url);
					return super.onJsAlert(view, url, message, result);
				}
				
				@Override
				public boolean onJsBeforeUnload(WebView view, String url, String message, final JsResult result)
				{
					Utils.log("OnJSBeforeUnload : " + url);
					return super.onJsBeforeUnload(view, url, message, result);
				}
				
				@Override
				public boolean onJsConfirm(WebView view, String url, String message, final JsResult result)
				{
					Utils.log("onJsConfirm : " + url);
					return super.onJsConfirm(view, url, message, result);
				}
			});
		
		_webView.setWebViewClient(
			new WebViewClient()
			{
				// Watches every navigation start, so the redirect to the return URL is caught
				// before that page body loads.
				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon)
				{
					Utils.log("onPageStarted : " + url);				
					// Stripping :80 lets a URL written with an explicit port 80 still contain the
					// cancel or return prefix, which has no port.
					url = url.replace(":80", "");
					if (url.toLowerCase(Locale.ENGLISH).contains(CANCEL_URL.toLowerCase()) == true)
					{
						Utils.log("MATCH CANCEL URL in PageStart : " + url);
						// Cancel ends the activity without a result and skips the superclass call.
						finish();
						return;
					}
					if (url.toLowerCase(Locale.ENGLISH).contains(RETURN_URL.toLowerCase()) == true)
					{
						Utils.log("MATCH RETURN URL in PageStart : " + url);
						// First visit to the return URL pulls PayerID from the query and starts
						// the payment. Later visits, with payerId already set, only show the
						// success alert, so the payment request is started only while payerId is
						// still null.
						if (payerId == null)
						{
							// extract payerid
							String[] arrUrl = url.split("&");
							// Splits on & and then on =, comparing the key case-insensitively: for
							// a part PayerID=ABC123 the key lowercases to payerid and payerId
							// becomes ABC123. The first matching part wins.
							for (String sPart : arrUrl)
							{
								String[] split = sPart.split("=");
								if (split[0].toLowerCase(Locale.ENGLISH).equals("payerid") == true)
								{
									payerId = split[1];
									break;
								}
							}

							// generate SOAP
							if (payerId != null)
							{
								// The SOAP string must be built before doExpressCheckOut, because
								// the background task posts whatever xmlReq holds when it runs;
								// the string passed as the argument plays no part in the request.
								generateDoExpressCheckOutSOAP();
								doExpressCheckOut("aaa");
							}
						}
						else
						{
							// The alert is only shown while the activity is not already closing;
							// pressing its OK finishes with RESULT_OK.
							if (isFinishing() == false)
							{
								AlertView alertView = new AlertView(Paypal.getInstance(), getInstance().getString(R.string.comm_successful), getInstance().getString(R.string.paypal_payment_successful), AlertView.AlertType.SUCCESS, ALERT_SUCCESS_FINISH_CODE);
								alertView.setCallBack(Paypal.getInstance());
								alertView.show();
							}
						}
						// Return URL handling never reaches the superclass call.
						return;
					}
					super.onPageStarted(view, url, favicon);
				}
				
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url)
				{
					// The cancel URL closes the activity and returns true so the WebView does not
					// load it; every other URL returns false and the WebView loads it itself.
					// Unlike onPageStarted, no :80 stripping is done here.
					if (url.toLowerCase(Locale.ENGLISH).contains(CANCEL_URL.toLowerCase()) == true)
					{
						finish();
						return true;
					}
					return false;
				}
			});
		_webView.loadUrl(url);
		_webView.requestFocus(View.FOCUS_DOWN);
	}
	
	/**
	 * Shows a progress dialog, then initialises the PayPal library on a new thread and reports the
	 * outcome to hRefresh, whose handler cancels that dialog.
	 */
	public void changePage(final int id)
	{
		mProgDialog = ProgressDialog.show(this, "", "Loading");
		Utils.log("changePage");
		
		new Thread()
		{
			@Override
			public void run()
			{
				// Runs off the main thread; only a result code crosses back, because launchWeb
				// changes views and must run on the main thread.
				Paypal.this.initLibrary();
				PayPal pp = PayPal.getInstance();
				if (pp.isLibraryInitialized())
				{
					hRefresh.sendEmptyMessage(INITIALIZE_SUCCESS);
				}
				else
				{
					hRefresh.sendEmptyMessage(INITIALIZE_FAILURE);
				}
			}
		}.start();		
	}

	/**
	 * Created with the looper of the thread that constructs the activity, the main thread, so
	 * handleMessage can cancel the dialog and change views. On success the checkout page opens; on
	 * failure only a toast appears and the activity stays open with its previous content.
	 */
	@SuppressLint("HandlerLeak")
	Handler hRefresh = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case INITIALIZE_SUCCESS:
					mProgDialog.cancel();
					Paypal.this.launchWeb();
					break;
					
				case INITIALIZE_FAILURE:
					mProgDialog.cancel();
					Toast.makeText(getInstance(), getInstance().getString(R.string.paypal_failed_to_initialize), Toast.LENGTH_SHORT).show();
					break;
			}
		}
	};

	@Override
	public void onPause()
	{
		super.onPause();
		// pauseTimers pauses JavaScript timers for every WebView in the process, not only this
		// one, so onResume must resume them.
		_webView.pauseTimers();
	}
	
	@Override
	public void onResume()
	{	
		super.onResume();
		_webView.resumeTimers();
	}
	
	/**
	 * Runs one network step off the main thread, chosen by the submitType field rather than by its
	 * argument. The argument strings only drive the loop, and each call site passes exactly one. A
	 * progress dialog covers the request, and the reply goes to onReceiveHttpCallBack with request
	 * code 0.
	 */
	private class DownloadXMLTask extends AsyncTask<String, Void, String> 
	{
		ProgressDialog dialog;
		
		@Override
		protected void onPreExecute() 
		{
			dialog = ProgressDialog.show(Paypal.getInstance(), "", "Loading...Please wait...", true);
		}
		
		@Override
		protected String doInBackground(String... strings) 
        {
			// Reply lines are concatenated with no separator, and an empty string is returned if
			// submitType matches none of the four stages.
			String result = "";
            for (String url : strings) 
            {
            	try
            	{
	            	if (submitType == SubmitType.SUBMITTYPE_DOEXPRESSCHECKOUT)
	            	{
	            		// Writes the DoExpressCheckoutPayment SOAP body from xmlReq to the PayPal
	            		// API endpoint; setDoOutput turns the request into a POST with a body. The
	            		// writer must be flushed and closed before getInputStream, which sends the
	            		// request and waits for the reply.
	            		URL urlTmp = new URL("https://api-3t.paypal.com/2.0/");
	            		URLConnection conn = urlTmp.openConnection();
	            		conn.setRequestProperty ("SOAPAction", "https://api-3t.paypal.com/2.0");
	            		conn.setDoOutput (true);
	            		
	            		OutputStreamWriter wr = new OutputStreamWriter (conn.getOutputStream());
	            		try
	            		{
	            			wr.write (xmlReq);
	            			wr.flush();
	            		}
	            		finally
	            		{
	            			wr.close();
	            		}
	            		
	            		BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
	            		try
	            		{
	            		String inputLine;
	
	            		while ((inputLine = in.readLine()) != null) 
	            		{
	            			result += inputLine;
	            		}
	            		}
	            		finally
	            		{
	            			// The cast holds because an https URL opens an HttpsURLConnection, a
	            			// subclass of HttpURLConnection.
	            			in.close();
	            			((HttpURLConnection) conn).disconnect();
	            		}
	            	}
	            	else if (submitType == SubmitType.SUBMITTYPE_SENDDOEXPRESSCHECKOUT)
	            	{
	            		// Posts the form built from the payment reply to the member server; the
	            		// user, order and record fields appear in the query string and again in
	            		// the form body.
	            		final String _myUsername = User.getUserName(getApplicationContext());
	            		final String _myPassword = User.getUserLoginToken(getApplicationContext());
	            		final String strSendingParam = Shared.lMemberDomain + "/Auc/XML/BuyNow/lProcessPPEC.asp?" +
	            									   "MyUID=" + Uri.encode(_myUsername) + "&" +
	            									   "MyGUID=" + Uri.encode(_myPassword) + "&" +
													   "id=" + orderId + "&type=BN&Do=2&RID=" + recordId;
	            		
	            		HttpClient client = new DefaultHttpClient();  
	            		HttpPost post = new HttpPost(strSendingParam);
	            		post.setEntity(new UrlEncodedFormEntity(sendDoExpressCheckOutData));
	            		HttpResponse response  = client.execute(post);
	            		result = Utils.convertStreamToString (response.getEntity().getContent());
	            	}
	            	else if (submitType == SubmitType.SUBMITTYPE_GETEXPRESSCHECKOUT)
	            	{
	            		// Same SOAP exchange as the payment stage but with
	            		// getExpressCheckOutDetailSOAP, and each reply line is also logged.
	            		URL urlTmp = new URL ("https://api-3t.paypal.com/2.0/");
	            		URLConnection conn = urlTmp.openConnection();
	            		conn.setRequestProperty ("SOAPAction", "https://api-3t.paypal.com/2.0");
	            		conn.setDoOutput (true);
	            		
	            		OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
	            		try
	            		{
	            			wr.write (getExpressCheckOutDetailSOAP);
	            			wr.flush();
	            		}
	            		finally
	            		{
	            			wr.close();
	            		}
	            		
	            		BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()), 100);
	            		try
	            		{
	            		String inputLine;
	            		
	            		while ((inputLine = in.readLine()) != null) 
	            		{
	            			result += inputLine;
	            			Utils.log(inputLine);
	            		}
	            		}
	            		finally
	            		{
	            			in.close();
	            			((HttpURLConnection) conn).disconnect();
	            		}
	            	}
	            	else if (submitType == SubmitType.SUBMITTYPE_SENDGETEXPRESSCHECKOUT)
	            	{
	            		// The detail report carries all its fields in the form body, with no query
	            		// string.
	            		final String strSendingParam = Shared.lMemberDomain + "/Auc/XML/BuyNow/lProcessPPEC.asp";
	            		
	            		HttpClient client = new DefaultHttpClient();  
	            		HttpPost post = new HttpPost(strSendingParam);
	            		post.setEntity(new UrlEncodedFormEntity(sendGetExpressCheckOutDetailData));
	            		HttpResponse response  = client.execute(post);
	            		result = Utils.convertStreamToString (response.getEntity().getContent());
	            	}
            	}
            	catch (SocketException se)
            	{
            		if (dialog != null)
            			dialog.dismiss();
            		
            		return null;
            	}
            	catch (Exception e)
            	{
            		Utils.printException(e);
            		return null;
            	}
            }
            
            return result;
        }
		
		@Override
		protected void onPostExecute(String result)
        {
			// The callback runs before the dialog is dismissed, so the next task in the chain may
			// already have started and shown its own dialog.
			onReceiveHttpCallBack(result, 0);
			
        	if (dialog != null)
        		dialog.dismiss();
        }
	}

	/**
	 * Starts the payment SOAP call. submitType is set first because the task reads it on its
	 * background thread. The catch blocks cover failures while creating or starting the task and
	 * show an alert whose OK closes the activity; the code suffix tells the call sites apart.
	 */
	public void doExpressCheckOut(String xmlPreResult)
	{
		submitType = SubmitType.SUBMITTYPE_DOEXPRESSCHECKOUT;
		
		try
	    {
			DownloadXMLTask downloadXmlTask = new DownloadXMLTask();
			downloadXmlTask.execute(xmlPreResult);
	    }
	    catch (NullPointerException npe)
	    {
			Utils.printException(npe);
	    	String sMessage = ErrorMessage.NULLPOINTER_EX + "\nCode : 0413";
	
			if (sMessage.equals("") == true ||
				this.isFinishing() == true)
			{
				return;
			}
			
			AlertView alertView = new AlertView(_instance, _instance.getString(R.string.comm_whoops), sMessage, AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
			alertView.setCallBack(_instance);
			alertView.show();
	    }
	    catch (Exception e)
	    {
	    	Utils.printException(e);
	    	String sMessage = ErrorMessage.EXCEPTIONS + "\nCode : 0414";
	    	
			if (sMessage.equals("") == true ||
				this.isFinishing() == true)
			{
				return;
			}
			
			AlertView alertView = new AlertView(_instance, _instance.getString(R.string.comm_whoops), sMessage, AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
			alertView.setCallBack(_instance);
			alertView.show();
	    }
	}
	
	/**
	 * Builds xmlReq from credentials held in resultHM plus token, payerId and paypalAmount, but
	 * only when the first entry of the Error list has Error equal to "0"; otherwise xmlReq keeps
	 * its earlier value. resultHM must already be filled by the token reply.
	 */
	public void generateDoExpressCheckOutSOAP()
	{
		String errCode = (String) ((HashMap<?, ?>)((ArrayList<?>)resultHM.get("Error")).toArray()[0]).get("Error");
		String errMessage = (String) ((HashMap<?, ?>)((ArrayList<?>)resultHM.get("Error")).toArray()[0]).get("Message");
		if (errCode.equals("0") == true)
		{
			String dordetorPaypalApi = (String) resultHM.get("DordetorPPAPI");
			String sellerPaypalSetting = (String) resultHM.get("SellerPaypalSetting");
			
			token	  = (String) resultHM.get("Token");				
			String ReturnURL  = (String) resultHM.get("ReturnURL");	
			String CancelURL  = (String) resultHM.get("CancelURL");
			
			// Credentials are taken by position: in DordetorPPAPI the second, third and fourth
			// &-separated pairs give username, password and signature, and the sixth pair of
			// SellerPaypalSetting gives the subject. For k0=a&k1=b&k2=c&k3=d the username is b,
			// the password c and the signature d. A value that itself contains = keeps only the
			// text between its first and second =.
			String[] dordetorPaypalApiSplit = dordetorPaypalApi.split("&");
			
			String Username = dordetorPaypalApiSplit[1].split("=")[1];
			String Password = dordetorPaypalApiSplit[2].split("=")[1];
			String Signature = dordetorPaypalApiSplit[3].split("=")[1];
			String Subject = sellerPaypalSetting.split("&")[5].split("=")[1];
			
			xmlReq = "<?xml version=\"1.0\" encoding=\"utf-8\" ?>";
			xmlReq += "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"\t xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"\t xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">";
			xmlReq += "<soap:Header>";
			xmlReq += "<RequesterCredentials xmlns=\"urn:ebay:api:PayPalAPI\">";
			xmlReq += "<Credentials xmlns=\"urn:ebay:apis:eBLBaseComponents\">";
			xmlReq += "<Username>" + Username + "</Username>";
			xmlReq += "<Password>" + Password + "</Password>";
			xmlReq += "<Signature>" + Signature + "</Signature>";
			xmlReq += "<Subject>" + Subject + "</Subject>";
			xmlReq += "</Credentials>";
			xmlReq += "</RequesterCredentials>";
			xmlReq += "</soap:Header>";
			xmlReq += "<soap:Body>";
			xmlReq += "<DoExpressCheckoutPaymentReq xmlns=\"urn:ebay:api:PayPalAPI\">";
			xmlReq += "<DoExpressCheckoutPaymentRequest>";
			xmlReq += "<Version xmlns=\"urn:ebay:apis:eBLBaseComponents\">60.0</Version>";
			xmlReq += "<DoExpressCheckoutPaymentRequestDetails xmlns=\"urn:ebay:apis:eBLBaseComponents\">";
			xmlReq += 	"<PaymentDetails>";
			// Both totals use the same amount in MYR, so the item total equals the order total
			// with no shipping or tax added.
			xmlReq += 		"<OrderTotal currencyID=\"MYR\">" + paypalAmount + "</OrderTotal>";
			xmlReq += 		"<ItemTotal currencyID=\"MYR\">" + paypalAmount + "</ItemTotal>";
			xmlReq += 	"</PaymentDetails>";
			xmlReq += 	"<PaymentAction>Sale</PaymentAction>";
			xmlReq += 	"<Token>" + token + "</Token>";
			xmlReq += 	"<PayerID>" + payerId + "</PayerID>";
			xmlReq += "</DoExpressCheckoutPaymentRequestDetails>";
			xmlReq += "</DoExpressCheckoutPaymentRequest>";
			xmlReq += "</DoExpressCheckoutPaymentReq>";
			xmlReq += "</soap:Body>";
			xmlReq += "</soap:Envelope>";
		}
	}
	
	/**
	 * Builds the GetExpressCheckoutDetails SOAP request with the same positional credential
	 * parsing as the payment request, but without checking the Error entry of resultHM first. It
	 * reuses token and payerId, so it only has meaning after the payment step.
	 */
	public void generateGetExpressCheckOutSOAP()
	{
		String dordetorPaypalApi = (String) resultHM.get("DordetorPPAPI");
		String sellerPaypalSetting = (String) resultHM.get("SellerPaypalSetting");
		
		token	  = (String) resultHM.get("Token");	
		
		String[] dordetorPaypalApiSplit = dordetorPaypalApi.split("&");
		
		String Username = dordetorPaypalApiSplit[1].split("=")[1];
		String Password = dordetorPaypalApiSplit[2].split("=")[1];
		String Signature = dordetorPaypalApiSplit[3].split("=")[1];
		String Subject = sellerPaypalSetting.split("&")[5].split("=")[1];
		
		getExpressCheckOutDetailSOAP = "<?xml version=\"1.0\" encoding=\"utf-8\" ?>";
		getExpressCheckOutDetailSOAP += "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"\t xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"\t xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">";
		getExpressCheckOutDetailSOAP += "<soap:Header>";
		getExpressCheckOutDetailSOAP += "<RequesterCredentials xmlns=\"urn:ebay:api:PayPalAPI\">";
		getExpressCheckOutDetailSOAP += "<Credentials xmlns=\"urn:ebay:apis:eBLBaseComponents\">";
		getExpressCheckOutDetailSOAP += "<Username>" + Username + "</Username>";
		getExpressCheckOutDetailSOAP += "<Password>" + Password + "</Password>";
		getExpressCheckOutDetailSOAP += "<Signature>" + Signature + "</Signature>";
		getExpressCheckOutDetailSOAP += "<Subject>" + Subject + "</Subject>";
		getExpressCheckOutDetailSOAP += "</Credentials>";
		getExpressCheckOutDetailSOAP += "</RequesterCredentials>";
		getExpressCheckOutDetailSOAP += "</soap:Header>";
		getExpressCheckOutDetailSOAP += "<soap:Body>";
		getExpressCheckOutDetailSOAP += "<GetExpressCheckoutDetailsReq xmlns=\"urn:ebay:api:PayPalAPI\">";
		getExpressCheckOutDetailSOAP += "<GetExpressCheckoutDetailsRequest>";
		getExpressCheckOutDetailSOAP += "<Version xmlns=\"urn:ebay:apis:eBLBaseComponents\">60.0</Version>";
		getExpressCheckOutDetailSOAP += 	"<Token>" + token + "</Token>";
		getExpressCheckOutDetailSOAP += 	"<PayerID>" + payerId + "</PayerID>";
		getExpressCheckOutDetailSOAP += "</GetExpressCheckoutDetailsRequest>";
		getExpressCheckOutDetailSOAP += "</GetExpressCheckoutDetailsReq>";
		getExpressCheckOutDetailSOAP += "</soap:Body>";
		getExpressCheckOutDetailSOAP += "</soap:Envelope>";				
	}
	
	/**
	 * Turns the DoExpressCheckoutPayment SOAP reply into form pairs for the member server and sets
	 * isPaymentSuccess as a side effect. Six base pairs (user, login token, order id, type BN, Do
	 * 2, RID) always lead the list; an Ack of exactly Success adds the payment fields, and any
	 * other Ack adds indexed error fields.
	 */
	public List<NameValuePair> generateSendDoExpressCheckOutData(String xml)
	{
		XMLDOMParser parser = new XMLDOMParser();
		Document doc = parser.getDomElement(xml);		
		doc.getDocumentElement().normalize();
		List<NameValuePair> sendData = new ArrayList<NameValuePair>();
		
		// The reply must use the SOAP-ENV prefix, since getElementsByTagName here matches the
		// prefixed tag name literally.
		NodeList nl = doc.getElementsByTagName("SOAP-ENV:Body");
		nl.item(0);
        {
            Element e = (Element) nl.item(0);
	        String mTimeStamp = parser.getValue(e, "Timestamp");
	        String mCorrelationID = parser.getValue(e, "CorrelationID");
	        String mVersion = parser.getValue(e, "Version");
	        String mBuild = parser.getValue(e, "Build");
	        
	        NodeList doEexpressPaymentResp = e.getElementsByTagName("DoExpressCheckoutPaymentResponse");
	        Element innerE = (Element) doEexpressPaymentResp.item(0);
	        String mAck = parser.getValue(innerE, "Ack");
	        
	        String MyUID = User.getUserName(getApplicationContext());
			String MyGUID = User.getUserLoginToken(getApplicationContext());
			sendData.add(new BasicNameValuePair("MyUID",(MyUID)));
			sendData.add(new BasicNameValuePair("MyGUID",(MyGUID)));
			sendData.add(new BasicNameValuePair("id",orderId));
			sendData.add(new BasicNameValuePair("type","BN"));
			sendData.add(new BasicNameValuePair("Do","2"));
			sendData.add(new BasicNameValuePair("RID",recordId));
	        
	        // Only the exact string Success counts; any other Ack value takes the failure branch
	        // and leaves isPaymentSuccess false.
	        if (mAck.equals("Success") == true)
	        {
	        	isPaymentSuccess = true;
	        	NodeList paymentNL = e.getElementsByTagName("DoExpressCheckoutPaymentResponseDetails");
	        	Element paymentEl = (Element) paymentNL.item(0);
	        	Element nextPaymentEl = (Element) paymentEl.getFirstChild().getNextSibling();
	        	
	        	// Fields come from the first PaymentInfo element. Each is sent under a
	        	// PAYMENTINFO_0_ name and again under a plain name, together with the token.
	        	NodeList paymentInfoNL = e.getElementsByTagName("PaymentInfo");
	        	Element paymentInfoEl = (Element) paymentInfoNL.item(0);
	        	String mTransactionID = parser.getValue(paymentInfoEl, "TransactionID");
    			sendData.add(new BasicNameValuePair("PAYMENTINFO_0_TRANSACTIONID", mTransactionID));
	        	String mTransactionType = parser.getValue(paymentInfoEl, "TransactionType");
    			sendData.add(new BasicNameValuePair("PAYMENTINFO_0_TRANSACTIONTYPE", mTransactionType));
	        	String mPaymentType = parser.getValue(paymentInfoEl, "PaymentType");	
    			sendData.add(new BasicNameValuePair("PAYMENTINFO_0_PAYMENTTYPE", mPaymentType));
	        	String mPaymentDate = parser.getValue(paymentInfoEl, "PaymentDate");    	
    			sendData.add(new BasicNameValuePair("PAYMENTINFO_0_ORDERTIME", mPaymentDate));
	        	String mGrossAmount = parser.getValue(paymentInfoEl, "GrossAmount");    	
    			sendData.add(new BasicNameValuePair("PAYMENTINFO_0_AMT", mGrossAmount));
	        	String mFeeAmount = parser.getValue(paymentInfoEl, "FeeAmount");    	
    			sendData.add(new BasicNameValuePair("PAYMENTINFO_0_FEEAMT", mFeeAmount));
	        	String mTaxAmount = parser.getValue(paymentInfoEl, "TaxAmount");    	
    			sendData.add(new BasicNameValuePair("PAYMENTINFO_0_TAXAMT", mTaxAmount));	        	
	        	NodeList mNLCurrency = paymentInfoEl.getChildNodes();
	        	// The currency code comes from the currencyID attribute of the child node at index
	        	// 6 of PaymentInfo, so it depends on the exact child order, whitespace text nodes
	        	// included.
	        	Element mCurrecyEl = (Element) mNLCurrency.item(6);
	        	String mCurrencyCode = mCurrecyEl.getAttribute("currencyID").toString();
    			sendData.add(new BasicNameValuePair("PAYMENTINFO_0_CURRENCYCODE" , mCurrencyCode));
	        	String mPaymentStatus = parser.getValue(paymentInfoEl, "PaymentStatus");    	
    			sendData.add(new BasicNameValuePair("PAYMENTINFO_0_PAYMENTSTATUS" , mPaymentStatus));	        	
	        	String mPendingReason = parser.getValue(paymentInfoEl, "PendingReason");    	
    			sendData.add(new BasicNameValuePair("PAYMENTINFO_0_PENDINGREASON" , mPendingReason));	        	
	        	String mReasonCode = parser.getValue(paymentInfoEl, "ReasonCode");    	
    			sendData.add(new BasicNameValuePair("PAYMENTINFO_0_REASONCODE" , mReasonCode));	        	
	        	String mProtectionEligibility = parser.getValue(paymentInfoEl, "ProtectionEligibility");    	
    			sendData.add(new BasicNameValuePair("PAYMENTINFO_0_PROTECTIONELIGIBILITY" , mProtectionEligibility));	        	
    			sendData.add(new BasicNameValuePair("PAYMENTINFO_0_ACK" , "Success"));
    			
    			sendData.add(new BasicNameValuePair("TOKEN" , token));
    			
    			String mSuccessPageRedirectRequested = parser.getValue(paymentInfoEl, "SuccessPageRedirectRequested");
    			sendData.add(new BasicNameValuePair("SUCCESSPAGEREDIRECTREQUESTED" , mSuccessPageRedirectRequested));
    			
    			sendData.add(new BasicNameValuePair("ACK" , "Success"));
    			sendData.add(new BasicNameValuePair("TRANSACTIONID" , mTransactionID));
    			sendData.add(new BasicNameValuePair("TRANSACTIONID" , mTransactionID));
    			sendData.add(new BasicNameValuePair("TRANSACTIONTYPE" , mTransactionType));
    			sendData.add(new BasicNameValuePair("PAYMENTTYPE" , mPaymentType));
    			sendData.add(new BasicNameValuePair("ORDERTIME" , mPaymentDate));
    			sendData.add(new BasicNameValuePair("AMT" , mGrossAmount));
    			sendData.add(new BasicNameValuePair("FEEAMT" , mFeeAmount));
    			sendData.add(new BasicNameValuePair("TAXAMT" , mTaxAmount));
    			sendData.add(new BasicNameValuePair("CURRENCYCODE" , mCurrencyCode));
    			sendData.add(new BasicNameValuePair("PAYMENTSTATUS" , mPaymentStatus));
    			sendData.add(new BasicNameValuePair("PENDINGREASON" , mPendingReason));
    			sendData.add(new BasicNameValuePair("REASONCODE" , mReasonCode));
    			sendData.add(new BasicNameValuePair("PROTECTIONELIGIBILITY" , mProtectionEligibility));
	        }
	        else
	        {
	            isPaymentSuccess = false;
	            
	            // Errors are numbered from 0 in document order: two Errors elements give ERROR_0_
	            // and ERROR_1_ keys, each with short message, long message, error code and
	            // severity.
	            Element errorEl = (Element) doEexpressPaymentResp.item(0);
	        	NodeList errorNL = errorEl.getElementsByTagName("Errors");
	        	if (errorNL.getLength() > 0)
	        	{	      
	        		for (int i = 0; i < errorNL.getLength(); i++)
	        		{
		        		Element innerNLErrorEl = (Element) errorNL.item(i);
		        		String error_ShortMessage = parser.getValue(innerNLErrorEl, "ShortMessage");
		        		sendData.add(new BasicNameValuePair("ERROR_" + i + "_SHORTMESSAGE" , error_ShortMessage));
		        		String error_LongMessage = parser.getValue(innerNLErrorEl, "LongMessage");
		        		sendData.add(new BasicNameValuePair("ERROR_" + i + "_LONGMESSAGE" , error_LongMessage));
		        		String error_ErrorCode = parser.getValue(innerNLErrorEl, "ErrorCode");
		        		sendData.add(new BasicNameValuePair("ERROR_" + i + "_ERRORCODE" , error_ErrorCode));
		        		String error_SeverityCode = parser.getValue(innerNLErrorEl, "SeverityCode");
		        		sendData.add(new BasicNameValuePair("ERROR_" + i + "_SEVERITYCODE" , error_SeverityCode));
	        		}
	        	}
	            
	            // In the failure case, Timestamp, Ack and CorrelationID are read from the response
	            // element itself.
	            sendData.add(new BasicNameValuePair("TIMESTAMP" , parser.getValue(errorEl, "Timestamp")));
	    		sendData.add(new BasicNameValuePair("ACK" , parser.getValue(errorEl, "Ack")));
	    		sendData.add(new BasicNameValuePair("CORRELATIONID" , parser.getValue(errorEl, "CorrelationID")));
	        }
        }
		
        return sendData;
	}
	
	/**
	 * Turns the GetExpressCheckoutDetails reply into form pairs for the member server, with Do set
	 * to 3. The six base pairs are always present; only an Ack of exactly Success adds payer,
	 * address, amount and currency fields, many of them under both a plain and a PAYMENTREQUEST_0_
	 * name.
	 */
	public List<NameValuePair> generateSendGetExpressCheckOutData(String xml)
	{
		XMLDOMParser parser = new XMLDOMParser();
		Document doc = parser.getDomElement(xml);		
		doc.getDocumentElement().normalize();
		List<NameValuePair> sendData = new ArrayList<NameValuePair>();
		
		NodeList nl = doc.getElementsByTagName("SOAP-ENV:Body");
		nl.item(0);
        {
            Element e = (Element) nl.item(0);
	        String mTimeStamp = parser.getValue(e, "Timestamp");
	        String mCorrelationID = parser.getValue(e, "CorrelationID");
	        String mVersion = parser.getValue(e, "Version");
	        String mBuild = parser.getValue(e, "Build");
	        
	        NodeList getExpPaymentResp = e.getElementsByTagName("GetExpressCheckoutDetailsResponse");
	        Element innerE = (Element) getExpPaymentResp.item(0);
	        String mGetExpressCheckOutDetailAck = parser.getValue(innerE, "Ack");
	        
	        String MyUID = User.getUserName(getApplicationContext());
			String MyGUID = User.getUserLoginToken(getApplicationContext());
			sendData.add(new BasicNameValuePair("MyUID",(MyUID)));
			sendData.add(new BasicNameValuePair("MyGUID",(MyGUID)));
			sendData.add(new BasicNameValuePair("id",orderId));
			sendData.add(new BasicNameValuePair("type","BN"));
			sendData.add(new BasicNameValuePair("Do","3"));
			sendData.add(new BasicNameValuePair("RID",recordId));
	        if (mGetExpressCheckOutDetailAck.equals("Success") == true)
	        {
	        	NodeList paymentNL = e.getElementsByTagName("GetExpressCheckoutDetailsResponseDetails");
	        	Element paymentEl = (Element) paymentNL.item(0);
	        	
	        	// Payer fields come from the first PayerInfo element, name parts from its
	        	// PayerName child and the first address from its Address child.
	        	NodeList paymentInfoNL = e.getElementsByTagName("PayerInfo");
	        	Element paymentInfoEl = (Element) paymentInfoNL.item(0);
	        	String mPayer = parser.getValue(paymentInfoEl, "Payer");
	        	String mPayerID = parser.getValue(paymentInfoEl, "PayerID");	
	        	String mPayerStatus = parser.getValue(paymentInfoEl, "PayerStatus");	
	        	String mPayerCountry = parser.getValue(paymentInfoEl, "PayerCountry");	
	        	String mPayerBusiness = parser.getValue(paymentInfoEl, "PayerBusiness");	
	        	
                NodeList mNLPayerInfo = paymentInfoEl.getElementsByTagName("PayerName");
                Element mElPayerInfo = (Element) mNLPayerInfo.item(0);
	        	
	        	String mSalutation = parser.getValue(mElPayerInfo, "Salutation");	
	        	String mFistName = parser.getValue(mElPayerInfo, "FirstName");	
	        	String mMiddleName = parser.getValue(mElPayerInfo, "MiddleName");	
	        	String mLastName = parser.getValue(mElPayerInfo, "LastName");	
	        	String mSuffix = parser.getValue(mElPayerInfo, "Suffix");
	        	
                NodeList mNLAddress = paymentInfoEl.getElementsByTagName("Address");
                Element mElAddress = (Element) mNLAddress.item(0);	
	        	String mShipToName= parser.getValue(mElAddress, "Name");	
	        	String mShipToStreet = parser.getValue(mElAddress, "Street1");	
	        	String mShipToStreet2 = parser.getValue(mElAddress, "Street2");	
	        	String mShipToCity = parser.getValue(mElAddress, "CityName");	
	        	String mShipToState = parser.getValue(e, "StateOrProvince");	
	        	String mShipToCountryCode = parser.getValue(mElAddress, "Country");	
	        	String mShipToCountryName = parser.getValue(mElAddress, "CountryName");	
	        	String mShipToPhone = parser.getValue(mElAddress, "Phone");	
	        	String mShipToZip = parser.getValue(mElAddress, "PostalCode");	
	        	String mAddressOwner = parser.getValue(mElAddress, "AddressOwner");	
	        	String mAddressStatus = parser.getValue(mElAddress, "AddressStatus");
	        	
	        	String mCustom = parser.getValue(e, "Custom");	
	        	String mInvoiceID = parser.getValue(e, "InvoiceID");	
	        	String mContactPhone = parser.getValue(e, "ContactPhone");	
	        	
                // Amounts and the second address come from the first PaymentDetails element in the
                // body.
                NodeList mNLPaymentDetails = e.getElementsByTagName("PaymentDetails");
                Element mElPaymentDetails = (Element) mNLPaymentDetails.item(0);

	        	String mTransactionID = parser.getValue(mElPaymentDetails, "TransactionId");	
	        	String mOrderTotal = parser.getValue(mElPaymentDetails, "OrderTotal");	
	        	String mShippingTotal = parser.getValue(mElPaymentDetails, "ShippingTotal");
	        	String mHandlingTotal = parser.getValue(mElPaymentDetails, "HandlingTotal");	
	        	String mTaxTotal = parser.getValue(mElPaymentDetails, "TaxTotal");	
	        	String mPaymentCustom = parser.getValue(mElPaymentDetails, "Custom");	
	        	String mPaymentInvoiceID  = parser.getValue(mElPaymentDetails, "InvoiceID");	

                NodeList mNLShipToAddress = mElPaymentDetails.getElementsByTagName("ShipToAddress");
                Element mElShipToAddress = (Element) mNLShipToAddress.item(0);
	        	
	        	String mShipToAddressShipToName = parser.getValue(mElShipToAddress, "Name");	
	        	String mShipToAddressStreet1 = parser.getValue(mElShipToAddress, "Street1");		        	
	        	String mShipToAddressStreet2 = parser.getValue(mElShipToAddress, "Street2");			        	
	        	String mShipToAddressCityName = parser.getValue(mElShipToAddress, "CityName");		        	
	        	String mShipToAddressStateOrProvince = parser.getValue(mElShipToAddress, "StateOrProvince");	
	        	String mShipToAddressCountry  = parser.getValue(mElShipToAddress, "Country");	
	        	String mShipToAddressCountryName = parser.getValue(mElShipToAddress, "CountryName");	
	        	String mShipToAddressPhone = parser.getValue(mElShipToAddress, "Phone");	
	        	String mShipToAddressPostalCode = parser.getValue(mElShipToAddress, "PostalCode");	
	        	String mShipToAddressAddressOwner = parser.getValue(mElShipToAddress, "AddressOwner");	
	        	String mShipToAddressAddressStatus = parser.getValue(mElShipToAddress, "AddressStatus");	
	        	
	        	String mShipToAddressSuccessPageRedirectRequested = parser.getValue(paymentInfoEl, "SuccessPageRedirectRequested");	
	        	
	        	// The currency code is taken from the first child node of PaymentDetails, so that
	        	// child must be an element carrying currencyID.
	        	NodeList mNLCurrency = mElPaymentDetails.getChildNodes();
	        	Element mCurrecyEl = (Element) mNLCurrency.item(0);
	        	String mCurrencyCode = mCurrecyEl.getAttribute("currencyID").toString();
    			
	        	sendData.add(new BasicNameValuePair("TOKEN" , token));
	        	sendData.add(new BasicNameValuePair("ACK" , mGetExpressCheckOutDetailAck));
	        	sendData.add(new BasicNameValuePair("PAYERSTATUS" , mPayerStatus));
	        	sendData.add(new BasicNameValuePair("PAYERID" , mPayerID));
	        	sendData.add(new BasicNameValuePair("FIRSTNAME" , mFistName));
	        	sendData.add(new BasicNameValuePair("LASTNAME" , mLastName));
	        	sendData.add(new BasicNameValuePair("SHIPTOCOUNTRYNAME" , mShipToCountryName));
	        	sendData.add(new BasicNameValuePair("SHIPTOCITY" , mShipToCity));
	        	sendData.add(new BasicNameValuePair("SHIPTOSTREET" , mShipToStreet));
	        	sendData.add(new BasicNameValuePair("SHIPTOSTATE" , mShipToState));
	        	sendData.add(new BasicNameValuePair("SHIPTONAME" , mShipToName));
	        	sendData.add(new BasicNameValuePair("SHIPTOCOUNTRYCODE" , mShipToCountryCode));
	        	sendData.add(new BasicNameValuePair("SHIPTOZIP" , mShipToZip));
	        	sendData.add(new BasicNameValuePair("COUNTRYCODE" , mShipToCountryCode));
	        	sendData.add(new BasicNameValuePair("PAYMENTREQUEST_0_TRANSACTIONID" , mTransactionID));
	        	sendData.add(new BasicNameValuePair("SHIPPINGAMT" , mShippingTotal));
	        	sendData.add(new BasicNameValuePair("PAYMENTREQUEST_0_SHIPPINGAMT" , mShippingTotal));
	        	sendData.add(new BasicNameValuePair("TAXAMT" , mTaxTotal));
	        	sendData.add(new BasicNameValuePair("PAYMENTREQUEST_0_TAXAMT" , mTaxTotal));
	        	sendData.add(new BasicNameValuePair("AMT" , mOrderTotal));
	        	sendData.add(new BasicNameValuePair("PAYMENTREQUEST_0_AMT" , mOrderTotal));
	        	sendData.add(new BasicNameValuePair("HANDLINGAMT" , mHandlingTotal));
	        	sendData.add(new BasicNameValuePair("PAYMENTREQUEST_0_HANDLINGAMT" , mHandlingTotal));
	        	sendData.add(new BasicNameValuePair("CURRENCYCODE" , mCurrencyCode));
	        	sendData.add(new BasicNameValuePair("PAYMENTREQUEST_0_CURRENCYCODE" , mCurrencyCode));
	        	sendData.add(new BasicNameValuePair("CUSTOM" , mCustom));
	        	sendData.add(new BasicNameValuePair("INVNUM" , mInvoiceID));
	        	sendData.add(new BasicNameValuePair("PAYMENTREQUEST_0_CUSTOM" , mCustom));
	        	sendData.add(new BasicNameValuePair("PAYMENTREQUEST_0_INVNUM" , mInvoiceID));
	        	sendData.add(new BasicNameValuePair("PAYMENTREQUEST_0_SHIPTONAME" , mShipToAddressShipToName));	
	        	// The two street lines are joined with a spaced comma: Street1 of 1 Main Road and
	        	// Street2 of Unit 2 give 1 Main Road , Unit 2.
	        	sendData.add(new BasicNameValuePair("PAYMENTREQUEST_0_SHIPTOSTREET" , mShipToAddressStreet1 + " , " + mShipToAddressStreet2));	
	        	sendData.add(new BasicNameValuePair("PAYMENTREQUEST_0_SHIPTOCITY" , mShipToAddressCityName));	
	        	sendData.add(new BasicNameValuePair("PAYMENTREQUEST_0_SHIPTOSTATE" , mShipToAddressStateOrProvince));	
	        	sendData.add(new BasicNameValuePair("PAYMENTREQUEST_0_SHIPTOZIP" , mShipToAddressPostalCode));	
	        	sendData.add(new BasicNameValuePair("PAYMENTREQUEST_0_SHIPTOCOUNTRYCODE" , mShipToAddressCountry));	
	        	sendData.add(new BasicNameValuePair("PAYMENTREQUEST_0_SHIPTOCOUNTRYNAME" , mShipToAddressCountryName));	
	        	sendData.add(new BasicNameValuePair("PAYMENTREQUEST_0_ADDRESSSTATUS" , mShipToAddressAddressStatus));	
	        }
        }
		
        return sendData;
	}
	
	/**
	 * Starts the detail SOAP call with whatever getExpressCheckOutDetailSOAP already holds. Unlike
	 * the no-argument form it does not rebuild that string, and its argument only reaches the
	 * task's loop.
	 */
	public void getExpressCheckOutDetail(String xmlPreResult)
	{
		submitType = SubmitType.SUBMITTYPE_GETEXPRESSCHECKOUT;
		
	    try
	    {
			DownloadXMLTask downloadXmlTask = new DownloadXMLTask();
			downloadXmlTask.execute(xmlPreResult);
	    }
	    catch (NullPointerException npe)
	    {
			Utils.printException(npe);
			String sMessage = ErrorMessage.NULLPOINTER_EX + "\nCode : 0415";
	
			if (sMessage.equals("") == true ||
				this.isFinishing() == true)
			{
				return;
			}
			
			AlertView alertView = new AlertView(_instance, _instance.getString(R.string.comm_whoops), sMessage, AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
			alertView.setCallBack(_instance);
			alertView.show();
	    }
	    catch (Exception e)
	    {
	    	Utils.printException(e);
	    	String sMessage = ErrorMessage.EXCEPTIONS + "\nCode : 0416";
	    	
			if (sMessage.equals("") == true ||
				this.isFinishing() == true)
			{
				return;
			}
			
			AlertView alertView = new AlertView(_instance, _instance.getString(R.string.comm_whoops), sMessage, AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
			alertView.setCallBack(_instance);
			alertView.show();
	    }
	}
	
	/**
	 * Runs after a successful payment report: rebuilds the detail SOAP from resultHM and the
	 * current payerId, then starts the task.
	 */
	public void getExpressCheckOutDetail()
	{
		submitType = SubmitType.SUBMITTYPE_GETEXPRESSCHECKOUT;
		generateGetExpressCheckOutSOAP();

	    try
	    {
			DownloadXMLTask downloadXmlTask = new DownloadXMLTask();
			downloadXmlTask.execute("GETEXPRESSCHECKOUTDETAIL");
	    }
	    catch (NullPointerException npe)
	    {
			Utils.printException(npe);
	    	String sMessage = ErrorMessage.NULLPOINTER_EX + "\nCode : 0422";
	
			if (sMessage.equals("") == true ||
				_instance.isFinishing() == true)
			{
				return;
			}
			
			AlertView alertView = new AlertView(_instance, _instance.getString(R.string.comm_whoops), sMessage, AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
			alertView.setCallBack(_instance);
			alertView.show();
	    }
	    catch (Exception e)
	    {
	    	Utils.printException(e);
	    	String sMessage = ErrorMessage.EXCEPTIONS + "\nCode : 0423";
	    	
			if (sMessage.equals("") == true ||
				_instance.isFinishing() == true)
			{
				return;
			}
			
			AlertView alertView = new AlertView(_instance, _instance.getString(R.string.comm_whoops), sMessage, AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
			alertView.setCallBack(_instance);
			alertView.show();
	    }
	}
	
	/**
	 * Converts the payment reply into form data before starting the task, so isPaymentSuccess is
	 * already set when the report's reply reaches onReceiveHttpCallBack. A parse failure inside
	 * that conversion happens before the try below and propagates to the caller.
	 */
	public void sendDoExpressCheckOut(String xmlPreResult)
	{
		submitType = SubmitType.SUBMITTYPE_SENDDOEXPRESSCHECKOUT;
		sendDoExpressCheckOutData = generateSendDoExpressCheckOutData(xmlPreResult);
		
	    try
	    {
			DownloadXMLTask downloadXmlTask = new DownloadXMLTask();
			downloadXmlTask.execute("SENDDOEXPRESSCHECKOUT"); 
	    }
	    catch (NullPointerException npe)
	    {
			Utils.printException(npe);
	    	String sMessage = ErrorMessage.NULLPOINTER_EX + "\nCode : 0420";
	
			if (sMessage.equals("") == true ||
				_instance.isFinishing() == true)
			{
				return;
			}
			
			AlertView alertView = new AlertView(_instance, _instance.getString(R.string.comm_whoops), sMessage, AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
			alertView.setCallBack(_instance);
			alertView.show();
	    }
	    catch (Exception e)
	    {
	    	Utils.printException(e);
	    	String sMessage = ErrorMessage.EXCEPTIONS + "\nCode : 0421";
	    	
			if (sMessage.equals("") == true ||
				_instance.isFinishing() == true)
			{
				return;
			}
			
			AlertView alertView = new AlertView(_instance, _instance.getString(R.string.comm_whoops), sMessage, AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
			alertView.setCallBack(_instance);
			alertView.show();
	    }
	}
	
	/**
	 * Builds the detail report, logs each pair, and starts the final task; its reply leads to the
	 * success alert.
	 */
	public void sendGetExpressCheckOutDetail(String xmlPreResult)
	{
		submitType = SubmitType.SUBMITTYPE_SENDGETEXPRESSCHECKOUT;
		sendGetExpressCheckOutDetailData = generateSendGetExpressCheckOutData(xmlPreResult);
		
		Object[] nvpsA = sendGetExpressCheckOutDetailData.toArray();
		
		for (Object o : nvpsA)
		{
			// the user's login token is kept out of the log
			if (o instanceof NameValuePair && "MyGUID".equals(((NameValuePair) o).getName()))
				continue;
			Utils.log("*** " + o.toString());
		}
		
	    try
	    {
			DownloadXMLTask downloadXmlTask = new DownloadXMLTask();
			downloadXmlTask.execute("SENDGETEXPRESSCHECKOUT"); 
	    }
	    catch (NullPointerException npe)
	    {
			Utils.printException(npe);
	    	String sMessage = ErrorMessage.NULLPOINTER_EX + "\nCode : 0424";
	
			if (sMessage.equals("") == true ||
				_instance.isFinishing() == true)
			{
				return;
			}
			
			AlertView alertView = new AlertView(_instance, _instance.getString(R.string.comm_whoops), sMessage, AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
			alertView.setCallBack(_instance);
			alertView.show();
	    }
	    catch (Exception e)
	    {
	    	Utils.printException(e);
	    	String sMessage = ErrorMessage.EXCEPTIONS + "\nCode : 0425";
	    	
			if (sMessage.equals("") == true ||
				_instance.isFinishing() == true)
			{
				return;
			}
			
			AlertView alertView = new AlertView(_instance, _instance.getString(R.string.comm_whoops), sMessage, AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
			alertView.setCallBack(_instance);
			alertView.show();
	    }
	}
	
	/**
	 * Screen opened when no user is logged in; a subclass can override this to open a different
	 * one.
	 */
	protected Class<?> getLoginActivityClass()
	{
		return LoginActivity.class;
	}
	
	/**
	 * Requests the token, record ID and API settings for the order from the member server, as a
	 * GET with the user name and login token in the query. Without a login it opens the login
	 * screen with request code 933 and returns, and onActivityResult calls back here once the user
	 * is logged in. The reply arrives at onReceiveHttpCallBack with GETTOKEN_CODE.
	 */
	public void grabPayPalSignature(String orderID)
	{
		if (User.isLoggedIn(this.getApplicationContext()) == false)
		{		
			startActivityForResult(new Intent(this.getApplicationContext(), getLoginActivityClass()), 933);
			return;
		}
		
		String sStrSendingParam = Shared.lMemberDomain + "/Auc/XML/BuyNow/lProcessPPEC.asp?" +
				   "MyUID=" + Uri.encode(User.getUserName(getApplicationContext())) + "&" +
				   "MyGUID=" + Uri.encode(User.getUserLoginToken(getApplicationContext())) + "&" +
				   "id=" + orderID + "&type=BN";
        HttpGetAsync httpGetAsync = new HttpGetAsync(this, this, GETTOKEN_CODE);
		// Uses the thread pool executor so the request does not queue behind other AsyncTasks,
		// which plain execute runs one at a time.
		httpGetAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, sStrSendingParam);
	}
	
    /**
     * Dismisses the alert, then closes the activity for the two finishing codes. Only the success
     * code sets RESULT_OK, so after a failure the caller sees the default cancelled result.
     */
    @Override
    public void onAlertDialogOKClick(int nRequestCode, DialogInterface alertDialog, Object bundle)
    {
        alertDialog.dismiss();
        
        if (nRequestCode == ALERT_SUCCESS_FINISH_CODE)
        {
   			setResult(RESULT_OK);
   			finish();
        }
        else if (nRequestCode == ALERT_FAIL_FINISH_CODE)
        {
        	finish();
        }
    }
    
	/**
	 * Resets the per-payment state, reads the order ID and amount extras and starts the token
	 * request at once. Both extras must be present: without the bundle or PAYPAL_AMT this throws
	 * before the WebView is created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		_instance = this;
		
		Shared.setLocaleLanguage(getBaseContext());
		utils = new Utils();
		
		xmlReq = "";
		resultHM = null;
		isPaymentSuccess = false;
		submitType = SubmitType.SUBMITTYPE_NONE;
		
		Bundle bundle = getIntent().getExtras();
		orderId = bundle.getString("ORDER_ID");
		
		paypalAmount = bundle.getString("PAYPAL_AMT");
		// An amount of RM 25.00 becomes 25.00, the form written into the SOAP totals.
		paypalAmount = paypalAmount.replace("RM ", "");
		
		grabPayPalSignature(orderId);
		
		// onPause and onResume use this WebView, so it must exist from here on even though
		// launchWeb only shows it later.
		_webView = new WebView(this.getApplicationContext());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back presses never reach the superclass handling; every other key does.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return false;

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Retries the token request only for the login request code and only when a user is now
		// logged in; a cancelled login leaves the activity open with nothing loaded.
		if (requestCode == 933 && User.isLoggedIn(this.getApplicationContext()) == true)
			grabPayPalSignature(orderId);
	}

	/**
	 * Dispatcher for every reply: GETTOKEN_CODE marks the token reply from HttpGetAsync, and
	 * anything else is a DownloadXMLTask reply routed by submitType. Each branch either starts the
	 * next step and leaves sMessage empty, or sets sMessage, which is then shown in an alert whose
	 * OK closes the activity.
	 */
	@Override
	public void onReceiveHttpCallBack(String result, int requestCode)
	{
		String sMessage = "";
		if (requestCode == GETTOKEN_CODE)
		{
			try
			{
				// The token reply is a plist whose Error list holds, in its first entry, an Error
				// code and a Message; code 0 means success. A parse failure, a cast failure or a
				// missing key all end up as the connectivity message.
				resultHM = (HashMap<?, ?>) Plist.objectFromXml(result);
				String errCode = (String) ((HashMap<?, ?>)((ArrayList<?>)resultHM.get("Error")).toArray()[0]).get("Error");
				String errMessage = (String) ((HashMap<?, ?>)((ArrayList<?>)resultHM.get("Error")).toArray()[0]).get("Message");
				if (errCode.equals("0") == true)
				{
					sMessage = "";
					// Token and record ID are stored before changePage, because launchWeb and both
					// reports read them.
					token = (String) resultHM.get("Token");
					recordId = (String) resultHM.get("RecordID");
					changePage(1);
				}
				else
					sMessage = errMessage;
			}
			catch (NullPointerException nptEx)
			{
				sMessage = ErrorMessage.CONNECTIVITY_ISSUE;
			}
			catch (XmlParseException xmlEx)
			{
				sMessage = ErrorMessage.CONNECTIVITY_ISSUE;
			}
			catch (Exception ex)
			{
				sMessage = ErrorMessage.CONNECTIVITY_ISSUE;
			}
		}		
		else
		{
			// A null reply from either SOAP stage shows the connectivity message. The two SEND
			// branches do not read the reply text at all and act only on stored state.
			if (result == null && (submitType == SubmitType.SUBMITTYPE_DOEXPRESSCHECKOUT || submitType == SubmitType.SUBMITTYPE_GETEXPRESSCHECKOUT))
				sMessage = ErrorMessage.CONNECTIVITY_ISSUE;
			else if (submitType == SubmitType.SUBMITTYPE_DOEXPRESSCHECKOUT)
			{
				sMessage = "";
				sendDoExpressCheckOut(result);
			}
			else if (submitType == SubmitType.SUBMITTYPE_SENDDOEXPRESSCHECKOUT)
			{
				sMessage = "";
				// Replaces the checkout page with a bundled loading page while the remaining steps
				// run.
				_webView.loadUrl("file:///android_asset/html/loading.html");
				
				if (isPaymentSuccess == false)
				{
					sMessage = _instance.getString(R.string.paypal_payment_failed);
				}
				else
				{
					// The order is marked as paid for the order screen before the detail request,
					// so this status holds even if the later steps fail.
					MyBuyNowOrderActivity.mbnoStatus = MyBuyNowOrderStatus.BUYER_PAID;
					getExpressCheckOutDetail();
				}
			}
			else if (submitType == SubmitType.SUBMITTYPE_GETEXPRESSCHECKOUT)
			{
				sMessage = "";
				sendGetExpressCheckOutDetail(result);
			}
			else if (submitType == SubmitType.SUBMITTYPE_SENDGETEXPRESSCHECKOUT)
			{
				sMessage = "";
				// Sets the static shouldFinish flag on PaymentOptionsActivity before showing the
				// success alert, whose OK finishes this activity with RESULT_OK.
				PaymentOptionsActivity.shouldFinish = true;
				if (_instance.isFinishing() == false)
				{
		    		AlertView alertView = new AlertView(_instance, _instance.getString(R.string.comm_successful), _instance.getString(R.string.paypal_payment_successful), AlertType.SUCCESS, ALERT_SUCCESS_FINISH_CODE);
					alertView.setCallBack(_instance);
					alertView.show();
				}
			}
		}

		// An empty message means a step was started or success was shown; nothing is shown while
		// the activity is closing.
		if (sMessage.equals("") == true || _instance.isFinishing() == true)
			return;
		
		AlertView alertView = new AlertView(_instance, _instance.getString(R.string.comm_whoops), sMessage, AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
		alertView.setCallBack(_instance);
		alertView.show();	
	}

	@Override
	public void onStart() 
	{
		super.onStart();
		// Reporting is started here and stopped in onStop, so it spans the time the activity is
		// visible.
		Track.startReportActivity(this, this);
	}
		
	@Override
    public void onStop() 
	{
		super.onStop();
		Track.stopReportActivity(this, this);
    }
}
