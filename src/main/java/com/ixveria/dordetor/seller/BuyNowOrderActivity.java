/*
 * Core buy-now order screen bound to this package: its five overrides return this package's
 * cancel, confirm, detail, payment-reject and shipment-update activities. Those four action
 * screens also return BuyNowOrderDetailActivity from their own detail overrides.
 */
package com.ixveria.dordetor.seller;

import android.os.Bundle;

public class BuyNowOrderActivity extends com.dordetor.core.seller.BuyNowOrderActivity {
    @Override
    protected Class<?> getBuyNowOrderCancelActivity() {
        return BuyNowOrderCancelActivity.class;
    }

    @Override
    protected Class<?> getBuyNowOrderConfirmActivity() {
        return BuyNowOrderConfirmActivity.class;
    }

    @Override
    protected Class<?> getBuyNowOrderDetailActivity() {
        return BuyNowOrderDetailActivity.class;
    }

    @Override
    protected Class<?> getBuyNowOrderPaymentRejectActivity() {
        return BuyNowOrderPaymentRejectActivity.class;
    }

    @Override
    protected Class<?> getBuyNowOrderUpdateShipmentActivity() {
        return BuyNowOrderUpdateShipmentActivity.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
