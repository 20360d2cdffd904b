/*
 * Backs a spinner with a string array and draws both the closed view and every drop-down row
 * through one shared method that hides position 0, so the first entry never appears as a visible
 * row.
 */
package com.dordetor.core.product;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class ProductSpinnerAdapter extends ArrayAdapter<String> {

    private Activity mActivity;
    private int mResource;
    private String[] categoryObjs;

    public ProductSpinnerAdapter(Activity _instance, int resource, String[] objects) {
        super(_instance, resource, objects);
        this.mActivity = _instance;
        this.mResource = resource;
        categoryObjs = objects;
    }

    @Override
    public View getDropDownView(int position, View restoredView, ViewGroup parent) {
        return getSpinnerView(position, restoredView, parent);
    }

    public View getSpinnerView(int position, View restoredView, ViewGroup parent) {
        View view = restoredView;

        // A recycled view is reused as it is, so the visibility below is set in both branches to
        // undo a GONE left over from position 0.
        if (view == null){
            view = mActivity.getLayoutInflater().inflate(mResource, parent, false);
        }

        String categoryName = getItem(position);
        // The row layout passed as resource must contain a TextView with the id
        // android.R.id.text1.
        TextView label = (TextView)view.findViewById(android.R.id.text1);
        label.setText(categoryName);
        if(position == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public View getView(int position, View restoredView, ViewGroup parent) {
        return getSpinnerView(position, restoredView, parent);
    }

    /**
     * Replaces the activity whose inflater builds new rows.
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    public String getItem(int position) {
        return categoryObjs[position];
    }
}
