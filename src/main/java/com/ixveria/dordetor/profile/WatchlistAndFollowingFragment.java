/*
 * Fills the core combined screen with this app's two child fragments, the watch list and the
 * following list, and names the seller and product activity classes it uses. Each fragment getter
 * returns a new instance per call, so no fragment is shared between calls.
 */
package com.ixveria.dordetor.profile;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixveria.dordetor.product.ProductDetailNewActivity;
import com.ixveria.dordetor.store.SellerDetailActivity;

public class WatchlistAndFollowingFragment extends com.dordetor.core.profile.WatchlistAndFollowingFragment {

    @Override
    protected Fragment getWatchListFragment() {
        return new WatchListFavouriteFragment();
    }

    @Override
    protected Fragment getFollowingFragment() {
        return new FollowingFragment();
    }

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
