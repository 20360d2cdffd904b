/*
 * Subclasses the core rate-and-review screen only to change how menu items are handled.
 */
package com.ixveria.dordetor.product;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import com.ixveria.dordetor.common.Common;

public class ProductRateReviewActivity extends com.dordetor.core.product.ProductRateReviewActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns true at once when Common handled the item; home sets a cancelled result and goes
     * back through the back-pressed dispatcher, and any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (!Common.OnOptionItemSelected(this, item))
        {
            switch (item.getItemId())
            {
                case android.R.id.home:
                    setResult(Activity.RESULT_CANCELED);
                    getOnBackPressedDispatcher().onBackPressed();
                    return true;
            }

            return super.onOptionsItemSelected(item);
        }

        return true;
    }
}
