/*
 * Binds a list of CouponModel objects to coupon cards in a RecyclerView. Each card shows a
 * validity date, an optional code, a description and a label derived from that description.
 * Tapping a card copies the coupon's code to the clipboard and shows a toast.
 */
package com.dordetor.core.product;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.CouponModel;

import java.util.List;

public class ProductCouponAdapter extends RecyclerView.Adapter<ProductCouponAdapter.MyViewHolder>{
    /**
     * The caller's list is used directly, and getItemCount reads its current size.
     */
    private List<CouponModel> basicValueModelList;
    private Context context;
    private AppCompatActivity _instance;
    /**
     * Scratch text for the validity date; it is a field, so a value can carry over from the
     * previous bind.
     */
    private String temp;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout body_coupon;
        TextView cash_rebate, min_purchase, coupon_code, valid_until;

        public MyViewHolder(View itemView) {

            super(itemView);

            body_coupon = itemView.findViewById(R.id.body_coupon);
            cash_rebate = itemView.findViewById(R.id.cash_rebate);
            min_purchase = itemView.findViewById(R.id.min_purchase);
            coupon_code = itemView.findViewById(R.id.coupon_code);
            valid_until = itemView.findViewById(R.id.valid_until);
        }
    }

    public ProductCouponAdapter(Context context, List<CouponModel> BasicValueModelList) {
        this.context = context;
        this.basicValueModelList =  BasicValueModelList;

    }

    @Override
    public int getItemCount() {

        return basicValueModelList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final CouponModel basicValueModel = basicValueModelList.get(position);


        //valid until date format
        if(basicValueModel.getEndDate() == null && basicValueModel.getDate() == null){
            temp = "-";
        }
        else {
            holder.valid_until.setVisibility(View.VISIBLE);
            if (basicValueModel.getEndDate() != null) {
                temp = basicValueModel.getEndDate();
            }
            else if (basicValueModel.getDate() != null) {
                temp = basicValueModel.getDate().substring(0, 10);
            }
            else {
                holder.valid_until.setVisibility(View.INVISIBLE);
            }

        }

        // The chosen text fills the valid_until_date string resource.
        holder.valid_until.setText(context.getString(R.string.valid_until_date,temp));




        //Promo or code coupon
        if(!(basicValueModel.getCode().equalsIgnoreCase("null"))){
            holder.coupon_code.setText(" " + basicValueModel.getCode());
        }
        else{
            holder.coupon_code.setVisibility(View.INVISIBLE);
        }

        //Minimum Purchase
        if(!(basicValueModel.getDesc().equalsIgnoreCase("null"))){
            holder.min_purchase.setText(basicValueModel.getDesc());
            // "Free" is tested before "%", so a description holding both is labelled Free
            // Shipping.
            if(basicValueModel.getDesc().contains("Free")){
                holder.cash_rebate.setText("Free Shipping");

            }
            else if(basicValueModel.getDesc().contains("%")){
                holder.cash_rebate.setText("Discount ");
            }
            else{
                holder.cash_rebate.setText("Cash Rebate");
            }
        }
        else{
            // With no description, the label defaults to Cash Rebate.
            holder.min_purchase.setVisibility(View.INVISIBLE);
            holder.cash_rebate.setText("Cash Rebate");
        }

        holder.body_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager)
                        context.getSystemService(Context.CLIPBOARD_SERVICE);
                // String.valueOf turns a null code into the text "null" instead of throwing.
                ClipData clip = ClipData.newPlainText("Dordetor Coupon", String.valueOf(basicValueModel.getCode()));
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context,"Copied to clipboard", Toast.LENGTH_SHORT).show();


            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for layout params, without attaching, because RecyclerView
        // adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_coupon_layout, parent, false);

        return new MyViewHolder(itemView);
    }
}
