/*
 * Turns three parallel arrays into list rows inflated from adapter_feedback, with the row count
 * taken from title.length. Each ViewHolder gets a back-reference to its adapter in
 * onCreateViewHolder, and that link lets its click handler reach the one registered listener. Taps
 * are caught only on the row's listBar frame and are passed on with the row's current position.
 */
package com.dordetor.core.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.ViewHolder>{

    String[] title;
    String[] subTitle;
    int[] icons;
    public FeedbackActivityNew _instance;
    /**
     * Held per adapter instance, and each new registration replaces the previous one.
     */
    FeedbackAdapter.OnItemClickListener mItemClickListener;
    private static LayoutInflater inflater = null;

    public FeedbackAdapter(FeedbackActivityNew activity, String[] title, String[] subTitle,int[] icon) {
        this._instance = activity;
        this.title=title;
        this.subTitle=subTitle;
        this.icons = icon;
    }

    @Override
    public int getItemCount() {
        // subTitle and icons must be at least this long, or onBindViewHolder throws
        // ArrayIndexOutOfBoundsException for the last rows.
        return title.length;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
    /**
     * The listener stored here is the one ViewHolder.onClick calls without a null check, so it has
     * to be set before any row can be tapped.
     */
    public void setOnItemLongClickListener(FeedbackAdapter.OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(FeedbackAdapter.ViewHolder viewHolder, final int i) {

        // One index selects from all three arrays; for example, i = 2 binds title[2], subTitle[2]
        // and icons[2].
        viewHolder.titleOption.setText(title[i]);
        viewHolder.subTitleOption.setText(subTitle[i]);
        viewHolder.imgIcon.setImageResource( icons[i]);

    }

    @Override
    public FeedbackAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Uses the activity's inflater, so the adapter needs a non-null activity from its
        // constructor.
        LayoutInflater inflater = _instance.getLayoutInflater();
        View view = null;
        view = inflater.inflate(R.layout.adapter_feedback, viewGroup, false);

        FeedbackAdapter.ViewHolder holder = new FeedbackAdapter.ViewHolder(view);
        // onClick depends on this link to find mItemClickListener; a holder built without it would
        // fail on its first tap.
        holder.adapter = this;

        return holder;

    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleOption;
        TextView subTitleOption;
        ImageView imgIcon;
        public View vi;
        FrameLayout listBar;
        FeedbackAdapter adapter;

        public ViewHolder(View v) {
            super(v);
            vi=v;
            titleOption = (TextView)itemView.findViewById(R.id.title_feedback);
            subTitleOption = (TextView)itemView.findViewById(R.id.subTitle_feedback);
            imgIcon = (ImageView)itemView.findViewById(R.id.imgIcon);
            listBar = (FrameLayout)itemView.findViewById(R.id.listBar);
            listBar.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getPosition gives the row's current position, which is the index into the adapter's
            // arrays.
            adapter.mItemClickListener.onItemClick(v, getPosition());

        }

    }
    /**
     * The method has an empty default body, so a subclass only overrides onItemClick when it needs
     * it.
     */
    public static abstract class OnItemClickListener {
        public void onItemClick(View view, int position) {

        }
    }




}
