/*
 * An array adapter for a spinner of option strings. The closed spinner uses the platform
 * simple_spinner_item layout, and the dropdown rows use the layout resource passed to the
 * constructor. Both paths reuse a recycled view when one is given, and then getSpinnerView sets
 * black text on android.R.id.text1.
 */
package com.dordetor.core.product;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dordetor.core.R;

import java.util.List;

@SuppressLint("ViewHolder")
public class ProductDetailOptionSpinnerAdapter extends ArrayAdapter<String>{

	private Activity _instance;
	private List<String> itemArray;
	private int _resource;
	
	@SuppressLint("ViewHolder")
	public ProductDetailOptionSpinnerAdapter(final Activity context, final int resource, List<String> array) {
		super(context, resource, array);
		
		_instance = context;
		_resource = resource;
		itemArray = array;
	}
	
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if(view == null)
		{
            final LayoutInflater inflater = _instance.getLayoutInflater();
            // The layout passed to the constructor must contain a TextView with
            // android.R.id.text1, which getSpinnerView looks up.
            view = inflater.inflate(_resource, parent, false);
		}

		return getSpinnerView(position, view, parent);
	}
	
	 @Override
     public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		if(view == null) {
            final LayoutInflater inflater = _instance.getLayoutInflater();
            view = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
		}
		
		return getSpinnerView(position,view,parent);
     }
	
	@SuppressWarnings("deprecation")
	public View getSpinnerView(int position, View convertView, ViewGroup parent)
	{
		TextView t = (TextView)convertView.findViewById(android.R.id.text1);
		t.setTextColor(_instance.getApplicationContext().getResources().getColor(R.color.black));
		
		// If the position is outside the list, the view's text is left unchanged, so a recycled
		// row keeps its old text.
		if(position < itemArray.size())
		{
			t.setText(itemArray.get(position));
		}
		
		return convertView;
	}
}
