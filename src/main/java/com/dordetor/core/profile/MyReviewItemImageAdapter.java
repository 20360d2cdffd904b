/*
 * Shows a review's image URLs as small thumbnails loaded with Picasso, with a stub placeholder,
 * and opens the full-screen photo viewer on a tap. Each bind loads one URL from items and sets a
 * click handler that passes the whole list and the tapped position to the viewer.
 */
package com.dordetor.core.profile;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.ReviewDetailsModel;
import com.dordetor.library.image.PhotoViewerActivity;
import com.dordetor.library.util.IntentParcelable;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MyReviewItemImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context ctx;
    private FragmentActivity appact;
    private ArrayList<String> items;
    private ReviewDetailsModel reviewDetailsModel;

    /**
     * items is kept as the same list object, so changes to it show after a notify.
     * reviewDetailsModel is used only for the log line on a tap.
     */
    MyReviewItemImageAdapter(FragmentActivity appact, Context ctx, ReviewDetailsModel reviewDetailsModel, ArrayList<String> items) {
        this.ctx = ctx;
        this.appact = appact;
        this.items = items;
        this.reviewDetailsModel = reviewDetailsModel;
    }

    public String getItem(int position) {
        return items.get(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.review_small_image_item, parent, false);
        return new MyReviewViewHolder(view);
    }

    /**
     * Both visibilities are set on every bind because holders are recycled: a null URL hides the
     * image, and a non-null one shows it and loads it again.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final MyReviewViewHolder holder = (MyReviewViewHolder) viewHolder;
        final String imgurl = getItem(position);
        if (getItem(position) != null) {
            holder.review_image.setVisibility(View.VISIBLE);
            Picasso.with(ctx).load(imgurl).placeholder(R.drawable.stub).into(holder.review_image);
            holder.review_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap does nothing until the image view holds a drawable, either the
                    // placeholder or the loaded image, because the drawable's bounds are passed to
                    // setSourceBounds.
                    if (holder.review_image != null && holder.review_image.getDrawable() != null) {
                        Intent intent = new Intent(ctx, PhotoViewerActivity.class);
                        IntentParcelable intentParcelable = new IntentParcelable();
                        ArrayList<String> photoArrayList = new ArrayList<String>() {{
                        }};
                        // Copies every URL in adapter order, including any null entries.
                        for (int i = 0; i < getItemCount(); i++) {
                            photoArrayList.add(getItem(i));
                        }
                        intentParcelable.setArrayList(photoArrayList);
                        intent.putExtra("PHOTOS", intentParcelable);
                        // getAdapterPosition is read at tap time, so it gives the holder's current
                        // position rather than the one it was bound with. It returns NO_POSITION
                        // (-1) if the holder has been removed.
                        intent.putExtra("CURRENT_INDEX", holder.getAdapterPosition());
                        intent.setSourceBounds(holder.review_image.getDrawable().getBounds());
                        // The viewer is started on the host activity with request code 1.
                        appact.startActivityForResult(intent, 1);
                        Utils.logToCrashlyticsCustomLog("MyReviewItemImageAdapter", "ReviewDetailsId : " + reviewDetailsModel.getReviewDetailsId());
                    }
                }
            });
        } else {
            holder.review_image.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class MyReviewViewHolder extends RecyclerView.ViewHolder {
        ImageView  review_image;

        MyReviewViewHolder(View itemView) {
            super(itemView);
            review_image = itemView.findViewById(R.id.review_image);
        }
    }
    }
