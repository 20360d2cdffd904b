/*
 * Supplies this package's product detail activity as the detail class that the core compare list
 * fragment asks for, and leaves creation entirely to the base.
 */
package com.ixveria.dordetor.product;

import android.os.Bundle;

public class ProductCompareFullListDraggableSwipeableFragment extends com.dordetor.core.product.ProductCompareFullListDraggableSwipeableFragment {

    @Override
    protected Class<?> getProductDetailNewActivityClass() {
        return ProductDetailNewActivity.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
