/*
 * Seller home tab that opens the chat, product and listing screens and handles promotional links
 * tapped on the page. processUrl checks a link against the home-page rule, then resolves it into
 * an API address and a newsletter type, which it keeps in fields. A link without a newsletter type
 * falls back to the generic promotion screen.
 */
package com.ixveria.dordetor.store;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixveria.dordetor.chat.ChatActivity;
import com.ixveria.dordetor.common.UrlHelper;
import com.ixveria.dordetor.messaging.ChatActivityOld;
import com.ixveria.dordetor.product.ProductDetailNewActivity;
import com.ixveria.dordetor.promotion.PromotionActivity;
import com.dordetor.buyer.PromoUrlHelper;
import com.dordetor.core.model.EdmModel;
import com.dordetor.core.promotion.EdmKeys;
import com.dordetor.core.promotion.UrlPair;

import java.util.ArrayList;

public class SellerHomeFragment extends
  com.dordetor.core.store.SellerHomeFragment {

	//EDM
	public ArrayList<EdmModel.Section> sections;
	/**
	 * Stays empty until processUrl resolves a link, then holds the API address from the last
	 * resolved URL.
	 */
	protected String currentApiUrl = "";
	protected EdmKeys.NLType nlType;
	//EDM

	public static Fragment getInstance(final Bundle bundle) {
		storeHomeFragment = new SellerHomeFragment();
		storeHomeFragment.setArguments(bundle);
		return storeHomeFragment;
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
	protected Class<?> getProductDetailNewActivityClass() {
		return ProductDetailNewActivity.class;
	}

	@Override
	protected Class<?> getStoreProductListingActivityClass() {
		return StoreProductListingActivity.class;
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	//Edm
	@Override
	protected void processUrl(String URL) {

		// The guard flag drops re-entrant calls while a link is being handled, and it is cleared
		// again at the end.
		if (!processingUrl) {
			processingUrl = true;

			if (PromoUrlHelper.homePageCheck(getActivity(), this, URL)) {
				UrlPair urlPair = UrlHelper.processURL(getActivity(), this, URL);
				currentApiUrl = urlPair.getURL();
				nlType = urlPair.getNlType();

				// A null type means the link is not a newsletter, so PromotionActivity opens with
				// the title Promotion and the raw URL.
				if (nlType == null) {
					Intent intent = new Intent(getActivity(), PromotionActivity.class);
					intent.putExtra(com.dordetor.core.promotion.PromotionActivity.TITLE_KEY, "Promotion");
					intent.putExtra(com.dordetor.core.promotion.PromotionActivity.URL_KEY, URL);
					getActivity().startActivity(intent);
				}
			}

			processingUrl = false;
		}
	}

}
