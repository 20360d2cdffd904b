/*
 * Plugs this package's classes into the core compare list screen: the shopping cart screen, and a
 * draggable, swipeable compare fragment created fresh on each getProductCompareFragment call.
 */
package com.ixveria.dordetor.product;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixveria.dordetor.shoppingcart.ShoppingCartActivity;

public class ProductCompareFullListActivity extends com.dordetor.core.product.ProductCompareFullListActivity {

    public Class<?> getShoppingCartActivity() {
        return ShoppingCartActivity.class;
    }

    @Override
    protected Fragment getProductCompareFragment() {
        return new ProductCompareFullListDraggableSwipeableFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
