/*
 * Helpers for the add-to-cart flow: building the request URL, and turning the server's reply into
 * either a success dialog that can open the cart screen or an error alert. It also builds a
 * verification URL for a phone number.
 */
package com.dordetor.core.services;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.model.ProductExtraVariantsType;
import com.dordetor.core.shoppingcart.ShoppingCartData;
import com.dordetor.core.user.User;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class ShoppingCartServices {


	/**
	 * Reads the first entry of the Action-A list. Error 0 reloads cart data and shows the success
	 * dialog, and Error 1 shows the server's Message. Any other value, or an exception such as an
	 * empty list or a missing Error, shows a generic placing-order error. Dialogs are skipped when
	 * the activity is finishing, and without an Action-A key nothing happens.
	 */
	public static void addToCartResponseResult(Activity activity, Object callBack , HashMap<?, ?> result, Class<?> cartActivity) {
		if(result.containsKey("Action-A")){
			ArrayList<?> action_a = (ArrayList<?>) result.get("Action-A");

			if (action_a != null) {
				try {
					java.util.HashMap<?, ?> add_cart = (java.util.HashMap<?, ?>) action_a.toArray()[0];
					String error = (String) add_cart.get("Error");
					String message = (String) add_cart.get("Message");

					if (error.equals("0")) {
						if (!activity.isFinishing()) {
							ShoppingCartData.reloadShoppingCartData();
							showShoppingCartDialog(activity,cartActivity);
							
						}
					} else if (error.equals("1")) {
						if (!activity.isFinishing()) {
							AlertView alertView = new AlertView(activity,activity.getString(R.string.comm_whoops), message, AlertView.AlertType.ERROR,
									0);
							alertView.setCallBack(callBack);
							alertView.show();
						}
					} else {
						String errormsg = activity.getString(R.string.error_occur_while_placing_order);
						if (!activity.isFinishing()) {
							AlertView alertView = new AlertView(activity,activity.getString(R.string.comm_whoops), errormsg,
									AlertView.AlertType.ERROR, 0);
							alertView.setCallBack(callBack);
							alertView.show();
						}
					}
				} catch (Exception e) {
					Utils.printException(e);
					String errormsg = activity.getString(R.string.error_occur_while_placing_order);
					if (!activity.isFinishing()) {
						AlertView alertView = new AlertView(activity,activity.getString(R.string.comm_whoops), errormsg,
						AlertView.AlertType.ERROR, 0);
						alertView.setCallBack(callBack);
						alertView.show();
					}
				}
			}
		}
	}

	/**
	 * Only storeID and the variant values are URI-encoded. productID, optionID and the user fields
	 * go in raw, and the last step only turns spaces into %20. A reload and a sim both add an
	 * evariants parameter, so passing both sends it twice.
	 */
	public static String getAddToCartUrl(Activity activity,String productID, String optionID, String storeID,String types,ProductExtraVariantsType.Reload1 reload,ProductExtraVariantsType.Sim1 sim){
					Shared shared = new Shared(activity);
					String device_udid = shared.get_udid(activity);


					String URL = Shared.dordetorDomain + "/Auc/XML/BuyNow/lShoppingCartAction.asp?ProductID=" + productID + "&Qty=1&CD="
							+ Utils.uriencode(storeID) + "&MyDID=" + device_udid + "&Action=A&ch=AA";
					if(reload!=null){
						URL+="&evariants="+ Utils.uriencode(reload.getExtraVariantsParamsValue());
					}
					if(sim!=null){
						URL+="&evariants="+Utils.uriencode(sim.getExtraVariantsParamsValue());
					}
					if (optionID != null) {
						// The option is sent with a trailing "**", e.g. option 12 becomes
						// selVariant=12**.
						URL += "&selVariant=" + optionID + "**";
					}
					// types must be non-null; only the exact value BUYNOW adds BN=Y.
					if (types.equals("BUYNOW")) {
						URL += "&BN=Y";
					}
					if (User.isLoggedIn(activity.getApplicationContext())) {
						URL += "&MyUID=" + User.getUserName(activity.getApplicationContext()) + "&MyGUID=" + User.getUserLoginToken(activity.getApplicationContext());
					}
					URL = URL.replace(" ", "%20");

					return URL;
	}

	/**
	 * Non-cancelable dialog: Yes logs a tracking event and opens the given cart activity, while No
	 * logs its own event and only closes.
	 */
	private static void showShoppingCartDialog(final Activity act,final Class<?> shoppingActivity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(act);
		builder.setMessage(act.getString(R.string.comm_product_added_to_cart))
				.setTitle(act.getString(R.string.comm_successful))
				.setIcon(R.drawable.ic_alert_success)
				.setCancelable(false)
				.setPositiveButton(act.getString(R.string.yes), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						Track.getInstance(act.getApplication()).sendEvent("shoppingcart", "go_shoppingcart_from_product_detail", "yes",0);
						Intent myIntent = new Intent(act, shoppingActivity);
						act.startActivity(myIntent);
					}
				})
				.setNegativeButton(act.getString(R.string.no), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Track.getInstance(act.getApplication()).sendEvent("shoppingcart", "go_shoppingcart_from_product_detail", "no",0);
						dialog.cancel();
					}
				})
				;
		AlertDialog alert = builder.create();
		alert.show();
	}

	public static String verifyNumber(String phoneNumber) {
		// The number is appended to the path with no encoding, so any reserved characters in it
		// reach the URL unchanged.
		return Shared.dordetorDomain + "/service/tunetalk/verify/" + phoneNumber;
	}
}
