/*
 * Binds each bundle purchase line on the checkout confirmation list. Each row shows the title in
 * bold Roboto, the product id, the SKU as option text, a unit price with its quantity, the total
 * price and a Picasso-loaded thumbnail. The unit price is not stored; it is derived by dividing
 * the total paid by the quantity bought. Both amounts are formatted with the "RM" prefix by
 * Utils.moneyFormat. The list is used as given and read by position on every bind.
 */
package com.dordetor.core.shoppingcart;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.BundlePurchaseDetailsModel;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ConfirmCheckoutProductBundleAdapter extends RecyclerView.Adapter<ConfirmCheckoutProductBundleAdapter.MyViewHolder> {
    private Context context;
    private List<BundlePurchaseDetailsModel> list;

    public ConfirmCheckoutProductBundleAdapter(Context context, List<BundlePurchaseDetailsModel> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * @param tv        TextView object's reference
     * @param tfFlag    TypeFace flag that will represent different ttf files:
     *                  -1 -> Light; 1 -> Bold; Else -> unchanged
     */
    private void setRobotoTypeFace(TextView tv, int tfFlag) {
        // A Typeface is created from the asset file on every call, so each bind loads the font
        // again.
        if(tfFlag == 1)
            tv.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Roboto/Roboto-Bold.ttf"));
        else if(tfFlag == -1)
            tv.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Roboto/Roboto-Light.ttf"));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        BundlePurchaseDetailsModel item = this.list.get(position);

        setRobotoTypeFace(holder.product_name, 1);
        holder.product_name.setText(Utils.htmlDecode(item.getBundleProductTitle()));
        // The id is inserted as text into the id_colon_bracket string resource.
        holder.product_id.setText(context.getResources().getString(R.string.id_colon_bracket, String.valueOf(item.getBundleProductID())));

        // A null or empty SKU clears the option view.
        if (item.getBundleSKU() != null && !item.getBundleSKU().isEmpty()) {
            holder.product_option.setText(item.getBundleSKU());
        } else {
            holder.product_option.setText("");
        }

        // The unit price is the total divided by the quantity: a total of 30 for 3 items passes 10
        // to moneyFormat, and the line reads that amount, then " x ", then 3.
        holder.product_qtyAndPrice.setText(Utils.moneyFormat((item.getTotalBundlePricePaid() / item.getBundleQuantityToBuy()), "RM", true) + " x " + String.valueOf(item.getBundleQuantityToBuy()));
        holder.product_price.setText(Utils.moneyFormat(item.getTotalBundlePricePaid(), "RM", true));

        // Picasso shows the placeholder until the thumbnail for the product id loads; loading into
        // a recycled ImageView replaces the earlier request for that view.
        Picasso.with(context.getApplicationContext())
                .load(Shared.getThumbnailImageUrl(item.getBundleProductID(), context.getApplicationContext()))
                .placeholder(R.drawable.ic_place_holder)
                .into(holder.product_img);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, because RecyclerView attaches rows itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_list_item_product_bundle, parent, false);

        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView product_name, product_id, product_option, product_qtyAndPrice, product_price;
        ImageView product_img;

        public MyViewHolder(View view) {
            super(view);
            product_img = (ImageView) view.findViewById(R.id.product_img);
            product_name = (TextView) view.findViewById(R.id.product_name);
            product_id = (TextView) view.findViewById(R.id.product_id);
            product_option = (TextView) view.findViewById(R.id.product_option);
            product_qtyAndPrice = (TextView) view.findViewById(R.id.product_qtyAndPrice);
            product_price = (TextView) view.findViewById(R.id.product_price);
        }
    }
}
