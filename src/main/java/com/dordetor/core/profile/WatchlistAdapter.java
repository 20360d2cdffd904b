/*
 * Binds a list of FavorProduct rows to the watchlist ListView and shows a single empty-state row
 * when the list is null or empty. The count, item, ID and product-ID lookups fall back
 * consistently for that placeholder row, and getItemId parses the row's watch ID as a long, which
 * the activity uses for select-all. getView fills ViewHolder-backed rows and stores the watch ID
 * on the tick image's tag, so the activity can toggle ticks from the tapped view. The editing flag
 * is only stored here; the activity sets it and reads it to decide what a tap does.
 */
package com.dordetor.core.profile;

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
import com.dordetor.core.sql.FavorProduct;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class WatchlistAdapter extends BaseAdapter 
{
	private LayoutInflater inflater = null;
	/**
	 * Holds the caller's list reference as is, so removeItem changes the caller's list too.
	 */
	public List<FavorProduct> watchlistData; 
	private Activity _instance;
	private boolean isEditing;

	public WatchlistAdapter(Activity mainActivity, List<FavorProduct> watchlistData) {
		_instance = mainActivity;
		this.watchlistData = watchlistData;

		this.inflater = (LayoutInflater)_instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		isEditing = false;

	}
	/**
	 * Returns 1 when there is no data, so the ListView has a row for the empty layout. Example:
	 * null or an empty list gives 1, and three products give 3.
	 */
	public int getCount() {
		if(watchlistData != null && watchlistData.size() > 0){
			return watchlistData.size();
		}else{//1 item for no items layout
			return 1; 
		}
	}

	public Object getItem(int position) {
		if(watchlistData != null && watchlistData.size() > 0){
			return watchlistData.get(position);
		}else{//1 item for no items layout
			return null; 
		}
	}

	/**
	 * Checks the position against the size, so any position past the data, such as position 0 of
	 * an empty list, returns 0. A watch ID that is not a decimal long makes parseLong throw
	 * NumberFormatException.
	 */
	public long getItemId(int position) {
		if(watchlistData != null && watchlistData.size() > position){
			return Long.parseLong(watchlistData.get(position).getWatchId());
		}else{//1 item for no items layout
			return 0; 
		}
	}

	public String getProductId(int position) {
		if(watchlistData != null && watchlistData.size() > position){
			return watchlistData.get(position).getProductId();
		}else{//1 item for no items layout
			return null; 
		}
	}

	/**
	 * Cached in the row's tag, so findViewById runs only when a row is inflated.
	 */
	public static class ViewHolder {
		public ImageView pIMG;
		public TextView pTitle;
		public TextView pPrice;
		public TextView pTimeLeft;
		public TextView pSeller;
		public TextView pType;
		public TextView pHitBid;
		public ImageView pTickImg;
	}

	/**
	 * A recycled view is reused only when it carries a tag, and only data rows set one; the empty
	 * layout has no tag, so it is always inflated again. Exceptions while filling the fields are
	 * caught with no further action.
	 */
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		View vi = convertView;
		ViewHolder holder = null;

		if(watchlistData != null && watchlistData.size() > 0)
		{
			FavorProduct watchProductDetail = watchlistData.get(position);

			if(vi==null || vi.getTag() == null)
			{
				if(watchlistData.get(position) != null){
					vi = _instance.getLayoutInflater().inflate(R.layout.watchlist_item_2, null);

					holder = new ViewHolder();
					holder.pIMG = (ImageView)vi.findViewById(R.id.pImg); 
					holder.pTitle = (TextView)vi.findViewById(R.id.pTitle_txt); 
					holder.pPrice = (TextView)vi.findViewById(R.id.pPrice_txt); 
					holder.pType = (TextView)vi.findViewById(R.id.pType_txt); 
					holder.pSeller = (TextView)vi.findViewById(R.id.pSeller_txt); 
					holder.pHitBid = (TextView)vi.findViewById(R.id.pHitBid_txt); 
					holder.pTimeLeft = (TextView)vi.findViewById(R.id.pHitBid_txt); 
					holder.pTickImg = (ImageView)vi.findViewById(R.id.checkedIV); 

					vi.setTag(holder);
				}else{
					vi = inflater.inflate(R.layout.watchlist_no_item, null);
				}

			}
			else
			{
				if(watchlistData.get(position) != null){
					holder = (ViewHolder)vi.getTag();
				}else{
					vi = inflater.inflate(R.layout.watchlist_no_item, null);
				}
			}

			try{
				String watchID = watchProductDetail.getWatchId();

				String title = watchProductDetail.getProductTitle();
				String startPrice = watchProductDetail.getPrice();
				String seller = watchProductDetail.getSellerId();
				String productType = watchProductDetail.getType();
				String timeLeft = watchProductDetail.getTimeLeft();

				String BuyNow	= watchProductDetail.getBuyNow();
				String PreOrder	= watchProductDetail.getPreOrder();
				String hitsNbids = watchProductDetail.getHits()+" / "+watchProductDetail.getBidCount();	
				
				title = title != null ? Utils.removeHTMLCharacter(title) : null;

				// tickProduct reads this tag to learn which watch ID the tapped row belongs to.
				holder.pTickImg.setTag(watchID);
				
				holder.pTitle.setText(title != null ? Html.fromHtml(Utils.capitalize(title)) : ""); 
				holder.pPrice.setText("RM "+Utils.moneyFormat(startPrice));
				// For sale items, Buy Now is checked before Pre-Order, which is checked before For
				// Sale; with both flags set to "yes", the label is (BuyNow). Putting the literal
				// first lets null fields compare without throwing.
				if("sale".equals(productType)){
					if("yes".equals(BuyNow)) { 
						holder.pType.setTextColor(_instance.getResources().getColor(R.color.buynow_color));
						holder.pType.setText(" (BuyNow)");
					} else if("yes".equals(PreOrder)) {
						holder.pType.setText(" (Pre-Order)");
						holder.pType.setTextColor(_instance.getResources().getColor(R.color.preorder_color));
					} else {
						holder.pType.setText(" (For Sale)");
						holder.pType.setTextColor(_instance.getResources().getColor(R.color.forsale_color));
					}
				}else if("auction".equals(productType)){
					holder.pType.setText(" (Auction)");
					holder.pType.setTextColor(_instance.getResources().getColor(R.color.auction_color));
				}else{
					holder.pType.setText("");
				}

				holder.pHitBid.setText(hitsNbids);
				// keep only the part before '@'
				if(seller != null){
					String[] splitSeller = seller.split("@");
					// Example: "abc@x" becomes "abc", and a seller with no '@' is shown unchanged.
					if(splitSeller.length > 1){
						seller = splitSeller[0];
					}
					holder.pSeller.setText(seller);
				}else{
					holder.pSeller.setText("-");
				}

				String imgURL =  watchProductDetail.getProductImgURL(); 
				// Without a URL, any pending load for this recycled image view is cancelled and
				// the image cleared, so the previous product's picture does not stay visible.
				if(imgURL != null){
					Picasso.with(holder.pIMG.getContext())
					.load(imgURL)
					.into(holder.pIMG);
				}else{
					Picasso.with(holder.pIMG.getContext()).cancelRequest(holder.pIMG);
					holder.pIMG.setImageDrawable(null);
				}
			}catch(Exception e){

			}	

		}else{//1 item for no items layout
			// The placeholder layout is inflated fresh on every call.
			vi = inflater.inflate(R.layout.watchlist_no_item, null);
			ViewHolder nullHolder = new ViewHolder();

		}
		return vi;
	}

	public List<FavorProduct> getWatchlistData() {
		return watchlistData;
	}

	/**
	 * Ignores positions out of range and does not notify observers; callers must notify the
	 * adapter themselves.
	 */
	public void removeItem(int position){
		if(watchlistData != null && watchlistData.size() > position){
			watchlistData.remove(position);
		}
	}


	public void setWatchlistData(List<FavorProduct> watchlistData) {
		this.watchlistData = watchlistData;
	}

	public void setIsEditing(boolean isEditing){
		this.isEditing = isEditing;
	}

	public boolean getIsEditing(){
		return isEditing;
	}

}
