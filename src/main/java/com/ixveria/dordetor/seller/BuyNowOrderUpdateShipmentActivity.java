/*
 * Core buy-now shipment-update screen bound to this package. Its detail override returns
 * BuyNowOrderDetailActivity, and its feedback override returns FeedbackActivity from the core
 * profile package.
 */
package com.ixveria.dordetor.seller;

import android.os.Bundle;

import com.dordetor.core.profile.FeedbackActivity;

public class BuyNowOrderUpdateShipmentActivity extends com.dordetor.core.seller.BuyNowOrderUpdateShipmentActivity {
    @Override
    protected Class<?> getBuyNowOrderDetailActivity() {
        return BuyNowOrderDetailActivity.class;
    }

    @Override
    protected Class<?> getFeedbackActivityClass() {
        return FeedbackActivity.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
