/*
 * Draws the five search-condition rows for SearchActivity's list and reads the current values
 * straight from SearchActivity's static fields each time a row is bound. The row position selects
 * what is shown: the category or condition label, the price range, the joined filter labels, or an
 * editable seller-id field. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.dordetor.core.search;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordetor.core.R;
import com.dordetor.library.util.Utils;

public class SearchAdapter extends BaseAdapter {

	private String[] category = new String[] {};

	/**
	 * Set by each adapter's constructor.
	 */
	private LayoutInflater inflater = null;

	private Activity activity;

	/**
	 * The stored array is the caller's own, so its length sets the row count.
	 */
	public SearchAdapter(Activity appl, String[] category) {
		activity = appl;

		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.category = new String[category.length];
		this.category = category;
	}

	public int getCount() {
		return category.length;
	}

	/**
	 * Returns the position itself, not a row label.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		View vi = convertView;

		if (convertView == null) {
			vi = inflater.inflate(R.layout.search_item, null);
			holder = new ViewHolder();

			vi.setTag(holder);

			holder.mType = (TextView) vi.findViewById(R.id.type_title);
			holder.mSubView = (TextView) vi.findViewById(R.id.sub_title);
			holder.mTextFld = (EditText) vi.findViewById(R.id.temp_fld);
		} else {

			holder = (ViewHolder) vi.getTag();
		}

		// Each bind first resets to the label-only layout, because a recycled view may come from
		// the seller-id row with its text field showing.
		holder.mSubView.setVisibility(View.VISIBLE);
		holder.mTextFld.setVisibility(View.GONE);
		switch (position) {
		case 1:
			holder.mType.setText(category[position]);
			holder.mSubView.setText("");

			if (SearchActivity.selectedCondition.length() > 0) {
				holder.mSubView.setText(SearchActivity.selectedCondition);
			}
			break;
		case 0:
			holder.mType.setText(category[position]);
			holder.mSubView.setText(SearchActivity.selectedCategory);
			break;

		case 2:
			holder.mType.setText(category[position]);

            // Shown only when both bounds are non-null; after the price dialog's OK both are
            // strings, e.g. "RM 10 to RM 50".
            if(SearchActivity.fromRM != null && SearchActivity.toRM != null){
                String priceRange = "RM "+SearchActivity.fromRM+" to RM "+SearchActivity.toRM;
                holder.mSubView.setText(priceRange);
            }else{
                holder.mSubView.setText("");
            }

			break;

		case 3:
			holder.mType.setText(category[position]);
			holder.mSubView.setText("");

			if (SearchActivity.selectedFilter.length > 0) {

				// All five slots, null or not, go to Utils.implodeArray with a comma separator.
				String selectedFilterStr = Utils.implodeArray(SearchActivity.selectedFilter, ",");

				if (selectedFilterStr != null) {
					holder.mSubView.setText(selectedFilterStr);
				}

			}
			break;

			case 4:
				holder.mType.setText(category[position]);
				holder.mSubView.setVisibility(View.GONE);
				holder.mTextFld.setVisibility(View.VISIBLE);
				if(SearchActivity.enteredSellerId!=null) {
					holder.mTextFld.setText(SearchActivity.enteredSellerId);
				}
				// The watcher from an earlier bind is removed before a new one is added, so one
				// edit updates enteredSellerId once instead of once per bind; setText above runs
				// before the new watcher is attached.
				if (holder.mWatcher != null) {
					holder.mTextFld.removeTextChangedListener(holder.mWatcher);
				}
				holder.mTextFld.addTextChangedListener(holder.mWatcher = new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

					}

					@Override
					public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

					}

					@Override
					public void afterTextChanged(Editable editable) {
						SearchActivity.enteredSellerId = editable.toString();
					}
				});
				break;
		}

		return vi;
	}

	/**
	 * Cached child views for one row; mWatcher holds the text listener currently attached to
	 * mTextFld.
	 */
	public static class ViewHolder {
		public TextView mType;
		public TextView mSubView;
		public ImageView image;
		public EditText mTextFld;
		public TextWatcher mWatcher;
	}
}
