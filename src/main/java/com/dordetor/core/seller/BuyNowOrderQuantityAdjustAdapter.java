/*
 * Binds an array of product maps to rows showing a thumbnail, the product ID, a cleaned and
 * capitalised title, an "RM" price, optional option text and an editable quantity. Quantities live
 * in the static BuyNowOrderConfirmActivity.quantityHashMap, keyed by product ID. A product's "qty"
 * seeds its entry the first time its row is drawn, and a per-row TextWatcher overwrites the entry
 * on every edit. BuyNowOrderQuantityAdjustActivity reads these entries back when the user
 * confirms. Recycled rows get their old watcher removed and a new one added on each bind.
 */
package com.dordetor.core.seller;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordetor.core.R;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

public class BuyNowOrderQuantityAdjustAdapter extends BaseAdapter {
	private Activity activity;

	/**
	 * Holds the same array reference the activity passes in; the code assigns it without copying.
	 */
	public Object[] bnOrderProductDict;
	private LayoutInflater inflater = null;

	public BuyNowOrderQuantityAdjustAdapter(Activity ctx,
			Object[] passedBNOrderProductDict) {

		this.activity = ctx;

		bnOrderProductDict = passedBNOrderProductDict;
		inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	/**
	 * Reports one row for an empty array so that a single "no item" row can be shown.
	 */
	@Override
	public int getCount() {
		// Return current loaded products
		return (bnOrderProductDict.length == 0 || bnOrderProductDict == null) ? 1
				: bnOrderProductDict.length;
	}

	@Override
	public Object getItem(int position) {
		// Rows are bound by indexing bnOrderProductDict in getView, not through getItem or
		// getItemId.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		ViewHolder holder = null;
		// Positions inside the array show product rows; the lone row of an empty array falls to
		// the else branch.
		if (bnOrderProductDict.length > 0
				&& position < bnOrderProductDict.length) {
			if (convertView == null) {
				// A null entry inflates the loading layout without a holder; binding below then
				// throws on the null holder, the catch logs it, and the loading view is returned.
				if (bnOrderProductDict[position] != null) {

					vi = inflater.inflate(R.layout.buynoworder_quantity_adjust_item,
							null);
					holder = new ViewHolder();

					holder.pIMG = (ImageView) vi.findViewById(R.id.pImg);
					holder.pId = ((TextView) vi.findViewById(R.id.pId_text));
					holder.pTitle = ((TextView) vi.findViewById(R.id.pTitle_text));
					holder.pPrice = (TextView) vi.findViewById(R.id.pPrice_text);
					holder.pQuantity = (EditText) vi.findViewById(R.id.quantity_fld);
					holder.pOption = (TextView) vi.findViewById(R.id.pOption_text);


					vi.setTag(holder);
				} else {
					vi = inflater.inflate(R.layout.product_item_loading, null);
				}
			} else {

				// A recycled row reuses the holder stored in its tag instead of looking the views
				// up again.
				holder = (ViewHolder) vi.getTag();

			}

			try {

				HashMap<String, Object> bnOrderProdDict = (HashMap<String, Object>) bnOrderProductDict[position];

				String prodID = (String) bnOrderProdDict.get("productID");
				String prodTitle = (String) bnOrderProdDict.get("productTitle");
				// Captured as final so the watcher below can compare each edit against this limit.
				final String prodQty = (String) bnOrderProdDict.get("qty"); // Max data
				String prodPrice = (String) bnOrderProdDict.get("pricePerItem");
				String prodOption = (String) bnOrderProdDict.get("productOption");
				// The price is parsed as a float before formatting; a non-numeric price throws,
				// and the catch skips the rest of this row's binding.
				prodPrice = "RM " + Utils.moneyFormat(String.valueOf(Float.parseFloat(prodPrice)));
				prodTitle = Utils.removeHTMLCharacter(prodTitle);
				holder.pTitle.setText(Html.fromHtml(Utils
						.capitalize(prodTitle)));
				holder.pId.setText((String) bnOrderProdDict.get("productID"));
				if (null == prodOption || prodOption.equals("")) {
					holder.pOption.setVisibility(View.GONE);
				} else {
					holder.pOption.setVisibility(View.VISIBLE);
					holder.pOption.setText(prodOption);
				}
				holder.pPrice.setText(prodPrice);

				// init quantityHashMap with data
				if (!BuyNowOrderConfirmActivity.quantityHashMap.containsKey(prodID)) {
					// Seeds only when absent, so an edited value survives scrolling and rebinding
					// instead of being reset to the limit.
					BuyNowOrderConfirmActivity.quantityHashMap.put(prodID, prodQty);
				}

				final EditText tempQuantity = holder.pQuantity;
				if (holder.quantityWatcher != null) {
					// Detaching the previous bind's watcher keeps watchers from piling up on a
					// recycled EditText and stops the setText below from writing back into the
					// map.
					holder.pQuantity.removeTextChangedListener(holder.quantityWatcher);
				}

				// The watcher reads its map key from this tag, so setting it before attaching the
				// watcher ties edits to this row's product.
				holder.pQuantity.setTag(prodID);
				// Shows the stored value, which is either the seeded limit or the user's last
				// edit.
				holder.pQuantity.setText(BuyNowOrderConfirmActivity.quantityHashMap.get(prodID).toString(), TextView.BufferType.EDITABLE);
				holder.quantityWatcher = new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {

					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {

					}

					@Override
					public void afterTextChanged(Editable s) {
						// Every edit is stored as typed, including empty or non-numeric text; the
						// activity's confirm step parses and checks it.
						BuyNowOrderConfirmActivity.quantityHashMap.put(tempQuantity.getTag().toString(), tempQuantity.getText().toString());

						String enteredQty = tempQuantity.getText().toString();
						Utils.log("Entered : " + enteredQty + " / Ori : " + BuyNowOrderConfirmActivity.quantityHashMap.get(prodID).toString());
						// Going over the limit is only logged here and is not blocked; the
						// isInteger checks keep parseInt from throwing.
						if (Utils.isInteger(enteredQty) && Utils.isInteger(prodQty)) {
							if (Integer.parseInt(enteredQty) > Integer.parseInt(prodQty)) {
								Utils.log("More Than");
							}
						}
					}
				};
				holder.pQuantity.addTextChangedListener(holder.quantityWatcher);

				// product thumb image
				String thumb = Shared.getThumbnailImageUrl(
						Integer.parseInt((String) bnOrderProdDict.get("productID")),
						activity.getApplicationContext());
				// A thumbnail is loaded only for a non-null URL, with the stub drawable shown
				// until it arrives; "productID" must parse as an int for the lookup above.
				if (thumb != null) {
					Picasso.with(activity).load(thumb)
							.placeholder(R.drawable.stub).into(holder.pIMG);
				}
			} catch (Exception e) {
				Utils.printException(e);
			}

			return vi;
		} else {
			// There is no known product
			if (convertView == null) {
				// Shown when there is no product to list; this layout gets no holder tag.
				vi = inflater.inflate(R.layout.product_no_item, null);
				holder = new ViewHolder();

			} else {
				holder = (ViewHolder) vi.getTag();
			}

			return vi;
		}
	}

	/**
	 * Caches a row's views plus its current watcher, so a rebind can detach the watcher before
	 * attaching a new one.
	 */
	public static class ViewHolder {
		public ImageView pIMG;
		public TextView pId;
		public TextView pTitle;
		public TextView pPrice;
		public TextView pOption;
		public TextView pTotal;
		public EditText pQuantity;
		public TextWatcher quantityWatcher;
	}

}
