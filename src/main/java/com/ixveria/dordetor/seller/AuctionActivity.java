/*
 * Core auction screen bound to this package: its three class overrides return this package's
 * confirm, detail and shipment-update activities, and onCreate only calls the inherited setup.
 */
package com.ixveria.dordetor.seller;

import android.os.Bundle;

public class AuctionActivity extends com.dordetor.core.seller.AuctionActivity {
    @Override
    protected Class<?> getAuctionConfirmActivity() {
        return AuctionConfirmActivity.class;
    }

    @Override
    protected Class<?> getAuctionDetailActivity() {
        return AuctionDetailActivity.class;
    }

    @Override
    protected Class<?> getAuctionUpdateShipmentActivity() {
        return AuctionUpdateShipmentActivity.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
