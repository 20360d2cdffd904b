/*
 * Core buy-now order detail screen bound to this package; its product-detail override returns
 * ProductDetailNewActivity, as the auction detail screen does.
 */
package com.ixveria.dordetor.seller;

import android.os.Bundle;

import com.ixveria.dordetor.product.ProductDetailNewActivity;

public class BuyNowOrderDetailActivity extends com.dordetor.core.seller.BuyNowOrderDetailActivity {
    @Override
    protected Class<?> getProductDetailActivityClass() {
        return ProductDetailNewActivity.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
