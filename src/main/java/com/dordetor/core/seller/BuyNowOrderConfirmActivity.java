/*
 * Lets a seller confirm or cancel one buy-now order. onCreate reads the order id and fetches the
 * order as plist XML. The first OrderDetails entry goes into the static bnOrderDetailObj, and
 * setupView fills the form only when that order is "Not Confirmed". Confirm and cancel send form
 * posts with a bearer token. Every reply comes back through onReceiveHttpCallBack, dispatched by
 * request code, and becomes an AlertView whose OK tap, in onAlertDialogOKClick, either closes the
 * screen with a result or opens the shipment update screen.
 */
package com.dordetor.core.seller;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;

import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.user.User;
import com.dordetor.core.user.UserToken;
import com.dordetor.library.XMLParser.XmlParseException;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.common.DordetorAPI;
import com.dordetor.library.common.Shared;
import com.dordetor.library.plist.Plist;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.AlertView.AlertType;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.HttpPostAsync;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Network replies arrive in onReceiveHttpCallBack through HttpCallBack, and OK taps on every alert
 * shown here arrive in onAlertDialogOKClick through AlertViewListener.
 */
public class BuyNowOrderConfirmActivity extends AppCompatActivity implements
		HttpCallBack, AlertView.AlertViewListener {
	/**
	 * Static, so it outlives this instance and is shared with other screens. Slot 0 holds the
	 * order detail map taken from the detail reply. confirm_order, goAdjustQuantity and setupView
	 * all read slot 0 and need it filled first.
	 */
	public static Object[] bnOrderDetailObj;
	/**
	 * Set from the "P_ID" extra in onCreate and used as the order id in every request, alert text
	 * and outgoing extra.
	 */
	public static String selected_id;
	/**
	 * Maps productID to quantity. onCreate resets it to an empty map. When it is not empty,
	 * confirm_order takes every product's quantity from it, so it must then hold an entry for each
	 * listed productID.
	 */
	public static HashMap<String, String> quantityHashMap;
	/**
	 * Request codes that onReceiveHttpCallBack uses to pick a parser. GET_BUYNOW_DETAIL_CODE and
	 * the _ASP codes are read as plist XML, while BUYNOW_CONFIRM_CODE and BUYNOW_CANCEL_CODE are
	 * read as JSON.
	 */
	final int GET_BUYNOW_DETAIL_CODE = 2349;
	final int BUYNOW_CONFIRM_CODE = 1923;
	final int BUYNOW_CONFIRM_CODE_ASP = 1922;
	final int BUYNOW_CANCEL_CODE = 2374;
	final int BUYNOW_CANCEL_CODE_ASP = 2373;
	/**
	 * Request code for the shipment update screen; onActivityResult reacts to this code alone.
	 */
	final int BUYNOW_ORDER_UPDATE_SHIPMENT_CODE = 9328;

	/**
	 * Alert codes come back as the type in onAlertDialogOKClick. ALERT_ERROR_CODE only dismisses,
	 * both finish codes close with RESULT_CANCELED, and the two success codes move the flow on.
	 */
	final int ALERT_ERROR_CODE = 1294;
	final int ALERT_ERROR_FINISH_CODE = 1274;
	final int ALERT_SUCCESS_CONFIRM_CODE = 1247;
	final int ALERT_SUCCESS_ORDER_CANCEL_CODE = 4394;
	final int ALERT_FAIL_FINISH_CODE = 8234;

	Dialog loadingDialog;
	AlertDialog.Builder loadingBuilder;

	/**
	 * Raw status and date of the loaded order. setupView sets them, and they stay null until it
	 * runs; goToOrderDetail forwards them.
	 */
	private String Order_Status = null;
	private String Order_Date = null;
	/**
	 * setupView advances this switcher once with showNext after filling in the views.
	 */
	ViewSwitcher switcher;

	/**
	 * Click handler for the cancel button, which takes the View argument. A reason that passes
	 * Utils.isValidStrWithSpace is posted with the order id to the seller cancel endpoint, and the
	 * reply comes back under BUYNOW_CANCEL_CODE. Any other reason shows an alert that only
	 * dismisses, leaving the form open.
	 */
	public void cancel_order(View v) {
		EditText cancelReason = (EditText) findViewById(R.id.cancel_fld);

		String cancel_reason = cancelReason.getText().toString();

		if (Utils.isValidStrWithSpace(cancel_reason)) {

			String url[] = { DordetorAPI.getSellerCancel() };

			// Posts are authorised with the stored access token, unlike the detail GET, which
			// sends the login token in the query string.
			String GUID = new UserToken(this).getTokenFromLocal()
					.getAccess_token();

			// One inner list of pairs goes with the one-element URL array passed to setURLs.
			ArrayList<List<NameValuePair>> postData = new ArrayList<>();
			List<NameValuePair> postValues = new ArrayList<>();
			postValues.add(new BasicNameValuePair("orderId", selected_id));
			postValues.add(new BasicNameValuePair("Remark", cancel_reason));
			postData.add(postValues);

			HttpPostAsync asp = new HttpPostAsync(this, this,
					BUYNOW_CANCEL_CODE);
			asp.setNameValuePairs(postData);
			asp.addHeaderField("Authorization", "Bearer " + GUID);
			asp.setSecureProtocol(true);
			asp.setURLs(url);

			asp.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
					url[0]);

			// The request has already started, so a failure in event tracking is only printed and
			// does not affect the cancel.
			try {
				Track.getInstance(getApplication()).sendEvent(
						"BuyNow Order", "Cancel Order", selected_id, 0L);
			} catch (Exception e) {
				Utils.printException(e);
			}
		} else {
			String msg = getString(R.string.please_fill_in_cancel_reason);

			if (!this.isFinishing()) {
				final AlertView alert = new AlertView(this,
						getString(R.string.comm_whoops), msg,
						AlertType.ERROR, ALERT_ERROR_CODE);
				alert.setCallBack(this);
				alert.show();
			}
		}
	}

	/**
	 * Runs only from the confirm button listener added in setupView, so slot 0 of bnOrderDetailObj
	 * is already filled. The shipping fee is checked first, so if both fees are invalid only the
	 * shipping-fee alert appears. Fees are sent exactly as typed.
	 */
	public void confirm_order() {
		EditText shipping_fee_ET = (EditText) findViewById(R.id.shippingFee_fld);
		EditText Adjustment_fee_ET = (EditText) findViewById(R.id.adjustment_fld);
		EditText Remark_ET = (EditText) findViewById(R.id.remark_fld);

		String shippingFeeString = shipping_fee_ET.getText().toString();
		String adjustmentFeeString = Adjustment_fee_ET.getText().toString();
		String remark = Remark_ET.getText().toString();

		if (Utils.isFloat(shippingFeeString)) {
			if (Utils.isFloat(adjustmentFeeString)) {

				// Each element of productListing is a map that supplies productID,
				// productOptionID, orderDetailsID and qty.
				Object[] productListingObj = ((ArrayList) ((HashMap) bnOrderDetailObj[0])
						.get("productListing")).toArray();
				String adj_qty_string_list[] = new String[productListingObj.length];
				String url[] = { DordetorAPI.getSellerConfirm() };

				String GUID = new UserToken(this).getTokenFromLocal()
						.getAccess_token();

				ArrayList<List<NameValuePair>> postData = new ArrayList<>();
				List<NameValuePair> postValues = new ArrayList<>();
				int counter = 0;
				for (Object aProductListingObj : productListingObj) {
					HashMap aObj = (HashMap) aProductListingObj;

					String pMeta_product_ID = (String) aObj.get("productID");
					String pMeta_variant_ID = (String) aObj
							.get("productOptionID");
					String pMeta_orderDetailsID = (String) aObj
							.get("orderDetailsID");

					String pMeta_qty;
					// An empty map means no quantities were adjusted, so each product's own qty
					// from the listing is sent.
					if (!quantityHashMap.isEmpty()) {
						pMeta_qty = quantityHashMap.get(pMeta_product_ID)
								.toString();
					} else {
						pMeta_qty = (String) aObj.get("qty");
					}

					// Indexed form keys, one set of three per product. With two products, counter
					// 0 and 1 give AdjustProductQty[0].ProductID through AdjustProductQty[1].Qty,
					// which is six pairs.
					String AdjustProductQty_pid = "AdjustProductQty[" + counter
							+ "].ProductID";
					String AdjustProductQty_vid = "AdjustProductQty[" + counter
							+ "].VariantID";
					String AdjustProductQty_qty = "AdjustProductQty[" + counter
							+ "].Qty";
					postValues.add(new BasicNameValuePair(
							AdjustProductQty_pid, pMeta_product_ID));
					postValues.add(new BasicNameValuePair(
							AdjustProductQty_vid, pMeta_variant_ID));
					postValues.add(new BasicNameValuePair(
							AdjustProductQty_qty, pMeta_qty));

					// Builds a caret-joined entry per product; for example productID P1, variant
					// V2, detail D3 and qty 4 give "Quantity^P1^V2^D3^=4".
					adj_qty_string_list[counter] = "Quantity^"
							+ pMeta_product_ID + "^" + pMeta_variant_ID + "^"
							+ pMeta_orderDetailsID + "^=" + pMeta_qty;
					counter++;
				}
				// Order-level fields are added once, after all product fields.
				postValues.add(new BasicNameValuePair("orderId", selected_id));
				postValues.add(new BasicNameValuePair("AddShippingFees",
						shippingFeeString));
				postValues.add(new BasicNameValuePair("AddAdjustmentFees",
						adjustmentFeeString));
				postValues.add(new BasicNameValuePair("Remark", remark));
				postData.add(postValues);

				// The reply is handled as JSON under BUYNOW_CONFIRM_CODE.
				HttpPostAsync asp = new HttpPostAsync(this, this,
						BUYNOW_CONFIRM_CODE);
				asp.setNameValuePairs(postData);
				asp.addHeaderField("Authorization", "Bearer " + GUID);
				asp.setSecureProtocol(true);
				asp.setURLs(url);

				asp.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
						url[0]);

				Track.getInstance(getApplication()).sendEvent(
						"BuyNow Order", "Confirm", selected_id, 0L);

			} else {
				String msg = getString(R.string.please_fill_in_seller_adjustment);

				if (!this.isFinishing()) {
					final AlertView alert = new AlertView(this,
							getString(R.string.comm_whoops), msg,
							AlertType.ERROR, ALERT_ERROR_CODE);
					alert.setCallBack(this);
					alert.show();
				}
			}
		} else {
			String msg = getString(R.string.please_fill_in_shipping_handing_fee);

			if (!this.isFinishing()) {
				final AlertView alert = new AlertView(this,
						getString(R.string.comm_whoops), msg,
						AlertType.ERROR, ALERT_ERROR_CODE);
				alert.setCallBack(this);
				alert.show();
			}
		}
	}

	/**
	 * Overridable hook for the screen that goToOrderDetail opens; goToProductDetail names its
	 * class directly instead.
	 */
	protected Class<?> getBuyNowOrderDetailActivity() {
		return BuyNowOrderDetailActivity.class;
	}

	/**
	 * Sends the user name, login token and order id as query parameters. The plist reply comes
	 * back under GET_BUYNOW_DETAIL_CODE.
	 */
	public void getBuyNowOrderDetailData() {

		HttpGetAsync asp = new HttpGetAsync(this, this, GET_BUYNOW_DETAIL_CODE);
		asp.setSecureProtocol(true);
		String MyUID = User.getUserName(getApplicationContext());
		String GUID = User.getUserLoginToken(getApplicationContext());

		asp.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, Shared.lMemberDomain
				+ "/Auc/XML/Member/lBuyNowDetail.asp?isBuyerSeller=Seller" + "&MyUID="
						+ MyUID + "&MyGUID=" + GUID + "&OID=" + selected_id);
	}

	/**
	 * Hands the product listing to the quantity screen through its static field before starting
	 * it, so slot 0 must already be filled.
	 */
	public void goAdjustQuantity(View v) {
		BuyNowOrderQuantityAdjustActivity.bnOrderProductObj = ((ArrayList) ((HashMap) bnOrderDetailObj[0])
				.get("productListing")).toArray();

		Intent i = new Intent(getApplicationContext(),
				BuyNowOrderQuantityAdjustActivity.class);
		startActivity(i);
	}

	public void goToOrderDetail(View v) {
		Class<?> ctx = getBuyNowOrderDetailActivity();
		Intent i = new Intent(getApplicationContext(), ctx);
		// The same id goes out as both P_ID and ORDER_ID, along with the status and date that
		// setupView stored.
		i.putExtra("P_ID", selected_id);
		i.putExtra("ORDER_ID", selected_id);
		i.putExtra("ORDER_STATUS", Order_Status);
		i.putExtra("ORDER_DATE", Order_Date);
		startActivity(i);
	}

	public void goToProductDetail(View v) {
		Intent intent = new Intent(getApplicationContext(),
				BuyNowOrderDetailActivity.class);
		intent.putExtra("P_ID", selected_id);
		startActivity(intent);
	}

	/**
	 * The shipment screen opens only after a successful confirm. So a cancelled shipment screen
	 * still returns RESULT_OK with STATUS "Confirmed", while an OK result passes its own data
	 * upward. Any result for this code closes the screen, but a result code other than OK or
	 * CANCELED sets no result.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == BUYNOW_ORDER_UPDATE_SHIPMENT_CODE) {
			if (resultCode == Activity.RESULT_OK) {
				setResult(Activity.RESULT_OK, data);
			} else if (resultCode == Activity.RESULT_CANCELED) {
				Intent result = new Intent();
				result.putExtra("STATUS", "Confirmed");
				setResult(Activity.RESULT_OK, result);
			}
			finish();
		}
	}

	@Override
	public void onAlertDialogOKClick(int type, DialogInterface dialog, Object data) {
		// The dialog is dismissed first for every type. ALERT_ERROR_CODE matches no case, so the
		// user stays on the form to correct the input.
		dialog.cancel();

		switch (type) {
			case ALERT_ERROR_FINISH_CODE :
			case ALERT_FAIL_FINISH_CODE :
				setResult(Activity.RESULT_CANCELED);
				finish();
				break;
			case ALERT_SUCCESS_CONFIRM_CODE :
				Intent i = new Intent(getApplicationContext(),
						BuyNowOrderUpdateShipmentActivity.class);
				i.putExtra("P_ID", selected_id);
				startActivityForResult(i, BUYNOW_ORDER_UPDATE_SHIPMENT_CODE);
				break;
			// Reports the cancellation to the caller as STATUS "Seller Cancelled" with RESULT_OK.
			case ALERT_SUCCESS_ORDER_CANCEL_CODE :
				Intent cancelResult = new Intent();
				cancelResult.putExtra("STATUS", "Seller Cancelled");
				setResult(RESULT_OK, cancelResult);
				finish();
				break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Pins the screen to portrait again after any configuration change that reaches this
		// method.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.buynoworder_confirm);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Shared.setLocaleLanguage(this.getBaseContext());
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		switcher = (ViewSwitcher) findViewById(R.id.buyNowOrderConfirmSwitcher);
		// Reset here because the map is static; otherwise quantities left from an earlier order
		// would be sent for this one.
		quantityHashMap = new HashMap<>();
		setTitle(getString(R.string.buynow_order_confirmation));
		// Exceptions from reading the extra or starting the fetch are only printed, which leaves
		// the screen unfilled.
		try {
			selected_id = getIntent().getStringExtra("P_ID");

			getBuyNowOrderDetailData();
		} catch (Exception e) {
			Utils.printException(e);
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// The home arrow behaves like the back button.
		if (id == android.R.id.home) {
			super.onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Dispatches on the request code. Parse failures in the plist branches reach the outer
	 * catches, which show an alert that closes the screen (code 0614, 0615 or 0616). The JSON
	 * branches catch their own exceptions and show a plain error that only dismisses.
	 */
	@Override
	public void onReceiveHttpCallBack(String result, int REQUEST_CODE) {
		if (!Utils.checkAndAlertIfResultReturnConnectionProb(this, result,
				true)) {
			try {
				if (REQUEST_CODE == GET_BUYNOW_DETAIL_CODE) {
					HashMap<String, Object> DataMap = (HashMap<String, Object>) Plist
							.objectFromXml(result);

					// Only the first Order element is read. If the "Order" key is missing, the
					// NullPointerException lands in the 0615 handler.
					HashMap order = (HashMap) ((ArrayList) DataMap
							.get("Order")).toArray()[0];

					if (order != null) {
						String error = (String) order.get("Error");

						String message = (String) order.get("Message");
						// Error "1" shows the server message and then closes; an Error value other
						// than "0" or "1" shows nothing.
						if (error.equals("1")) {
							if (!this.isFinishing()) {
								final AlertView alert = new AlertView(this,
										getString(R.string.comm_whoops),
										message, AlertType.ERROR,
										ALERT_ERROR_FINISH_CODE);
								alert.setCallBack(this);
								alert.show();
							}
						} else if (error.equals("0")) {
							if (DataMap.containsKey("OrderDetails")) {
								ArrayList orderDetails = (ArrayList) DataMap
										.get("OrderDetails");

								// Created once on first use and then reused by later instances,
								// because the field is static.
								if (bnOrderDetailObj == null) {
									bnOrderDetailObj = new Object[1];
								}
								// A missing or empty OrderDetails list leaves the form hidden and
								// shows no alert.
								if (orderDetails != null
										&& !orderDetails.isEmpty()
										&& orderDetails.size() > 0) {
									bnOrderDetailObj[0] = (HashMap<String, Object>) orderDetails
											.toArray()[0];

									String orderStatus = (String) ((HashMap) bnOrderDetailObj[0])
											.get("orderStatus");

									// Only a "Not Confirmed" order can be confirmed here. For id
									// 123, any other status shows the this_order text, then
									// "(#123) ", then the cannot-reconfirm text, and closes the
									// screen on OK.
									if (!orderStatus.equals("Not Confirmed")) {
										String msg = getString(R.string.this_order)
												+"(#"+selected_id+") "+ getString(R.string.has_been_confirmed_cannot_reconfirm);

										if (!this.isFinishing()) {
											final AlertView alert = new AlertView(
													this,
													getString(R.string.comm_whoops),
													msg, AlertType.ERROR,
													ALERT_ERROR_FINISH_CODE);
											alert.setCallBack(this);
											alert.show();
										}
									} else {
										setupView();
									}
								}
							}
						}
					}
				} else if (REQUEST_CODE == BUYNOW_CONFIRM_CODE_ASP) {
					HashMap<String, Object> buynowDetail = (HashMap<String, Object>) Plist
							.objectFromXml(result);
					HashMap buynow = (HashMap) ((ArrayList) buynowDetail
							.get("ConfirmOrder")).toArray()[0];

					String error = (String) buynow.get("Error");
					String message = (String) buynow.get("Message");
					if (error.equals("0")) {

						BuyNowOrderActivity.successful_update = true;

						if (!this.isFinishing()) {
							final AlertView alert = new AlertView(this,
									getString(R.string.comm_successful), message,
									AlertType.SUCCESS,
									ALERT_SUCCESS_CONFIRM_CODE);
							alert.setCallBack(this);
							alert.show();
						}

					} else if (error.equals("1")) {
						if (!this.isFinishing()) {
							final AlertView alert = new AlertView(this,
									getString(R.string.comm_whoops), message,
									AlertType.ERROR, ALERT_ERROR_CODE);
							alert.setCallBack(this);
							alert.show();
						}
					} else {
						String msg = getString(R.string.error_occur_while_updating_order);
						if (!this.isFinishing()) {
							final AlertView alert = new AlertView(this,
									getString(R.string.comm_whoops), msg,
									AlertType.ERROR, ALERT_ERROR_CODE);
							alert.setCallBack(this);
							alert.show();
						}
					}
				} else if (REQUEST_CODE == BUYNOW_CONFIRM_CODE) {
					try {
						JSONObject json = new JSONObject(
								result);
						// A missing "code" counts as 400, so only an explicit 200 is success. A
						// reply that is not JSON is logged and shows an error alert.
						int responseCode = json.optInt("code", 400);

						// Same outcome as the plist success path, but with a local success message
						// instead of the server's.
						if (responseCode == 200) {
							BuyNowOrderActivity.successful_update = true;

							if (!this.isFinishing()) {
								String message = getString(R.string.order_confirm_text);

								final AlertView alert = new AlertView(this,
										getString(R.string.comm_successful), message,
										AlertType.SUCCESS,
										ALERT_SUCCESS_CONFIRM_CODE);
								alert.setCallBack(this);
								alert.show();
							}
						} else {
							String msg = getString(R.string.error_occur_while_updating_order);
							if (!this.isFinishing()) {
								final AlertView alert = new AlertView(this,
										getString(R.string.comm_whoops), msg,
										AlertType.ERROR, ALERT_ERROR_CODE);
								alert.setCallBack(this);
								alert.show();
							}
						}
					} catch (Exception je) {
						LLog.d("DordetorError", je.toString());
						String msg = getString(R.string.error_occur_while_updating_order);
						if (!this.isFinishing()) {
							final AlertView alert = new AlertView(this,
									getString(R.string.comm_whoops), msg,
									AlertType.ERROR, ALERT_ERROR_CODE);
							alert.setCallBack(this);
							alert.show();
						}
					}
				} else if (REQUEST_CODE == BUYNOW_CANCEL_CODE_ASP) {

					// The cancel plist reply is also read from the ConfirmOrder key.
					HashMap<String, Object> buynowDetail = (HashMap<String, Object>) Plist
							.objectFromXml(result);
					HashMap buynow = (HashMap) ((ArrayList) buynowDetail
							.get("ConfirmOrder")).toArray()[0];
					String error = (String) buynow.get("Error");
					String message = (String) buynow.get("Message");
					if (error.equals("0")) {
						if (!this.isFinishing()) {
							final AlertView alert = new AlertView(this,
									getString(R.string.order_cancelled), message,
									AlertType.SUCCESS,
									ALERT_SUCCESS_ORDER_CANCEL_CODE);
							alert.setCallBack(this);
							alert.show();
						}

					} 
					else if (error.equals("1")) {
						if (!this.isFinishing()) {
							final AlertView alert = new AlertView(this,
									getString(R.string.comm_whoops), message,
									AlertType.ERROR, ALERT_ERROR_CODE);
							alert.setCallBack(this);
							alert.show();
						}
					} else {
						String msg = getString(R.string.error_occur_while_updating_order);
						if (!this.isFinishing()) {
							final AlertView alert = new AlertView(this,
									getString(R.string.comm_whoops), msg,
									AlertType.ERROR, ALERT_ERROR_CODE);
							alert.setCallBack(this);
							alert.show();
						}
					}
				}
				else if (REQUEST_CODE == BUYNOW_CANCEL_CODE) {
					try {
						JSONObject json = new JSONObject(
								result);
						// As in the confirm branch, only an explicit code of 200 counts as a
						// successful cancel.
						int responseCode = json.optInt("code", 400);
						if (responseCode == 200) {
							if (!this.isFinishing()) {
								String message = getString(R.string.order_cancelled_text);
								final AlertView alert = new AlertView(this,
										getString(R.string.order_cancelled), message,
										AlertType.SUCCESS,
										ALERT_SUCCESS_ORDER_CANCEL_CODE);
									alert.setCallBack(this);
									alert.show();
							}
						} else {
							String msg = getString(R.string.error_occur_while_updating_order);
							if (!this.isFinishing()) {
								final AlertView alert = new AlertView(this,
										getString(R.string.comm_whoops), msg,
										AlertType.ERROR, ALERT_ERROR_CODE);
								alert.setCallBack(this);
								alert.show();
							}
						}
					} catch (Exception je) {
						LLog.d("DordetorError", je.toString());
						String msg = getString(R.string.error_occur_while_updating_order);
						if (!this.isFinishing()) {
							final AlertView alert = new AlertView(this,
									getString(R.string.comm_whoops), msg,
									AlertType.ERROR, ALERT_ERROR_CODE);
							alert.setCallBack(this);
							alert.show();
						}
					}
				}
			} catch (XmlParseException e) {
				Utils.printException(e);

				String msg = ErrorMessage.XMLPARSE_EX + "\nCode : 0614";
				if (!this.isFinishing()) {
					final AlertView alert = new AlertView(this,
							getString(R.string.comm_whoops), msg,
							AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
					alert.setCallBack(this);
					alert.show();
				}
			} catch (NullPointerException ne) {
				Utils.printException(ne);

				String msg = ErrorMessage.NULLPOINTER_EX + "\nCode : 0615";
				if (!this.isFinishing()) {
					final AlertView alert = new AlertView(this,
							getString(R.string.comm_whoops), msg,
							AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
					alert.setCallBack(this);
					alert.show();
				}
			} catch (Exception e) {
				Utils.printException(e);

				String msg = ErrorMessage.EXCEPTIONS + "\nCode : 0616";
				if (!this.isFinishing()) {
					final AlertView alert = new AlertView(this,
							getString(R.string.comm_whoops), msg,
							AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
					alert.setCallBack(this);
					alert.show();
				}
			}
		} else {
			finish();
		}
	}

	@Override
	public void onStart() {
		// onStart and onStop bracket the screen's visible time for Track reporting.
		super.onStart();
		Track.startReportActivity(this, this);
	}

	@Override
	public void onStop() {
		super.onStop();
		Track.stopReportActivity(this, this);
	}

	/**
	 * Called only from the detail reply, which also means its exceptions are caught there. Each
	 * call appends summary rows and advances the switcher again, so it relies on running once per
	 * loaded order.
	 */
	public void setupView() {
		HashMap DataMap = (HashMap) bnOrderDetailObj[0];

		TextView oid_text = (TextView) findViewById(R.id.orderId_text);
		oid_text.setText(": " + selected_id);

		TextView TotalItemPrice_text = (TextView) findViewById(R.id.orderDate_text);
		Order_Date = (String) DataMap.get("orderDate");
		TotalItemPrice_text.setText(": " + Order_Date);

		TextView orderStatus_text = (TextView) findViewById(R.id.orderStatus_text);
		String status = (String) DataMap.get("orderStatus");
		Order_Status = status;
		// A "Confirmed" order is displayed as "Pending Payment", but its colour and Order_Status
		// keep the raw value. The text is bold except for "Not Confirmed".
		status = status.equals("Confirmed") ? "Pending Payment" : status;
		orderStatus_text.setText(": " + status);
		orderStatus_text.setTextColor(Shared
				.getBuyNowOrderStatusColorWithStatus(this, Order_Status));
		orderStatus_text.setTypeface(null, Typeface.BOLD);

		if (Order_Status.equals("Not Confirmed")) {
			orderStatus_text.setTypeface(null, Typeface.NORMAL);
		}

		TextView FullName_text = (TextView) findViewById(R.id.shippingName_text);
		FullName_text.setText((String) DataMap.get("shippingName"));

		TextView Address_Line_1_text = (TextView) findViewById(R.id.shippingAddress1_text);
		Address_Line_1_text.setText((String) DataMap.get("shippingAddress1"));

		TextView Address_Line_2_text = (TextView) findViewById(R.id.shippingAddress2_text);
		Address_Line_2_text.setText((String) DataMap.get("shippingAddress2"));

		TextView City_text = (TextView) findViewById(R.id.shippingCity_text);
		City_text.setText((String) DataMap.get("shippingCity"));

		TextView Postcode_text = (TextView) findViewById(R.id.shippingPostCode_text);
		Postcode_text.setText((String) DataMap.get("shippingPostCode"));

		// Each key goes to the view with the matching id, whatever the local variable is called.
		TextView Country_text = (TextView) findViewById(R.id.shippingState_text);
		Country_text.setText((String) DataMap.get("shippingState"));

		TextView Region_text = (TextView) findViewById(R.id.shippingCountry_text);
		Region_text.setText((String) DataMap.get("shippingCountry"));

		TextView Phone_text = (TextView) findViewById(R.id.shippingPhone_text);
		Phone_text.setText(": " + (String) DataMap.get("shippingPhone"));

		TextView Email_text = (TextView) findViewById(R.id.ShippingEmail_text);
		Email_text.setText(": " + (String) DataMap.get("ShippingEmail"));

		ViewGroup shipping_table = (ViewGroup) findViewById(R.id.shipping_summary_table);
		// The HTML-like summary has its span tags stripped and is split on <br>. Only lines of the
		// form "digits x digits : words" become rows, and any other line is skipped. For example,
		// "12 x 2 : RM10" yields a row with 12, 2 and a money-formatted 10 under an RM label,
		// while "12 x 2 : Free" yields "Free" in bold italic.
		String shipping_summary = (String) DataMap.get("ShippingFeesMessage");
		if (shipping_summary != null) {
			shipping_summary = shipping_summary.replace("<span class=text11td>", "");
			shipping_summary = shipping_summary.replace("</span>", "");
			String lines[] = shipping_summary.split("<br>");

			for (String line : lines) {
				Pattern pattern = Pattern
						.compile("^(\\d+) x (\\d+) : ([\\w ]+)$");
				Matcher matcher = pattern.matcher(line);

				if (matcher.find()) {
					MatchResult matchResult = matcher.toMatchResult();

					String pid_title = matchResult.group(1);
					String qty_title = matchResult.group(2);
					String amount_title = matchResult.group(3);

					// Inflated without a parent and then attached to the summary table by addView.
					View view = getLayoutInflater().inflate(
							R.layout.shipping_summary_item, null, false);

					TextView t_pid_title = (TextView) view
							.findViewById(R.id.txt_pid_title);
					TextView t_qty_title = (TextView) view
							.findViewById(R.id.txt_qty_title);
					TextView t_empty_rm = (TextView) view
							.findViewById(R.id.txt_empty_rm);
					TextView t_total_title = (TextView) view
							.findViewById(R.id.txt_total_title);

					t_pid_title.setText(pid_title);
					t_qty_title.setText(qty_title);

					if (amount_title.contains("RM")) {
						t_empty_rm.setText(getString(R.string.rm));
						String formattedAmount = amount_title.replace("RM", "");
						formattedAmount = Utils.moneyFormat(formattedAmount);
						t_total_title.setText(formattedAmount);
					} else {
						t_total_title.setTypeface(t_total_title.getTypeface(),
								Typeface.BOLD_ITALIC);
						t_total_title.setText(amount_title);
					}
					shipping_table.addView(view);
				}
			}
		}

		// A missing TotalItemPrice throws NullPointerException (alert 0615), and non-numeric text
		// throws NumberFormatException (alert 0616). For "1234.5", Float.toString gives "1234.5",
		// which moneyFormat then formats.
		float TotalOrder = Float.parseFloat((String) DataMap
				.get("TotalItemPrice"));

		TextView TotalOrder_text = (TextView) findViewById(R.id.totalOrder_text);
		TotalOrder_text.setText("RM "
				+ Utils.moneyFormat(Float.toString(TotalOrder)));

		String shippingFee = (String) DataMap.get("ShippingFees");

		EditText shipping_Fee_ET = (EditText) findViewById(R.id.shippingFee_fld);
		shipping_Fee_ET.setText(shippingFee, TextView.BufferType.EDITABLE);

		// Minus signs are stripped so the field shows the magnitude, with "-5.00" shown as "5.00".
		// confirm_order then sends whatever text is in the field.
		String adjustmentFee = (String) DataMap.get("AddAdjustmentFees");
		if (adjustmentFee != null) {
			adjustmentFee = adjustmentFee.replace("-", "");
		}

		EditText adjustment_ET = (EditText) findViewById(R.id.adjustment_fld);
		adjustment_ET
				.setText(adjustmentFee, TextView.BufferType.EDITABLE);

		// The listener is attached here, so confirm_order can only run after this order's details
		// are loaded.
		Button confirmBtn = (Button) findViewById(R.id.confirmBtn);
		confirmBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				confirm_order();
			}
		});

		// Runs last, so the form is revealed only once every field is filled.
		switcher.showNext();
	}
}
