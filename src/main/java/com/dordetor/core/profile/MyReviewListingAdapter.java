/*
 * Binds a list of ReviewModel items into my_review_item rows of a RecyclerView, showing product
 * details, an action button whose mode depends on the item, and up to two review entries, each
 * with an optional seller reply and image strips. onCreateViewHolder inflates a row and
 * MyReviewViewHolder caches its views, then onBindViewHolder sets every view from the item.
 * Binding resets visibility on each pass because holders are recycled between rows. Taps on the
 * product image and the action button go to listeners set through setOnImageClickListener and
 * setOnReviewClickListener, which are looked up at tap time, so they can be set before or after
 * rows are bound.
 */
package com.dordetor.core.profile;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.ReviewDetailsModel;
import com.dordetor.core.model.ReviewModel;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.List;

public class MyReviewListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for string and color resources, date formatting and Picasso; appact is only handed on
     * to the per-review image adapters.
     */
    private Context ctx;
    /**
     * Held by reference, not copied, so the count and each binding follow whatever the caller's
     * list holds at that moment.
     */
    private List<ReviewModel> items;
    private FragmentActivity appact;
    private final static int MAX_NUM_OF_REVIEW = 1;
    private OnImageClickListener mOnImageClickListener;
    private OnReviewClickListener mOnReviewClickListener;

    MyReviewListingAdapter(FragmentActivity appact, Context ctx, List<ReviewModel> items) {
        this.ctx = ctx;
        this.items = items;
        this.appact = appact;
    }

    /**
     * Looks up every row view once per inflated row so binding can reuse them without
     * findViewById; second_ fields belong to the second review block and seller_ fields to the
     * seller reply blocks.
     */
    static class MyReviewViewHolder extends RecyclerView.ViewHolder {
        TextView review_seller_id, review_product_id, review_product_name, review_product_variant, review_product_review, review_review_date, review_review_title, review_review_description,
                seller_review_date, seller_product_review, seller_review_description, second_review_product_review, second_review_review_date, second_review_review_description,
                second_seller_review_date, second_seller_product_review, second_seller_review_description;
        ImageView review_product_image;
        RatingBar review_review_rating;
        LinearLayout review_product_button_linear, seller_review_linearlayout, review_review_linearlayout,
                second_seller_review_linearlayout, second_review_review_linearlayout;
        TextView review_product_button_text;
        RecyclerView first_review_image_recycle, seller_review_image_recycle, second_review_image_recycle, second_seller_review_image_recycle;

        private MyReviewViewHolder(View view) {
            super(view);
            review_seller_id = view.findViewById(R.id.review_seller_id);
            review_product_image = view.findViewById(R.id.review_product_image);
            review_product_id = view.findViewById(R.id.review_product_id);
            review_product_name = view.findViewById(R.id.review_product_name);
            review_product_variant = view.findViewById(R.id.review_product_variant);
            review_review_linearlayout = view.findViewById(R.id.review_review_linearlayout);
            review_product_review = view.findViewById(R.id.review_product_review);
            review_review_date = view.findViewById(R.id.review_review_date);
            review_review_title = view.findViewById(R.id.review_review_title);
            review_review_rating = view.findViewById(R.id.review_review_rating);
            review_review_description = view.findViewById(R.id.review_review_description);
            review_product_button_linear = view.findViewById(R.id.review_product_button_linear);
            review_product_button_text = view.findViewById(R.id.review_product_button_text);
            seller_review_linearlayout = view.findViewById(R.id.seller_review_linearlayout);
            seller_review_date = view.findViewById(R.id.seller_review_date);
            seller_product_review = view.findViewById(R.id.seller_product_review);
            seller_review_description = view.findViewById(R.id.seller_review_description);

            first_review_image_recycle = view.findViewById(R.id.first_review_image_recycle);
            seller_review_image_recycle = view.findViewById(R.id.seller_review_image_recycle);
            second_review_product_review = view.findViewById(R.id.second_review_product_review);
            second_review_review_date = view.findViewById(R.id.second_review_review_date);
            second_review_review_description = view.findViewById(R.id.second_review_review_description);
            second_review_image_recycle = view.findViewById(R.id.second_review_image_recycle);
            second_seller_review_linearlayout = view.findViewById(R.id.second_seller_review_linearlayout);
            second_seller_product_review = view.findViewById(R.id.second_seller_product_review);
            second_seller_review_date = view.findViewById(R.id.second_seller_review_date);
            second_seller_review_description = view.findViewById(R.id.second_seller_review_description);
            second_seller_review_image_recycle = view.findViewById(R.id.second_seller_review_image_recycle);
            second_review_review_linearlayout = view.findViewById(R.id.second_review_review_linearlayout);

        }
    }

    /**
     * These static accessors read the listener fields at call time, which is how click handlers
     * created during an earlier bind still reach a listener that was set later.
     */
    static OnImageClickListener getOnImageClickListener(MyReviewListingAdapter adapter) {
        return adapter.mOnImageClickListener;
    }

    static OnReviewClickListener getOnReviewClickListener(MyReviewListingAdapter adapter) {
        return adapter.mOnReviewClickListener;
    }

    /**
     * Uses the medium date format for the context's locale; a null date gives null, which
     * TextView.setText shows as empty text.
     */
    @Nullable
    private String getDateFormatString(@NonNull Context context, @Nullable Date date) {
        if (date == null) {
            return null;
        } else {
            java.text.DateFormat dateFormat = DateFormat.getMediumDateFormat(context);
            return dateFormat.format(date);
        }
    }

    /**
     * True when the item at pos has no availability status, the case onBindViewHolder handles with
     * the add-second-review or inactive button; a pos outside the list throws
     * IndexOutOfBoundsException.
     */
    boolean checkFirstOrSecondReview(int pos){
        return items.get(pos).getAvailabilityStatus() == null;
    }

    public ReviewModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() { return items.size(); }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int position) {

        // The cast holds because onCreateViewHolder only creates MyReviewViewHolder rows.
        final MyReviewViewHolder holder = (MyReviewViewHolder) viewHolder;
        final ReviewModel item = getItem(position);

        // Each optional header line is hidden when its value is missing and made visible again
        // otherwise, since a recycled holder may still be GONE from an earlier row; an empty
        // seller string counts as missing.
        if (item.getSeller() == null || item.getSeller().equals("")) {
            holder.review_seller_id.setVisibility(View.GONE);
        } else {
            holder.review_seller_id.setVisibility(View.VISIBLE);
            holder.review_seller_id.setText(ctx.getString(R.string.seller_id_review, item.getSeller()));
        }

        // A product id of 0 is treated as absent.
        if (item.getProductId() == 0) {
            holder.review_product_id.setVisibility(View.GONE);
        } else {
            holder.review_product_id.setVisibility(View.VISIBLE);
            holder.review_product_id.setText(ctx.getString(R.string.product_id_review, String.valueOf(item.getProductId())));
        }

        if (item.getTitle() == null || item.getTitle().equals("")) {
            holder.review_product_name.setVisibility(View.GONE);
        } else {
            holder.review_product_name.setVisibility(View.VISIBLE);
            // The title is HTML-decoded through Utils before being formatted into the string
            // resource.
            holder.review_product_name.setText(ctx.getString(R.string.product_name_review, Utils.htmlDecode(item.getTitle())));
        }

        if (item.getVariant() == null || item.getVariant().equals("")) {
            holder.review_product_variant.setVisibility(View.GONE);
        } else {
            holder.review_product_variant.setVisibility(View.VISIBLE);
            holder.review_product_variant.setText(ctx.getString(R.string.variant_review, item.getVariant()));
        }

        // The placeholder shows until Picasso finishes loading into the image view.
        Picasso.with(ctx).load(String.valueOf(item.getImgUrl()))
                .placeholder(R.drawable.ic_place_holder)
                .into(holder.review_product_image);

        holder.review_product_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards only when the image view has a drawable and a listener is set; the
                // position is read from the holder at tap time rather than taken from this bind,
                // so it stays correct after rows move, and it can be RecyclerView.NO_POSITION
                // while the row is being removed.
                if (holder.review_product_image != null && holder.review_product_image.getDrawable() != null && getOnImageClickListener(MyReviewListingAdapter.this) != null)
                    getOnImageClickListener(MyReviewListingAdapter.this).onImageClick(holder, holder.getAdapterPosition());
            }
        });

        // With a non-null status, "E" gives a grey, non-clickable inactive button and any other
        // value gives a red, clickable write-a-review button; a null status falls through to the
        // review-count checks below.
        if (item.getAvailabilityStatus() != null) {
            if (item.getAvailabilityStatus().equals("E")) {
                holder.review_product_button_linear.setBackgroundColor(ctx.getResources().getColor(R.color.light_grey));
                holder.review_product_button_text.setTextColor(ctx.getResources().getColor(R.color.black));
                holder.review_product_button_text.setText(ctx.getString(R.string.product_inactive_review));
                holder.review_product_button_linear.setClickable(false);
            } else {
                holder.review_product_button_linear.setBackgroundColor(ctx.getResources().getColor(R.color.material_red));
                holder.review_product_button_text.setTextColor(ctx.getResources().getColor(R.color.white));
                holder.review_product_button_text.setText(ctx.getString(R.string.write_a_review));
                holder.review_product_button_linear.setClickable(true);
                holder.review_product_button_linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (getOnReviewClickListener(MyReviewListingAdapter.this) != null)
                            getOnReviewClickListener(MyReviewListingAdapter.this).onReviewClick(holder.getAdapterPosition());
                    }
                });
            }
        } else {
            // With a null status, zero or one entries (size below 2) offer a red add-second-review
            // button, while two or more entries, or a null list, get the grey inactive look.
            if (item.getReviewDetailsModels() != null) {
                if (item.getReviewDetailsModels().size() < 2) {
                    holder.review_product_button_linear.setBackgroundColor(ctx.getResources().getColor(R.color.material_red));
                    holder.review_product_button_text.setTextColor(ctx.getResources().getColor(R.color.white));
                    holder.review_product_button_text.setText(ctx.getString(R.string.add_second_review));
                    holder.review_product_button_linear.setClickable(true);
                    holder.review_product_button_linear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (getOnReviewClickListener(MyReviewListingAdapter.this) != null)
                                getOnReviewClickListener(MyReviewListingAdapter.this).onReviewClick(holder.getAdapterPosition());
                        }
                    });
                } else {
                    // This look is not seen in practice: the visibility step below hides the
                    // button whenever the list has two or more entries.
                    holder.review_product_button_linear.setBackgroundColor(ctx.getResources().getColor(R.color.light_grey));
                    holder.review_product_button_text.setTextColor(ctx.getResources().getColor(R.color.black));
                    holder.review_product_button_text.setText(ctx.getString(R.string.product_inactive_review));
                }
            } else {
                holder.review_product_button_linear.setBackgroundColor(ctx.getResources().getColor(R.color.light_grey));
                holder.review_product_button_text.setTextColor(ctx.getResources().getColor(R.color.black));
                holder.review_product_button_text.setText(ctx.getString(R.string.product_inactive_review));
                holder.review_product_button_linear.setClickable(false);
            }
        }

        // The button shows for zero or one entries or no list at all; for example a list of two
        // entries hides it, whatever mode was chosen above.
        if(item.getReviewDetailsModels() == null || item.getReviewDetailsModels().size() <= 1){
            holder.review_product_button_linear.setVisibility(View.VISIBLE);
        }else{
            holder.review_product_button_linear.setVisibility(View.GONE);
        }

        // Both review blocks are hidden first and only the indices present are revealed, so a row
        // recycled from a two-entry item loses its second block when the new item has one entry.
        if (item.getReviewDetailsModels() != null && item.getReviewDetailsModels().size() > 0) {
            holder.review_review_linearlayout.setVisibility(View.GONE);
            holder.second_review_review_linearlayout.setVisibility(View.GONE);
            for (int i = 0; i < item.getReviewDetailsModels().size(); i++){
                ReviewDetailsModel reviewDetailsModel = item.getReviewDetailsModels().get(i);
                if(i == 0){
                    holder.review_review_linearlayout.setVisibility(View.VISIBLE);
                    holder.review_review_date.setText(getDateFormatString(ctx, reviewDetailsModel.getCreatedAt()));
                    // Title and rating come from the item rather than from the entry, so only the
                    // first block shows them.
                    holder.review_review_title.setText(String.valueOf(item.getReviewTtile()));
                    holder.review_review_rating.setRating(item.getProductRating());
                    holder.review_review_description.setText(String.valueOf(reviewDetailsModel.getDescription()));
                    // Each bind builds a fresh horizontal image adapter; with no paths the adapter
                    // is removed so a recycled row doesn't keep another item's images.
                    if (reviewDetailsModel.getImgPath() != null && reviewDetailsModel.getImgPath().size() != 0) {
                        holder.first_review_image_recycle.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
                        MyReviewItemImageAdapter myItemImageAdapter = new MyReviewItemImageAdapter(appact, ctx, reviewDetailsModel, reviewDetailsModel.getImgPath());
                        holder.first_review_image_recycle.setAdapter(myItemImageAdapter);
                    } else {
                        holder.first_review_image_recycle.setAdapter(null);
                    }
                    // The seller reply block appears only when the entry's has-replied flag is
                    // exactly "Y".
                    if (reviewDetailsModel.getHasReplied().equals("Y")){
                        holder.seller_review_linearlayout.setVisibility(View.VISIBLE);
                        holder.seller_product_review.setText(ctx.getString(R.string.seller_reply, reviewDetailsModel.getUpdateBy()));
                        if (reviewDetailsModel.getLastupdatedat() != null) {
                            holder.seller_review_date.setVisibility(View.VISIBLE);
                            holder.seller_review_date.setText(getDateFormatString(ctx, reviewDetailsModel.getLastupdatedat()));
                        } else {
                            // INVISIBLE rather than GONE keeps the date's space in the reply
                            // layout.
                            holder.seller_review_date.setVisibility(View.INVISIBLE);
                        }
                        holder.seller_review_description.setText(reviewDetailsModel.getSellerreplied());
                        if (reviewDetailsModel.getSellerImgPath() != null && reviewDetailsModel.getSellerImgPath().size() != 0) {
                            holder.seller_review_image_recycle.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
                            MyReviewItemImageAdapter myItemImageAdapter = new MyReviewItemImageAdapter(appact, ctx, reviewDetailsModel, reviewDetailsModel.getSellerImgPath());
                            holder.seller_review_image_recycle.setAdapter(myItemImageAdapter);
                        } else {
                            holder.seller_review_image_recycle.setAdapter(null);
                        }
                    } else {
                        holder.seller_review_linearlayout.setVisibility(View.GONE);
                    }

                }else if(i == 1){
                    // Mirrors the first block but has no title or rating.
                    holder.second_review_review_linearlayout.setVisibility(View.VISIBLE);
                    holder.second_review_review_date.setText(getDateFormatString(ctx, reviewDetailsModel.getCreatedAt()));
                    holder.second_review_review_description.setText(String.valueOf(reviewDetailsModel.getDescription()));
                    if (reviewDetailsModel.getImgPath() != null && reviewDetailsModel.getImgPath().size() != 0) {
                        holder.second_review_image_recycle.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
                        MyReviewItemImageAdapter myItemImageAdapter = new MyReviewItemImageAdapter(appact, ctx, reviewDetailsModel, reviewDetailsModel.getImgPath());
                        holder.second_review_image_recycle.setAdapter(myItemImageAdapter);
                    } else {
                        holder.second_review_image_recycle.setAdapter(null);
                    }
                    if (reviewDetailsModel.getHasReplied().equals("Y")){
                        holder.second_seller_review_linearlayout.setVisibility(View.VISIBLE);
                        holder.second_seller_product_review.setText(ctx.getString(R.string.seller_reply, reviewDetailsModel.getUpdateBy()));
                        if (reviewDetailsModel.getLastupdatedat() != null) {
                            holder.second_seller_review_date.setVisibility(View.VISIBLE);
                            holder.second_seller_review_date.setText(getDateFormatString(ctx, reviewDetailsModel.getLastupdatedat()));
                        } else {
                            holder.second_seller_review_date.setVisibility(View.INVISIBLE);
                        }
                        holder.second_seller_review_description.setText(reviewDetailsModel.getSellerreplied());
                        if (reviewDetailsModel.getSellerImgPath() != null && reviewDetailsModel.getSellerImgPath().size() != 0) {
                            holder.second_seller_review_image_recycle.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
                            MyReviewItemImageAdapter myItemImageAdapter = new MyReviewItemImageAdapter(appact, ctx, reviewDetailsModel, reviewDetailsModel.getSellerImgPath());
                            holder.second_seller_review_image_recycle.setAdapter(myItemImageAdapter);
                        } else {
                            holder.second_seller_review_image_recycle.setAdapter(null);
                        }
                    } else {
                        holder.second_seller_review_linearlayout.setVisibility(View.GONE);
                    }

                }else {
                    // Any entry past the second hides both seller reply blocks; with three
                    // entries, for example, the loop reaches i == 2 last, so the replies to the
                    // first two are not shown and the third entry itself is never displayed.
                    holder.seller_review_linearlayout.setVisibility(View.GONE);
                    holder.second_seller_review_linearlayout.setVisibility(View.GONE);
                }
            }
        }else{
            // No entries or a null list: both review blocks stay hidden.
            holder.review_review_linearlayout.setVisibility(View.GONE);
            holder.second_review_review_linearlayout.setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // viewType is ignored since there is one row layout; inflating against viewGroup with
        // attachToRoot false gives the row its layout params and leaves attaching to the
        // RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_review_item, viewGroup, false);
        return new MyReviewViewHolder(view);
    }

    /**
     * Abstract with an empty default, so a caller subclasses it and overrides onImageClick; the
     * holder is passed so the receiver can reach that row's views.
     */
    public static abstract class OnImageClickListener {
        public void onImageClick(MyReviewViewHolder holder, int position) {}
    }

    void setOnImageClickListener(OnImageClickListener l) { mOnImageClickListener = l; }

    /**
     * Same pattern as OnImageClickListener; only the adapter position reaches the receiver.
     */
    public static abstract class OnReviewClickListener {
        public void onReviewClick(int position) {}
    }

    void setOnReviewClickListener(OnReviewClickListener r) { mOnReviewClickListener = r; }

}
