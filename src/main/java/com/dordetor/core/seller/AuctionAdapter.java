/*
 * Holds the auction order list as a growing list of row maps and draws each row from its transID,
 * transDate, buyerID and orderStatus values. With no rows it reports one row and draws a "no
 * auction" message view. Drawing the last row of the loaded pages starts the owning activity's
 * next-page fetch, using its page, max_page and condition fields.
 */
package com.dordetor.core.seller;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordetor.core.R;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class AuctionAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	
	public static class ViewHolder {
		public TextView bnId;
		public TextView bnDate;
		public TextView bnProduct;
		public TextView bnQuantity;
		public TextView bnBuyer;
		public TextView bnStatus;
		/**
		 * Typeface saved at inflation and restored for every status except "Not Confirmed".
		 */
		public Typeface bnStatusTypeface;
	}
	
	public Object[] product_dict;
	private ArrayList<HashMap<?, ?>> auctionArryList;
	/**
	 * 1 while more pages may be fetched; set to 0 once the last page is reached and never reset.
	 */
	private int allow_load = 1;	
	
	AuctionActivity auctionActivity = new AuctionActivity();

	public AuctionAdapter(Activity activity) {
		auctionActivity = (AuctionActivity)activity;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		auctionArryList = new ArrayList<HashMap<?, ?>>();
	}
	
	public void addSuccessAucObj(HashMap<?, ?> hashMap)
	{
		auctionArryList.add(hashMap);
	}
	
	/**
	 * Reports 1 for an empty list, so the single "no auction" row is drawn.
	 */
	@Override
	public int getCount() {
		int size = auctionArryList.size();
		return size == 0 ? 1 : size;
	}

	/**
	 * For a position out of range it returns the Integer position instead of a row map, so callers
	 * test with instanceof or stay in range.
	 */
	@Override
	public Object getItem(int position) {
		int size = auctionArryList.size();
		return size > position ? auctionArryList.get((int) position) : position;
	}
	
	/**
	 * Returns the live list; changes made through it show after notifyDataSetChanged.
	 */
	public ArrayList<HashMap<?, ?>> getSuccessAucObjs()
	{
		return auctionArryList;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		View vi = convertView;
		ViewHolder holder = null;
		// Read on every call, because the activity raises page as more data is requested.
		int page = this.auctionActivity.page;

		if (auctionArryList.size() > 0) {
			// Only views tagged with a ViewHolder are reused for rows. The no-item view carries no
			// tag, so it is never reused here.
			if (convertView == null
					|| (convertView != null && convertView.getTag() == null)) {
				vi = null;
			} else {
				vi = convertView;
			}

			if (vi == null) {
				if (getItem(position) != null) {
					vi = inflater.inflate(R.layout.auction_item, null);
					holder = new ViewHolder();
					holder.bnId = (TextView) vi.findViewById(R.id.order_id_txt);
					holder.bnDate = (TextView) vi
							.findViewById(R.id.order_date_txt);
					holder.bnProduct = (TextView) vi
							.findViewById(R.id.order_product_text);
					holder.bnQuantity = (TextView) vi
							.findViewById(R.id.order_quantity_text);
					holder.bnBuyer = (TextView) vi
							.findViewById(R.id.buyer_text);
					holder.bnStatus = (TextView) vi
							.findViewById(R.id.order_status_text);
					holder.bnStatusTypeface = holder.bnStatus.getTypeface();
				} else {
					vi = inflater
							.inflate(R.layout.product_item_loading, null);
				}
				if (vi != null) {
					vi.setTag(holder);
				}
			} else {
				holder = (ViewHolder) vi.getTag();
			}

			try {
				HashMap dict = (HashMap) getItem(position);
				String id = (String) dict.get("transID");
				String date = (String) dict.get("transDate");
				String buyer = (String) dict.get("buyerID");
				String status = (String) dict.get("orderStatus");

				holder.bnId.setText(Utils.capitalize(id));
				holder.bnDate.setText(date);
				holder.bnBuyer.setText(buyer);
				holder.bnBuyer.setTextColor(Color.parseColor("#3366CC"));
				holder.bnBuyer.setTypeface(null, Typeface.BOLD);
				

				holder.bnStatus.setText(status);
				holder.bnStatus.setTextColor(Shared.getAuctionStatusColorWithStatus(this.auctionActivity, status));
				
				if("Not Confirmed".equals(status))
					holder.bnStatus.setTypeface(null, Typeface.NORMAL);
				else
					holder.bnStatus.setTypeface(holder.bnStatusTypeface);
			} catch (Exception e) {
			}

			// Reached the last row of the loaded pages: fetch the next page
			if (position == (page * 20) - 1 && allow_load == 1) {
				// Assumes 20 rows per page. On page 1, drawing position 19 requests page 2 if
				// max_page is above 1; otherwise loading stops for good.
				int max_page = auctionActivity.max_page;
				if (page < max_page) {
					auctionActivity.page = auctionActivity.page + 1;
					auctionActivity.getAuctionData(auctionActivity.condition);
				} else {
					allow_load = 0;
				}
			}
		} else {
			// A recycled view is reused here only if it has no tag, so it was not a row view.
			if (convertView == null
					|| (convertView != null && convertView.getTag() != null))
				vi = null;
			else
				vi = convertView;

			if (vi == null) {
				vi = inflater.inflate(R.layout.buynoworder_noitem, null);
				holder = new ViewHolder();
				TextView fail_alert = (TextView) vi
						.findViewById(R.id.messageTxt);
				fail_alert.setText("No Successful Auction found");
			}
		}

		return vi;
	}
	
	public void resetSuccessAucObjs()
	{
		auctionArryList.clear();
	}
	
	/**
	 * Replaces the list reference, so later adds go into the given list.
	 */
	public void setSuccessAucObjs(ArrayList<HashMap<?, ?>> al)
	{
		auctionArryList = al;
	}
	
	@SuppressWarnings("unchecked")
	public void updateSuccessAucObjStatus(int index, String status){
		HashMap dict = (HashMap) getItem(index);
		dict.put("orderStatus", status);
		auctionArryList.set(index, dict);
	}
}
