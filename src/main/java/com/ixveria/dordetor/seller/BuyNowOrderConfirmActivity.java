/*
 * Core buy-now confirm screen bound to this package; its detail override returns this package's
 * BuyNowOrderDetailActivity.
 */
package com.ixveria.dordetor.seller;

import android.os.Bundle;

public class BuyNowOrderConfirmActivity extends com.dordetor.core.seller.BuyNowOrderConfirmActivity {
    @Override
    protected Class<?> getBuyNowOrderDetailActivity() {
        return BuyNowOrderDetailActivity.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
