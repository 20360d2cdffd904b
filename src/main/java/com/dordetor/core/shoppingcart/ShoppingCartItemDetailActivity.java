/*
 * Shows one shopping-cart line passed in through intent extras and lets the user change its
 * quantity or remove it. onCreate fills the views from the extras, works out the per-unit base
 * price and GST in cents, and attaches a watcher that re-prices the line as the quantity field
 * changes. The update button and the keyboard Done action check the typed quantity against the
 * stock left, then post it to the cart API. The remove button asks for confirmation and then sends
 * a DELETE request. Both replies come back to onReceiveHttpCallBack, told apart by request code,
 * and the alerts it shows use their own codes to decide whether OK closes the screen.
 */
package com.dordetor.core.shoppingcart;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dordetor.core.Analytics;
import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.user.User;
import com.dordetor.core.user.UserToken;
import com.dordetor.core.utils.MoengageAnalytics;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.HttpPostAsync;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/***
 * specific item shopping cart detail
 */

public class ShoppingCartItemDetailActivity extends AppCompatActivity implements HttpCallBack, AlertView.AlertViewListener {

	/**
	 * Set to this in onCreate so the anonymous listeners and dialog callbacks can reach the
	 * activity; it is null until onCreate runs.
	 */
	ShoppingCartItemDetailActivity _instance;
	
	Utils utils;

	EditText qtyFld;

	// product information
	public String product_type;
	public String cat_id;
	public String cat_name;

	public String pId;
	public String pName;
	/**
	 * Quantity from the extras; it keeps that value while the user edits the field, so the removal
	 * analytics report the original quantity. updateQty declares a local variable with the same
	 * name.
	 */
	private int pQty;
	public String pImgURL;
	public String pPrice;
	/**
	 * Kept as a string and parsed with Integer.parseInt in updateQty, so it must hold a whole
	 * number or the update path throws.
	 */
	public String pQtyLeft;
	public String pCloseDate;
	public String pCartId;
	public String pOptName;
	public String pOptId;
	public String pMsg;
	public String pSubtotal;
	public String pBasePrice;
	public String pGST;

	/**
	 * When false, the GST and quantity-times-price views are hidden, both at start and on every
	 * quantity edit.
	 */
	public boolean isShowGST;

	/**
	 * Request codes are handed to the HTTP tasks and return in onReceiveHttpCallBack to tell
	 * update replies from remove replies.
	 */
	private final int UPDATECART_CODE=1490;
	private final int REMOVEFROMCART_CODE=1494;
	
	/**
	 * Alert codes return in onAlertDialogOKClick; every code here except ALERT_FAIL_CODE closes
	 * the activity when OK is pressed.
	 */
	private final int ALERT_FAIL_FINISH_CODE = 4385;
	private final int ALERT_FAIL_CODE=3115;
	private final int ALERT_SUCCESS_UPDATE_CODE = 3247;
	private final int ALERT_SUCCESS_REMOVE_CODE = 3843;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shoppingcart_item_detail);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		_instance = this;

		Shared.setLocaleLanguage(getBaseContext());

		utils = new Utils();
		
		// getExtras returns null when the intent carries no extras, so the caller must supply
		// them; a missing string key only yields null.
		Bundle extra = this.getIntent().getExtras();
		pId = extra.getString("PRO_ID");
		pName = extra.getString("PRO_NAME");
		pQty = extra.getInt("PRO_QTY");
		pImgURL = extra.getString("IMG_URL");
		pPrice = Utils.priceStrToFloatStr(extra.getString("PRO_PRICE"));
		pQtyLeft = extra.getString("PRO_QTYLEFT");
		pCloseDate = extra.getString("PRO_CLOSEDATE");
		pCartId = extra.getString("PRO_CARTID");
		pOptName = extra.getString("PRO_OPTNAME");
		pOptId = extra.getString("PRO_OPTID");
		pMsg = extra.getString("PRO_MSG");
		pBasePrice = Utils.priceStrToFloatStr(extra.getString("PRO_BASEPRICE"));
		pGST = Utils.priceStrToFloatStr(extra.getString("PRO_SUBTOTALGST"));
		pSubtotal = Utils.priceStrToFloatStr(extra.getString("PRO_SUBTOTAL"));
		cat_id=Utils.priceStrToFloatStr(extra.getString("PRO_CAT_ID"));
		cat_name=Utils.priceStrToFloatStr(extra.getString("PRO_CAT_NAME"));

		pName = Utils.removeHTMLCharacter(pName);
		this.product_type = extra.getString("PRO_TYPE");
		this.isShowGST = extra.getBoolean("PRO_ISSHOWGST");
		
		TextView _pNameView = (TextView) this.findViewById(R.id.product_name);
		_pNameView.setText(Html.fromHtml(Utils.capitalize(pName)));

		qtyFld = (EditText) this.findViewById(R.id.qtyFld);
		
		TextView _pQtyPrcView = (TextView) this.findViewById(R.id.product_qtyprc);	
		TextView _pGSTView = (TextView) this.findViewById(R.id.product_gst);

		long singleGST = 0;
		if (Utils.isFloat(pGST)) {
			if (pQty > 0) {
				// The extra holds the GST for the whole line, so it is turned into whole cents and
				// divided by the quantity to get a per-unit amount: GST 3.00 over quantity 4 gives
				// 300 / 4 = 75 cents. Both the cast and the long division truncate, so 3.00 over 7
				// units gives 42 cents.
				singleGST = (long)(Double.parseDouble(pGST) * 100) / pQty;
			} else {
				// A zero or negative quantity leaves nothing to divide by, so the field is locked
				// instead; this only happens when the GST string passes Utils.isFloat.
				qtyFld.setEnabled(false);
				qtyFld.setFocusable(false);
			}
		}
		
		long singlePPrice = 0;
		if (Utils.isFloat(pBasePrice)) {
			// The base price is per unit and is kept as truncated cents, so 12.50 becomes 1250.
			singlePPrice = (long)(Double.parseDouble(pBasePrice) * 100);
		}
		
		// Line price before tax: quantity 3 at 1250 cents gives 3750 / 100.0 = 37.5.
		double pQtyPrc = pQty*singlePPrice/100.0;
		
		if(isShowGST){
			_pGSTView.setVisibility(TextView.VISIBLE);
			_pGSTView.setText("(GST: RM " + Utils.moneyFormat(pGST)+")");
			_pQtyPrcView.setVisibility(TextView.VISIBLE);
			_pQtyPrcView.setText(Utils.moneyFormat(pQtyPrc, "RM", true)); 
		}else{
			_pGSTView.setVisibility(TextView.GONE);
			_pQtyPrcView.setVisibility(TextView.GONE);
		}
		
		TextView _qtyAndPriceView = (TextView) this.findViewById(R.id.product_qtyAndPrice);
		// Unit price, shown whatever the value of isShowGST.
		_qtyAndPriceView.setText("RM " + Utils.moneyFormat(pBasePrice));

		TextView _pSubTotalView = (TextView) this.findViewById(R.id.product_subtotal);
		// The subtotal starts from the extra as received; the watcher replaces it on the first
		// edit with quantity times base price.
		_pSubTotalView.setText("RM " + Utils.moneyFormat(pSubtotal));
		
		ImageView _pImgView = (ImageView) findViewById(R.id.product_img);
		try {
			// Only errors thrown while the load is being set up are caught; they are logged and
			// the image view is left as laid out.
			Picasso.with(_pImgView.getContext()).load(pImgURL).into(_pImgView);
		} catch (Exception e) {
			LLog.d("debugapp", "ERROR PATH DOES NOT EXISTS");
		}

		TextView _optNameTxt = (TextView) this.findViewById(R.id.optTxt);
		_optNameTxt.setText(pOptName);

		// The text is set before the watcher is attached, so the values from the extras stay on
		// screen until the user edits.
		qtyFld.setText(String.valueOf(pQty));
		qtyFld.setSelection(qtyFld.getText().toString().length()); // set selection
																	// of cursor to
																	// the end
		qtyFld.addTextChangedListener(onTextChanged(_pGSTView, singleGST, _pQtyPrcView, singlePPrice, _pSubTotalView));

		// Done runs the same stock check and update as the update button; any other action returns
		// false and is left to the default handling.
		qtyFld.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
				switch (actionId) {
					case EditorInfo.IME_ACTION_DONE : {
						updateQty();
						return true;
					}

					default:
						return false;
				}

			}

		});
		
		Button updateCartBtn = (Button) this.findViewById(R.id.updateCartBtn);
		updateCartBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				updateQty();
				
			}
		});
		
		Button removeBtn = (Button) this.findViewById(R.id.removeBtn);
		removeBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Removal goes through a yes/no confirmation dialog first.
				removeItemFromCart();
				
			}
		});
	}

	/**
	 * Builds the watcher from the cents values worked out in onCreate, so every edit re-prices
	 * from those values and not from the extra strings.
	 */
	private TextWatcher onTextChanged(final TextView pGSTView, final long singleGST, final TextView pQtyPrcView, final long singlePPrice, final TextView pSubTotalView) {
		return new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String _qtyStr = s.toString();
				// An emptied field counts as quantity 0, so the figures drop to zero instead of
				// keeping their old values.
				if (s.toString().isEmpty()) {
					_qtyStr = "0";
				}
				// Text that Utils.isInteger rejects leaves all the views unchanged.
				if (Utils.isInteger(_qtyStr)) {
					// The long cents value is multiplied before the division: 75 cents times
					// quantity 5 gives 375 / 100.0 = 3.75.
					double pGSTPerq = singleGST * Integer.parseInt(_qtyStr)/ 100.0;
					double pPricePer = singlePPrice * Integer.parseInt(_qtyStr)/ 100.0;

					if(isShowGST){
						pGSTView.setVisibility(TextView.VISIBLE);
						pGSTView.setText("(GST: " + Utils.moneyFormat(pGSTPerq, "RM", true)+")");
						pQtyPrcView.setVisibility(TextView.VISIBLE);
						pQtyPrcView.setText(Utils.moneyFormat(pPricePer, "RM", true));
					}else{
						pGSTView.setVisibility(TextView.GONE);
						pQtyPrcView.setVisibility(TextView.GONE);
					}

					// While editing, the subtotal is quantity times base price with no GST added,
					// and it is updated whatever the value of isShowGST.
					pSubTotalView.setText(Utils.moneyFormat(pPricePer, "RM", true));
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		};
	}

	/**
	 * Checks the typed quantity against the stock left and sends the update only when it fits.
	 */
	private void updateQty(){
		String qtyTxt = qtyFld.getText().toString();
		int pQty = 0;
		
		// Empty or rejected text leaves the quantity at 0, which always passes the stock check
		// below.
		if(qtyTxt != null && Utils.isValidStrWithSymbols(qtyTxt)){
			if( Utils.isInteger(qtyTxt)){
				pQty = Integer.parseInt(qtyTxt);
			}
		}
		
		int numberQtyLeft = Integer.parseInt(pQtyLeft);
		// A quantity above the stock left shows an error whose OK only dismisses it, so the user
		// stays on this screen to correct the value.
		if (pQty > numberQtyLeft) {
			String alertMsg = _instance.getString(R.string.product_has_only) + " " + numberQtyLeft + " " + _instance.getString(R.string.unit_in_stock) + " " + _instance.getString(R.string.please_enter_the_quantity_again);
			if(!isFinishing()){
				AlertView mAlert = new AlertView(_instance, _instance.getString(R.string.comm_whoops), alertMsg, AlertView.AlertType.ERROR, ALERT_FAIL_CODE);
				mAlert.setCallBack(_instance);
				mAlert.show();
			}
		} else {
			// updateCartItem sends the field text as typed, not the number parsed here.
			updateCartItem();
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
	        	// The action-bar up arrow behaves like the back button.
	        	super.onBackPressed();
	        	return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onReceiveHttpCallBack(String result, int RequestCode) {
		// When the helper reports a connection problem by returning true, nothing more is done
		// here.
		if(utils.checkAndAlertIfResultReturnConnectionProb(_instance, result, true)){
			
		}else{
			try {
				if(RequestCode == UPDATECART_CODE){
					JSONObject jsonObj = new JSONObject(result);
					// Success is read from the JSON code field, not the HTTP status; any value
					// other than 200 shows the server's description text.
					int code = jsonObj.getInt("code");
					
					if(code == HttpURLConnection.HTTP_OK){
						// The cart data reload is requested before the success alert, whose OK
						// closes this screen.
						ShoppingCartData.reloadShoppingCartData();
						
						if(!_instance.isFinishing()){
							AlertView mAlert = new AlertView(_instance, _instance.getString(R.string.comm_successful), _instance.getString(R.string.cart_successful_updated_quantity), AlertView.AlertType.SUCCESS, ALERT_SUCCESS_UPDATE_CODE);
							mAlert.setCallBack(this);
							mAlert.show();
						}
					}else{
						String SCerrorMsg = jsonObj.getString("description");
						if(!_instance.isFinishing()){
							AlertView mAlert = new AlertView(_instance, _instance.getString(R.string.comm_whoops), SCerrorMsg, AlertView.AlertType.ERROR, ALERT_FAIL_CODE);
							mAlert.setCallBack(this);
							mAlert.show();
						}
					}
				}else if(RequestCode == REMOVEFROMCART_CODE){
					// The remove reply is handled the same way as the update reply, with its own
					// success message and alert code.
					JSONObject jsonObj = new JSONObject(result);
					int code = jsonObj.getInt("code");
					
					//Be GOOD to have HANDER TO HANDLE ALL THE ERRORS & VALIDATION ISSUES
					if(code == HttpURLConnection.HTTP_OK){

						ShoppingCartData.reloadShoppingCartData();
						
						if(!_instance.isFinishing()){
							AlertView mAlert = new AlertView(_instance, _instance.getString(R.string.comm_successful), _instance.getString(R.string.cart_remove_success), AlertView.AlertType.SUCCESS, ALERT_SUCCESS_REMOVE_CODE);
							mAlert.setCallBack(this);
							mAlert.show();
						}
					}else {
						String SCerrorMsg = jsonObj.getString("description");
						if(!_instance.isFinishing()){
							AlertView mAlert = new AlertView(_instance, _instance.getString(R.string.comm_whoops), SCerrorMsg, AlertView.AlertType.ERROR, ALERT_FAIL_CODE);
							mAlert.setCallBack(this);
							mAlert.show();
						}
					}
				}
			} catch (Exception e) {
				// Parse errors and missing JSON keys end up here and are only logged, so the user
				// sees no alert; only a NullPointerException thrown while logging leads to an
				// alert, and its OK closes the screen.
				try{
					if(RequestCode == UPDATECART_CODE){
						LLog.d("debugapp", "ERROR : ShhoppingCartItemDetailActivity : OnReceiveHttpCallback : " + e.toString());
						Utils.printException(e);
					}else{
						Utils.printException(e);
						LLog.d("debugapp", "ShoppingCartItemDetailActivity : httpcallback : REMOVEFROMCART_CODE : " + e.toString());
					}
				}catch(NullPointerException ne){
					String NEerrorMsg = ErrorMessage.NULLPOINTER_EX
							+ "\nCode : 0403";
					if(!_instance.isFinishing()){
						AlertView mAlert = new AlertView(_instance, _instance.getString(R.string.comm_whoops), NEerrorMsg, AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
						mAlert.setCallBack(this);
						mAlert.show();
					}
				}
			}
		}
	}
	
	/**
	 * Posts the new quantity as form parameters with cart action "U"; the reply arrives in
	 * onReceiveHttpCallBack under UPDATECART_CODE.
	 */
	public void updateCartItem() {
		try {
			String mDID = new Shared(this).get_udid(this);
			
			String urlPath = Shared.dordetorAPIDomain + "/v2/cartapi/cartaction";

			final ArrayList<List<NameValuePair>> registerParams = new ArrayList<List<NameValuePair>>(); 
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			
			// A null variant id is sent as "0".
			String pOptIdForUpdateCartAction = "0";
			if (pOptId != null) {
				pOptIdForUpdateCartAction = pOptId;
			}
			nameValuePairs.add(new BasicNameValuePair("MyDID", mDID));
			nameValuePairs.add(new BasicNameValuePair("Qty", qtyFld.getText().toString()));
			nameValuePairs.add(new BasicNameValuePair("CAction", "U"));
			// Bundle lines are identified by bundlecartid alone, and every other type sends cart,
			// product and variant ids. A null product_type throws here and ends in the generic
			// error alert below.
			if (this.product_type.equalsIgnoreCase("bundle")) {
				nameValuePairs.add(new BasicNameValuePair("bundlecartid", pCartId));
			} else {
				nameValuePairs.add(new BasicNameValuePair("CartId", pCartId));
				nameValuePairs.add(new BasicNameValuePair("ProductId", pId));
				nameValuePairs.add(new BasicNameValuePair("VId", pOptIdForUpdateCartAction));
			}
			
			// The task takes a list of parameter lists; this request uses a single list.
			registerParams.add(nameValuePairs);

			HttpPostAsync asyncTask = new HttpPostAsync(this, this, UPDATECART_CODE);
			asyncTask.setNameValuePairs(registerParams);
			asyncTask.setSecureProtocol(true);
			// Logged-in users send their stored access token as a bearer header; guests send only
			// the device id.
			if (User.isLoggedIn(_instance.getApplicationContext()) == true) {
				String authenticationToken = new UserToken(_instance).getTokenFromLocal().getAccess_token();
				asyncTask.addHeaderField("Authorization", "Bearer " + authenticationToken);
			}
			asyncTask.setURLs(new String[] { urlPath });
			// Runs on the thread-pool executor, so the request does not queue behind other
			// AsyncTasks on the serial executor.
			asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR , new String[] { urlPath});
		} catch (Exception e) {
			Utils.printException(e);
			// The isFinishing check avoids opening a dialog on an activity that is already
			// closing.
			if(!_instance.isFinishing()){
				AlertView mAlert = new AlertView(_instance, _instance.getString(R.string.comm_whoops), ErrorMessage.EXCEPTIONS, AlertView.AlertType.ERROR, ALERT_FAIL_CODE);
				mAlert.setCallBack(this);
				mAlert.show();
			}
		}
	}

	/**
	 * Dismisses the alert first, then picks the follow-up action from the code the alert was
	 * created with.
	 */
	@Override
	public void onAlertDialogOKClick(int requestCode, DialogInterface dialog, Object data) {
		dialog.dismiss();
		
		switch (requestCode) {
			// A plain failure only dismisses, so the user can correct the quantity and try again.
			case ALERT_FAIL_CODE: {
				break;
			}
			case ALERT_FAIL_FINISH_CODE: {
				finish();
				break;
			}
			case ALERT_SUCCESS_UPDATE_CODE: {
				finish();
				break;
			}
			case ALERT_SUCCESS_REMOVE_CODE: {
				finish();
				break;
			}
			default: {
				break;
			}
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Activity reporting is started here and stopped in onStop, so the two calls stay paired
		// with the visible lifetime.
		Track.startReportActivity(this, _instance);
	}

	@Override
	public void onStop() {
		super.onStop();
		Track.stopReportActivity(this, _instance);
	}

	/**
	 * On Yes, clears the local coupon entry, sends a DELETE to the cart API and logs the removal
	 * to both analytics services.
	 */
	public void removeItemFromCart() {
		new AlertDialog.Builder(this)
				.setMessage(_instance.getString(R.string.do_you_really_want_remove_off_shopping_cart))
				.setPositiveButton(_instance.getString(R.string.yes), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							// The product id is removed from the P_CNY_COUPON_PRODUCT preferences
							// before the server call, so the local entry is gone even if the
							// request later fails.
							SharedPreferences.Editor spe = getSharedPreferences("P_CNY_COUPON_PRODUCT", MODE_PRIVATE).edit();
							spe.remove(pId);
							spe.commit();

							Shared shared = new Shared(ShoppingCartItemDetailActivity.this);
							String mDID = shared.get_udid(ShoppingCartItemDetailActivity.this);

							String urlReq = Shared.dordetorAPIDomain + "/v2/cartapi/cartaction?MyDID=" + mDID;
							// This test differs from the one in updateCartItem: only "main" uses
							// CartID here, and any other type uses bundlecartid.
							if (product_type.equalsIgnoreCase("main")) {
								urlReq += "&CartID=" + pCartId;
							} else {
								urlReq += "&bundlecartid=" + pCartId;
							}
							// The variant id is left out when null, whereas the update sends "0".
							if (pOptId != null) {
								urlReq += "&VId=" + pOptId;
							}

							HttpGetAsync httpGetAsync = new HttpGetAsync(_instance, _instance, REMOVEFROMCART_CODE);
							// The GET task is switched to the DELETE method, and all parameters
							// travel in the query string.
							httpGetAsync.setRequestType("DELETE");
							if (User.isLoggedIn(_instance.getApplicationContext()) == true) {
								String authenticationToken = new UserToken(_instance).getTokenFromLocal().getAccess_token();
								httpGetAsync.addHeaderField("Authorization", "Bearer " + authenticationToken);
							}
							httpGetAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[] { urlReq });


							// Analytics run as soon as the request starts, without waiting for its
							// reply, and use pPrice and the quantity from the extras. A pPrice
							// that cannot be parsed throws, which skips both analytics calls but
							// not the request already started.
							Analytics.getInstance(getApplicationContext()).logProductRemoveFromCart(pId, pName, null, pOptId, null, Double.parseDouble(pPrice), pQty, null);
							MoengageAnalytics.removeFromCart(getApplicationContext(), pId, pName, cat_name, cat_id, Double.parseDouble(pPrice), pQty);

						} catch (Exception ex) {
							// Failures here are only logged, and no alert is shown.
							Utils.printException(ex);
						}
					}
				}).setNegativeButton(_instance.getString(R.string.no), new DialogInterface.OnClickListener() {

					// Choosing No just closes the dialog and changes nothing.
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).create().show();
	}
}
