/*
 * Spinner adapter that, in both the closed and the drop-down state, inflates the given layout for
 * each row and puts that row's string in its android.R.id.text1 TextView.
 */
package com.dordetor.core.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class SortingSpinnerAdapter extends ArrayAdapter<String> {

    private final int resource;

    public SortingSpinnerAdapter(Context context,
                                 int resource,
                                 String[] titles,
                                 String[] icons) {
        // The strings shown come from the fourth constructor argument, icons; titles is not
        // stored.
        super(context, resource, icons);
        this.resource = resource;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public String getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows reuse getView, so they look the same as the selected row.
        return getView(position, convertView, parent);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public @NonNull View getView(int position, View convertView, @NonNull ViewGroup parent) {
        String text = getItem(position);

        // Reuses a recycled row when one is given. The layout must contain android.R.id.text1, or
        // setText fails.
        View item = convertView != null
                ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        TextView tvTitle = item.findViewById(android.R.id.text1);
        tvTitle.setText(text);

        return item;
    }
}
