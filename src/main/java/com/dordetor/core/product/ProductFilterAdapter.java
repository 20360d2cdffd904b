/*
 * Renders the four filter rows for ProductFilterActivity, filling each subtitle at bind time from
 * that activity's static fields, so a notifyDataSetChanged after a dialog closes shows the new
 * choice. The seller id row at position 3 swaps the subtitle for an inline text field whose
 * watcher writes every edit back to the activity. Row views are recycled through ViewHolder.
 */
package com.dordetor.core.product;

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

public class ProductFilterAdapter extends BaseAdapter {
	private Activity activity;
	/**
	 * The row count equals the length of these labels, and getView handles positions 0 to 3.
	 */
	private String[] category = new String[0];
	/**
	 * Set by each adapter from the activity it was constructed with.
	 */
	private LayoutInflater inflater=null;
	
	public ProductFilterAdapter(Activity a, String[] productsMenuItems) {
		activity = a;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		String[] subTitle = new String[productsMenuItems.length];
		category = productsMenuItems;
	}
	
	@Override
	public int getCount() {
		return category.length;
	}

	@Override
	public Object getItem(int position) {
		// Rows hold no model objects, so the position itself is returned.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;		
		View vi = convertView;		

		if (vi == null) {
			vi = inflater.inflate(R.layout.search_item, null);
			holder = new ViewHolder();
			vi.setTag(holder);

			holder.mType = (TextView) vi.findViewById(R.id.type_title);
			holder.mSubView = (TextView) vi.findViewById(R.id.sub_title);
			holder.mTextFld = (EditText) vi.findViewById(R.id.temp_fld);

		} else {
			holder = (ViewHolder) vi.getTag();
		}

		// A recycled view may have been the seller id row, so the default state (subtitle visible,
		// field hidden) is restored first.
		holder.mSubView.setVisibility(View.VISIBLE);
		holder.mTextFld.setVisibility(View.GONE);		

		switch (position) {
		case 0:
			holder.mType.setText(category[position]);
			holder.mSubView.setText("");
			if(ProductFilterActivity.selectedCondition.length() > 0){
				holder.mSubView.setText(ProductFilterActivity.selectedCondition);
			}
			break;
		case 1:
			holder.mType.setText(category[position]);			
			// The range shows only once both bounds exist; for example, "10" and "50" give "RM 10
			// to RM 50".
			if(ProductFilterActivity.fromRM != null && ProductFilterActivity.toRM != null){
				String priceRange = "RM " + ProductFilterActivity.fromRM + " to RM " + ProductFilterActivity.toRM;
				holder.mSubView.setText(priceRange);
			}else{
				holder.mSubView.setText("");
			}
			
			break;
		case 2:
			holder.mType.setText(category[position]);
			holder.mSubView.setText("");
			if(ProductFilterActivity.selectedFilter.length > 0){
				// Utils.implodeArray joins the flag labels with commas; a null result shows as
				// blank.
				String strFilter = Utils.implodeArray(ProductFilterActivity.selectedFilter, ",");
				if(strFilter == null) strFilter ="";

				holder.mSubView.setText(strFilter);
			}

			break;
		case 3:
			holder.mType.setText(category[position]);
			holder.mSubView.setVisibility(View.GONE);
			holder.mTextFld.setVisibility(View.VISIBLE);				
			if(ProductFilterActivity.enteredSellerId != null) holder.mTextFld.setText(ProductFilterActivity.enteredSellerId);

			// Each edit goes straight into enteredSellerId, so processSearch sees it without a
			// confirm step. A recycled row keeps only one watcher.
			if (holder.mWatcher != null) holder.mTextFld.removeTextChangedListener(holder.mWatcher);
			holder.mWatcher = new TextWatcher() {				
				@Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {									
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {									
				}

				@Override
				public void afterTextChanged(Editable s) {
					ProductFilterActivity.enteredSellerId = s.toString();					
				}
			};
			holder.mTextFld.addTextChangedListener(holder.mWatcher);
						
			break;

		default:
			
			break;
		}
		
		return vi;
	}

	/**
	 * Caches a row's child views so that recycled rows skip findViewById; mWatcher remembers the
	 * attached watcher so it can be removed before a new one is added.
	 */
	public static class ViewHolder {
		public TextView mType;
		public TextView mSubView;
		public EditText mTextFld;
		public ImageView image;
		public TextWatcher mWatcher;
	}						
}
