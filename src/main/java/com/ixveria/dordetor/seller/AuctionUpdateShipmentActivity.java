/*
 * Core auction shipment-update screen whose detail override points back at this package's
 * AuctionDetailActivity.
 */
package com.ixveria.dordetor.seller;

import android.os.Bundle;

public class AuctionUpdateShipmentActivity extends com.dordetor.core.seller.AuctionUpdateShipmentActivity {
    @Override
    protected Class<?> getAuctionDetailActivity() {
        return AuctionDetailActivity.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
