/*
 * Shows collect-point search suggestions in a RecyclerView, each row with a name and an address.
 * Row clicks pass from ViewHolder.onClick to the listener set through SetOnItemClickListener,
 * along with the row's adapter position. The list is held by reference: changeItemList swaps in a
 * new list and clearItemList empties the current one in place, and both then redraw every row.
 */
package com.dordetor.core.shoppingcart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.CollectcoModel;

import java.util.ArrayList;

public class CollectCoSearchAdapter extends RecyclerView.Adapter<CollectCoSearchAdapter.ViewHolder> {
    OnItemClickListener mOnClickListener;
    private ArrayList<CollectcoModel> mDataset;

    public CollectCoSearchAdapter(ArrayList<CollectcoModel> myDataSet) {
        mDataset = myDataSet;
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_suggestion, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CollectcoModel collectcoModel = mDataset.get(position);
        holder.nameTV.setText(collectcoModel.getName());
        holder.addressTV.setText(collectcoModel.getAddress());

        // The first row's separator aligns to the parent's start and later rows align it to the
        // name text's start; passing 0 drops the other rule, which matters because holders are
        // recycled across positions.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.seperator.getLayoutParams();

        params.addRule(RelativeLayout.ALIGN_PARENT_START, position == 0 ? RelativeLayout.TRUE : 0);
        params.addRule(RelativeLayout.ALIGN_START, position != 0 ? holder.nameTV.getId() : 0);

        holder.seperator.setLayoutParams(params);
    }

    /**
     * Must be set before any row is clicked, since onClick calls the listener without a null
     * check.
     */
    public void SetOnItemClickListener(final OnItemClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public void changeItemList(ArrayList<CollectcoModel> myDataSet) {
        mDataset = myDataSet;
        notifyDataSetChanged();
    }

    public void clearItemList() {
        // Clears the list object the caller passed in, not a copy.
        mDataset.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View v;
        public TextView nameTV, addressTV;
        public View seperator;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            v = itemView;
            nameTV = (TextView) v.findViewById(R.id.txt_search_title);
            addressTV = (TextView) v.findViewById(R.id.txt_search_subtitle);
            seperator = itemView.findViewById(R.id.separator);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION while the row is being
            // removed; the value is passed on unchecked.
            mOnClickListener.onItemClick(v, this.getAdapterPosition());
        }
    }
}
