/*
 * Shows a list of FavorStore.Products as best-seller rows with an image, title, price and sold
 * count, and reports row taps to an optional OnProductClickedListener. The list is held by
 * reference, and every row uses the single BestSellerViewHolder type, which onBindViewHolder casts
 * to. A price shows as the currency, a space and two decimals, so "RM" with 12.5 gives "RM 12.50".
 * The count shows as, for example, "3 Sold".
 */
package com.dordetor.core.profile;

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

public class BestSellerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FavorStore.Products> bestSellerList;
    private OnProductClickedListener mProductClickedListener;

    public BestSellerAdapter(List<FavorStore.Products> list) {
        this.bestSellerList = list;
    }

    public static class BestSellerViewHolder extends RecyclerView.ViewHolder {
        LinearLayout bestSellerProduct;
        ImageView storeImg;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvBidCount;

        public BestSellerViewHolder(View itemView) {
            super(itemView);
            bestSellerProduct = itemView.findViewById(R.id.bestSellerProduct);
            storeImg = itemView.findViewById(R.id.storeImg);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvBidCount = itemView.findViewById(R.id.bidCount);
        }
    }

    @Override
    public int getItemCount() {
        return bestSellerList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_best_seller, parent, false);
        return new BestSellerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // A non-empty image URL is loaded with Picasso, showing the placeholder until the image
        // arrives.
        if (!bestSellerList.get(position).getProductImg().isEmpty()) {
            Picasso.with(((BestSellerViewHolder) holder).storeImg.getContext())
                    .load(bestSellerList.get(position).getProductImg())
                    .placeholder(R.drawable.ic_place_holder)
                    .into(((BestSellerViewHolder) holder).storeImg);
        } else {
            // Cancels any load still pending for this recycled ImageView so that an earlier row's
            // image cannot arrive later, then shows the placeholder.
            Picasso.with(((BestSellerViewHolder) holder).storeImg.getContext()).cancelRequest(((BestSellerViewHolder) holder).storeImg);
            ((BestSellerViewHolder) holder).storeImg.setImageResource(R.drawable.ic_place_holder);
        }

        ((BestSellerViewHolder) holder).tvTitle.setText(bestSellerList.get(position).getTitle());
        ((BestSellerViewHolder) holder).tvPrice.setText(bestSellerList.get(position).getCurreny() + " " + String.format("%.2f",bestSellerList.get(position).getPrice()));
        ((BestSellerViewHolder) holder).tvBidCount.setText(Integer.toString(bestSellerList.get(position).getBidCount()) + " Sold");

        ((BestSellerViewHolder) holder).bestSellerProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until a listener is set.
                if (mProductClickedListener != null) {
                    // Passes the holder's position at tap time and the product ID of the entry
                    // bound at this position.
                    mProductClickedListener.onProductClicked(view, holder.getAdapterPosition(), bestSellerList.get(position).getProductId());
                }
            }
        });
    }

    /**
     * The listener can be set or replaced at any time, because the click handler reads the field
     * when the tap happens.
     */
    public void setProductClickedListener(OnProductClickedListener listener) {
        mProductClickedListener = listener;
    }

    /**
     * The callback does nothing by default, so a subclass overrides it.
     */
    public static abstract class OnProductClickedListener {
        public void onProductClicked(View view, int position, int productId) {
        }
    }
}
