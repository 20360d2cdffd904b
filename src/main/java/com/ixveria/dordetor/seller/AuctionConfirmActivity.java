/*
 * Binds the core auction confirm screen to this package; it adds no behaviour of its own.
 */
package com.ixveria.dordetor.seller;

import android.os.Bundle;

public class AuctionConfirmActivity extends com.dordetor.core.seller.AuctionConfirmActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
