/*
 * Binds each rvcReviewModel to a rating_review_items row. Each row shows the review title, star
 * rating, a masked reviewer name, an initial letter, the review text, the post time, the variant
 * and, when present, the seller's reply. Rows are recycled, so every optional part has its
 * visibility set explicitly on each bind. When showLikeable is true, thumb-up and thumb-down
 * counters appear, and tapping them only raises the number shown on screen.
 */
package com.dordetor.core.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.rvcReviewModel;

import java.util.List;

public class ProductRateReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<rvcReviewModel> rvcReviewModelList;
    private Context ctx;
    /**
     * When false, the thumb counter row is hidden and no click handlers are attached.
     */
    private boolean showLikeable;

    public ProductRateReviewAdapter(Context context,
            List<rvcReviewModel> rvcRModelList,
            boolean showLB) {
        this.ctx = context;
        this.rvcReviewModelList = rvcRModelList;
        this.showLikeable = showLB;
    }

    /**
     * Keeps the first three characters, or the first character for shorter names, and adds "****".
     * For example, "johnsmith" becomes "joh****" and "ab" becomes "a****". Null or empty names
     * give the localized anonymous string.
     */
    private String censoredUsername(String n) {
        if (n == null || n.length() == 0) {
            return ctx.getResources().getString(R.string.anonymous);
        }

        if (n.length() >= 3) {
            return n.substring(0, 3) + "****";
        }

        return n.substring(0, 1) + "****";
    }

    @Override
    public int getItemCount() {
        return rvcReviewModelList.size();
    }

    /**
     * Looks up each row's views once when the row is inflated, so binding does not repeat
     * findViewById.
     */
    public class ExperimentViewHolder extends RecyclerView.ViewHolder {
        TextView user_rate_title;
        TextView user_rate_username;
        RatingBar user_rating;
        TextView asker_review_thumb_up;
        TextView asker_review_thumb_down;
        TextView user_question;
        TextView user_post_date_time;
        TextView user_product_variant;
        TextView seller_reply_review;
        TextView seller_post_date_time;
        TextView reivew_asker_text;
        LinearLayout thumb_linear, seller_reply_review_linear;


        public ExperimentViewHolder(View view) {
            super(view);
            user_rate_title = view.findViewById(R.id.user_rate_title);
            user_rate_username = view.findViewById(R.id.user_rate_username);
            user_rating = view.findViewById(R.id.user_rating);
            asker_review_thumb_up = view.findViewById(R.id.asker_review_thumb_up);
            asker_review_thumb_down = view.findViewById(R.id.asker_review_thumb_down);
            user_question = view.findViewById(R.id.user_question);
            user_post_date_time = view.findViewById(R.id.user_post_date_time);
            user_product_variant = view.findViewById(R.id.user_product_variant);
            seller_reply_review = view.findViewById(R.id.seller_reply_review);
            seller_post_date_time = view.findViewById(R.id.seller_post_date_time);
            reivew_asker_text = view.findViewById(R.id.reivew_asker_text);
            thumb_linear = view.findViewById(R.id.thumb_linear);
            seller_reply_review_linear = view.findViewById(R.id.seller_reply_review_linear);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ExperimentViewHolder holder = (ExperimentViewHolder) viewHolder;

        // The click handlers are replaced on every bind, so a recycled row never keeps handlers
        // from its previous review.
        if (showLikeable) {
            holder.thumb_linear.setVisibility(View.VISIBLE);

            holder.asker_review_thumb_up.setText(String.valueOf(rvcReviewModelList.get(position).getHelpfulcount()));
            holder.asker_review_thumb_down.setText(String.valueOf(rvcReviewModelList.get(position).getNothelpfulcount()));
            holder.asker_review_thumb_down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Parses the displayed text and adds one; for example, "4" becomes "5". The
                    // new count exists only in the TextView, so rebinding the row shows the
                    // model's count again.
                    holder.asker_review_thumb_down.setText(String.valueOf(Integer.parseInt(holder.asker_review_thumb_down.getText().toString().trim()) + 1));
                }
            });

            holder.asker_review_thumb_up.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    holder.asker_review_thumb_up.setText(String.valueOf(Integer.parseInt(holder.asker_review_thumb_up.getText().toString().trim()) + 1));

                }
            });
        } else {
            holder.thumb_linear.setVisibility(View.GONE);
        }

        // The seller reply block appears only when HasReplied is exactly "Y".
        if (rvcReviewModelList.get(position).getDetails().getHasReplied().equals("Y")) {
            holder.seller_reply_review_linear.setVisibility(View.VISIBLE);
            holder.seller_reply_review.setText(rvcReviewModelList.get(position).getDetails().getSellerReply());
            holder.seller_post_date_time.setText(rvcReviewModelList.get(position).getDetails().getDetailLastUpdateDat());
        } else {
            holder.seller_reply_review_linear.setVisibility(View.GONE);
        }


        if (rvcReviewModelList.get(position).getTitle().isEmpty()) {
            holder.user_rate_title.setVisibility(View.GONE);
        } else {
            holder.user_rate_title.setVisibility(View.VISIBLE);
            holder.user_rate_title.setText(rvcReviewModelList.get(position).getTitle());
        }

        holder.user_rating.setRating(rvcReviewModelList.get(position).getProductRating());
        // The by_user string is formatted with the masked reviewer ID.
        holder.user_rate_username.setText(this.ctx.getString(R.string.by_user, censoredUsername(rvcReviewModelList.get(position).getReviewerId())));

        // Makes the same visibility decision as the earlier HasReplied check, so it gives the same
        // result.
        if (rvcReviewModelList.get(position).getDetails().getHasReplied().equals("Y")) {
            holder.seller_reply_review_linear.setVisibility(View.VISIBLE);
        } else {
            holder.seller_reply_review_linear.setVisibility(View.GONE);
        }

        if (rvcReviewModelList.get(position).getDetails().getDescription().isEmpty()) {
            holder.user_question.setVisibility(View.GONE);
        } else {
            holder.user_question.setVisibility(View.VISIBLE);
            holder.user_question.setText(rvcReviewModelList.get(position).getDetails().getDescription());
        }

        // A date and time joined by "T" is shown with a space between them instead.
        holder.user_post_date_time.setText(rvcReviewModelList.get(position).getDetails().getDetailCreatedDat().replace("T", " "));

        if (!rvcReviewModelList.get(position).getVariant().isEmpty()) {
            holder.user_product_variant.setVisibility(View.VISIBLE);
            holder.user_product_variant.setText(this.ctx.getString(R.string.varaint, rvcReviewModelList.get(position).getVariant()));
        } else {
            holder.user_product_variant.setVisibility(View.GONE);
        }


        // The round avatar shows the reviewer ID's first character in upper case; for example,
        // "john" gives "J". A null or empty ID clears the text, so a recycled row does not keep an
        // old letter.
        String asker = rvcReviewModelList.get(position).getReviewerId();
        if (asker != null && !asker.isEmpty()) {
            String result = Character.toString(asker.charAt(0)).toUpperCase();
            holder.reivew_asker_text.setText(result);
        } else {
            holder.reivew_asker_text.setText(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The row is inflated against the parent so its layout params apply, but it is not
        // attached, because RecyclerView adds it itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rating_review_items, parent, false);
        return new ExperimentViewHolder(itemView);
    }
}
