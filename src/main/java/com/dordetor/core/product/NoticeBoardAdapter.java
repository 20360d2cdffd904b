/*
 * Lists notice-board entries in a RecyclerView. Each bind fills in the title and content, shows
 * start and end dates as day/month/year, and turns a one-letter category code into a label and
 * text color from the Activity's resources. Expired entries get a label appended to the end date.
 * A tap on a row goes to an optional OnItemClickListener with the row's current adapter position.
 */
package com.dordetor.core.product;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.ProductDetailNoticeBoardModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class NoticeBoardAdapter extends RecyclerView.Adapter<NoticeBoardAdapter.ViewHolder> {
    /**
     * Holds the five text views of one inflated row, so binds don't search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTV,contentTV,pDateTV,eDateTV,categoryTV;

        public ViewHolder(View itemView) {
            super(itemView);

            titleTV = (TextView) itemView.findViewById(R.id.titleTV);
            contentTV = (TextView) itemView.findViewById(R.id.contentTV);
            pDateTV = (TextView) itemView.findViewById(R.id.pDateTV);
            eDateTV = (TextView) itemView.findViewById(R.id.eDateTV);
            categoryTV = (TextView) itemView.findViewById(R.id.categoryTV);

        }
    }
    private ArrayList<ProductDetailNoticeBoardModel> mDataset;
    private Activity _instance;

    /**
     * Returns the entry at a position, such as one reported to OnItemClickListener.
     */
    ProductDetailNoticeBoardModel getItem(int position){
        return mDataset.get(position);
    }

    /**
     * Receives only the position; the entry itself can be read with getItem.
     */
    public static interface OnItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * Stays null until set, and taps are ignored while it is null.
     */
    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * The list is kept as passed, so the adapter shows whatever the caller's list holds when it
     * next binds or counts.
     */
    public NoticeBoardAdapter(ArrayList<ProductDetailNoticeBoardModel> myDataset, Activity _instance) {
        mDataset = myDataset;
        this._instance = _instance;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public NoticeBoardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                            int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notice_board_list, parent, false);

        ViewHolder vh = new ViewHolder(itemView);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The pattern gives a two-digit day and month and a four-digit year, separated by slashes.
        final DateFormat df = new SimpleDateFormat("dd/MM/yyyy");

        holder.titleTV.setText(mDataset.get(position).getTitle());
        holder.contentTV.setText(mDataset.get(position).getContent());
        // Any exception while formatting skips the rest of this block. If the start date fails,
        // the end date is not set either, and both fields stay empty.
        holder.pDateTV.setText("");
        holder.eDateTV.setText("");
        try{
            holder.pDateTV.setText(df.format(mDataset.get(position).getStartdate()));
            holder.eDateTV.setText(df.format(mDataset.get(position).getEnddate()));
        }
        catch(Exception e){
        }

        // The code is compared by calling equals on this value, so an entry must carry a non-null
        // category.
        String selectedItem = mDataset.get(position).getCategory();
        String category = "";

        // The color is reset to black first because holders are recycled. Only V (red) and U
        // (urgent color) change it, G and P keep black, and any other code shows an empty label.
        holder.categoryTV.setTextColor(_instance.getResources().getColor(R.color.black));
        if (selectedItem.equals("G")) {
            category = _instance.getResources().getString(R.string.general_noticeboard);
        } else if (selectedItem.equals("V")) {
            category = _instance.getResources().getString(R.string.vacation_noticeboard);
            holder.categoryTV.setTextColor(_instance.getResources().getColor(R.color.red));
        } else if (selectedItem.equals("U")) {
            category = _instance.getResources().getString(R.string.urgent_noticeboard);
            holder.categoryTV.setTextColor(_instance.getResources().getColor(R.color.urgent_color));
        } else if (selectedItem.equals("P")) {
            category = _instance.getResources().getString(R.string.promotion);
        }else{
            category = "";
        }

        // Expired notices get the expired label appended to the end date. This runs outside the
        // try block above, so it is skipped when there is no end date to format.
        if(mDataset.get(position).getIsexpired() && mDataset.get(position).getEnddate() != null){
            // Rebuilds the end date with the expired string placed directly after it; no separator
            // is added here.
            holder.eDateTV.setText(df.format(mDataset.get(position).getEnddate())+_instance.getResources().getString(R.string.expired_noticeboard));
        }

        holder.categoryTV.setText(category);

        // getAdapterPosition is read at tap time rather than using the position captured at bind,
        // so it follows moves made since binding. It can be RecyclerView.NO_POSITION while the row
        // is being removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mItemClickListener != null) {
                                mItemClickListener.onItemClick(holder.getAdapterPosition());
                            }
                        }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
