/*
 * Shows search suggestion rows in a RecyclerView and turns a tap on a row into a search. Each
 * row's icon, remove button and "in <category>" label depend on the model's type: 0 history, 1
 * keyword, 2 category, 3 product. On a tap, if the host activity's class equals the configured
 * listing class, the adapter drives that activity directly by resetting filters, setting search
 * values and running the search. Otherwise it starts that class with the same values as Intent
 * extras. Product rows are handed to the registered OnItemClickListener, and after every tap the
 * host's fragment back stack is popped.
 */
package com.dordetor.core.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.Analytics;
import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.model.SuggestionsModel;
import com.dordetor.core.product.ProductListingActivity2;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SearchSuggestionsAdapter extends
		RecyclerView.Adapter<SearchSuggestionsAdapter.ViewHolder> {

	/**
	 * Callback for product rows (type 3), given the tapped view and the model's product id.
	 */
	public interface OnItemClickListener {
		void onItemClick(View view, String productId);
	}

	// Define listener member variable
	OnItemClickListener mItemClickListener;

	/**
	 * Rows are bound straight from this public list, so any change made outside addItem,
	 * removeItem and clearItem needs its own notify call to appear on screen.
	 */
	public List<SuggestionsModel> suggestionsList = new ArrayList<>();

	/**
	 * Host activity, used for drawables, analytics context and starting activities, and cast to
	 * AppCompatActivity on every click.
	 */
	private Activity _instance;
	/**
	 * Compared with the host's class on each click to choose between searching in place and
	 * launching a new activity.
	 */
	private Class<?> productListingActivityClass = null;

	/**
	 * Optional extras: when it holds "FROM_STORE", every search is scoped to the store id found
	 * under "P_STORE_ID".
	 */
	private Bundle bundle;


	public SearchSuggestionsAdapter(Activity activity) {
		_instance = activity;
	}

	public SearchSuggestionsAdapter() {
	}

	public void addItem(SuggestionsModel model) {
		suggestionsList.add(model);
		// The new item sits at the end, so adding to three items notifies position 3; the full
		// range change then rebinds every row.
		notifyItemInserted(getItemCount() - 1);
		notifyItemRangeChanged(0, getItemCount());
	}

	public void removeItem(int position) {
		suggestionsList.remove(position);
		notifyItemRemoved(position);
		// Later rows shift up by one, and rebinding them refreshes the position tag stored on
		// history remove buttons.
		notifyItemRangeChanged(position, getItemCount());
	}

	public void clearItem() {
		suggestionsList.clear();
		notifyDataSetChanged();
	}


	@Override
	public SearchSuggestionsAdapter.ViewHolder onCreateViewHolder(
			ViewGroup parent, int viewType) {
		// create a new view
		View v = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.suggestions_list_item, parent, false);

		ViewHolder vh = new ViewHolder(v);
		return vh;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		public TextView resultTV;
		public ImageView icon;
		public LinearLayout rowWrapper;
		public ImageView remove;
		public TextView category;
		public View v;

		public ViewHolder(View v) {
			super(v);
			icon = (ImageView) v.findViewById(R.id.icon);
			resultTV = (TextView) v.findViewById(R.id.result);
			rowWrapper = (LinearLayout) v.findViewById(R.id.rowWrapper);
			remove = (ImageView) v.findViewById(R.id.remove);
			category = (TextView) v.findViewById(R.id.categorySuggest);
			v.setClickable(true);
			this.v =v;
		}
	}

	private void constructView(ViewHolder holder, int position) {

		// Holders are recycled, so the remove button is hidden and any pending thumbnail load is
		// cancelled first; otherwise an earlier row's image could land in this one.
		holder.remove.setVisibility(View.GONE);
		Picasso.with(holder.icon.getContext()).cancelRequest(holder.icon);

		SuggestionsModel model = suggestionsList.get(position);

		int viewType = model.getType();


		String categoryName = "";

		if (!model.getCategory().equals("")) {

			holder.category.setVisibility(View.VISIBLE);
			categoryName = model.getCategory();

			// Colon-separated category paths show only their last segment, so "Men:Shoes:Sneakers"
			// becomes "in Sneakers".
			if (categoryName.contains(":")){

				String[] categoryArr = categoryName.split(":");

				// A path made only of colons, such as ":", splits to an empty array, so the full
				// string is shown instead.
				if (categoryArr.length > 0){
					categoryName = categoryArr[categoryArr.length - 1];
					holder.category.setText("in " + categoryName);
				} else {
					holder.category.setText("in " + categoryName);
				}

			} else {
				holder.category.setText("in " + categoryName);
			}

			holder.category.setTextColor(ContextCompat.getColor(holder.v.getContext().getApplicationContext(), R.color.dark_grey_1));

		} else {
			holder.category.setVisibility(View.GONE);
		}

		// Built on each bind with this model's values; categoryName is the shortened label, or ""
		// when the model has no category.
		holder.rowWrapper.setOnClickListener(onRowClickListener(model.getDisplay1(), viewType, String.valueOf(model.getId()), model.getProductId(), categoryName));

		holder.resultTV.setText(model.getDisplay1());

		switch (viewType) {
			case 0: {
				// history
				holder.icon.setImageDrawable(ContextCompat.getDrawable(_instance, R.drawable.ic_history_24dp));
				holder.remove.setVisibility(View.VISIBLE);
				// The tag holds the position at bind time, which is why removeItem rebinds the
				// rows that follow.
				holder.remove.setTag(position);
				holder.icon.setColorFilter(ContextCompat.getColor(holder.rowWrapper.getContext(), R.color.dark_grey));
			}
			break;
			case 1: {
				// keyword suggestion
				holder.icon.setImageDrawable(ContextCompat.getDrawable(_instance, R.drawable.ic_search_24dp));
				holder.icon.setColorFilter(ContextCompat.getColor(holder.rowWrapper.getContext(), R.color.dark_grey));
			}
			break;
			case 2: {
				// category suggestion

				holder.icon.setImageDrawable(ContextCompat.getDrawable(_instance, R.drawable.ic_search_24dp));
				holder.icon.setColorFilter(ContextCompat.getColor(holder.rowWrapper.getContext(), R.color.dark_grey));
			}
			break;
			case 3: {
				// product suggestion
				String thumbImageURL = model.getImgURL();

				// An empty or whitespace-only URL shows the placeholder without starting a Picasso
				// request.
				if (thumbImageURL.trim().length() == 0) {
					holder.icon.setImageResource(R.drawable.ic_place_holder);
				} else {
					Picasso.with(holder.icon.getContext()).load(thumbImageURL).placeholder(R.drawable.ic_place_holder).into(holder.icon);
					// Clears the grey tint a recycled history or keyword row may have left, so the
					// photo shows in its own colours.
					holder.icon.clearColorFilter();
				}

			}
			break;
			default:
				break;
		}

	}

	private View.OnClickListener onRowClickListener(
			final String keyword,
			final int type,
			final String id,
			final String productId,
			final String categoryName) {
		return new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				Intent intent = null;
				AppCompatActivity fa = null;

				fa = (AppCompatActivity) _instance;

				// This is an exact class match, so a subclass of the target takes the Intent path,
				// and a match is cast to ProductListingActivity2.
				if (fa.getClass().equals(getProductListingActivityClass())) {
					ProductListingActivity2 fragmentProductListing = (ProductListingActivity2) fa;

					switch (type) {
						// History and keyword rows share one in-place search and differ only in
						// the analytics label.
						case 0:
						case 1: {
							// keyword Suggestion
							fragmentProductListing.resetAllFilter();

							if (bundle != null && bundle.containsKey("FROM_STORE")) {

								fragmentProductListing.setSellerIdIntent(bundle.getString("P_STORE_ID"));
							}

							fragmentProductListing.setKeywordIntent(keyword);
							fragmentProductListing.doFilterSearch();
							fragmentProductListing.getSearchResult("Sale");
							Analytics.getInstance(((SearchSuggestionsAdapter.getInstance(SearchSuggestionsAdapter.this)).getApplicationContext())).logSearchEvent(keyword, categoryName, type == 0 ? "select_history_search" : "select_suggestion_search");
						}

						break;
						case 2: {
							// category Suggestion

							fragmentProductListing.resetAllFilter();
							// A category search sets the category id and name as well as the
							// keyword.
							fragmentProductListing.setCategoryIdIntent(id);
							fragmentProductListing.setCategoryNameIntent(categoryName);

							if (bundle != null && bundle.containsKey("FROM_STORE")) {

								fragmentProductListing.setSellerIdIntent(bundle.getString("P_STORE_ID"));
							}

							fragmentProductListing.setKeywordIntent(keyword);
							fragmentProductListing.doFilterSearch();
							fragmentProductListing.getSearchResult("Sale");
							Analytics.getInstance(((SearchSuggestionsAdapter.getInstance(SearchSuggestionsAdapter.this)).getApplicationContext())).logSearchEvent(keyword, categoryName, "select_category_search");

						}
						break;

						case 3: {
							// product suggestion
							mItemClickListener.onItemClick(view, productId);
						}

						default:
							break;
					}
				} else {
					// The new activity receives the store scope as extras when the bundle marks
					// the search as coming from a store.
					intent = new Intent((SearchSuggestionsAdapter.getInstance(SearchSuggestionsAdapter.this)), getProductListingActivityClass());

					if (bundle != null && bundle.containsKey("FROM_STORE")) {
						intent.putExtra("P_STORE_ID", bundle.getString("P_STORE_ID"));
						intent.putExtra("FROM_STORE", bundle.getBoolean("FROM_STORE"));
					}

					switch (type) {
						case 0: {
							// history suggestion
							intent.putExtra("P_KEYWORD_TO_SEARCH", keyword);
							Analytics.getInstance(((SearchSuggestionsAdapter.getInstance(SearchSuggestionsAdapter.this)).getApplicationContext())).logSearchEvent(keyword, categoryName, "select_history_search");
							(SearchSuggestionsAdapter.getInstance(SearchSuggestionsAdapter.this)).startActivity(intent);
						}
						break;
						case 1: {
							// keyword suggestion
							intent.putExtra("P_KEYWORD_TO_SEARCH", keyword);
							Analytics.getInstance(((SearchSuggestionsAdapter.getInstance(SearchSuggestionsAdapter.this)).getApplicationContext())).logSearchEvent(keyword, categoryName, "select_suggestion_search");
							(SearchSuggestionsAdapter.getInstance(SearchSuggestionsAdapter.this)).startActivity(intent);
						}
						break;
						case 2: {
							//	category suggestion

							intent.setAction("com.dordetor.fashion.product.BROWSE");
							intent.putExtra("P_CATEGORY_ID", id);
							intent.putExtra("P_CATEGORY_NAME", categoryName);
							intent.putExtra("P_KEYWORD_TO_SEARCH", keyword);
							Analytics.getInstance(((SearchSuggestionsAdapter.getInstance(SearchSuggestionsAdapter.this)).getApplicationContext())).logSearchEvent(keyword, categoryName, "select_category_search");
							(SearchSuggestionsAdapter.getInstance(SearchSuggestionsAdapter.this)).startActivity(intent);

						}
						break;
						case 3: {
							// product suggestion
							mItemClickListener.onItemClick(view, productId);
						}

						default:
							break;
					}
				}


				// Runs for every row type, after either the in-place search or the launch.
				fa.getSupportFragmentManager().popBackStack();
			}

		};
	}

	protected Class<?> getProductListingActivityClass() {
		return this.productListingActivityClass;
	}

	public void setProductListingActivityClass(Class<?> productListingActivityClass) {

		this.productListingActivityClass = productListingActivityClass;
	}


	@Override
	public int getItemCount() {

		return suggestionsList.size();
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {

		constructView(holder, position);
	}

	/**
	 * Static accessor through which the anonymous click listener reaches the host activity.
	 */
	static Activity getInstance(SearchSuggestionsAdapter c) {
		return c._instance;
	}

	/**
	 * Sends a Track event with action and keyword swapped relative to this method's parameter
	 * order, and a fixed numeric value of 0.
	 */
	private void analyticsTrack(String keyword, String action, String value){
		Track.getInstance(_instance.getApplication()).sendEvent(action, keyword, value, 0L);
	}


	public void setOnItemClickListener(final OnItemClickListener listener) {
		mItemClickListener = listener;
	}

	/**
	 * Only the reference is kept and read on each tap, so later changes to this bundle affect
	 * later taps.
	 */
	public void setBundleExtra(Bundle bundle) {
		this.bundle = bundle;
	}

	private Bundle getBundleExtra() {
		return bundle;
	}

}
