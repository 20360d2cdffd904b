/*
 * Turns a list of CouponModel items into coupon cards, styling each card by its discount type and
 * giving it three tap actions: show the terms dialog, open the product listing activity, and copy
 * the coupon code to the clipboard. Binding reads _instance for colors, drawables, dialogs and the
 * clipboard, so rows with a store id need the four-argument constructor. merchant_type comes from
 * setMerchant_type and is read only when the applicable-products link is tapped, so it needs to be
 * set before that tap for it to be forwarded.
 */
package com.dordetor.core.store;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.CouponModel;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.MyViewHolder> {
    /**
     * The constructors store the caller's list by reference, so the owner changes it and sends the
     * notify calls.
     */
    private final List<CouponModel> basicValueModelList;
    /**
     * Activity used for resources, the terms dialog, the clipboard service and
     * startActivityForResult.
     */
    private Activity _instance;
    private Context context;
    private String[] tncs;
    /**
     * Stays null until setMerchant_type is called, and is sent as the P_TYPE extra.
     */
    private String merchant_type;
    /**
     * Activity class started by the applicable-products link.
     */
    private Class productListingClass;

    public CouponAdapter(Activity activity, Context context, List<CouponModel> valueModelList,Class productListingClass) {
        this._instance = activity;
        this.productListingClass = productListingClass;
        this.context = context;
        this.basicValueModelList = valueModelList;
    }

    /**
     * Looks up the store_coupon_layout child views once per inflated card, so rebinding does no
     * further lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView couponCode, valid_until, discount_amount, min_purchase, TnC, rmtitle, applicable_products_text,title,max_discount,offtext;
        private LinearLayout couponbody,solid_wrapper;
        public MyViewHolder(View view) {
            super(view);
            couponCode = view.findViewById(R.id.coupon_code);
            valid_until = view.findViewById(R.id.valid_until);
            discount_amount = view.findViewById(R.id.discount_amount_text);
            min_purchase = view.findViewById(R.id.min_purchase);
            max_discount = view.findViewById(R.id.max_discount);
            TnC = view.findViewById(R.id.TnC);
            rmtitle = view.findViewById(R.id.rmtitle);
            applicable_products_text = view.findViewById(R.id.applicable_products_text);
            couponbody = view.findViewById(R.id.couponbody);
            solid_wrapper = view.findViewById(R.id.solid_wrapper);
            title = view.findViewById(R.id.title);
            offtext = view.findViewById(R.id.offtext);

        }
    }

    /**
     * Sets only the list, so _instance, productListingClass and merchant_type stay null; binding a
     * row whose store id is non-null reads _instance.
     */
    public CouponAdapter(List<CouponModel> basicValueModelList) {
        this.basicValueModelList = basicValueModelList;
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.store_coupon_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final CouponModel basicValueModel = basicValueModelList.get(position);
        // A row without a store id gets only the grey background in the else branch; no text,
        // visibility or listener is set for it there.
        if (basicValueModel.getStoreId() != null) {
            // Every view is made visible first because the free-shipping branch hides several
            // views and holders are reused between rows.
            holder.title.setVisibility(View.VISIBLE);
            holder.rmtitle.setVisibility(View.VISIBLE);
            holder.discount_amount.setVisibility(View.VISIBLE);
            holder.offtext.setVisibility(View.VISIBLE);
            holder.min_purchase.setVisibility(View.VISIBLE);
            holder.max_discount.setVisibility(View.VISIBLE);
            holder.applicable_products_text.setVisibility(View.VISIBLE);
            holder.valid_until.setVisibility(View.VISIBLE);
            holder.couponCode.setVisibility(View.VISIBLE);
            holder.min_purchase.setVisibility(View.VISIBLE);
            holder.TnC.setVisibility(View.VISIBLE);

            // White is the default text color; only the percent-off branch below 100 switches to
            // black.
            int LocalTextColor = _instance.getResources().getColor(R.color.white);
            holder.title.setTextColor(LocalTextColor);
            holder.rmtitle.setTextColor(LocalTextColor);
            holder.discount_amount.setTextColor(LocalTextColor);
            holder.offtext.setTextColor(LocalTextColor);
            holder.min_purchase.setTextColor(LocalTextColor);
            holder.max_discount.setTextColor(LocalTextColor);
            holder.applicable_products_text.setTextColor(LocalTextColor);

            holder.valid_until.setText("Valid till "+basicValueModel.getFormattedEndDate());
            // The code is shown after a leading space.
            holder.couponCode.setText(" "+basicValueModel.getCode());



            // For example, a minimum order of 50 reads "Min. Purchase RM 50".
            holder.min_purchase.setText("Min. Purchase RM "+basicValueModel.getminOrderAmt());
            // Each bind sets a new listener that captures this row's model, so a reused holder
            // shows the terms of its current coupon.
            holder.TnC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CouponAdapter.this._instance);
                    builder.setMessage(basicValueModel.getTnc())
                            .setTitle(R.string.term_and_condition);

                    builder.show();

                }
            });
            // With a null or unrecognised type, none of the branches run, so the backgrounds and
            // the title text keep whatever they held before.
            if (basicValueModel.getDiscountType() != null) {
                // The match is exact and case-sensitive against AMOUNT_OFF and PERCENT_OFF.
                if (basicValueModel.getDiscountType().equals("AMOUNT_OFF")) {
                    holder.couponbody.setBackground(ContextCompat.getDrawable(_instance.getApplicationContext(), R.drawable.seller_outline_coupon_cash_rebate));
                    holder.solid_wrapper.setBackground(ContextCompat.getDrawable(_instance.getApplicationContext(), R.drawable.seller_solid_coupon_cash_rebate));
                    holder.rmtitle.setText("RM ");
                    holder.title.setText("CASH REBATE");
                    holder.max_discount.setVisibility(View.GONE);
                    // ".00" is appended to the value's string form, so a value that prints as 10
                    // shows as "10.00" after the RM label.
                    holder.discount_amount.setText(String.valueOf(basicValueModel.getDiscountValue() + ".00"));
                }
                else if (basicValueModel.getDiscountType().equals("PERCENT_OFF"))
                {
                    // A 100 percent discount is shown as a free-shipping card, which hides the RM
                    // label, the title, the off text and the max-discount line.
                    if(basicValueModel.getDiscountValue() == 100)
                    {
                        holder.couponbody.setBackground(ContextCompat.getDrawable(_instance.getApplicationContext(), R.drawable.seller_outline_coupon_free_shipping));
                        holder.solid_wrapper.setBackground(ContextCompat.getDrawable(_instance.getApplicationContext(), R.drawable.seller_solid_coupon_free_shipping));
                        holder.rmtitle.setVisibility(View.GONE);
                        holder.title.setVisibility(View.GONE);
                        holder.offtext.setVisibility(View.GONE);
                        holder.max_discount.setVisibility(View.GONE);
                        holder.discount_amount.setText("Free Shipping");
                    }
                    else
                    {
                        // For any other percentage, for example 15, the card shows "15%" with a
                        // "Max. Discount RM" line taken from getMaxDiscAmt.
                        holder.title.setText("DISCOUNT");
                        holder.couponbody.setBackground(ContextCompat.getDrawable(_instance.getApplicationContext(), R.drawable.seller_outline_coupon_discount));
                        holder.solid_wrapper.setBackground(ContextCompat.getDrawable(_instance.getApplicationContext(), R.drawable.seller_solid_coupon_discount));
                        // Replaces the white text set earlier, for this branch only.
                        int LocalTxtColor = _instance.getResources().getColor(R.color.black);
                        holder.title.setTextColor(LocalTxtColor);
                        holder.rmtitle.setTextColor(LocalTxtColor);
                        holder.discount_amount.setTextColor(LocalTxtColor);
                        holder.offtext.setTextColor(LocalTxtColor);
                        holder.min_purchase.setTextColor(LocalTxtColor);
                        holder.max_discount.setTextColor(LocalTxtColor);
                        holder.applicable_products_text.setTextColor(LocalTxtColor);
                        holder.max_discount.setText("Max. Discount RM "+basicValueModel.getMaxDiscAmt());
                        holder.discount_amount.setText(String.valueOf(basicValueModel.getDiscountValue()+"%"));
                    }
                }
            }
            // The intent carries the store id and merchant_type; each qualifying or excluded list
            // is added only when it is non-null, so absent lists are missing extras rather than
            // empty ones.
            holder.applicable_products_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i  = new Intent(_instance, productListingClass);
                    i.putExtra("P_STORE_ID",basicValueModel.getStoreId());
                    i.putExtra("P_TYPE",CouponAdapter.this.merchant_type);
                    if (basicValueModel.getQualifyingProductIDsList() != null) {
                        // The cast needs the model to return an ArrayList at run time; any other
                        // List type throws ClassCastException when tapped.
                        i.putStringArrayListExtra("qualifyingproductlist", (ArrayList<String>) basicValueModel.getQualifyingProductIDsList());
                    }
                    if (basicValueModel.getQualifyingStoreCategoryIdsList() != null) {
                        i.putStringArrayListExtra("qualifyingstorecategorylist", (ArrayList<String>) basicValueModel.getQualifyingStoreCategoryIdsList());
                    }
                    if (basicValueModel.getExcludedQualifyingProductIDsList() != null) {
                        i.putStringArrayListExtra("excludedqualifyingproductlist", (ArrayList<String>) basicValueModel.getExcludedQualifyingProductIDsList());
                    }
                    if (basicValueModel.getQualifyingExcludedStoreCategoryIdsList() != null) {
                        i.putStringArrayListExtra("excludestorecategorylist", (ArrayList<String>) basicValueModel.getQualifyingExcludedStoreCategoryIdsList());
                    }
                    // The result comes back to the activity's onActivityResult with request code
                    // 2312.
                    _instance.startActivityForResult(i, 2312);
                }
            });
            // Tapping the coupon copies its code to the clipboard
            holder.couponbody.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager clipboard = (ClipboardManager) _instance.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("Shop Coupon", String.valueOf(basicValueModel.getCode())));
                    Toast.makeText(_instance, "Copied to clipboard", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Rows with no store id get only this grey background.
            holder.couponbody.setBackgroundColor(_instance.getResources().getColor(R.color.light_grey));
        }
    }

    @Override
    public int getItemCount() {
        return basicValueModelList.size();
    }
    /**
     * Used only for the P_TYPE extra when the applicable-products link is tapped.
     */
    public void setMerchant_type(String merchant_type)
    {
        this.merchant_type = merchant_type;

    }

}
