/*
 * Tells the core following list which activity classes to use for stores and for products, and
 * onCreate only delegates to the base class.
 */
package com.ixveria.dordetor.profile;

import android.os.Bundle;

import com.ixveria.dordetor.product.ProductDetailNewActivity;
import com.ixveria.dordetor.store.SellerDetailActivity;

public class FollowingFragment extends com.dordetor.core.profile.FollowingFragment {

    @Override
    protected Class<?> getStoreActivity() {
        return SellerDetailActivity.class;
    }

    @Override
    protected Class<?> getProductDetailActivity() {
        return ProductDetailNewActivity.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
