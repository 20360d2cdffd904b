/*
 * Store product listing activity that hosts StoreProductListingFragment, built from the intent
 * extras. It opens the cart screen and shows search in SearchFrameLayout.
 */
package com.ixveria.dordetor.store;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.ixveria.dordetor.common.Common;
import com.ixveria.dordetor.shoppingcart.ShoppingCartActivity;
import com.dordetor.buyer.R;

public class StoreProductListingActivity extends
  com.dordetor.core.store.StoreProductListingActivity {
	@Override
	protected Fragment getFragment() {
		return StoreProductListingFragment.getInstance(getIntent().getExtras());
	}

	@Override
	protected Class<?> getShoppingCartActivityClass() {
		return ShoppingCartActivity.class;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Home is handled here only when Common does not consume the item. The result is set to
		// RESULT_CANCELED before going back, so the caller receives that code.
		if (!Common.OnOptionItemSelected(this, item) && item.getItemId() == android.R.id.home) {
			setResult(StoreProductListingActivity.RESULT_CANCELED);
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void searchFragment() {
		// Uses this package's SearchManager with an empty argument bundle.
		com.dordetor.core.search.SearchManager fs = new com.ixveria.dordetor.search.SearchManager();
		Bundle bundle = new Bundle();
		fs.setArguments(bundle);
		fs.searchFragment(this, R.id.SearchFrameLayout);
	}
}
