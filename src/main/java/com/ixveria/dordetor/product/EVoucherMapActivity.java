/*
 * Reuses the core voucher map screen and adds toolbar handling. The shared Common handler gets
 * each item first, and only when it returns false does the home button close the screen with
 * RESULT_CANCELED.
 */
package com.ixveria.dordetor.product;

import android.os.Bundle;
import android.view.MenuItem;

import com.ixveria.dordetor.common.Common;

public class EVoucherMapActivity extends com.dordetor.core.product.EVoucherMapActivity {

    /**
     * onCreate
     *
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public boolean onOptionsItemSelected(MenuItem item) {

        boolean res;
        // res keeps the shared handler's answer, so a true result is returned as is and neither
        // branch below runs.
        if (!(res = Common.OnOptionItemSelected(this, item))) {
            if (item.getItemId() == android.R.id.home) {

                setResult(RESULT_CANCELED);
                super.onBackPressed();
                return true;
            } else {
                return super.onOptionsItemSelected(item);
            }
        }
        return res;

    }
}
