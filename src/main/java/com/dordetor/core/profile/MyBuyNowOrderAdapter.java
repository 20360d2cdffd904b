/*
 * Adapts a list of purchase orders to ListView rows showing order id, date, seller, price,
 * coloured status, a rate-seller button and one line per product. The hosting
 * MyBuyNowOrderActivity appends items, and getView also drives paging by asking that activity for
 * the next page when the last row of the current page of 10 is bound. A null entry renders a
 * loading row and positions past the end render a no-item row, while recycled views are sorted by
 * whether they carry a ViewHolder tag.
 */
package com.dordetor.core.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordetor.core.R;
import com.dordetor.core.model.OrderListLMYPurchase;
import com.dordetor.core.model.OrderListLOrderDetail;
import com.dordetor.core.store.RatingPostActivity;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;

public class MyBuyNowOrderAdapter extends BaseAdapter {

	private ArrayList<OrderListLMYPurchase> mbnoObjs;
	private LayoutInflater inflater=null;
	private Activity activity;
	MyBuyNowOrderActivity buyNowOrderActivity;
	/**
	 * Set to 0 once a page past max_page is reached, which stops further page requests; nothing in
	 * this class sets it back to 1.
	 */
	private int allow_load = 1;
	
	
	public MyBuyNowOrderAdapter(Activity a) {
		activity = a;	
		// Because of this cast, the constructor throws ClassCastException for any other activity
		// type.
		buyNowOrderActivity = (MyBuyNowOrderActivity) a;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mbnoObjs = new ArrayList<OrderListLMYPurchase>();
	}
	
	/**
	 * Does not call notifyDataSetChanged, so the list refreshes only after the caller notifies.
	 */
	public void addMyBuyNowOrderObj(OrderListLMYPurchase mbnoObj){
		mbnoObjs.add(mbnoObj);
	}
	
	public void resetMyBuyNowOrderObjs(){
		mbnoObjs.clear();
		notifyDataSetChanged();
	}
	
	/**
	 * Position must be in range, because getItem returns null past the end and the call then
	 * throws NullPointerException; no change notification is sent.
	 */
	public void updateMyBuyNowOrderObjStatus(int position, String newStatus)
	{
		
		OrderListLMYPurchase obj= (OrderListLMYPurchase) getItem(position);
		obj.setOrderStatus(newStatus);
		mbnoObjs.set(position, obj);
		
	}	
	
	@Override
	public int getCount() {
		if ((mbnoObjs == null) || (mbnoObjs.size() == 0))
			return 0;
		else
			return mbnoObjs.size();
	}

	@Override
	public Object getItem(int position) {
		if (getCount() > position)
			return mbnoObjs.get(position);
		else
			return null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}
	
	public long getCurrentBid(int position) {
		return position;
	}

	public static class ViewHolder {
		public TextView bnId;
		public TextView bnDate;
		public TextView bnProduct;
		public TextView bnQuantity;
		public TextView bnBuyer;
		public TextView bnStatus;
		public TextView total_price;
		public LinearLayout bnrate;
		public LinearLayout bnProductLL;
		public LinearLayout bnStarSeller;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;	
		ViewHolder holder = null;
		// Read once per call, so the paging check below uses the page in effect before any
		// increment.
		int cur_page = buyNowOrderActivity.page;

		if ((mbnoObjs.size() > position)) {
			if (getItem(position) != null){ //resolve loading
				// A recycled view without a ViewHolder tag is a loading or no-item layout, so it
				// is dropped and an order layout is inflated instead.
				if (convertView != null && convertView.getTag() == null) //resolve loading
					vi = null;		
				
				if (vi == null) {			
					vi = inflater.inflate(R.layout.buynoworder_item, null);
					
					holder = new ViewHolder();
					holder.bnId = (TextView)vi.findViewById(R.id.order_id_txt);
					holder.bnDate = (TextView)vi.findViewById(R.id.order_date_txt);
					holder.bnProduct = (TextView)vi.findViewById(R.id.order_product_text);
					holder.bnQuantity = (TextView)vi.findViewById(R.id.order_quantity_text);
					holder.bnBuyer = (TextView)vi.findViewById(R.id.buyer_text);
					holder.bnStatus = (TextView)vi.findViewById(R.id.order_status_text);
					holder.total_price = (TextView)vi.findViewById(R.id.total_price);
					holder.bnrate = (LinearLayout)vi.findViewById(R.id.rate_seller_text);
					holder.bnProductLL = (LinearLayout) vi.findViewById(R.id.orderProductLL);
					holder.bnStarSeller = (LinearLayout)vi.findViewById(R.id.bnStarSeller);
					vi.setTag(holder);
				}
				else 
					holder = (ViewHolder) vi.getTag();			
				
			} else {
				// A null entry stands for a loading row; the binding below then fails on the null
				// item and is caught, and this layout is returned.
				vi = inflater.inflate(R.layout.product_item_loading, null);
			}
			try{
				OrderListLMYPurchase mbnoObj = (OrderListLMYPurchase) getItem(position);
				String productId = mbnoObj.getOrderID();
				String product = mbnoObj.getOrderDate(); 
				String buyer = mbnoObj.getSellerID();
				String orderStatus = mbnoObj.getOrderStatusTitle();
				boolean isStarSeller = mbnoObj.getStarSeller();
				String order_status = mbnoObj.getOrderStatus();
				String total_order_price = mbnoObj.getOrderPrice();
				String buyer_commented = mbnoObj.getBuyerCommented();																												
				
				holder.bnId.setText(capitalize(productId));

				// The stored date is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss and reformatted
				// for display.
				product = Utils.parseDateToddMMyyyy(product, "yyyy-MM-dd'T'HH:mm:ss");
				holder.bnDate.setText(product);

				// show/hide star seller
				holder.bnStarSeller.setVisibility(isStarSeller ? View.VISIBLE : View.GONE);

				holder.bnBuyer.setText(buyer);

				total_order_price = Utils.removeHTMLCharacter(total_order_price);

				// These four status codes show an empty price; every other code shows the cleaned
				// amount prefixed with RM.
				if(order_status.equals("XS") || order_status.equals("X") || order_status.equals("XB") || order_status.equals("N")){
					holder.total_price.setText("");
				}else{
					holder.total_price.setText("RM " + total_order_price);
				}
				
				holder.bnBuyer.setTextColor(Color.parseColor("#3366CC"));
				holder.bnStatus.setText(orderStatus);
				// Set colour for order status for Buy Now.
				int colorHex = Shared.getBuyNowOrderStatusColorWithStatusNewPurchase(activity, order_status);		//order_status is the original status code
				holder.bnStatus.setTextColor(colorHex);
				
				// The rate button shows only when buyer_commented is N and the status title is
				// Shipped-Completed, both compared ignoring case.
				if(buyer_commented != null && buyer_commented.equalsIgnoreCase("N") && orderStatus.equalsIgnoreCase("Shipped-Completed"))
					holder.bnrate.setVisibility(View.VISIBLE);
				else
					holder.bnrate.setVisibility(View.GONE);
							
				
				holder.bnrate.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						//Open Rating Activity
							View tv= (View)v.getParent();
							// The row is found by climbing from the button through a fixed number
							// of parent levels to the ListView, so this relies on the nesting in
							// buynoworder_item and the list layout; changing either breaks the
							// cast or the position lookup.
							ListView lv=(ListView)tv.getParent().getParent().getParent();
							int pos = lv.getPositionForView(tv);
							
							OrderListLMYPurchase OrderListLMYPurchase = (OrderListLMYPurchase) getItem(pos);
							String orderID = OrderListLMYPurchase.getOrderID();
							String P_STORE_ID = OrderListLMYPurchase.getSellerID();
					
							Intent SubmitReviewActivity = new Intent(activity,RatingPostActivity.class);					
							SubmitReviewActivity.putExtra("P_STORE_ID", P_STORE_ID);
							SubmitReviewActivity.putExtra("P_ORDER_ID", orderID);
							SubmitReviewActivity.putExtra("RATE_TO", "SELLER");
							SubmitReviewActivity.putExtra("P_TYPE", "Sale");
							// The rating result comes back to the hosting activity's
							// onActivityResult under request code 3210.
							activity.startActivityForResult(SubmitReviewActivity,3210);	
						
					}				
				});	

				// productList
				holder.bnProductLL.removeAllViews();
				ArrayList<OrderListLOrderDetail> lOrderDetailCollection = mbnoObj.getLOrderDetail();
				for(int i=0; i<lOrderDetailCollection.size(); i++){
					RelativeLayout insertView = (RelativeLayout) inflater.inflate(R.layout.buynoworder_item_product, null);
					TextView titleTV = (TextView) insertView.findViewById(R.id.order_product_text);
					TextView qtyTV = (TextView) insertView.findViewById(R.id.order_quantity_text);
					OrderListLOrderDetail orderObj = lOrderDetailCollection.get(i);
					String title =  Utils.removeHTMLCharacter(orderObj.getTitle());
					titleTV.setSingleLine(true);
					titleTV.setEllipsize(TextUtils.TruncateAt.END);
					titleTV.setText(title);
					qtyTV.setText(" x "+orderObj.getQuantity());
					holder.bnProductLL.addView(insertView);
				}
				
				// With pages of 10 rows, binding the last row of the current page triggers the
				// next load; for example, page 2 fires at position 19. Each page fires at most
				// once, because page is incremented before the request.
				if(position == (cur_page * 10) - 1 && allow_load == 1)
				{
					// If the page already exceeds max_page, loading is switched off instead of
					// requested.
					if(cur_page>buyNowOrderActivity.max_page){
						allow_load = 0;
					}
					else
					{
						buyNowOrderActivity.page++;
						if(buyNowOrderActivity.parentView!=2)
							buyNowOrderActivity.parentView=1;
						// Loops on the calling thread until the activity's STATUS_LOADING flag is
						// false, then requests the next page with the activity's current
						// condition.
						while(true)
						{
							if(!buyNowOrderActivity.STATUS_LOADING)
							{
								buyNowOrderActivity.getBuyNowOrderData(buyNowOrderActivity.condition);
								break;
							}
						}
					}
				}
			}
			catch (Exception ex) {
				Utils.printException(ex);
			}
		}
		else {
			// Tagged recycled views are order rows, so they are dropped and the no-item layout is
			// inflated in their place.
			if (convertView != null && convertView.getTag() != null) //resolve loading
				vi = null;	
			if (vi == null) {
				vi = inflater.inflate(R.layout.buynoworder_noitem, null);
			}
		}
		return vi;
	}
	/**
	 * Uppercases only the first character, so "abc12" becomes "Abc12" and "Abc" is returned
	 * unchanged; null or empty input throws NullPointerException.
	 */
	public static String capitalize(String str) {
        if(str == null) throw new NullPointerException("string");
        if(str.equals("")) throw new NullPointerException("string");
        char first = str.charAt(0);
        if (Character.isUpperCase(first)) {
            return str;
        } else {
            return Character.toUpperCase(first) + str.substring(1);
        }
    }


}
