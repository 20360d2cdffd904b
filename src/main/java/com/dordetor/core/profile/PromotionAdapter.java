/*
 * Binds promotion products to cards showing an image, title, current price, struck-through normal
 * price and discount percentage. Tapping a card reports the product id to an optional
 * OnProductClickedListener. Each bind casts the holder to PromotionViewHolder, which is the only
 * holder type onCreateViewHolder creates.
 */
package com.dordetor.core.profile;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.sql.FavorStore;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PromotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference; getItemCount and each bind read it directly, so it must be non-null.
     */
    private List<FavorStore.Products> promotionList;
    private OnProductClickedListener mProductClickedListener;

    public PromotionAdapter(List<FavorStore.Products> list) {
        this.promotionList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_promotion, parent, false);
        return new PromotionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getProductImg() must be non-null. An empty URL skips loading and shows the placeholder
        // instead. Prices follow below as currency plus two decimals, e.g. "RM" and
        // 12.5 give "RM 12.50". The normal price is struck through, and discount 15 shows "-15%".
        if (!promotionList.get(position).getProductImg().isEmpty()) {
            PromotionViewHolder promotionViewHolder = (PromotionViewHolder) holder;
            // The placeholder is shown while the image loads.
            Picasso.with(promotionViewHolder.storeImg.getContext()).load(promotionList.get(position).getProductImg()).placeholder(R.drawable.ic_place_holder).into(promotionViewHolder.storeImg);
        } else {
            PromotionViewHolder promotionViewHolder = (PromotionViewHolder) holder;
            // A recycled holder may still have a pending load for an earlier item; cancelling it
            // stops that image from later replacing the placeholder.
            Picasso.with(promotionViewHolder.storeImg.getContext()).cancelRequest(promotionViewHolder.storeImg);
            promotionViewHolder.storeImg.setImageResource(R.drawable.ic_place_holder);
        }

        ((PromotionViewHolder) holder).tvTitle.setText(promotionList.get(position).getTitle());
        ((PromotionViewHolder) holder).tvPrice.setText(promotionList.get(position).getCurreny() + " " + String.format("%.2f", Double.valueOf(promotionList.get(position).getPrice())));
        ((PromotionViewHolder) holder).tvNormalPrice.setText(promotionList.get(position).getCurreny() + " " + String.format("%.2f", Double.valueOf(promotionList.get(position).getNormalPrice())));
        ((PromotionViewHolder) holder).tvNormalPrice.setPaintFlags(((PromotionViewHolder) holder).tvNormalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ((PromotionViewHolder) holder).tvDiscount.setText("-" + Integer.toString(promotionList.get(position).getDiscountedPercentage()) + "%");


        ((PromotionViewHolder) holder).promotionProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (mProductClickedListener != null) {
                    // adapterPos is the holder's current position, which can be -1 (NO_POSITION)
                    // if the item was removed, while productId comes from the position captured at
                    // bind.
                    mProductClickedListener.onProductClicked(v, holder.getAdapterPosition(), promotionList.get(position).getProductId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return promotionList.size();
    }

    /**
     * Only one listener is kept; each call replaces the previous one.
     */
    public void setProductClickedListener(OnProductClickedListener listener) {
        this.mProductClickedListener = listener;
    }


    /**
     * Static, so it holds no reference to the adapter; the view lookups happen once per inflated
     * card.
     */
    public static class PromotionViewHolder extends RecyclerView.ViewHolder {

        LinearLayout promotionProduct;
        ImageView storeImg;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvNormalPrice;
        TextView tvDiscount;

        public PromotionViewHolder(View itemView) {
            super(itemView);

            promotionProduct = itemView.findViewById(R.id.promotionProduct);
            storeImg = itemView.findViewById(R.id.storeImg);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvNormalPrice = itemView.findViewById(R.id.normal_price);
            tvDiscount = itemView.findViewById(R.id.discounted_percentage);
        }
    }

    /**
     * An abstract class with an empty default method, so callers subclass it and override
     * onProductClicked to react to taps.
     */
    public static abstract class OnProductClickedListener {
        public void onProductClicked(View v, int adapterPos, int productId) {
        }
    }
}
