package com.dordetor.core.product;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.dordetor.core.R;
import com.dordetor.core.model.ProductDetailCouponModel;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;

/**
 * Shows each coupon's code, description and expiry. Its button copies the code to the clipboard.
 */
public class ProductDetailPromotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ProductDetailCouponModel> mDataset;
    private Activity _instance;

    // Provide a suitable constructor (depends on the kind of dataset)
    public ProductDetailPromotionAdapter(ArrayList<ProductDetailCouponModel> myDataset, Activity instance) {
        mDataset = myDataset;
        _instance = instance;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView code;
        TextView desc;
        TextView exp;
        Button button;

        public ViewHolder(View view) {
            super(view);

            code = (TextView) view.findViewById(R.id.code);
            desc = (TextView) view.findViewById(R.id.desc);
            exp = (TextView) view.findViewById(R.id.exp);
            button = (Button) view.findViewById(R.id.button);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_detail_promotion_item, parent, false);
        ProductDetailPromotionAdapter.ViewHolder vh = new ProductDetailPromotionAdapter.ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // - get element from your myDataset at this position
        // - replace the contents of the view with that element
        ViewHolder viewHolder = (ViewHolder) holder;
        // Final so the click listener captures this row's coupon. A new listener is set on every
        // bind, so a recycled row copies its current code.
        final ProductDetailCouponModel couponModel = mDataset.get(position);

        viewHolder.code.setText(couponModel.getCode());
        viewHolder.desc.setText(couponModel.getDesc());

        // Converts the expiry from yyyy-MM-dd'T'HH:mm:ss to day-first 12-hour time with an AM/PM
        // marker.
        String strPeriod = Utils.parseTimeFormat(couponModel.getExpiryDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy hh:mm:ss a");
        viewHolder.exp.setText(_instance.getResources().getString(R.string.expired_coupon) + " " + strPeriod);

        viewHolder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) _instance.getSystemService(_instance.CLIPBOARD_SERVICE);
                // Only the coupon code is copied; "label" is just the clip's description.
                ClipData clip = ClipData.newPlainText("label", couponModel.getCode());
                clipboard.setPrimaryClip(clip);

                // The toast takes its context from FacebookSdk, so that SDK must be initialized
                // before the button is tapped.
                Toast.makeText(FacebookSdk.getApplicationContext(), "Coupon copied", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
