/*
 * Shows one image per accepted bank in a RecyclerView. Each entry's getBankShortDesc value is
 * handed to Picasso as the image location, and a placeholder is shown while the image loads.
 */
package com.dordetor.core.store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.StoreDetailsModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class StorePaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held as given; its size is the item count, so the list must be non-null.
     */
    private ArrayList<StoreDetailsModel.Payment.AcceptedBanks> acceptedBanks;

    public StorePaymentAdapter(ArrayList<StoreDetailsModel.Payment.AcceptedBanks> acceptedBanks) {
        this.acceptedBanks = acceptedBanks;
    }

    @Override
    public int getItemCount() {
        return acceptedBanks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates StorePaymentViewHolder.
        StorePaymentViewHolder storePaymentViewHolder = (StorePaymentViewHolder) holder;
        // The context is taken from the image view, so the adapter needs no Context of its own.
        Picasso.with(storePaymentViewHolder.imgBank.getContext())
                .load(acceptedBanks.get(position).getBankShortDesc())
                .placeholder(R.drawable.ic_place_holder)
                .into(storePaymentViewHolder.imgBank);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent's context, so the row uses the host screen's theme.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_store_payment, parent, false);
        return new StorePaymentViewHolder(view);
    }

    private static class StorePaymentViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgBank;

        private StorePaymentViewHolder(View view) {
            super(view);
            imgBank = view.findViewById(R.id.photoView);
        }
    }
}
