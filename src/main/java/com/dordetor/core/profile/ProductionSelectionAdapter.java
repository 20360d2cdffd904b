/*
 * Binds a list of checkout product models to rows showing image, title, quantity with price, price
 * and a checkbox. Each checkbox is set from the model's isChecked flag. When the user toggles a
 * checkbox, the row's position and new state are passed to the registered ItemClickListener. The
 * adapter never writes the flag itself; the listener must do that, as
 * ProductSelectionDialogFragment does, or a rebind shows the old state.
 */
package com.dordetor.core.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.ConfirmCheckoutProductModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ProductionSelectionAdapter extends RecyclerView.Adapter<ProductionSelectionAdapter.ViewHolder>{
    private List<String> mData;
    private ArrayList<ConfirmCheckoutProductModel> Products;
    public ArrayList<ConfirmCheckoutProductModel> ProductsChecked;
    private Context context;
    Bundle savedInstanceState;
    private ItemClickListener itemClickListener;
    private Activity _instance;
    private MyBuyNowOrderDetailActivityNew fragment;
    private boolean checked;
    ProductSelectionDialogFragment productSelectionDialog;

    /**
     * Keeps the caller's list object, not a copy, so flag changes made by the caller show on the
     * next bind; getItemCount needs it non-null.
     */
    public ProductionSelectionAdapter(ArrayList<ConfirmCheckoutProductModel> mData) {
        this.Products = mData;
        ProductsChecked = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.product_selection_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up each row view once. The checkbox state is handled by the change listener set in
     * onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public TextView txtName;
        public TextView txtItemTotal;
        public TextView txtPrice;
        public CheckBox itemChecks;
        public LinearLayout productSelection;
        public ViewGroup parentView;

        public ViewHolder(View itemView) {
            super(itemView);
            parentView = (ViewGroup)itemView;
            itemChecks = itemView.findViewById(R.id.itemChecks);
            imageView = itemView.findViewById(R.id.productImage);
            txtName = itemView.findViewById(R.id.txtName);
            txtItemTotal = itemView.findViewById(R.id.txtItemTotal);
            txtPrice = itemView.findViewById(R.id.txtPrice);
            productSelection = itemView.findViewById(R.id.productSelection);
            itemChecks.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }

    }

    /**
     * Both this and setItemClickingListener set the same single listener, so whichever is called
     * last wins.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public int getItemCount() {
        return Products.size();
    }

    /**
     * Each bind replaces the checkbox listener. setChecked runs after the listener from this
     * holder's previous bind is detached, so a state change here is not reported.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        productSelectionDialog = new ProductSelectionDialogFragment();
        ProductsChecked = new ArrayList<>();
        ConfirmCheckoutProductModel p =  Products.get(position);

        String productImageUrl = p.getProductImage();

        Picasso.with(context).load(productImageUrl).into(holder.imageView);

        holder.txtName.setText(p.getProductTitle());
        // The price is unboxed into amount, so getProductPrice must not return null.
        Double price = p.getProductPrice();
        double amount = price;
        // The unit price appears in both texts, e.g. quantity 2 and price 12.5 give "2 x RM 12.50"
        // and "RM 12.50".
        holder.txtItemTotal.setText(Integer.toString(p.getProductQty())+" x "+String.format("RM %.2f",  amount));
        holder.txtPrice.setText(String.format("RM %.2f",  amount));

        checked = p.getIsChecked();
        // The listener is cleared first because a recycled holder still carries the previous row's
        // listener, which would otherwise report this setChecked against that row's position.
        holder.itemChecks.setOnCheckedChangeListener(null);
        holder.itemChecks.setChecked(checked);

        holder.itemChecks.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (itemClickListener != null) {
                    // Reports the position captured at bind time together with the holder's
                    // checkbox; with no listener set, the toggle changes only the view.
                    itemClickListener.onCheckedChange(holder.itemChecks, position, isChecked);
                }
            }
        });

    }

    public void setItemClickingListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Single callback for a row's checkbox change; implementers update their own model from
     * position and isChecked.
     */
    public interface ItemClickListener {
        void onCheckedChange(CheckBox checkBox, int position, boolean isChecked);

    }

}
