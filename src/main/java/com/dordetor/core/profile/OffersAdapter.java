/*
 * Turns a list of store offers into filled card views for a RecyclerView. onCreateViewHolder
 * inflates one card and its holder looks up the child views once. onBindViewHolder then writes the
 * offer at that position into the holder, setting text and visibility on both branches of each
 * choice, because a recycled holder still shows whatever offer it held before. The context kept at
 * construction is used only later, when the copy button is pressed.
 */
package com.dordetor.core.profile;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.sql.FavorStore;

import java.util.List;
import java.util.Locale;

/**
 * Lists the offers of one followed store, one adapter_offers card per offer: the discount, its
 * minimum spend, the expiry date and, when the offer has a coupon code, a button that copies it.
 */
public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.OfferViewHolder> {

    /**
     * Assigned, not copied, so the adapter shows the caller's list as it is at each bind and
     * count.
     */
    private final List<FavorStore.Offers> offers;
    /**
     * Used only by the copy click handler, for the clipboard service and the toast; inflation uses
     * the parent's context instead.
     */
    private final Context context;

    public OffersAdapter(List<FavorStore.Offers> offers, Context context) {
        this.offers = offers;
        this.context = context;
    }

    @NonNull
    @Override
    public OfferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the card's layout parameters apply, and attachToRoot is false
        // because RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_offers, parent, false);
        return new OfferViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OfferViewHolder holder, int position) {
        final FavorStore.Offers offer = offers.get(position);

        // PERCENT_OFF shows the value with a % sign, e.g. 15 gives "15" and "%". Any other type is
        // a cash amount, e.g. 10 gives "RM 10.00" with the % hidden.
        if ("PERCENT_OFF".equals(offer.getDiscountType())) {
            holder.tvDiscountType.setText("DISCOUNT");
            // Locale.ENGLISH keeps "." as the decimal separator whatever the device language; %.0f
            // rounds half up, so 12.5 shows "13".
            holder.tvDiscount.setText(String.format(Locale.ENGLISH, "%.0f", offer.getValue()));
            holder.percentageDiscount.setVisibility(View.VISIBLE);
        } else {
            holder.tvDiscountType.setText("CASH REBATE");
            // A cash value of 7.5 shows "RM 7.50".
            holder.tvDiscount.setText(String.format(Locale.ENGLISH, "RM %.2f", offer.getValue()));
            holder.percentageDiscount.setVisibility(View.GONE);
        }
        holder.tvDiscountOff.setText("OFF");

        // A subtotal of 50 shows "Min. Purchase RM 50.00".
        holder.rowApplied.setText(String.format(Locale.ENGLISH, "Min. Purchase RM %.2f", offer.getQualifiedItemSubtotal()));

        // Only the date part of "yyyy-MM-ddTHH:mm:ss" is shown; a missing date shows "-".
        String endDate = offer.getEndDate();
        if (endDate == null || endDate.isEmpty()) {
            endDate = "-";
        } else {
            // A value with no "T" is shown whole, because split then returns the whole string as
            // its first element.
            endDate = endDate.split("T")[0];
        }
        holder.expiry.setText("Valid until " + endDate);

        final String couponCode = offer.getCouponCode();
        if (couponCode == null || couponCode.isEmpty()) {
            // Hiding the row covers a recycled holder that showed a code before; its old listener
            // stays on the button but the button is out of sight.
            holder.copyLayout.setVisibility(View.GONE);
        } else {
            holder.copyLayout.setVisibility(View.VISIBLE);
            holder.offerCode.setText(couponCode);
            // A new listener is set on each bind, replacing the one from the holder's previous
            // offer, so the button copies this offer's code; couponCode is captured because it is
            // final.
            holder.btnCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Store Coupon", couponCode);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (offers == null)
            return 0;
        return offers.size();
    }

    /**
     * Holds the card's views, found once per inflation so that binding does no lookups.
     */
    public static class OfferViewHolder extends RecyclerView.ViewHolder {
        TextView offerCode;
        TextView tvDiscount;
        TextView tvDiscountOff;
        TextView tvDiscountType;
        TextView percentageDiscount;
        TextView expiry;
        TextView rowApplied;
        Button btnCopy;
        LinearLayout copyLayout;

        public OfferViewHolder(View itemView) {
            super(itemView);
            offerCode = (TextView) itemView.findViewById(R.id.offerCode);
            tvDiscount = (TextView) itemView.findViewById(R.id.tvDiscount);
            tvDiscountOff = (TextView) itemView.findViewById(R.id.tvDiscountOff);
            tvDiscountType = (TextView) itemView.findViewById(R.id.tvDiscountType);
            percentageDiscount = (TextView) itemView.findViewById(R.id.percentage_discount);
            expiry = (TextView) itemView.findViewById(R.id.expiry);
            rowApplied = (TextView) itemView.findViewById(R.id.row_applied);
            btnCopy = (Button) itemView.findViewById(R.id.btnCopy);
            copyLayout = (LinearLayout) itemView.findViewById(R.id.copyLayout);
        }
    }
}
