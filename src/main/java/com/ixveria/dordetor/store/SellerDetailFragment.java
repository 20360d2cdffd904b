/*
 * Seller detail fragment that supplies its home and product-listing child fragments and the chat
 * and product screens. It also reaches into those children to refresh them or show errors.
 * Children are looked up by position in the child fragment manager: index 0 is treated as the home
 * tab and index 1 as the product list, and each is checked with instanceof before the cast. update
 * passes merchantType to both children. stopLoad replaces their content with an error view whose
 * retry link calls getUserProfile.
 */
package com.ixveria.dordetor.store;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixveria.dordetor.chat.ChatActivity;
import com.ixveria.dordetor.messaging.ChatActivityOld;
import com.ixveria.dordetor.product.ProductDetailNewActivity;
import com.dordetor.library.util.Utils;

public class SellerDetailFragment extends
  com.dordetor.core.store.SellerDetailFragment {

	/**
	 * Overwrites the shared static sellerDetailFragment field with a new instance on each call, so
	 * the field refers to the most recently created one.
	 */
	public static Fragment getInstance(final Bundle bundle) {
		sellerDetailFragment = new SellerDetailFragment();
		sellerDetailFragment.setArguments(bundle);
		return sellerDetailFragment;
	}

	@Override
	protected Class<?> getChatActivityClass() {
		return ChatActivity.class;
	}

 @Override
 protected Class<?> getChatActivityOldClass() {
  return ChatActivityOld.class;
 }

  @Override
	protected Fragment getHomeFragment() {
		// Each call builds a new home fragment from this fragment's own arguments, which is the
		// bundle given to getInstance.
		return SellerHomeFragment.getInstance(getArguments());
	}

	@Override
	protected Class<?> getProductDetailNewActivityClass() {
		return ProductDetailNewActivity.class;
	}

	@Override
	protected Fragment getProductListFragment() {
		return StoreProductListingFragment.getInstance(getArguments());
	}

	@Override
	protected Class<?> getStoreProductListingActivityClass() {
		return StoreProductListingActivity.class;
	}

	@Override
	protected void hideHomeView() {
		// The size check keeps get(0) from throwing on an empty list; a fragment of any other type
		// at index 0 is ignored.
		if (getChildFragmentManager().getFragments().size() > 0
				&& getChildFragmentManager().getFragments().get(0) instanceof SellerHomeFragment) {
			final SellerHomeFragment shf = (SellerHomeFragment) getChildFragmentManager()
					.getFragments().get(0);
			shf.hideHomeView();
		}
	}

	@Override
	protected void stopLoad(final String errorMessage) {
		if (getChildFragmentManager().getFragments().size() > 0) {
			if (getChildFragmentManager().getFragments().get(0) instanceof SellerHomeFragment) {
				final SellerHomeFragment shf = (SellerHomeFragment) getChildFragmentManager()
						.getFragments().get(0);
				shf.contentHome.setVisibility(View.GONE);
				shf.errorParent.setVisibility(View.VISIBLE);
				shf.failToLoadTV.setText(errorMessage);

				shf.failToLoadTV2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
						getUserProfile();
					}
				});
			}
			// This check is separate from the index-0 check, so the product list still gets its
			// error view when the home fragment is absent or of another type. With a size of 1,
			// this step is skipped.
			if (getChildFragmentManager().getFragments().size() > 1
					&& getChildFragmentManager().getFragments().get(1) instanceof StoreProductListingFragment) {
				final StoreProductListingFragment storeProductListingFragment = (StoreProductListingFragment) getChildFragmentManager()
						.getFragments().get(1);
				storeProductListingFragment.switcher.setDisplayedChild(0);
				storeProductListingFragment.errorParent.setVisibility(View.VISIBLE);
				storeProductListingFragment.failToLoadTV.setText(errorMessage);

				storeProductListingFragment.failToLoadTV2
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(final View v) {
								getUserProfile();
							}
						});
			}

		}
	}

	@Override
	protected void update() {
		// Writes the current child count to the crash log before any refresh is attempted.
		Utils.logToCrashlyticsCustomLog("SELLER DETAIL PAGE UPDATE ", String.valueOf(getChildFragmentManager().getFragments().size()));
		if (getChildFragmentManager().getFragments().size() > 0) {
			if (getChildFragmentManager().getFragments().get(0) instanceof SellerHomeFragment) {

				final SellerHomeFragment shf = (SellerHomeFragment) getChildFragmentManager()
						.getFragments().get(0);
				shf.callHomeMethods(merchantType);
			}
			if (getChildFragmentManager().getFragments().size() > 1
					&& getChildFragmentManager().getFragments().get(1) instanceof StoreProductListingFragment) {
				final StoreProductListingFragment storeProductListingFragment = (StoreProductListingFragment) getChildFragmentManager()
						.getFragments().get(1);
				storeProductListingFragment.callProductListMethods(merchantType);
			}
		}

	}

}
