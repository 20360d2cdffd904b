/*
 * Store screen that wires in search, product and listing targets and turns promotional EDM links
 * into newsletter screens. processUrl resolves a link into an API URL and a newsletter type, shows
 * the progress wheel, and passes NEWSLETTER_CODE with the request. onReceiveHttpCallBack then
 * parses the JSON reply into sections, stores them in EdmModel, and opens a single-section or
 * multi-section screen. The wheel is hidden in a finally block, and parse errors show an alert.
 */
package com.ixveria.dordetor.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.ixveria.dordetor.common.Common;
import com.ixveria.dordetor.common.UrlHelper;
import com.ixveria.dordetor.product.ProductDetailNewActivity;
import com.ixveria.dordetor.product.ProductListingActivity;
import com.ixveria.dordetor.promotion.EdmNLActivity;
import com.dordetor.core.promotion.EdmProductActivity;
import com.ixveria.dordetor.shoppingcart.ShoppingCartActivity;
import com.dordetor.buyer.R;
import com.dordetor.core.model.EdmModel;
import com.dordetor.core.promotion.UrlPair;
import com.dordetor.core.store.StoreProfileActivity;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoreActivity extends com.dordetor.core.store.StoreActivity {

	/**
	 * Opens search in the SearchFrameLayout container through this package's SearchManager, using
	 * an empty argument bundle.
	 */
	private void searchFragment() {
		com.dordetor.core.search.SearchManager fs = new com.ixveria.dordetor.search.SearchManager();
		Bundle bundle = new Bundle();
		fs.setArguments(bundle);
		fs.searchFragment(this, R.id.SearchFrameLayout);
	}

 @Override
	protected Class<?> getProductDetailNewActivityClass() {
		return ProductDetailNewActivity.class;
	}

	@Override
	protected Class<?> getProductListingActivityClass() {
		return ProductListingActivity.class;
	}

	@Override
	protected Class<?> getStoreProductListingActivityClass() {
		return StoreProductListingActivity.class;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
    public void onDestroy() {
        super.onDestroy();
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Common handles shared menu items first. Home and the search action are handled here only
		// when Common returns false; any other item falls through to the parent.
		if (!Common.OnOptionItemSelected(this, item)) {
			if (item.getItemId() == android.R.id.home) {
				onBackPressed();
				return true;
			}
			if (item.getItemId() == R.id.action_search_2) {
				searchFragment();
				return true;
			}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onReceiveHttpCallBack(String result, int tagId) {
		try {
			switch (tagId) {
				// EDM request tag, see processUrl
				case NEWSLETTER_CODE:
					// Expects an object with sections, header and bgcolor. A missing key throws
					// JSONException, which the general catch below handles.
					JSONObject response = new JSONObject(result);
					JSONArray jsonSections = response.getJSONArray("sections");
					String bannerimg = response.getString("header");
					String bgcolor = response.getString("bgcolor");
					int totalSection = jsonSections.length();
					sections = new ArrayList<>();
					// Each section takes its banner and its products array, converted by
					// convertToProductList.
					for (int i = 0; i < totalSection; i++) {
						JSONObject jsonObj = jsonSections.getJSONObject(i);
						JSONArray section_str = jsonObj.getJSONArray("products");
						EdmModel.Section section = new EdmModel.Section();
						String banner = jsonObj.getString("banner");
						section.banner = banner;
						section.products = convertToProductList(section_str);
						sections.add(section);
					}
					EdmModel.setSection(sections);
					Intent intent = null;
					// Zero sections opens nothing, exactly 1 section opens EdmProductActivity, and
					// 2 or more open EdmNLActivity.
					if (totalSection > 0) {
						if (totalSection == 1) {
							intent = new Intent(StoreActivity.this, EdmProductActivity.class);
						} else {
							intent = new Intent(StoreActivity.this, EdmNLActivity.class);
						}
						// The header, the colour, and the API URL and type resolved in processUrl
						// go to the next screen as extras.
						intent.putExtra("E_HEADER", bannerimg);
						intent.putExtra("E_BGCOLOR", bgcolor);
						intent.putExtra("E_API_BASE_URL", currentApiUrl);
						intent.putExtra("E_NLTYPE", nlType);
						startActivity(intent);
					}
					break;
				default:
					super.onReceiveHttpCallBack(result, tagId);
					break;
			}
		} catch (NullPointerException e) {
			Utils.printException(e);
			String errorMessage = ErrorMessage.NULLPOINTER_EX
					+ "\nCode : 0207";
			if (!errorMessage.equals("")
					&& !StoreActivity.this.isFinishing()) {
				AlertView alertView = new AlertView(this, getString(R.string.comm_whoops),
						errorMessage, AlertView.AlertType.ERROR, 0);
				alertView.setCallBack(this);
				alertView.show();
			}
		} catch (Exception e) {
			Utils.printException(e);
			String errorMessage = ErrorMessage.EXCEPTIONS
					+ "\nCode : 0208";
			if (!errorMessage.equals("")
					&& !StoreActivity.this.isFinishing()) {
				AlertView alertView = new AlertView(this, getString(R.string.comm_whoops),
						errorMessage, AlertView.AlertType.ERROR, 0);
				alertView.setCallBack(this);
				alertView.show();
			}
		} finally {
			// Runs on every path, including tags passed to the parent, so the wheel shown by
			// processUrl is hidden whether parsing succeeds or fails.
			if (wheelWrapper != null) {
				wheelWrapper.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void processUrl(String URL) {
		// Passing NEWSLETTER_CODE ties the reply to the EDM branch of onReceiveHttpCallBack.
		UrlPair urlPair = UrlHelper.processURL(this, this, URL, NEWSLETTER_CODE);
		currentApiUrl = urlPair.getURL();
		nlType = urlPair.getNlType();
		if (wheelWrapper != null) {
			wheelWrapper.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void startActivityResultToShoppingCart() {
		Intent shoppingCart = new Intent(this, ShoppingCartActivity.class);
		startActivityForResult(shoppingCart, SHOPNOW_RESULT);
	}

	@Override
	public View.OnClickListener storeNameClickListener(Class<?> sellerdetailActivity, String storeId) {
		// Ignores the class passed in and always uses StoreProfileActivity, so tapping a store
		// name opens the store profile.
		return super.storeNameClickListener(StoreProfileActivity.class, storeId);
	}

}
