/*
 * Lists FavorStore.Products entries as cards with an image, a title and a price, and passes a tap
 * on a card to an optional OnProductClickedListener. Images load through Picasso with a
 * placeholder. An empty image URL cancels any load still pending for the recycled ImageView and
 * shows the placeholder directly.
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

public class NewArrivalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FavorStore.Products> newArrivalList;
    private OnProductClickedListener mProductClickedListener;

    public NewArrivalAdapter( List<FavorStore.Products> newArrivalList)  {
        this.newArrivalList = newArrivalList;
    }


    @Override
    public int getItemCount() {
        return newArrivalList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A product with an empty image string never starts a Picasso load.
        if (!newArrivalList.get(position).getProductImg().isEmpty()) {
            NewArrivalViewHolder viewHolder = (NewArrivalViewHolder) holder;
            Picasso.with(viewHolder.storeImg.getContext()).load(newArrivalList.get(position).getProductImg()).placeholder(R.drawable.ic_place_holder).into(viewHolder.storeImg);
        } else {
            NewArrivalViewHolder viewHolder = (NewArrivalViewHolder) holder;
            // The cancel stops an older load, started for whichever product this recycled view
            // showed before, from replacing the placeholder later.
            Picasso.with(viewHolder.storeImg.getContext()).cancelRequest(viewHolder.storeImg);
            viewHolder.storeImg.setImageResource(R.drawable.ic_place_holder);
        }
        NewArrivalViewHolder viewHolder2 = (NewArrivalViewHolder) holder;
        viewHolder2.tvTitle.setText(newArrivalList.get(position).getTitle());
        // The price is shown to two decimals after the currency, so 12.5 appears as "12.50" after
        // a space.
        viewHolder2.tvPrice.setText(newArrivalList.get(position).getCurreny() + " " + String.format("%.2f", newArrivalList.get(position).getPrice()));

        viewHolder2.newArrivalProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing. The listener gets the holder's current
                // adapter position together with the product id taken from the position at bind
                // time.
                if (mProductClickedListener != null)
                    mProductClickedListener.onProductClicked(v,holder.getAdapterPosition(), newArrivalList.get(position).getProductId());
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_new_arrival, parent, false);
        return new NewArrivalViewHolder(view);
    }

    public static class NewArrivalViewHolder extends RecyclerView.ViewHolder {

        LinearLayout newArrivalProduct;
        ImageView storeImg;
        TextView tvTitle;
        TextView tvPrice;

        public NewArrivalViewHolder(View view) {
            super(view);
            newArrivalProduct = view.findViewById(R.id.newArrivalProduct);
            storeImg = view.findViewById(R.id.storeImg);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvPrice = view.findViewById(R.id.tvPrice);
        }
    }

    /**
     * The listener can be set or replaced at any time, since it is read at tap time rather than at
     * bind time.
     */
    public void setProductClickedListener(OnProductClickedListener listener) {
        this.mProductClickedListener = listener;
    }

    /**
     * Callers override onProductClicked; the default does nothing.
     */
    public static abstract class OnProductClickedListener {
        public void onProductClicked(View view, int productIndex, int productId) {
            //DO Nothing
        }
    }
}
