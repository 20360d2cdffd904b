/*
 * Shows a fixed list of filter labels as uppercase rows and keeps one row selected. When a row is
 * bound, the selected row is painted white and gets no click handler. Every other row gets the
 * primary background and a handler that reports the click to the listener, moves the selection to
 * that row and rebinds all rows so the colors and handlers swap. The selection starts at position
 * 0, so the first row is selected until a click moves it.
 */
package com.dordetor.core.product;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;

import java.util.ArrayList;
import java.util.Locale;

public class ProductListingFilterOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, read by index in getItem and by size in getItemCount. The adapter keeps the
     * caller's list itself, so any change to it needs a notify call.
     */
    private ArrayList<String> filterOptionList;
    private int prevSelectedFilter = 0;
    /**
     * Position of the highlighted row; only a row click changes it.
     */
    private int selectedFilter = 0;
    /**
     * Held per instance, so setting it on one adapter does not affect any other adapter.
     */
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public ProductListingFilterOptionAdapter(ArrayList<String> filterOptionList) {
        this.filterOptionList = filterOptionList;
    }

    public String getItem(int position) {
        return filterOptionList.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return filterOptionList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int pos) {
        if (viewHolder instanceof ViewHolder) {
            final ViewHolder holder = (ProductListingFilterOptionAdapter.ViewHolder) viewHolder;
            // Locale.ENGLISH gives the same uppercase result whatever the device locale, e.g.
            // "Brand" becomes "BRAND".
            String category = getItem(pos).toUpperCase(Locale.ENGLISH);
            holder.filterCategoryTV.setText(category);

            if (selectedFilter == pos) {
                holder.rowView.setClickable(false);
                holder.rowView.setBackgroundColor(ContextCompat.getColor(holder.filterCategoryTV.getContext(),
                        R.color.white));
                // Holders are reused, so a holder that last showed an unselected row would keep
                // its old click handler unless it is cleared here.
                holder.rowView.setOnClickListener(null);
            } else {
                holder.rowView.setClickable(true);
                holder.rowView.setBackgroundColor(ContextCompat.getColor(holder.filterCategoryTV.getContext(),
                        R.color.primary_background));

                holder.rowView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no listener registered, a click neither moves the selection nor is
                        // reported; the handler only removes itself from the view.
                        if (itemClickListener != null) {
                            // Ignores a second click on the same row that arrives before the
                            // rebind has taken away its handler.
                            if (selectedFilter != pos) {
                                itemClickListener.onItemClick(view, pos);
                                selectedFilter = pos;
                                // Rebinds every row, not just the two that changed, so the
                                // previous selection gets back its handler and background.
                                notifyItemRangeChanged(0, filterOptionList.size());
                            }
                        } else {
                            view.setOnClickListener(null);
                        }
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View rowView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_filter_category, viewGroup, false);
        return new ViewHolder(rowView);
    }

    /**
     * Holds the row view and its label, found once per holder so binding needs no lookup; the
     * holder's own onClick does nothing, because clicks go through the listener set in
     * onBindViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View rowView;
        public TextView filterCategoryTV;

        public ViewHolder(View rowView) {
            super(rowView);
            this.rowView = rowView;
            filterCategoryTV = (TextView)rowView.findViewById(R.id.txt_filter_category);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
