/*
 * Extends the core first product detail section so that its announcement entry resolves to this
 * package's notice board activity. The activity passed in is also kept in act.
 */
package com.ixveria.dordetor.product;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dordetor.core.model.ProductDetailModel;

public class ProductDetailSec1View extends com.dordetor.core.product.ProductDetailSec1View {

    Activity act;

    public ProductDetailSec1View(final Activity act, FragmentManager fragmentManager,
                                  final ProductDetailModel productDetailModel, final TextView priceperUnitView)
    {
        super(act, fragmentManager, productDetailModel, priceperUnitView);
        this.act = act;
    }

    public Class<?> getProductDetailAnnouncementActivity()
    {
        return ProductDetailNoticeBoardActivity.class;
    }
}
