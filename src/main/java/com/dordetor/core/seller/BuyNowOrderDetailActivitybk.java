/*
 * Seller-side screen for a single buy-now order. onCreate takes the order id from the "P_ID"
 * intent extra, and readXML sends an HTTP GET for it. The reply arrives in onReceiveHttpCallBack,
 * which parses it as a plist and then either shows an error alert or stores the order detail map
 * in the static bnOrderDetailObj. contactBuyer and emailBuyer read the buyer's billing phone and
 * email from that stored map, so they depend on a detail load having succeeded first. Error alerts
 * carry ALERT_FAIL_FINISH_CODE, so pressing OK in onAlertDialogOKClick closes the screen.
 */
package com.dordetor.core.seller;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;

import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.user.User;
import com.dordetor.library.XMLParser.XmlParseException;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.common.Shared;
import com.dordetor.library.plist.Plist;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.HashMap;

public class BuyNowOrderDetailActivitybk extends AppCompatActivity implements
		HttpCallBack, AlertView.AlertViewListener {

	/**
	 * Static, so it outlives any one activity instance. Slot 0 holds the latest order detail map
	 * and is overwritten on each successful load.
	 */
	public static Object[] bnOrderDetailObj;	

	
	/**
	 * Request code passed to HttpGetAsync and matched in onReceiveHttpCallBack to pick the
	 * detail-response branch.
	 */
	final int GET_BUYNOW_DETAIL_CODE = 9775;
	/**
	 * Matched in onReceiveHttpCallBack to handle a payment-reject reply, whose payload sits under
	 * "ConfirmOrder".
	 */
	final int BUYNOW_PAYMENT_REJECT_CODE = 5772;
	/**
	 * Tags error alerts so that onAlertDialogOKClick finishes the activity once the user
	 * acknowledges them.
	 */
	final int ALERT_FAIL_FINISH_CODE = 8383;
	AlertDialog.Builder loadingBuilder;
	Dialog loadingDialog;
	ViewSwitcher switcher;	
	/**
	 * Order id from the intent; it becomes the OID query value and appears in the email subject
	 * and body.
	 */
	protected String selected_id;

	/**
	 * Set to this activity in onCreate and used as the Context and callback inside anonymous
	 * listeners and the delayed Runnable.
	 */
	BuyNowOrderDetailActivitybk _instance;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Re-applies portrait on every configuration change, matching the request made in
		// onCreate.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);	
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buynoworder_detail);		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		Shared.setLocaleLanguage(getBaseContext());
		
		/**Set home back*/
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		

		switcher = (ViewSwitcher) findViewById(R.id.buyNowOrderDetailSwitcher);

		_instance = BuyNowOrderDetailActivitybk.this;

		// Any exception while reading the extra or starting the request is only logged, so the
		// screen stays open without data.
		try {

			selected_id = getIntent().getStringExtra("P_ID");
			readXML();

		} catch (Exception ex) {
			Utils.printException(ex);
		}
	}

	/**
	 * Static entry point used by the delayed Runnable in onReceiveHttpCallBack to reach the
	 * instance dialog method.
	 */
	static void showDialog(final BuyNowOrderDetailActivitybk act, String title,
			 String message, final boolean backToPrevious) {

		act.show_dialog(title, message, backToPrevious);
	}

	/**
	 * Builds a non-cancelable dialog with a single button. When backToPrevious is true, pressing
	 * it also finishes the activity.
	 */
	private void show_dialog(String title, String message,
			final boolean backToPrevious) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setMessage(message)
				.setTitle(title)
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								if (backToPrevious) {
									finish();
								}
							}
						});

		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// handler for icon_back arrow press
		if (item.getItemId() == android.R.id.home) {
			super.onBackPressed();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}

	}

	public void contactBuyer(View v) {
		// Reads billingPhone from slot 0 and strips hyphens, for example "012-345-6789" becomes
		// "0123456789". A NullPointerException follows if no detail has been stored yet or the key
		// is absent.
		String phoneNum = ((HashMap<String, String>) bnOrderDetailObj[0]).get("billingPhone").replace("-", "");

		dialPhoneNumber(phoneNum);
	}

	public void dialPhoneNumber(String phoneNumber) {

		Intent intent = new Intent(Intent.ACTION_DIAL);
		intent.setData(Uri.parse("tel:" + phoneNumber));

		// The dialer is started only if some activity resolves ACTION_DIAL. The catch still logs a
		// late ActivityNotFoundException.
		if (intent.resolveActivity(getPackageManager()) != null) {
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException ex) {
				LLog.d("BuyNowOrderDetailAcitbity", ex + "");
			}
		}
	}

	public void emailBuyer(View v) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		// Asks for confirmation first. Both buttons send a "BuyNow Order"/"Email Buyer" tracking
		// event labelled with the choice.
		builder.setMessage(_instance.getString(R.string.comm_are_email_to_buyer))
				.setCancelable(false)
				.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								Track.getInstance(getApplication())
										.sendEvent("BuyNow Order", "Email Buyer", "No", 0L);
								dialog.cancel();
							}
						})
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								Track.getInstance(getApplication())
										.sendEvent("BuyNow Order", "Email Buyer", "Yes", 0L);

								// EXTRA_EMAIL takes a String array, so the single billingEmail
								// value is wrapped in one.
								String[] TO = { ((HashMap<String, String>) bnOrderDetailObj[0]).get("billingEmail") };

								Intent emailIntent = new Intent(Intent.ACTION_SEND);
								emailIntent.setType("text/plain");
								emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
								// Subject and body carry the same text, built from the order id.
								emailIntent.putExtra(
										Intent.EXTRA_SUBJECT,
										"Inform about Dordetor Order #"
												+ selected_id
										);

								emailIntent.putExtra(
										Intent.EXTRA_TEXT,
										"Inform about Dordetor Order #"
												+ selected_id
										);

								startActivity(Intent.createChooser(emailIntent,
										"Send mail..."));
							}
						});

		AlertDialog alert = builder.create();
		alert.show();

	}
 
	public void readXML() {

		// A single URL is passed as the task's varargs parameter. It uses a fixed "Seller" role
		// plus the user name, login token and order id, with the values appended as they are.
		String[] params = {
			Shared.lMemberDomain + "/Auc/XML/Member/lBuyNowDetail.asp?"+
			"isBuyerSeller=" + "Seller" + "&" +
			"MyUID=" + User.getUserName(_instance) + "&" +
			"MyGUID=" + User.getUserLoginToken(_instance)+ "&" +
			"OID="+selected_id
		};

		// The activity serves as both the context and the HttpCallBack, so the reply comes back to
		// onReceiveHttpCallBack tagged GET_BUYNOW_DETAIL_CODE.
		HttpGetAsync hga = new HttpGetAsync(_instance, _instance,
				GET_BUYNOW_DETAIL_CODE);
		hga.setSecureProtocol(true);
		hga.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);

	}

	public void setupView() {
		
	}

	@Override
	public void onAlertDialogOKClick(int alertRequestCode, DialogInterface dialog,
			Object data) {
		// Every alert is dismissed, but only ALERT_FAIL_FINISH_CODE alerts also close the screen.
		dialog.dismiss();

		if (alertRequestCode == ALERT_FAIL_FINISH_CODE) {
			this.finish();
		}
	}

	@Override
	public void onReceiveHttpCallBack(String xml, int requestCode){

		try{
	
			// Parse failures raise XmlParseException, which is handled by the second catch below
			// with code 0619.
			final HashMap<String, Object> result = (HashMap<String,Object>) Plist.objectFromXml(xml);

			if (requestCode == GET_BUYNOW_DETAIL_CODE) {
				if(result != null){

					// The reply comes in one of two shapes. Either an "Order" array's first entry
					// carries Error and Message, or a top-level "Error" array does.
					if(result.containsKey("Order")){
						
						HashMap<String, String> lResult =  (HashMap<String, String>) ((ArrayList<Object>)result.get("Order")).toArray()[0];
	
						String errorCode = lResult.get("Error");
	
						String message = lResult.get("Message");
						
						// "1" shows the server's message. "0" goes on to read OrderDetails. Any
						// other value shows nothing. A missing Error key gives null here, which
						// the NullPointerException catch reports as code 0618.
						if(errorCode.equals("1")){
							if(!_instance.isFinishing()){
								AlertView sas = new AlertView(this, _instance.getString(R.string.comm_whoops),
										message,
										AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
								sas.setCallBack(this);
								sas.show();
							}
						}else if(errorCode.equals("0")){

							if(result.containsKey("OrderDetails")){		
								
								ArrayList<Object> orderDetails = (ArrayList<Object>) result.get("OrderDetails");
								
								// Created lazily with a single slot and kept across instances
								// because the field is static.
								if(bnOrderDetailObj == null){
									bnOrderDetailObj = new Object[1];
								}
								
								if(orderDetails != null && !orderDetails.isEmpty() && orderDetails.size() > 0){
								
									Object[] getOrderDetails = orderDetails.toArray();

									// Each pass overwrites slot 0. With three detail entries, only
									// the third remains stored.
									for(int i = 0 ; i < getOrderDetails.length ; i++){
										
										HashMap<String, String> lResults = (HashMap<String, String>) getOrderDetails[i];
										
										bnOrderDetailObj[0] = lResults;		
									}
									
									// The array always has length 1 at this point, so setupView
									// runs whenever the details list is non-empty.
									if(bnOrderDetailObj.length > 0){
										setupView();	
									}
								}
							}else{
								
								// Error "0" without an OrderDetails key is reported with code 0617
								// and closes the screen on OK.
								final String _errMsg = ErrorMessage.NULLPOINTER_EX+"\nCode : 0617";
								
								if(!_instance.isFinishing()){									
									AlertView sas = new AlertView(this, _instance.getString(R.string.comm_whoops),
											_errMsg,
											AlertView.AlertType.ERROR,ALERT_FAIL_FINISH_CODE);
									sas.setCallBack(this);
									sas.show();
								}
							}
						}
				
					}else if(result.containsKey("Error")){
						
						HashMap<String, String> lResult =  (HashMap<String, String>) ((ArrayList<Object>)result.get("Error")).toArray()[0];
	
						final String message = lResult.get("Message");
						
						if(!_instance.isFinishing()){									
							AlertView sas = new AlertView(this, _instance.getString(R.string.comm_whoops),
									message,
									AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
							sas.setCallBack(this);
							sas.show();
						}
					}
					
				}

			} else if (requestCode == BUYNOW_PAYMENT_REJECT_CODE) {
				if(result != null){
					// Reads the first "ConfirmOrder" entry. If the key is missing, the
					// NullPointerException catch shows code 0618.
					HashMap<String, String> lResult =  (HashMap<String, String>) ((ArrayList<Object>)result.get("ConfirmOrder")).toArray()[0];

					final String errorCode = lResult.get("Error");

					final String message = lResult.get("Message");
					
					Handler handler = new Handler();
					// The result dialog is delayed by 1000 ms. isFinishing is checked again inside
					// the Runnable because the activity can close during the wait.
					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							
							if(!_instance.isFinishing()){
							
								// "0" sets BuyNowOrderActivity.successful_update and shows a
								// dialog that finishes on Yes. "1" shows the server message and
								// stays open. Any other code shows a generic message.
								if (errorCode.equals("0")) {
									
									BuyNowOrderActivity.successful_update = true;
									BuyNowOrderDetailActivitybk.showDialog(_instance, "Payment Rejected", message, true);
								
								} else if(errorCode.equals("1")){								
									BuyNowOrderDetailActivitybk.showDialog(_instance, _instance.getString(R.string.comm_whoops), message, false);
								}else{
									BuyNowOrderDetailActivitybk.showDialog(_instance, _instance.getString(R.string.comm_whoops), "Error occur while updating the order.Please do let our customer service know about this.", false);
	
								}
							}
						}
					},1000);
				}

			} 

		}catch(NullPointerException npe){
			// The three catches map failures to codes: NullPointerException gives 0618,
			// XmlParseException gives 0619, and anything else gives 0620. Each alert finishes the
			// activity on OK.
			Utils.printException(npe);
			final String _errMsg = ErrorMessage.NULLPOINTER_EX + "\nCode : 0618";
			if (!_instance.isFinishing()) {
				AlertView sas = new AlertView(this, _instance.getString(R.string.comm_whoops),
						_errMsg,
						AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
				sas.setCallBack(this);
				sas.show();
			}
			
		}catch(XmlParseException xpe){
			Utils.printException(xpe);
			final String _errMsg = ErrorMessage.XMLPARSE_EX + "\nCode : 0619";
			if (!_instance.isFinishing()) {
				AlertView sas = new AlertView(this, _instance.getString(R.string.comm_whoops),
						_errMsg,
						AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
				sas.setCallBack(this);
				sas.show();
			}
		
		}catch(Exception ex){
			Utils.printException(ex);
			final String _errMsg = ErrorMessage.EXCEPTIONS + "\nCode : 0620";
			if (!_instance.isFinishing()) {
				AlertView sas = new AlertView(this, _instance.getString(R.string.comm_whoops),
						_errMsg,
						AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
				sas.setCallBack(this);
				sas.show();
			}
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Starts tracking when the screen becomes visible. It is paired with stopReportActivity in
		// onStop.
		Track.startReportActivity(this, this);
	}

	@Override
	public void onStop() {
		super.onStop();
		Track.stopReportActivity(this, this);
	}

	private final class OnCopyItemClickListener implements View.OnClickListener {
		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		@Override
		public void onClick(View v) {

			// The text to copy comes from the clicked view's tag. Nothing is copied if
			// Utils.isValidStrWithSymbols rejects it or it equals the R.string.none text.
			// Otherwise a Crouton confirms the copy.
			String textTag = v.getTag().toString();
			if (Utils.isValidStrWithSymbols(textTag)
					&& (!textTag.equals(_instance.getString(R.string.none)))) {

				ClipboardManager clipboard = (ClipboardManager) 
						getSystemService(Context.CLIPBOARD_SERVICE);

				ClipData clip = ClipData.newPlainText("simple text",	textTag);

				clipboard.setPrimaryClip(clip);

				Crouton.makeText(_instance,
						_instance.getString(R.string.comm_tracking_code_copied),
						Style.INFO).show();
			}
		}
	}
}
