/*
 * Runs the core notice board screen unchanged, as a class in this package.
 */
package com.ixveria.dordetor.product;

import android.os.Bundle;

public class ProductDetailNoticeBoardActivity extends com.dordetor.core.product.ProductDetailNoticeBoardActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
