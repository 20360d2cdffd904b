/*
 * Binds VoucherModel items to voucher cards in a RecyclerView. The list passed to the constructor
 * is read directly for the count and for every bind, so changes made to it appear after
 * notifyDataSetChanged. Active vouchers (status "A") copy their code to the clipboard when tapped;
 * others show a status word and have no tap action. Each card also shows the discount, the expiry
 * date, the code and an optional minimum purchase.
 */
package com.dordetor.core.profile;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.VoucherModel;

import java.util.List;

public class MyVoucherListingApdater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context ctx;
    private List<VoucherModel> item;

    public MyVoucherListingApdater(Context ctx, List<VoucherModel> item) {
        this.ctx = ctx;
        this.item = item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_voucher_item, viewGroup, false);
        return new MyVoucherViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return item.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            // The cast holds because onCreateViewHolder only ever returns MyVoucherViewHolder.
            final MyVoucherViewHolder holder = (MyVoucherViewHolder) viewHolder;
            VoucherModel voucherModel = item.get(i);
            final int position = i;

            if (voucherModel.getStatus().equals("A")) {
                holder.voucher_status.setText("");
                holder.main_voucher.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The voucher is looked up again at tap time, using the position it was
                        // bound at.
                        String voucherCode = item.get(position).getVoucherCode();
                        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Shop Voucher", voucherCode);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(ctx,"Copied to clipboard",Toast.LENGTH_SHORT).show();

                    }
                });
            } else {
                // Views are recycled, so the listener is cleared. Otherwise a card first bound to
                // an active voucher would keep copying codes for an inactive one.
                holder.main_voucher.setOnClickListener(null);
                switch (voucherModel.getStatus()) {
                    case "U":
                         holder.voucher_status.setText("Used");
                        break;
                    case "T":
                        holder.voucher_status.setText("Terminated");
                        break;
                    case "C":
                        holder.voucher_status.setText("Cancelled");
                        break;
                    case "E":
                        holder.voucher_status.setText("Expired");
                        break;
                    default:
                        // An unknown status code shows no label.
                        holder.voucher_status.setText("");
                        break;
                }
            }

            // The int value is turned into text first. PERCENT_OFF with 10 shows "10 %" and hides
            // the currency label. AMOUNT_OFF parses the same text back and shows "10.00" with the
            // label visible. Any other type leaves both views as they were last bound.
            String discountAmt = String.valueOf(voucherModel.getDiscountValue());

            if (voucherModel.getDiscountType().equals("PERCENT_OFF")){
                holder.voucher_currecy_code.setVisibility(View.INVISIBLE);
               holder.voucher_discount_amount.setText(discountAmt + " %");
            }
            else if (voucherModel.getDiscountType().equals("AMOUNT_OFF")) {
                holder.voucher_currecy_code.setVisibility(View.VISIBLE);
                holder.voucher_discount_amount.setText(String.format("%.2f", Double.parseDouble(discountAmt)));

            }

           // Keeps the text before the first "T", which is the date part of a date-time string. A
           // value with no "T" is shown whole.
           String expiredDate = voucherModel.getEndDate().split("T")[0];
           holder.voucher_expired_date.setText("Valid until "  +expiredDate);
            holder.voucher_code.setText(voucherModel.getVoucherCode());

            // The exact comparison works because the fragment stores this same literal when a
            // voucher has no criteria. Any other value, such as 50.0, shows "Min Purchase RM
            // 50.00".
            if (voucherModel.getCriteriaValue()  == -0.01) {
                holder.voucher_min_purchase.setText("");
            } else {
                holder.voucher_min_purchase.setText("Min Purchase RM "+ String.format("%.2f", voucherModel.getCriteriaValue()));
            }
    }

    public static class MyVoucherViewHolder extends RecyclerView.ViewHolder {
        public TextView voucher_code;
        public TextView voucher_min_purchase;
        public TextView voucher_currecy_code;
        public TextView voucher_discount_amount;
        public TextView voucher_status;
        public TextView voucher_expired_date;
        public LinearLayout main_voucher;


        public MyVoucherViewHolder(View itemView) {
            super(itemView);

            main_voucher = (LinearLayout) itemView.findViewById(R.id.main_voucher);
            voucher_code = (TextView) itemView.findViewById(R.id.voucher_code);
            voucher_min_purchase = (TextView) itemView.findViewById(R.id.voucher_min_purchase);
            voucher_expired_date = (TextView) itemView.findViewById(R.id.voucher_expired_date);
            voucher_status = (TextView) itemView.findViewById(R.id.voucher_status);
            voucher_currecy_code = (TextView) itemView.findViewById(R.id.voucher_currecy_code);
            voucher_discount_amount = (TextView) itemView.findViewById(R.id.voucher_discount_amount);
        }
    }
}
