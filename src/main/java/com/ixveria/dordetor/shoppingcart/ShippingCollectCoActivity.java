/*
 * Points the inherited collect-point shipping screen at this package's map and
 * checkout-confirmation activities. onCreate only delegates to the parent.
 */
package com.ixveria.dordetor.shoppingcart;

import android.os.Bundle;

public class ShippingCollectCoActivity extends
  com.dordetor.core.shoppingcart.ShippingCollectCoActivity {
 @Override
 public Class<?> getCollectCoGoogleMapActivityClass() {
  return CollectCoGoogleMapActivity.class;
 }

 @Override
 public Class<?> getConfirmCheckOutActivityClass() {
  return ConfirmCheckoutJSONNewActivity.class;
 }

 @Override
 public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
 }
}
