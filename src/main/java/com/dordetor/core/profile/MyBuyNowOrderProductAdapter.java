/*
 * Adapts an array of per-product maps from an order to ListView rows showing id, title, quantity
 * times unit price, GST, subtotal, a struck-through pre-discount subtotal and a thumbnail. Each
 * map holds string values under keys such as ProductID and ProductSubTotal, and getView casts and
 * parses them, deriving a missing unit price from subtotal and quantity. An empty array yields a
 * single no-item row.
 */
package com.dordetor.core.profile;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.util.Log;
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

public class MyBuyNowOrderProductAdapter extends BaseAdapter {

	public Object[] bnOrderProductDict;
	private LayoutInflater inflater=null;
	private Activity activity;
	
	public MyBuyNowOrderProductAdapter(Activity a, Object[] bnOrderProductDict) {
		activity = a;
		this.bnOrderProductDict = bnOrderProductDict;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		// Returns 1 for an empty array so that the no-item row in getView has a position to
		// render.
		if ((bnOrderProductDict.length == 0) || (bnOrderProductDict == null))
			return 1;
		else
			return bnOrderProductDict.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the product map.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public static class ViewHolder {
		public ImageView pIMG;
		public TextView pId;
		public TextView pTitle;
		public TextView pQuantityAndPrice;
		public TextView pGST;
		public TextView pTotal;
		public TextView pOpt;
		public TextView productSubtotalBeforeTV;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		ViewHolder holder = null;

		if (bnOrderProductDict.length > 0) {
			// Recycled views are reused without checking their layout; a null array entry inflates
			// the loading layout with no holder, so binding then fails and is logged.
			if (convertView == null) { //resolve loading
				if (bnOrderProductDict[position] != null){
					vi = inflater.inflate(R.layout.mybuynoworder_product_item, null);
					holder = new ViewHolder();
					holder.pIMG  = (ImageView)vi.findViewById(R.id.product_img); 
					holder.pId = (TextView)vi.findViewById(R.id.pId_text);
					holder.pTitle = (TextView)vi.findViewById(R.id.product_name);
					holder.pQuantityAndPrice = (TextView)vi.findViewById(R.id.product_qtyAndPrice);
					holder.pGST = (TextView)vi.findViewById(R.id.product_gst);
					holder.pTotal = (TextView)vi.findViewById(R.id.product_price);
					holder.productSubtotalBeforeTV = (TextView)vi.findViewById(R.id.product_price_before_discount);
					// The strike-through marks the pre-discount subtotal as the old price.
					holder.productSubtotalBeforeTV.setPaintFlags(holder.productSubtotalBeforeTV.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
					holder.pOpt = (TextView)vi.findViewById(R.id.product_option);
					vi.setTag(holder);
				}else {
					vi = inflater.inflate(R.layout.product_item_loading, null);
				}

			} else
				holder = (ViewHolder) vi.getTag();					

			// Any cast, missing key or parse error leaves the row partly bound and is logged.
			try{				
				HashMap<String, Object> bnOrderDict = (HashMap<String, Object>) bnOrderProductDict[position];	

				String productID = (String) bnOrderDict.get("ProductID");
				String productTitle = (String) bnOrderDict.get("ProductTitle");
				String productQuantity = (String) bnOrderDict.get("ProductQty");
				String productSubTotal = (String) bnOrderDict.get("ProductSubTotal");
				String productSubTotalBeforeDiscount = (String) bnOrderDict.get("ProductSubTotalBeforeDiscount");
				String productOption = (String) bnOrderDict.get("ProductOption");
				String productBasePrice = (String) bnOrderDict.get("ProductBasePrice");
				String productGST = (String) bnOrderDict.get("ProductGST");

				int quantity = Integer.parseInt(productQuantity);

				// remove "," in price amount
				if(productSubTotal != null){
					// Stripping thousands separators lets, for example, 1,200.00 compare equal to
					// 1200.00 below and be parsed as a number.
					productSubTotal = productSubTotal.replaceAll(",", "");
				}

				if(productSubTotalBeforeDiscount != null){
					productSubTotalBeforeDiscount = productSubTotalBeforeDiscount.replaceAll(",", "");
				}

				// compare and hide
				if(productSubTotalBeforeDiscount.equals(productSubTotal)){
					holder.productSubtotalBeforeTV.setVisibility(View.GONE);
				}else{
					holder.productSubtotalBeforeTV.setVisibility(View.VISIBLE);
				}

				String subTotalText = " RM " + Utils.moneyFormat(productSubTotal);
				String subTotalBeforeDiscountText = " RM " + Utils.moneyFormat(productSubTotalBeforeDiscount);
				if(productBasePrice.isEmpty()) {
					// The unit price is the subtotal divided by the quantity: a subtotal that
					// parses to 25.0 with quantity 2 gives 12.5 before moneyFormat. Float division
					// by a quantity of 0 yields Infinity rather than throwing.
					productBasePrice = Utils.moneyFormat(String.valueOf(Float.parseFloat(Utils.priceStrToFloatStr(productSubTotal)) / quantity));
				}
				// An empty GST shows as 0.00 inside the bracketed GST label.
				if(productGST.isEmpty()){
					productGST = "0.00";
				}
				String qtyAndPrice = quantity + " x RM " + productBasePrice;

				productTitle = Utils.removeHTMLCharacter(productTitle);
				holder.pTitle.setMaxLines(1);
				holder.pTitle.setText(Html.fromHtml(Utils.capitalize(productTitle)));
				holder.pId.setText(productID);
				holder.pId.setVisibility(View.VISIBLE);
				holder.pQuantityAndPrice.setText(qtyAndPrice);
				holder.pTotal.setText(subTotalText);
				holder.productSubtotalBeforeTV.setText(subTotalBeforeDiscountText);
				holder.pOpt.setText(productOption);
				holder.pGST.setText("("+activity.getString(R.string.gst) + ": RM " + productGST+")");

				// ProductID must be an integer string; otherwise parseInt throws after the texts
				// are set, so the row keeps its new text but gets no new image.
				String productImageURL = Shared.getThumbnailImageUrl(Integer.parseInt(productID), activity.getApplicationContext());

				if (productImageURL != null) {
					Picasso.with(activity).load(productImageURL).placeholder(R.drawable.ic_place_holder).into(holder.pIMG);
				}

			} catch (Exception ex){
				Log.w("MyBuyNowOrderProductAdapter", "Could not bind order product row " + position, ex);
			}			
		} else {
			// With no products, a fresh view becomes the no-item layout, while a recycled view is
			// returned as it is.
			if (convertView == null) { //resolve loading
				vi = inflater.inflate(R.layout.product_no_item, null);
				holder = new ViewHolder();
			}
			else 
				holder = (ViewHolder) vi.getTag();
		}
		return vi;
	}

}
