/*
 * Lists review photos by Uri in a RecyclerView, each with a remove control. The adapter keeps the
 * list it is given, so a removal also changes the caller's list. After each removal it writes the
 * new photo count into the static MyBuyNowProductReviewActivity.photo_count text.
 */
package com.dordetor.core.profile;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;

import java.util.ArrayList;

public class MyBuyNowProductReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private ArrayList<Uri> items;
    private Uri item;
    private Context ctx;


    public MyBuyNowProductReviewAdapter(Context ctx, ArrayList<Uri> items) {
        this.ctx = ctx;
        this.items = items;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mybuynow_product_review_item, parent, false);
        return new MyOroductReivewImageUri(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        MyOroductReivewImageUri viewHolder = (MyOroductReivewImageUri) holder;
        item = items.get(position);
        viewHolder.main_image.setImageURI(item);
        // A new listener is attached on every bind, and it captures the position given at bind
        // time, not the holder's current position.
        viewHolder.photo_red_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both notifications are sent before the item is removed, and the changed range
                // starts at position with the count taken before removal.
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, getItemCount());
                items.remove(position);
                int nbrOfPictures = getItemCount();

                // The text is formatted with the remaining count and 5; for example, removing one
                // of three photos formats it with 2 and 5.
                MyBuyNowProductReviewActivity.photo_count.setText(ctx.getResources().getString(R.string.review_limit_character, nbrOfPictures, 5));

            }
        });

    }


    public static class MyOroductReivewImageUri extends RecyclerView.ViewHolder{

        private ImageView main_image;
        private ImageView photo_red_cross;
        private LinearLayout main_holder_linear_layout;


        public MyOroductReivewImageUri(View itemView) {
            super(itemView);

            main_image = (ImageView)itemView.findViewById(R.id.main_image);
            main_holder_linear_layout = (LinearLayout)itemView.findViewById(R.id.main_holder_linear_layout);
            photo_red_cross = (ImageView)itemView.findViewById(R.id.photo_red_cross);
        }


    }
}
