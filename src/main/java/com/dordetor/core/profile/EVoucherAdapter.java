/*
 * Shows a list of e-codes as selectable product rows, with the checked state read from a shared
 * list of e-code IDs. Each bind takes the e-code at the row's position and pairs it with a product
 * from eVoucherArrayList. When more than one e-code is shown, every row uses the first product.
 * Only rows whose e-code status is "A" are visible. Checkbox changes are passed to the
 * OnItemClickListener with the e-code ID, and the adapter never adds to or removes from
 * checkedeCodeId itself. setDisableCheck switches rows to a dimmed, read-only display of the same
 * checked state.
 */
package com.dordetor.core.profile;

import android.text.Html;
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
import com.dordetor.core.model.OrderItemEcodeModel;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class EVoucherAdapter extends RecyclerView.Adapter<EVoucherAdapter.ViewHolder> {


    ArrayList<ConfirmCheckoutProductModel> eVoucherArrayList;
    private boolean isDisableCheck;
    private boolean isFailed;
    private boolean isCheckedAll;
    EVoucherActivity _instance;
    ArrayList<OrderItemEcodeModel> orderEcodeList;
    ConfirmCheckoutProductModel product;
    /**
     * IDs of the e-codes drawn as checked. Each bind reads it by membership, so a row's checkbox
     * follows this list and not the holder's earlier state.
     */
    ArrayList<Integer> checkedeCodeId = new ArrayList<>();

    public EVoucherAdapter(EVoucherActivity _instance,
                           ArrayList<ConfirmCheckoutProductModel> eVoucherArrayList, ArrayList<OrderItemEcodeModel> orderItems) {
        this._instance = _instance;
        this.eVoucherArrayList = eVoucherArrayList;
        isCheckedAll = false;
        this.orderEcodeList = orderItems;

    }

    @Override
    public EVoucherAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = _instance.getLayoutInflater().inflate(R.layout.mybuynoworder_product_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        constructView(holder, position);
    }

    /**
     * Fills one row and returns the same holder. Positions index orderEcodeList, which also gives
     * the item count.
     */
    public ViewHolder constructView(final EVoucherAdapter.ViewHolder holder,
                                    final int position) {
        holder.eVoucherCheckbox.setVisibility(View.VISIBLE);
        holder.pGSTTV.setVisibility(View.GONE);
        final OrderItemEcodeModel eCode = orderEcodeList.get(position);
        final int orderDetailsEcodeID = eCode.getOrderDetailsEcodeID();
        // With three e-codes, rows 0, 1 and 2 all read eVoucherArrayList.get(0). With a single
        // e-code the only position is 0, so both branches read the first product.
        if (orderEcodeList.size() > 1) {
            product = eVoucherArrayList.get(0);    // set one product detail for all ecodes beneath it
        } else {
            product = eVoucherArrayList.get(position);
        }
        try {
            String product_id = String.valueOf(product.getProductID());
            String image_url = product.getProductImage();
            String product_name = product.getProductTitle();

            // Each row stands for one e-code, so the quantity is fixed at 1 and the total equals
            // the unit price. For a price of 25, the row reads "1 x RM " plus the formatted 25,
            // and the total shows the same amount.
            String qty = String.valueOf(1);


            String price = String.valueOf(product.getProductPrice());
            String option = product.getProductOption();
            String ecodeStatus = eCode.getStatus();

            // Rows with any other status are collapsed to GONE but still take up a position in the
            // count.
            if (ecodeStatus.equals("A")) {
                holder.productlayout.setVisibility(View.VISIBLE);
                holder.pIdTV.setText(product_id);

                if (image_url != null) {
                    holder.pIMGIV.setTag(image_url);
                    Picasso.with(holder.pIMGIV.getContext()).load(image_url).into(holder.pIMGIV);
                }

                holder.pTitleTV.setText(Html.fromHtml(Utils.capitalize(product_name)));
                String qtyAndPriceText = Integer.parseInt(qty) + " x RM " + Utils.moneyFormat(price);
                holder.pQuantityAndPriceTV.setText(qtyAndPriceText);
                String totalAmount = Utils.moneyFormat(price);
                holder.pTotalTV.setText("RM " + totalAmount);


                if (option != null && !option.equals("")) {
                    holder.pOptionTV.setVisibility(View.VISIBLE);
                    holder.pOptionTV.setText(option);
                } else {
                    holder.pOptionTV.setVisibility(View.GONE);
                }

                // The old listener is cleared before setChecked. A recycled holder would otherwise
                // report the restored state as a user change for the row it showed before.
                holder.eVoucherCheckbox.setOnCheckedChangeListener(null);
                if (!isDisableCheck()) {
                    holder.eVoucherCheckbox.setAlpha(1.0f);
                    holder.eVoucherCheckbox.setEnabled(true);
                    holder.productlayout.setClickable(true);
                    if (getCheckedeCodeId().contains(orderDetailsEcodeID)) {
                        holder.eVoucherCheckbox.setChecked(true);
                    } else {
                        holder.eVoucherCheckbox.setChecked(false);
                    }
                    // set checkboxes state as before, or checked according to getChecked list.
                    holder.eVoucherCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (mItemClickListener != null) {
                                mItemClickListener.onItemClick(position, buttonView, isChecked, orderDetailsEcodeID);
                            }
                        }
                    });
                    // Tapping the row flips the checkbox, and that flip fires the listener above,
                    // so row taps and checkbox taps report the same way.
                    holder.productlayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (holder.eVoucherCheckbox.isChecked()) {
                                holder.eVoucherCheckbox.setChecked(false);
                            } else {
                                holder.eVoucherCheckbox.setChecked(true);
                            }
                        }

                    });
                } else {
                    holder.eVoucherCheckbox.setAlpha(0.4f);
                    holder.eVoucherCheckbox.setChecked(getCheckedeCodeId().contains(orderDetailsEcodeID));
                    holder.eVoucherCheckbox.setEnabled(false);
                    holder.productlayout.setClickable(false);
                }

            } else {
                holder.productlayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            holder.productlayout.setVisibility(View.GONE);
        }


        return holder;
    }

    public boolean isDisableCheck() {
        return isDisableCheck;
    }

    /**
     * Read during each bind, so only rows bound after the call show the new mode.
     */
    public void setDisableCheck(boolean isDisableCheck) {
        this.isDisableCheck = isDisableCheck;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView pIMGIV;
        public TextView pIdTV, pTitleTV, pTotalTV, pOptionTV, pGSTTV, mobileTV, pQuantityAndPriceTV, tvOfferMarketingMsg,
                extraVarientTV1, extraVarientTV2;
        public CheckBox eVoucherCheckbox;
        public View vi;
        public LinearLayout productlayout;

        public ViewHolder(View v) {
            super(v);
            vi = v;
            pIMGIV = (ImageView) v.findViewById(R.id.product_img);
            pIdTV = (TextView) v.findViewById(R.id.pId_text);
            pTitleTV = (TextView) v.findViewById(R.id.product_name);
            pQuantityAndPriceTV = (TextView) v.findViewById(R.id.product_qtyAndPrice);
            pOptionTV = (TextView) v
                    .findViewById(R.id.product_option);
            pGSTTV = (TextView) v.findViewById(R.id.product_gst);
            pTotalTV = (TextView) v.findViewById(R.id.product_price);
            eVoucherCheckbox = (CheckBox) v.findViewById(R.id.eVoucherCheckbix);
            productlayout = (LinearLayout) v.findViewById(R.id.productlayout);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty adapter instead of throwing.
        if (orderEcodeList == null)
            return 0;
        return orderEcodeList.size();
    }

    /**
     * Returns null for an empty list. A location outside a non-empty list throws from
     * ArrayList.get.
     */
    public Object getItem(int location) {
        if (orderEcodeList.size() > 0) {
            OrderItemEcodeModel ecode = orderEcodeList.get(location);

            return ecode;
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the live list, so edits made by the caller show on the next bind.
     */
    public ArrayList<Integer> getCheckedeCodeId() {
        return checkedeCodeId;
    }

    /**
     * Replaces the list object itself. Later getter calls and binds use the new list.
     */
    public void setCheckedeCodeId(ArrayList<Integer> checkedeCodeId) {
        this.checkedeCodeId = checkedeCodeId;
    }

    public interface OnItemClickListener {
        /**
         * Receives the row position, the checkbox, its new checked state and the row's e-code ID.
         */
        public void onItemClick(int position, View v, boolean checked, int ecodeId);
    }

    public OnItemClickListener mItemClickListener;

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

}
