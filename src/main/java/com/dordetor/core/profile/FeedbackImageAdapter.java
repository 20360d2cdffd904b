/*
 * Shows the image entries for FeedbackActivity in a list that mixes two kinds of tile. The string
 * "addButton" marks an add tile, and any other string is treated as an image location that Picasso
 * loads and that gets a delete icon. A tap on an add tile goes to mItemClickListener with its
 * position. A tap on a delete icon goes to the optional remove listener with the index captured at
 * bind time. The adapter keeps the caller's list reference, so the caller's changes show up only
 * after it notifies the adapter.
 */
package com.dordetor.core.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FeedbackImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These two codes come from getItemViewType and pick the layout and holder class in
     * onCreateViewHolder.
     */
    private static final int TYPE_ADD_IMAGE = 1;
    private static final int TYPE_IMAGE = 2;

    OnItemClickListener mItemClickListener;
    public FeedbackActivity _instance;
    /**
     * Each entry is either the "addButton" sentinel or a string passed to Picasso's load(String).
     */
    ArrayList<String> images;
    private OnItemRemovedClickListener mRemoveClickListener;

    public FeedbackImageAdapter(FeedbackActivity activity, ArrayList<String> images) {
        this._instance = activity;
        this.images = images;
    }

    public void SetOnItemClickListener(FeedbackImageAdapter.OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Calls equals on the entry, so a null entry throws; for example, ["a.jpg", "addButton"]
        // gives types 2 and then 1.
        if (this.images.get(position).equals("addButton"))
        {
            return TYPE_ADD_IMAGE;
        }else{
            return TYPE_IMAGE;
        }
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        switch (viewHolder.getItemViewType()) {

            case TYPE_ADD_IMAGE:
                // An add tile has nothing to bind, because BoxHolder set its click handler once in
                // its constructor.
                break;
            case TYPE_IMAGE:
                String image = images.get(i);
                ImageHolder holder = (ImageHolder) viewHolder;
                Picasso.with(holder.pIMG.getContext()).load((image)).into(holder.pIMG);
                // The listener is replaced on every bind so that it captures this bind's i, which
                // is the index reported on delete.
                holder.deleteImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When no remove listener is registered, taps on the delete icon are
                        // ignored.
                        if (getRemoveClickListener() != null){
                            getRemoveClickListener().onItemRemovedClick(v, i);
                        }
                    }
                });
                break;

        }

    }

    private OnItemRemovedClickListener getRemoveClickListener() {
        return mRemoveClickListener;
    }

    public  void setItemRemovedClickListener(OnItemRemovedClickListener itemRemovedClickListener) {
        mRemoveClickListener = itemRemovedClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        // getItemViewType only returns 1 or 2, so one of these cases always supplies the holder.
        switch (viewType) {
            case TYPE_ADD_IMAGE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_feedback_add_image, parent, false);
                viewHolder = new BoxHolder(view);
                break;
            case TYPE_IMAGE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_feedback_uploaded_image, parent, false);
                viewHolder = new ImageHolder(view);
                break;


        }
        return viewHolder;
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {


        public ImageView pIMG;
        public ImageView deleteImg;
        public View vi;

        public ImageHolder(View v) {
            super(v);
            vi = v;
            pIMG = (ImageView) vi.findViewById(R.id.prodImg);
            deleteImg = (ImageView) vi.findViewById(R.id.deleteImg);

        }

    }

    /**
     * Not static, so each instance can read the enclosing adapter's mItemClickListener;
     * ImageHolder needs no such access and is static.
     */
    public class BoxHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public View vi;
        public LinearLayout upload;

        public BoxHolder(View v) {
            super(v);
            vi = v;
            upload = (LinearLayout) vi.findViewById(R.id.upload_screenshot);
            // The whole tile responds to taps, not only the upload_screenshot layout inside it.
            vi.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // There is no null check here, so SetOnItemClickListener must be called before an add
            // tile is tapped.
            mItemClickListener.onItemClick(v, getPosition());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The default body is empty, so a subclass overrides only the callback it handles.
     */
    public static abstract class OnItemRemovedClickListener {
        public void onItemRemovedClick(View view, int position) {
        }
    }


}
