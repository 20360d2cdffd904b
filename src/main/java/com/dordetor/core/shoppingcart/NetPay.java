/*
 * Opens a web payment page for one order inside a WebView. onCreate reads the order id and the
 * chosen option from the intent extras and maps the option to a one-letter code. It then calls
 * changePage, which shows a progress dialog and posts INITIALIZE_SUCCESS from a background thread
 * to hRefresh. The handler runs on the main thread, closes the dialog and calls launchWeb, which
 * builds the payment URL and loads it. The static _instance holds the most recently created
 * activity and is the context for the failure toast.
 */
package com.dordetor.core.shoppingcart;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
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
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.Utils;

public class NetPay extends Activity {

	SubmitType submitType;
	public String orderId;
	public String NPPType;
	public boolean isPaymentSuccess;
	Utils utils;
	String xmlReq;
	private WebView _webView;
	private ProgressDialog mProgDialog;
	/**
	 * Assigned in onCreate; getInstance returns null until the first onCreate has run.
	 */
	private static NetPay _instance; // singleton
	protected static final int INITIALIZE_SUCCESS = 0;
	protected static final int INITIALIZE_FAILURE = 1;
	protected static final String RETURN_URL = "http://members.marketplace.example/Auc/XML/BuyNow/ProcessPPEC.asp?";
	protected static final String CANCEL_URL = "http://members.marketplace.example/Auc/Member/MyOrder/ShowOrder.asp?";
	public String recordId;

	public static NetPay getInstance() {
		return _instance;
	}

	public enum SubmitType {
		SUBMITTYPE_NONE, SUBMITTYPE_GETTOKEN, SUBMITTYPE_DOEXPRESSCHECKOUT, SUBMITTYPE_SENDDOEXPRESSCHECKOUT, SUBMITTYPE_GETEXPRESSCHECKOUT, SUBMITTYPE_SENDGETEXPRESSCHECKOUT
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.netpay);
		// This is set before changePage runs, so the handler's failure branch can use getInstance
		// as the toast context.
		_instance = this;
		Shared.setLocaleLanguage(getBaseContext());
		utils = new Utils();
		xmlReq = "";
		submitType = SubmitType.SUBMITTYPE_NONE;
		isPaymentSuccess = false;

		_webView = (WebView) findViewById(R.id.webView1);
		Bundle extras = getIntent().getExtras();
		// If the intent has no extras, extras is null and this line throws. A missing NETPAY_OPT
		// throws at the first equals call below.
		orderId = extras.getString("ORDER_ID");
		String NPPaymentMethod = extras.getString("NETPAY_OPT");

		// Maps the option name to the code sent as NPPaymentMethod. For example, "MASTER" gives
		// "m". Any other name leaves NPPType null, and launchWeb then writes the text "null" into
		// the URL.
		if (NPPaymentMethod.equals("VISA"))
			NPPType = "v";
		else if (NPPaymentMethod.equals("MASTER"))
			NPPType = "m";
		else if (NPPaymentMethod.equals("M2U"))
			NPPType = "y";
		else if (NPPaymentMethod.equals("CIMBCLICKS"))
			NPPType = "c";
		else if (NPPaymentMethod.equals("HONGLEONGONLINE"))
			NPPType = "h";
		changePage();
	}

	public void changePage() {
		// ProgressDialog.show is static, so this call works while mProgDialog is still null. The
		// returned dialog is kept so that hRefresh can cancel it.
		mProgDialog = mProgDialog.show(NetPay.this, "", "Loading");
		// The thread only posts a message. hRefresh was created on the main thread during field
		// setup, so handleMessage and therefore launchWeb run on the UI thread.
		Thread thread = new Thread() {
			public void run() {
				hRefresh.sendEmptyMessage(INITIALIZE_SUCCESS);
			}
		};
		thread.start();
	}

	/**
	 * For example, orderId "123" with NPPType "v" gives lMemberDomain +
	 * "/Netpay/nppayment.asp?transid=123&transtype=BN&NPPaymentMethod=v&ostype=android". The
	 * values are appended without URL encoding.
	 */
	private void launchWeb() {
		String url = new String(Shared.lMemberDomain + "/Netpay/nppayment.asp?transid=" + orderId
				+ "&transtype=BN&NPPaymentMethod=" + NPPType + "&ostype=android");
		_webView.getSettings().setJavaScriptEnabled(true);
		// Enable Javascript calling window.open()
		_webView.getSettings().setSupportMultipleWindows(true);
		// Set custom WebChromeClient
		_webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
				Utils.log("onJsAlert : " + url);
				return super.onJsAlert(view, url, message, result);
			}

			@Override
			public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
				return super.onJsBeforeUnload(view, url, message, result);
			}

			@Override
			public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
				return super.onJsConfirm(view, url, message, result);
			}
		});
		_webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Only the argument handed to the superclass callback loses ":80". The page that
				// is loading does not change.
				super.onPageStarted(view, url.replace(":80", ""), favicon);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning false lets the WebView load every navigated URL itself, so redirects
				// in the payment flow stay inside this activity.
				return false;
			}
		});
		_webView.loadUrl(url);
		_webView.requestFocus(View.FOCUS_DOWN);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	Handler hRefresh = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			Utils.log("handleMessage");
			switch (msg.what) {
			case INITIALIZE_SUCCESS:
				// The dialog is cancelled before the page starts loading. Progress after that
				// point is shown only by the WebView.
				mProgDialog.cancel();
				launchWeb();
				break;
			case INITIALIZE_FAILURE:
				mProgDialog.cancel();
				Toast.makeText(NetPay.getInstance(),
						"Failed to initialize NetPay", Toast.LENGTH_SHORT).show();

				break;

			default:
				break;
			}
		}
	};

	@Override
	public void onPause() {
		super.onPause();
		// pauseTimers pauses JavaScript timers for every WebView in the process, not only this
		// one, so onResume must resume them.
		_webView.pauseTimers();
	}

	@Override
	public void onResume() {
		super.onResume();
		_webView.resumeTimers();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Reporting starts here and is paired with stopReportActivity in onStop.
		Track.startReportActivity(this, this);
	}

	@Override
	public void onStop() {
		super.onStop();
		Track.stopReportActivity(this, this);
	}
}
