/*
 * A list adapter for store coupons whose rows show a code, a description and an expiry line, with
 * a copy button that puts the code on the clipboard. It reads the list passed to the constructor
 * directly, and getView inflates a new row on every call instead of reusing convertView.
 */
package com.dordetor.core.store;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dordetor.core.R;
import com.dordetor.core.model.CouponModel;

import java.util.ArrayList;

public class StoreCouponListingAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context mContext;
    private ArrayList<CouponModel> mDataSource;
    /**
     * Expiry text shared by all rows; each getView call sets it again before use, so no row keeps
     * another row's value.
     */
    private String temp;
    /**
     * Holds the code of the last copied coupon, read fresh from the list on each tap.
     */
    private String getCouponCode;

    public StoreCouponListingAdapter(Context mContext, ArrayList<CouponModel> data) {
        this.mContext = mContext;
        this.mDataSource = data;
        this.mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mDataSource.size();
    }

    @Override
    public Object getItem(int i) {
        return mDataSource.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Get view for row item
        View rowView = mInflater.inflate(R.layout.coupon_list_item_new, parent, false);
        TextView promoteCode = rowView.findViewById(R.id.promoteCode);
        TextView couponDescription = rowView.findViewById(R.id.couponDescription);
        TextView couponDate = rowView.findViewById(R.id.couponDate);
        Button btnCopy = rowView.findViewById(R.id.copyButton);
        // The text "null" in any letter case hides the code; INVISIBLE keeps its space in the row.
        // Shown codes get a leading space.
        if (!mDataSource.get(position).getCode().equalsIgnoreCase("null")) {
            promoteCode.setText(" " + mDataSource.get(position).getCode());
        } else {
            promoteCode.setVisibility(View.INVISIBLE);
        }

        if (!mDataSource.get(position).getDesc().equalsIgnoreCase("null")) {
            couponDescription.setText(mDataSource.get(position).getDesc());
        } else {
            couponDescription.setVisibility(View.INVISIBLE);
        }

        // With neither date the row reads "Expired on -".
        if (mDataSource.get(position).getEndDate() == null && mDataSource.get(position).getDate() == null) {
            temp = "-";
        } else {
            couponDate.setVisibility(View.VISIBLE);
            // The end date is used verbatim and wins over the date; the date keeps only its first
            // 10 characters, so a 19-character timestamp loses its last 9.
            if (mDataSource.get(position).getEndDate() != null) {
                temp = mDataSource.get(position).getEndDate();
            } else if (mDataSource.get(position).getDate() != null) {
                temp = mDataSource.get(position).getDate().substring(0, 10);
            } else {
                couponDate.setVisibility(View.VISIBLE);
            }

        }
        couponDate.setText("Expired on " + temp);

        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is read by position at tap time and copied as plain text labelled
                // "Store Coupon", then a short toast confirms the copy.
                getCouponCode = mDataSource.get(position).getCode();
                ClipboardManager clipboard = (ClipboardManager)
                        mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Store Coupon", getCouponCode);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(mContext, "Copied to clipboard", Toast.LENGTH_SHORT).show();
            }
        });

        return rowView;
    }


}
