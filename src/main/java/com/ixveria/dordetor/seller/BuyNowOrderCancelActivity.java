/*
 * Core buy-now cancel screen bound to this package; its only override returns
 * BuyNowOrderDetailActivity, and onCreate just delegates.
 */
package com.ixveria.dordetor.seller;

import android.os.Bundle;

public class BuyNowOrderCancelActivity extends com.dordetor.core.seller.BuyNowOrderCancelActivity {
    @Override
    protected Class<?> getBuyNowOrderDetailActivity() {
        return BuyNowOrderDetailActivity.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
