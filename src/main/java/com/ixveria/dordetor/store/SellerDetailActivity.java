/*
 * Seller page activity that builds its content from SellerDetailFragment, using the launching
 * intent's extras. It supplies the cart and store product listing screens as navigation targets.
 * The lifecycle, menu and showImage overrides add nothing beyond the parent.
 */
package com.ixveria.dordetor.store;

import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.Fragment;

import com.ixveria.dordetor.shoppingcart.ShoppingCartActivity;

public class SellerDetailActivity extends
  com.dordetor.core.store.SellerDetailActivity {

	@Override
	protected Fragment getFragment() {
		// getExtras returns null when the intent carries no extras, and that null becomes the
		// fragment's arguments.
		return SellerDetailFragment.getInstance(getIntent().getExtras());
	}

	@Override
	protected Class<?> getShoppingCartActivityClass() {
		return ShoppingCartActivity.class;
	}

	@Override
	protected Class<?> getStoreProductListingActivityClass() {
		return StoreProductListingActivity.class;
	}

	@Override
 protected void onCreate(final Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
   }

 @Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void showImage() {
		super.showImage();
	}

}
