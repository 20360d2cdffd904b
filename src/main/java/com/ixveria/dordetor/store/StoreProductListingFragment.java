/*
 * Store product listing fragment that opens the product detail, cart and seller detail screens.
 * getInstance overwrites the shared static storeProductListingFragment field with a new instance
 * on each call and attaches the given bundle as its arguments.
 */
package com.ixveria.dordetor.store;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixveria.dordetor.product.ProductDetailNewActivity;
import com.ixveria.dordetor.shoppingcart.ShoppingCartActivity;

public class StoreProductListingFragment extends
  com.dordetor.core.store.StoreProductListingFragment {

 public static Fragment getInstance(final Bundle bundle) {
  storeProductListingFragment = new StoreProductListingFragment();
  storeProductListingFragment.setArguments(bundle);
  return storeProductListingFragment;
 }

 @Override
 protected Class<?> getProductDetailNewActivityClass() {
  return ProductDetailNewActivity.class;
 }

 @Override
 protected Class<?> getShoppingCartActivityClass() {
  return ShoppingCartActivity.class;
 }

 @Override
 protected Class<?> getStoreActivityClass() {
  return SellerDetailActivity.class;
 }

}
