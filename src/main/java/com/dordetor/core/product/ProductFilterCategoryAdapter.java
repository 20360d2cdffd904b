/*
 * Spinner adapter over a list of string maps that draws the closed spinner and its drop-down rows
 * the same way, showing each map's "P_CATEGORY_NAME" value in android.R.id.text1. Rows are
 * inflated through an Activity that only setActivity supplies, so it must be called before the
 * spinner first draws.
 */
package com.dordetor.core.product;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductFilterCategoryAdapter extends ArrayAdapter<HashMap<String, String>> {
	private Activity mActivity;
	private int mResource;
	private ArrayList<HashMap<String, String>> categoryObjs;
	
	public ProductFilterCategoryAdapter(Context context, int spinner_item,
			ArrayList<HashMap<String, String>> categoryObjects) {
		super(context, spinner_item, categoryObjects);
		mResource = spinner_item;
		categoryObjs = categoryObjects;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getSpinnerView(position, convertView, parent);
	}
	
	public View getSpinnerView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A missing view is inflated from the given resource, which must contain
			// android.R.id.text1.
			convertView = mActivity.getLayoutInflater().inflate(mResource, parent, false);
		}
		HashMap<String, String> c = getItem(position);
		TextView spinnerText = (TextView) convertView.findViewById(android.R.id.text1);
		
		String cat_display_name = c.get("P_CATEGORY_NAME");
		spinnerText.setText(cat_display_name);		
		
		return convertView;		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getSpinnerView(position, convertView, parent);
	}	
	
	public void setActivity(Activity activity) {
		mActivity = activity;		
	}
	
	@Override
	public HashMap<String, String> getItem(int position)
	{
		// Reads from the list reference passed to the constructor.
		return categoryObjs.get(position);
	}		
}
