/*
 * Shows each StoreModel's title in a product_item_grid_fahmi row for list-style widgets. Recycled
 * rows are reused through a ViewHolder stored as the view's tag, so findViewById runs once per
 * inflated row.
 */
package com.dordetor.core.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dordetor.core.R;
import com.dordetor.core.model.StoreModel;

import java.util.List;

public class StoreListsingAdapter extends ArrayAdapter<StoreModel> {
    List<StoreModel> objects;
    private LayoutInflater mInflater;
    private Context context;

    public StoreListsingAdapter(Context context, List<StoreModel> objects) {
        // getView inflates this same layout itself and ignores the resource id given to the
        // superclass.
        super(context, R.layout.product_item_grid_fahmi, objects);

        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.objects = objects;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {

        ViewHolder viewHolder;
        // A null convertView means there is no recycled row, so a new one is inflated and its
        // holder is cached in the tag. Otherwise the cached holder is reused.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.product_item_grid_fahmi, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.tvName = (TextView) convertView.findViewById(R.id.pTitle_txt);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        StoreModel storeModel = getItem(position);
        // String.valueOf shows a null title as the text "null" instead of throwing.
        viewHolder.tvName.setText(String.valueOf(storeModel.getTitle()));

        return convertView;
    }

    private static class ViewHolder {
        TextView tvName;
    }
}
