/*
 * Turns an array of product dictionaries into list rows showing the product id, title, quantity
 * times base price, subtotal, GST, option and a thumbnail. getCount and getView both branch on the
 * array length: an empty array yields a single no-item row, and otherwise there is one row per
 * element. New rows are inflated and their child views cached in a ViewHolder stored as the view
 * tag. Recycled rows reuse that holder and are refilled from the dictionary at their position.
 */
package com.dordetor.core.seller;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordetor.core.R;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

public class BuyNowOrderProductAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Public and assigned directly from the constructor argument; getCount and getView read it on
     * every call.
     */
    public Object[] bnOrderProductDict;
    private LayoutInflater inflater=null;

    public BuyNowOrderProductAdapter(Activity hostActivity, Object[] orderProductDict) {
        activity = hostActivity;
        bnOrderProductDict = orderProductDict;
        inflater = (LayoutInflater)activity.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns the array length, or 1 when the array is empty so a single placeholder row is drawn;
     * for example, 3 products give 3 rows and 0 products give 1.
     */
    public int getCount() {
        int count = 0;

        if(bnOrderProductDict.length != 0) {
            if(bnOrderProductDict != null)
                count = bnOrderProductDict.length;
            else
                count = 1;
        } else {
            count = 1;
        }

        return count;
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;

        BuyNowOrderProductAdapter.ViewHolder holder = null;


        // With a non-empty array each position maps to one element; the else branch serves the
        // single no-item row.
        if(bnOrderProductDict.length > 0){

            if(convertView==null) {

                // A null element gets the loading layout with no holder. The data step below then
                // throws on the null map, the exception is caught and logged, and the loading
                // layout is returned as is.
                if(bnOrderProductDict[position] !=null) {

                    vi = inflater.inflate(R.layout.buynoworder_product_item, null);

                    holder = new ViewHolder();

                    holder.pIMG = (ImageView) vi.findViewById(R.id.product_img);

                    holder.pId = (TextView) vi.findViewById(R.id.pId_text);

                    holder.pTitle = (TextView) vi.findViewById(R.id.product_name);
                    holder.pQuantityAndPrice = (TextView) vi.findViewById(R.id.product_qtyAndPrice);
                    holder.pTotal = (TextView) vi.findViewById(R.id.product_price);
                    holder.pOption = (TextView) vi.findViewById(R.id.product_option);
                    holder.pGST = (TextView) vi.findViewById(R.id.product_gst);

                    vi.setTag(holder);
                } else {
                    vi = inflater.inflate(R.layout.product_item_loading, null);
                }
            }else{
                // Recycled rows reuse the cached holder, so every field below is set again to
                // replace values left from the previous product.
                holder = (ViewHolder) vi.getTag();
            }

            // Set the data field here
            try {

                HashMap<String, Object> shipObjVal;
                shipObjVal  = (HashMap<String, Object>) bnOrderProductDict[position];

                String productID = (String) shipObjVal.get("ProductID");
                String productName = (String) shipObjVal.get("ProductTitle");
                String productQuantity = (String)shipObjVal.get("ProductQty");
                String productBasePrice = (String)shipObjVal.get("ProductBasePrice");
                String productOption = (String) shipObjVal.get("ProductOption");
                String productGST = (String) shipObjVal.get("ProductGST");
                String productSubTotal = (String) shipObjVal.get("ProductSubTotal");

                String formatted_price =  "RM " + Utils.moneyFormat(productBasePrice);
                // Quantity is parsed as an int, so "02" shows as 2, giving "2 x RM " followed by
                // the formatted base price. A non-numeric quantity throws before any text is set;
                // the exception is caught below and the row's texts stay unchanged.
                String qty_and_price = Integer.parseInt(productQuantity)+" x "+formatted_price;
                String total_formatted_price = Utils.moneyFormat(String.valueOf(productSubTotal));
                String plainTextTitle = Utils.removeHTMLCharacter(productName);
                // A null or empty GST shows as "(GST: RM 0.00)".
                String GSTwithCurrency = productGST != null && !productGST.isEmpty() ? Utils.moneyFormat(productGST) : "0.00";

                holder.pTitle.setText(Html.fromHtml(Utils.capitalize(plainTextTitle)));
                holder.pId.setText(productID);
                holder.pQuantityAndPrice.setText(qty_and_price);
                holder.pGST.setText("(GST: RM "+GSTwithCurrency+")");
                holder.pTotal.setText("RM "+total_formatted_price);

                // Visibility is set in both branches because a recycled row may still carry the
                // option state of its previous product.
                if (productOption == null || productOption.equals("")) {

                    holder.pOption.setVisibility(View.GONE);

                } else {

                    holder.pOption.setVisibility(View.VISIBLE);
                    holder.pOption.setText(productOption);
                }

                int pId = Integer.parseInt((String) shipObjVal.get("ProductID"));

                String thumbImgUrl = "";
                int productIdInt = pId;
                if (productIdInt > 99681125) {

                    thumbImgUrl = ((String) shipObjVal.get("ProductID")).substring(0, 3) + "/" + ((String) shipObjVal.get("ProductID")).substring(3, 6);

                } else if (((String) shipObjVal.get("ProductID")).length() >= 5) {

                    thumbImgUrl = ((String) shipObjVal.get("ProductID")).substring(0, 3) + "/" + ((String) shipObjVal.get("ProductID")).substring(3, 5);

                }

                // The thumbnail URL comes from Shared.getThumbnailImageUrl using the numeric
                // product id. The URL is also stored as the image view's tag before Picasso loads
                // it into the view.
                thumbImgUrl = Shared.getThumbnailImageUrl(pId, activity.getApplicationContext());

                // An image load failure is logged separately, so the text fields already set stay
                // in place.
                try {

                    if (thumbImgUrl != null) {

                        holder.pIMG.setTag(thumbImgUrl);
                        Picasso.with(holder.pIMG.getContext()).load(thumbImgUrl).into(holder.pIMG);
                    }

                } catch (Exception e) {
                    Utils.printException(e);
                }

            } catch (Exception e) {
                Utils.printException(e);
            }

            return vi;

        } else {

            // The no-item layout carries no data, and its holder is not attached as a tag.
            if(convertView==null){
                vi = inflater.inflate(R.layout.product_no_item, null);

                holder = new ViewHolder();
                // do nothing here
            }else{
                holder = (ViewHolder) vi.getTag();
                // do nothing here
            }

        }


        return vi;

    }

    /**
     * Caches the row's child views so recycled rows skip the findViewById lookups.
     */
    public static class ViewHolder{

        public ImageView pIMG;

        public TextView pId;
        public TextView pTitle;
        public TextView pQuantityAndPrice;
        public TextView pTotal;
        public TextView pOption;
        public TextView pGST;

    }

}
