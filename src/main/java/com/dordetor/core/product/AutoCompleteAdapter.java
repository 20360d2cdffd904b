/*
 * Serves a fixed list of suggestions, copied from the array given at construction, to an
 * auto-complete view. Count and items come from that copy. The filter ignores the typed text: any
 * non-null text returns the whole list and publishes it as a data change, while null text or an
 * empty list leads to invalidation.
 */
package com.dordetor.core.product;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.Arrays;

public class AutoCompleteAdapter extends ArrayAdapter<String> implements Filterable {

    private ArrayList<String> mData;

    public AutoCompleteAdapter(Context context, int textViewResourceId, String[] items) {
        // No items are handed to the base class, so its own storage stays empty; the getCount and
        // getItem overrides supply the data instead.
        super(context, textViewResourceId);
        mData =  new ArrayList<String>(Arrays.asList(items));
    }

    @Override
    public int getCount(){
        return mData.size();
    }

    @Override
    public String getItem(int position){
        return mData.get(position);
    }

    @Override
    public Filter getFilter() {
        Filter myFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                if(constraint != null) {
                    filterResults.values = mData;
                    filterResults.count = mData.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence contraint, FilterResults results) {
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                }
                else {
                    notifyDataSetInvalidated();
                }
            }};
        return myFilter;
    }
}
