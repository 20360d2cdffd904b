/*
 * Makes the core official-store list open this package's seller detail screen.
 */
package com.ixveria.dordetor.store;

public class OfficialStoreFragment extends
  com.dordetor.core.store.OfficialStoreFragment {

	@Override
	protected Class<?> getStoreActivityClass() {
		return SellerDetailActivity.class;
	}

}
