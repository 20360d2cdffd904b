/*
 * Tells the core watch list fragment which activity classes to use for a seller, a product and the
 * favourite stores list, so the shared watch list logic works with this app's screens. onCreate
 * adds nothing beyond the base class.
 */
package com.ixveria.dordetor.profile;

import android.os.Bundle;

import com.ixveria.dordetor.product.ProductDetailNewActivity;
import com.ixveria.dordetor.store.SellerDetailActivity;
import com.dordetor.core.profile.FavorStoreActivity;

public class WatchListFavouriteFragment extends com.dordetor.core.profile.WatchListFavouriteFragment {

    @Override
    protected Class<?> getStoreActivity() {
        return SellerDetailActivity.class;
    }

    @Override
    protected Class<?> getProductDetailActivityClass() {
        return ProductDetailNewActivity.class;
    }

    @Override
    protected Class<?> getFavorStoreActivityClass() {
        return FavorStoreActivity.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
