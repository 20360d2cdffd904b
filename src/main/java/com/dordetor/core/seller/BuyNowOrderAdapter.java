/*
 * Adapter that turns a list of sales orders into list rows for the screen that owns it, and also
 * drives that screen's paging. Orders arrive through addBuyNowOrderObj or setBuyNowOrderObjs and
 * are read back by getView through getItem. Each row's views are cached in a ViewHolder stored as
 * the view's tag, and the row gets one product sub-row per order detail. When the last row of the
 * current page is bound, getView raises the activity's page and asks it for more data. An empty
 * list shows a single no-item view instead.
 */
package com.dordetor.core.seller;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordetor.core.R;
import com.dordetor.core.model.OrderListLMySalesOrder;
import com.dordetor.core.model.OrderListLOrderDetail;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class BuyNowOrderAdapter extends BaseAdapter {
	private ArrayList<OrderListLMySalesOrder> bnoObjs;
	private LayoutInflater inflater = null;
	/**
	 * 1 while paging may still be triggered; set to 0 once the activity's page passes max_page,
	 * and nothing here sets it back.
	 */
	private int allow_load = 1;
	/**
	 * Replaced in the constructor by the activity passed in; page, max_page, STATUS_LOADING,
	 * condition and getBuyNowOrderData are all read from it.
	 */
	BuyNowOrderActivity buyNowActivity = new BuyNowOrderActivity();

	/**
	 * Holds the views found in one inflated row so that a recycled row skips the findViewById
	 * lookups.
	 */
	static public class ViewHolder {
		public TextView bnId;
		public TextView bnDate;
		public TextView bnBuyer;
		public TextView bnStatus;
		public TextView bnProduct;
		public TextView bnQuantity;
		public LinearLayout bnProductLL;
	}

	/**
	 * The activity must be a BuyNowOrderActivity, or the cast throws ClassCastException.
	 */
	public BuyNowOrderAdapter(Activity activity) {
		buyNowActivity = (BuyNowOrderActivity) activity;
		inflater = (LayoutInflater) buyNowActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		bnoObjs = new ArrayList<OrderListLMySalesOrder>();
	}

	public void addBuyNowOrderObj(OrderListLMySalesOrder bnoObj) {
		bnoObjs.add(bnoObj);
	}

	public ArrayList<OrderListLMySalesOrder> getBuyNowOrderObjs() {
		return bnoObjs;
	}

	public int getCount() {
		if (bnoObjs == null || bnoObjs.size() == 0) {
			return 0;
		} else {
			return bnoObjs.size();
		}
	}

	/**
	 * Returns null for any position at or past the end; an exception from the lookup, such as a
	 * negative index, is logged and also gives null.
	 */
	public Object getItem(int position) {
		try {
			if (bnoObjs != null && bnoObjs.size() > position) {
				return bnoObjs.get(position);
			}
		} catch (Exception ex) {
			Utils.printException(ex);
		}
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	@SuppressWarnings("deprecation")
	public View getView(int position, View v, ViewGroup parent) {
		View myConvertView = v;
		ViewHolder holder = null;
		OrderListLMySalesOrder bnoObj = null;
		int next_page = buyNowActivity.page;
		int size = bnoObjs.size();

		if (size > 0) {
			// A convert view without a tag is the no-item view from the empty branch, so it has no
			// holder and cannot be reused for an order.
			if (myConvertView != null
					&& myConvertView.getTag() == null) {
				myConvertView = null;
			}

			if (myConvertView == null) {
				bnoObj = (OrderListLMySalesOrder) getItem(position);
				if (bnoObj != null) {
					myConvertView = inflater.inflate(R.layout.buynoworder_item,
							null);
					holder = new ViewHolder();
					holder.bnId = (TextView) myConvertView
							.findViewById(R.id.order_id_txt);
					holder.bnDate = (TextView) myConvertView
							.findViewById(R.id.order_date_txt);
					holder.bnProduct = (TextView) myConvertView
							.findViewById(R.id.order_product_text);
					holder.bnQuantity = (TextView) myConvertView
							.findViewById(R.id.order_quantity_text);
					holder.bnBuyer = (TextView) myConvertView
							.findViewById(R.id.buyer_text);
					holder.bnStatus = (TextView) myConvertView
							.findViewById(R.id.order_status_text);
					holder.bnProductLL = (LinearLayout) myConvertView
							.findViewById(R.id.orderProductLL);
					myConvertView.setTag(holder);
				}
			} else {
				holder = (ViewHolder) myConvertView.getTag();
			}

			try {
				bnoObj = (OrderListLMySalesOrder) getItem(position);

				String orderID = bnoObj.getOrderID();
				Date orderDate = bnoObj.getOrderDate();
				String buyerID = bnoObj.getBuyerID();
				String orderStatus = bnoObj.getOrderStatusTitle();
				String orderStatusKey = bnoObj.getOrderStatus();

				holder.bnId.setText(Utils.capitalize(orderID));
				// Formats as day/month/year with two-digit day and month, using English locale
				// rules.
				SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy",
						Locale.ENGLISH);
				String newDate = sdf.format(orderDate);
				holder.bnDate.setText(newDate);
				holder.bnBuyer.setText(buyerID);
				holder.bnBuyer.setTextColor(Color.parseColor("#3366CC"));
				// Keys S and C get fixed English labels; every other key shows the status title
				// from the order, while the colour is always chosen from the key.
				if (orderStatusKey.equals("S")) {
					holder.bnStatus.setText("Shipped");
				} else {
					if (orderStatusKey.equals("C")) {
						holder.bnStatus.setText("Pending Payment");
					} else {
						holder.bnStatus.setText(orderStatus);
					}
				}
				holder.bnStatus.setTextColor(Shared
						.getBuyNowOrderStatusColorWithStatusNewSales(
								buyNowActivity, orderStatusKey));

				// A recycled row still holds the product sub-rows of its previous position, so
				// they are cleared before this order's details are added.
				holder.bnProductLL.removeAllViews();
				ArrayList<OrderListLOrderDetail> orderDetailList = bnoObj
						.getLOrderDetail();
				for (int i = 0; i < orderDetailList.size(); i++) {
					RelativeLayout rowProduct = (RelativeLayout) inflater
							.inflate(R.layout.buynoworder_item_product, null);
					TextView product = (TextView) rowProduct
							.findViewById(R.id.order_product_text);
					TextView quantity = (TextView) rowProduct
							.findViewById(R.id.order_quantity_text);

					OrderListLOrderDetail orderDetailData = orderDetailList
							.get(i);
					String titleS = Utils.removeHTMLCharacter(orderDetailData
							.getTitle());
					product.setSingleLine(true);
					product.setEllipsize(TextUtils.TruncateAt.END);
					product.setText(titleS);
					quantity.setText(" x " + orderDetailData.getQuantity());

					holder.bnProductLL.addView(rowProduct);
				}

				// With 20 rows per page, the load fires on the last row of the current page: on
				// page 2 that is position 39.
				if (position == (next_page * 20) - 1) {
					if (allow_load == 1) {
						// Past max_page, loading stops for good; while the activity reports
						// STATUS_LOADING, no second request is sent, and the page is raised before
						// the fetch.
						if (next_page > buyNowActivity.max_page) {
							allow_load = 0;
						} else if (!buyNowActivity.STATUS_LOADING) {
							buyNowActivity.page++;
							buyNowActivity.getBuyNowOrderData(buyNowActivity.condition);
						}
					}
				}
			} catch (Exception ex) {
				Utils.printException(ex);
			}
			return myConvertView;
		} else {
			// An item view (tagged with a holder) cannot be reused as the empty view
			if (myConvertView != null && myConvertView.getTag() != null) {
				myConvertView = null;
			}

			if (myConvertView == null) {
				View noItemView = inflater.inflate(R.layout.buynoworder_noitem,
						null);
				return noItemView;
			}
			return myConvertView;
		}
	}

	/**
	 * Clears the current list in place; after setBuyNowOrderObjs, that list is the caller's own
	 * list.
	 */
	public void resetBuyNowOrderObjs() {
		bnoObjs.clear();
	}

	public void setBuyNowOrderObjs(ArrayList<OrderListLMySalesOrder> bnoObjs) {
		// Keeps the given list itself rather than a copy, so later adds and clears also change the
		// caller's list.
		this.bnoObjs = bnoObjs;
	}
	
	/**
	 * Changes only the status key, which getView uses for the colour and the S/C labels; the list
	 * shows the change only after notifyDataSetChanged is called. Positions outside the list are
	 * ignored.
	 */
	public void updateBuyNowOrderObjStatus(int position,
			String status) {
		try {
			OrderListLMySalesOrder bnoObj = (OrderListLMySalesOrder) getItem(
					position);
			if (bnoObj != null) {
				bnoObj.setOrderStatus(status);
				
				bnoObjs.set(position, bnoObj);
			}
		} catch (Exception ex) {
			Utils.printException(ex);
		}
	}
}
