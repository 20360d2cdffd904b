/*
 * Core auction detail screen bound to this package; its product-detail override returns
 * ProductDetailNewActivity, the same class SearchFragment uses.
 */
package com.ixveria.dordetor.seller;

import android.os.Bundle;

import com.ixveria.dordetor.product.ProductDetailNewActivity;

public class AuctionDetailActivity extends com.dordetor.core.seller.AuctionDetailActivity {
    @Override
    protected Class<?> getProductDetailActivityClass() {
        return ProductDetailNewActivity.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
