/*
 * Seller screen that loads one order's details and shows its date, status and cancel instructions.
 * onCreate stores the P_ID extra in static selected_id and calls readXML, which sends an async GET
 * whose reply comes back to onReceiveHttpCallBack. That method parses the plist and shows an error
 * alert that closes the screen, or stores the detail map in static bnOrderDetailObj and calls
 * setupView. setupView fills the text views, saves date and status in fields for goToOrderDetail,
 * and switches the ViewSwitcher to its next child.
 */
package com.dordetor.core.seller;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;

import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.user.User;
import com.dordetor.library.XMLParser.XmlParseException;
import com.dordetor.library.common.Shared;
import com.dordetor.library.plist.Plist;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class BuyNowOrderCancelActivity extends AppCompatActivity implements HttpCallBack,
																 AlertView.AlertViewListener {
	/**
	 * Static, so it is shared by all instances and outlives this one; only slot 0 is used, holding
	 * the detail map that setupView reads.
	 */
	public static Object[] bnOrderDetailObj;
	/**
	 * Static; set in onCreate and read when the request URL is built, in setupView and in
	 * goToOrderDetail.
	 */
	public static String selected_id;
	/**
	 * Request code given to every error alert here; onAlertDialogOKClick finishes the activity
	 * when it sees this code.
	 */
	private final int ALERT_FAIL_FINISH_CODE = 2384;

	ViewSwitcher switcher;
	/**
	 * These stay null until setupView runs, so goToOrderDetail before that passes null extras.
	 */
	private String Order_Status = null;
	private String Status_Key = null;
	private String Order_Date = null;

	public void goToOrderDetail(View v) {
		Intent intent = new Intent(BuyNowOrderCancelActivity.this,
				getBuyNowOrderDetailActivity());
		// The same order id is sent under both P_ID and ORDER_ID.
		intent.putExtra("P_ID", selected_id);
		intent.putExtra("ORDER_ID", selected_id);
		intent.putExtra("ORDER_STATUS", Order_Status);
		intent.putExtra("ORDER_STATUS_KEY", Status_Key);
		intent.putExtra("ORDER_DATE", Order_Date);
		startActivity(intent);
	}

	public void onAlertDialogOKClick(int request, DialogInterface dialog,
									 Object tag) {
		dialog.dismiss();

		if (request == ALERT_FAIL_FINISH_CODE) {
			finish();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Portrait is requested again on each configuration change, as well as in onCreate.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.buynoworder_cancel);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		Shared.setLocaleLanguage(getBaseContext());
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		switcher = (ViewSwitcher) this
				.findViewById(R.id.buyNowOrderDetailSwitcher);
		this.setTitle(getString(R.string.buynow_order_detail));

		// A failure while reading the extra or starting the request is only logged, and the screen
		// stays as it is.
		try {
			selected_id = this.getIntent().getStringExtra("P_ID");
			readXML();
		} catch (Exception ex) {
			Utils.printException(ex);
		}
	}

	/**
	 * Protected so a subclass can open a different detail screen from goToOrderDetail.
	 */
	protected Class<?> getBuyNowOrderDetailActivity() {
		return BuyNowOrderDetailActivity.class;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection

		switch (item.getItemId()) {

		case android.R.id.home: // android.R.id.home is the Android internal id
								// of the Home button

			super.onBackPressed();
			return true;

		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * The tag is not used, since readXML sends only one request.
	 */
	public void onReceiveHttpCallBack(String xmlString, int tag) {
		HashMap<?, ?> objects = null;

		try {
			// A reply whose top level is not a map fails the cast and lands in the Throwable
			// branch below.
			objects = (HashMap<?, ?>) Plist.objectFromXml(xmlString);
		} catch (XmlParseException xpe) {
			Utils.printException(xpe);
			String problem = getString(R.string.problem_when_contacting_server);
			if (!isFinishing()) {
				AlertView alertView = new AlertView(
						BuyNowOrderCancelActivity.this,
						getString(R.string.comm_whoops), problem,
						AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
				alertView.setCallBack(this);
				alertView.show();
			}
			return;
		} catch (Throwable t) {
			String problem = getString(R.string.problem_when_contacting_server);
			if (!isFinishing()) {
				AlertView alertView = new AlertView(
						BuyNowOrderCancelActivity.this,
						getString(R.string.comm_whoops), problem,
						AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
				alertView.setCallBack(this);
				alertView.show();
			}
			return;
		}
		if (objects == null) {
			String problem = getString(R.string.problem_when_contacting_server);
			if (!isFinishing()) {
				AlertView alertView = new AlertView(
						BuyNowOrderCancelActivity.this,
						getString(R.string.comm_whoops), problem,
						AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
				alertView.setCallBack(this);
				alertView.show();
				return;
			}
		} else {
			// parse order result
			ArrayList<?> orderObjs;
			HashMap<?, ?> orderObj;
			String parsedError;
			// The reply must hold an Order list whose first map carries Error and Message; Error
			// "1" shows the server's Message in a closing alert.
			orderObjs = (ArrayList<?>) objects.get("Order");
			orderObj = (HashMap<?, ?>) orderObjs.toArray()[0];
			parsedError = (String) orderObj.get("Error");
			String parsedMessage = (String) orderObj.get("Message");

			if (parsedError.equals("1")) {
				if (!isFinishing()) {
					AlertView alertView = new AlertView(
							BuyNowOrderCancelActivity.this,
							getString(R.string.comm_whoops), parsedMessage,
							AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
					alertView.setCallBack(this);
					alertView.show();
					return;
				}
			} else if (objects.containsKey("OrderDetails")) {
				orderObjs = (ArrayList<?>) objects.get("OrderDetails");

				if (orderObjs != null) {
					if (!orderObjs.isEmpty()) {
						if (orderObjs.size() > 0) {
							// Created once and then reused by later instances, since the field is
							// static.
							if (bnOrderDetailObj == null) {
								bnOrderDetailObj = new Object[1];
							}
							try {
								Object[] arrObj = orderObjs.toArray();
								// Each pass overwrites slot 0, so only the last entry stays: with
								// three details, slot 0 holds the third.
								for (int i = 0; i < arrObj.length; i++) {
									orderObj = (HashMap<?, ?>) arrObj[i];
									bnOrderDetailObj[0] = orderObj;
								}
								if (bnOrderDetailObj.length > 0) {
									setupView();
									return;
								}
							} catch (Exception ex) {
								String problem = getString(R.string.problem_occurs_try_again_or_enquiry);
								if (!isFinishing()) {
									AlertView alertView = new AlertView(
											BuyNowOrderCancelActivity.this,
											getString(R.string.comm_whoops),
											problem, AlertView.AlertType.ERROR,
											ALERT_FAIL_FINISH_CODE);
									alertView.setCallBack(this);
									alertView.show();
								}
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		// Reporting starts here and is stopped in onStop, so it covers the time the screen is
		// visible.
		Track.startReportActivity(this, this);
	}

	@Override
	public void onStop() {
		super.onStop();

		Track.stopReportActivity(this, this);
	}

	/**
	 * Builds a seller-side detail request from the user name, login token and selected_id, and
	 * URL-encodes the whole string. The activity is passed twice to HttpGetAsync, and its
	 * onReceiveHttpCallBack handles the reply. THREAD_POOL_EXECUTOR lets the task run alongside
	 * other AsyncTasks instead of waiting in the default serial queue.
	 */
	public void readXML() {
		try {
			String username = null;
			String guid = null;
			username = User.getUserName(getApplicationContext());
			guid = User.getUserLoginToken(getApplicationContext());
			String orderResult = Utils.urlencode(Shared.dordetorDomain
					+ "/Auc/XML/Member/lBuyNowDetail.asp?" + "isBuyerSeller="
					+ "Seller" + "&MyUID=" + username + "&MyGUID=" + guid
					+ "&OID=" + selected_id);
			HttpGetAsync httpGetAsync = new HttpGetAsync(this, this, 0);
			httpGetAsync
					.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, orderResult);
		} catch (NullPointerException npe) {
			Utils.printException(npe);
		}
	}

	/**
	 * The status text and the date come from the reply, but the status key comes from the
	 * ORDER_STATUS_KEY extra. That extra must be present, or the equals call throws and
	 * onReceiveHttpCallBack shows its try-again alert.
	 */
	public void setupView() {
		HashMap<?, ?> orderObj = (HashMap<?, ?>) bnOrderDetailObj[0];
		TextView order_id_text = (TextView) this
				.findViewById(R.id.orderId_text);
		order_id_text.setText(": " + selected_id);
		TextView order_date_text = (TextView) this
				.findViewById(R.id.orderDate_text);
		Order_Date = (String) orderObj.get("orderDate");
		order_date_text.setText(": " + Order_Date);
		Order_Status = (String) orderObj.get("orderStatus");
		Status_Key = this.getIntent().getStringExtra("ORDER_STATUS_KEY");
		TextView bnOrderStatusTextView = (TextView) this
				.findViewById(R.id.orderStatus_text);
		bnOrderStatusTextView.setText(": " + Order_Status);
		bnOrderStatusTextView.setTextColor(Shared
				.getBuyNowOrderStatusColorWithStatusNewSales(this, Status_Key));
		// Bold by default; key N switches the status back to normal weight.
		bnOrderStatusTextView.setTypeface(null, Typeface.BOLD);
		if (Status_Key.equals("N")) {
			bnOrderStatusTextView.setTypeface(null, Typeface.NORMAL);
		}
		String instructText = (String) orderObj.get("instructText");
		TextView cancel_text = (TextView) this
				.findViewById(R.id.cancel_msg_text);
		cancel_text.setText(instructText);

		// Shows the switcher's next child once every field is filled.
		switcher.showNext();
	}
}
