/*
 * Binds the core bundling section to this package's product detail activity, and keeps that
 * activity in act next to what the base constructor receives.
 */
package com.ixveria.dordetor.product;

import com.dordetor.core.model.ProductDetailModel;
import com.dordetor.core.model.ThreadModel;

public class ProductBundlingSecView extends com.dordetor.core.product.ProductBundlingSecView {

    ProductDetailNewActivity act;

    public ProductBundlingSecView(ProductDetailNewActivity act, ProductDetailModel productDetailModel,
                                  final ThreadModel thread) {
        super(act, productDetailModel, thread);
        this.act = act;
    }

}
