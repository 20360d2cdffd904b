/*
 * Fills a RecyclerView with one thumbnail per product bundle entry. Each image is loaded with
 * Picasso from Shared.getThumbnailImageUrl using the entry's product ID, and shows a placeholder
 * until it loads. An entry that is not a valid bundle, or whose product or bundle quantity is
 * below 1, keeps its row but hides the image.
 */
package com.dordetor.core.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.ProductDetailBundleModel;
import com.dordetor.library.common.Shared;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductOptionBundleSetAdapter extends RecyclerView.Adapter<ProductOptionBundleSetAdapter.MyViewHolder> {

    /**
     * Held by reference, so getItemCount follows any change the caller makes to this list.
     */
    private List<ProductDetailBundleModel> basicValueModelList;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView product_option_bundle_image;

        public MyViewHolder(View view) {
            super(view);
            product_option_bundle_image = view.findViewById(R.id.product_option_bundle_image);
        }
    }

    public ProductOptionBundleSetAdapter(Context context, List<ProductDetailBundleModel> basicValueModelList) {
        this.context = context;
        this.basicValueModelList = basicValueModelList;
    }

    @Override
    public int getItemCount() {
        return basicValueModelList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ProductDetailBundleModel productDetailBundleModel = basicValueModelList.get(position);

        // A valid bundle with a zero quantity is hidden, the same as an invalid bundle.
        if(productDetailBundleModel.isIsvalidbundle()) {
            // Both quantities must be at least 1. Every branch sets the visibility, so a recycled
            // holder never keeps the state from its last entry.
            if (productDetailBundleModel.getProductquantity() >= 1 && productDetailBundleModel.getBundlequantity() >= 1) {
                // The context given to the constructor serves as both the Picasso context and the
                // context for building the URL.
                Picasso.with(context).load(Shared.getThumbnailImageUrl(productDetailBundleModel.getProductID(), context)).placeholder(R.drawable.ic_place_holder).into(holder.product_option_bundle_image);
                holder.product_option_bundle_image.setVisibility(View.VISIBLE);
            } else {
                holder.product_option_bundle_image.setVisibility(View.GONE);
            }
        } else {
            holder.product_option_bundle_image.setVisibility(View.GONE);
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because the RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_option_bundle_image_item, parent, false);

        return new MyViewHolder(v);
    }
}
