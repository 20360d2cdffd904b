/*
 * Renders the spinner rows for the question categories, using one layout for both the closed
 * spinner and its dropdown. Each row shows the name and the icon at the same position.
 * setIconResources must be called before the spinner is drawn, with at least as many icons as
 * names, because rows index icons directly.
 */
package com.ixveria.dordetor.messaging;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordetor.buyer.R;

public class QNAAskAnswerSpinnerAdapter extends ArrayAdapter<String> {
	private Activity _instance;
	private int _resource;
	private String[] _catName;
	private int[] icons;

	public QNAAskAnswerSpinnerAdapter(Activity act, int resource, String[] catName) {
		super(act, resource, catName);
		_instance = act;
		_resource = resource;
		_catName = catName;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getSpinnerView(position, convertView, parent);
	}

	public View getSpinnerView(int position, View convertView, ViewGroup parent) {
		View row = convertView;

		// Reuses a recycled row when one is given and inflates the layout only otherwise.
		if (row == null) {
			row = _instance.getLayoutInflater().inflate(_resource, parent, false);
		}

		TextView category = (TextView) row.findViewById(R.id.cat);
		ImageView icon = (ImageView) row.findViewById(R.id.icon);
		category.setText(_catName[position]);
		icon.setImageResource(icons[position]);

		return row;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getSpinnerView(position, convertView, parent);
	}

	public void setIconResources(int[] res) {
		this.icons = res;
	}

	public static class ViewHolder {
		TextView category;
		ImageView icon;
	}
}
