/*
 * Fills in ProductListingActivity2 with this app's login, store, cart and product detail screens,
 * opens the app's search fragment, and handles the home button.
 */
package com.ixveria.dordetor.product;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import com.ixveria.dordetor.common.Common;
import com.ixveria.dordetor.shoppingcart.ShoppingCartActivity;
import com.ixveria.dordetor.store.SellerDetailActivity;
import com.dordetor.buyer.R;
import com.dordetor.core.product.ProductListingActivity2;
import com.dordetor.core.search.SearchManager;
import com.dordetor.core.user.LoginActivity;

public class ProductListingActivity extends ProductListingActivity2
{
    @Override
    protected Class getLoginActivityClass()
    {
        return LoginActivity.class;
    }

    @Override
    protected  Class getStoreActivityClass()
    {
        return SellerDetailActivity.class;
    }

    @Override
    protected Class getShoppingCartActivityClass()
    {
        return ShoppingCartActivity.class;
    }

    @Override
    protected Class getProductDetailNewActivityClass()
    {
        return ProductDetailNewActivity.class;
    }

    /**
     * Passes the current keyword as PREV_SEARCH; when the intent has FROM_STORE, the store id from
     * P_STORE_ID goes in as SEARCH_HINT along with the flag, and the fragment is placed in
     * SearchFrameLayout.
     */
    @Override
    protected void searchFragment()
    {
        // Declared as the core SearchManager type but built from this app's own subclass.
        SearchManager sM = new com.ixveria.dordetor.search.SearchManager();

        Bundle bundle = new Bundle();
        bundle.putString("PREV_SEARCH", searchKeyword);
        if (getIntent().hasExtra("FROM_STORE"))
        {
            bundle.putString("SEARCH_HINT", getIntent().getStringExtra("P_STORE_ID"));
            bundle.putBoolean("FROM_STORE", getIntent().getBooleanExtra("FROM_STORE", true));
        }
        sM.setArguments(bundle);
        sM.searchFragment(ProductListingActivity.this, R.id.SearchFrameLayout);

    }

    /**
     * Common gets the item first; if it declines and the item is home, the result is set to
     * cancelled and back navigation runs. Otherwise, including when Common handled it, the
     * superclass result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (!Common.OnOptionItemSelected(this, item))
            switch (item.getItemId())
            {
                case android.R.id.home:
                    setResult(Activity.RESULT_CANCELED);
                    super.onBackPressed();
                    return true;
            }

        return super.onOptionsItemSelected(item);
    }


}
