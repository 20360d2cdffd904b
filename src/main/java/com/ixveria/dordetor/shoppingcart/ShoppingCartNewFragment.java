/*
 * Adapts the core cart fragment to this package by returning the screens it opens: address,
 * checkout confirmation, product detail, collect-point shipping and seller detail. getInstance
 * keeps one static instance and creates it on the first call.
 */
package com.ixveria.dordetor.shoppingcart;

import android.os.Bundle;

import com.ixveria.dordetor.product.ProductDetailNewActivity;
import com.dordetor.core.profile.AddressActivity;
import com.ixveria.dordetor.store.SellerDetailActivity;

public class ShoppingCartNewFragment extends
  com.dordetor.core.shoppingcart.ShoppingCartNewFragment {

	protected static ShoppingCartNewFragment shoppingCartFragment;

	/**
	 * Lazily creates one shared fragment and returns that same object on every later call.
	 * ShoppingCartActivity does not use this method and builds a new fragment each time.
	 */
	public static ShoppingCartNewFragment getInstance() {
		if (shoppingCartFragment == null) {
			shoppingCartFragment = new ShoppingCartNewFragment();
		}
		return shoppingCartFragment;
	}

	@Override
	public Class<?> getCheckOutAddrActivityClass() {
		return AddressActivity.class;
	}

	@Override
	public Class<?> getConfirmCheckOutActivityClass() {
		return ConfirmCheckoutJSONNewActivity.class;
	}

	@Override
	protected Class<?> getProductDetailNewActivityClass() {
		return ProductDetailNewActivity.class;
	}

	@Override
	public Class<?> getShippingCollectCo() {
		return ShippingCollectCoActivity.class;
	}

	@Override
	public Class<?> getStoreActivity() {
		return SellerDetailActivity.class;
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
