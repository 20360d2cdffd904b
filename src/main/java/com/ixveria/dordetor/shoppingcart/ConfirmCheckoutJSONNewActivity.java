/*
 * Gives the inherited checkout-confirmation screen the activity classes it uses for address entry,
 * the order list, order detail, payment options and collection-point shipping. The lifecycle
 * overrides only delegate to the parent.
 */
package com.ixveria.dordetor.shoppingcart;

import android.os.Bundle;

import com.dordetor.core.profile.AddressActivity;
import com.dordetor.core.profile.MyBuyNowOrderActivity;
import com.ixveria.dordetor.profile.MyBuyNowOrderDetailActivityNew;
import com.dordetor.core.shoppingcart.PaymentOptionsActivity;

public class ConfirmCheckoutJSONNewActivity extends
  com.dordetor.core.shoppingcart.ConfirmCheckoutJSONNewActivity {

	@Override
	public Class<?> getCheckOutAddrActivityClass() {
		return AddressActivity.class;
	}

	@Override
	protected Class<?> getMyBuyNowOrderActivityClass() {
		return MyBuyNowOrderActivity.class;
	}

	@Override
	protected Class<?> getMyBuyNowOrderDetailActivityClass() {
		return MyBuyNowOrderDetailActivityNew.class;
	}

	@Override
	protected Class<?> getPaymentOptionsActivityClass() {
		return PaymentOptionsActivity.class;
	}

	@Override
	public Class<?> getShippingCollectCoActivityClass() {
		return ShippingCollectCoActivity.class;
	}

 @Override
 public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
 }

 @Override
 public void onStart() {
  super.onStart();
 }

 @Override
 public void onStop() {
  super.onStop();
 }
}
