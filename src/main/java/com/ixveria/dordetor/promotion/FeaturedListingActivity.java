package com.ixveria.dordetor.promotion;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import com.ixveria.dordetor.common.Common;
import com.ixveria.dordetor.product.ProductDetailNewActivity;
import com.ixveria.dordetor.store.SellerDetailActivity;
import com.dordetor.core.user.LoginActivity;

/**
 * Binds the core featured listing to this app's login, product detail and store activities.
 */
public class FeaturedListingActivity extends com.dordetor.core.promotion.FeaturedListingActivity {

    /**
     * Calls the parent's onCreate(Bundle) method to complete its instantiation.
     *
     * @param savedInstanceState Bundle: if the activity is being re-initialized after previously being shut down then this Bundle contains the data it most recently supplied in onSaveInstanceState(Bundle). Note: Otherwise it is null.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Gets the selected MenuItem from the navigation and handles the selection event accordingly.<br>
     * If the selected MenuItem is home and not handled by Common, the result is set to cancelled and the activity goes back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Common gets the item first; home is handled here only when Common returns false.
        if (!Common.OnOptionItemSelected(this, item)) {
            switch (item.getItemId()) {
                case android.R.id.home:
                    // Marks the result cancelled for a caller that started this activity for a
                    // result.
                    setResult(RESULT_CANCELED);
                    super.onBackPressed();
                    // Returning true stops the superclass from also handling home.
                    return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Gets the login activity class used in this app.
     *
     * @return The LoginActivity class.
     */
    @Override
    protected Class<?> getLoginActivityClass() {
        return LoginActivity.class;
    }

    /**
     * Gets the product detail activity class used in this app.
     *
     * @return The ProductDetailNewActivity to be used in this app.
     */
    @Override
    protected Class<?> getProductDetailNewActivityClass() {
        return ProductDetailNewActivity.class;
    }

    /**
     * Gets the store activity class used in this app.
     *
     * @return The SellerDetailActivity to be used in this app.
     */
    @Override
    protected Class<?> getStoreActivityClass() {
        return SellerDetailActivity.class;
    }
}
