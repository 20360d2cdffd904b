/*
 * Points the core chat activity at this app's screens: the overrides name the product detail,
 * seller detail and buy-now order detail activity classes for the base class to use.
 */
package com.ixveria.dordetor.chat;

import android.os.Bundle;

import com.ixveria.dordetor.product.ProductDetailNewActivity;
import com.ixveria.dordetor.profile.MyBuyNowOrderDetailActivityNew;
import com.ixveria.dordetor.store.SellerDetailActivity;

public class ChatActivity extends com.dordetor.core.chat.ChatActivity {

    @Override
    protected Class<?> getProductDetailNewActivityClass() {
        return ProductDetailNewActivity.class;
    }

    @Override
    protected Class<?> getStoreActivityClass() {
        return SellerDetailActivity.class;
    }

    @Override
    protected Class<?> getMyBuyNowOrderDetailNewActivityClass() {
        return MyBuyNowOrderDetailActivityNew.class;
    }

    /**
     * Adds nothing to the base class setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
