/*
 * Binds one row per category string and reuses rows through a ViewHolder stored in the view's tag.
 * Each row shows its category string as the title and, when SearchActivity.selectedCategory is
 * non-null, again as the subtitle.
 */
package com.dordetor.core.search;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordetor.core.R;

/**
 * Row adapter for a category list.
 */
public class SearchCategoryAdapter extends BaseAdapter {

	private String[] category = new String[] {};

	private LayoutInflater inflater = null;
	private Activity activity;

	public SearchCategoryAdapter(Activity appl, String[] category) {
		activity = appl;

		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.category = new String[category.length];
		this.category = category;

	}

	public int getCount() {
		return category.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		View vi = convertView;

		if (convertView == null) {

			vi = inflater.inflate(R.layout.search_category_item, null);
			holder = new ViewHolder();

			vi.setTag(holder);

			holder.mType = (TextView) vi.findViewById(R.id.type_title);
			holder.mSubView = (TextView) vi.findViewById(R.id.sub_title);

		} else

			holder = (ViewHolder) vi.getTag();

		holder.mType.setText(category[position]);
		// The subtitle is set only when the static selection is non-null; otherwise a recycled row
		// keeps its earlier subtitle.
		if (SearchActivity.selectedCategory != null) {
			holder.mSubView.setText(category[position]);
		}

		return vi;
	}

	public static class ViewHolder {
		public TextView mType;
		public TextView mSubView;
		public ImageView image;
	}

}
