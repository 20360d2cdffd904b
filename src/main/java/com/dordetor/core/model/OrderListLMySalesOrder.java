/*
 * Parses one sales order from a JSONObject into string fields, a Date and a list of
 * OrderListLOrderDetail items. The constructor reads each key in turn inside one try block, so the
 * first missing key or wrong type stops parsing there. That field and every later one stay null,
 * and only the exception message is logged. The private getLOrderDetail(JSONArray) overload turns
 * the "LOrderDetail" array into detail objects. Every setter is private except setOrderStatus, so
 * after construction only the status can be changed from outside.
 */
package com.dordetor.core.model;

import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderListLMySalesOrder {
	private String OrderID;
	private Date OrderDate;
	private String OrderStatus;
	private String OrderStatusTitle;
	private String TotalQuantityOrdered;
	private String TotalOrderPrice;
	private String SellerID;
	private String BuyerID;
	
	private String BuyerAgreeToPurchase;
    private String SellerConfirmedOrder;
    private String SellerCancelledOrder;
    private String HasBuyerPaid;
    private String SellerReceivedPayment;
    private String HasSellerShipped;
    private String BuyerReceivedItem;
    
    private String TradeCurrency;
    private String ShippingFees;
    
    private ArrayList<OrderListLOrderDetail> LOrderDetail;
    
	/**
	 * Keys are read in a fixed order and a single failure ends the run. For example, if
	 * "ShippingFees" is absent, LOrderDetail is never set and getLOrderDetail() later returns null
	 * rather than an empty list.
	 */
	public OrderListLMySalesOrder(JSONObject jo) {
		
		try{
			this.setOrderID(jo.getString("OrderID"));
			// The literal 'T' and the lack of a zone field mean the text is read in the device's
			// default time zone. Locale.ENGLISH keeps parsing the same whatever the device
			// language.
			DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
			// This is the fallback form: month without padding, a 12-hour clock and an AM/PM
			// marker. The marker is why Locale.ENGLISH matters here, because other locales use
			// different marker text.
			DateFormat sdf2 = new SimpleDateFormat("M/dd/yyyy h:mm:ss a", Locale.ENGLISH);
			String date = jo.getString("OrderDate");
			
			// Try the ISO form first, then fall back to the US-style date
			try{
				// DateFormat.parse(String) may stop before the end of the text, so an ISO string
				// with extra trailing parts, such as fractional seconds, can still be read up to
				// the seconds.
				this.setOrderDate(sdf.parse(date));
			}catch(Exception e){
				try {
					// If both formats fail, OrderDate stays null but parsing goes on to the
					// remaining keys. A bad date is the only failure here that does not stop the
					// other fields.
					this.setOrderDate(sdf2.parse(date));
				} catch (ParseException e1) {
					Utils.printException(e1);
				}
			}
			
		
			this.setOrderStatus(jo.getString("OrderStatus"));
			this.setOrderStatusTitle(jo.getString("OrderStatusTitle"));
			this.setTotalQuantityOrdered(jo.getString("TotalQuantityOrdered"));
			this.setTotalOrderPrice(jo.getString("TotalOrderPrice"));
			this.setSellerID(jo.getString("SellerID"));
			this.setBuyerID(jo.getString("BuyerID"));
			this.setSellerConfirmedOrder(jo.getString("SellerConfirmedOrder"));
			this.setSellerCancelledOrder(jo.getString("SellerCancelledOrder"));
			this.setBuyerAgreeToPurchase(jo.getString("BuyerAgreeToPurchase"));
			this.setHasBuyerPaid(jo.getString("HasBuyerPaid"));
			this.setSellerReceivedPayment(jo.getString("SellerReceivedPayment"));
			this.setHasSellerShipped(jo.getString("HasSellerShipped"));
			this.setBuyerReceivedItem(jo.getString("BuyerReceivedItem"));
			this.setTradeCurrency(jo.getString("TradeCurrency"));
			this.setShippingFees(jo.getString("ShippingFees"));
			// This calls the private overload that takes a JSONArray, not the public no-argument
			// getter of the same name.
			this.setLOrderDetail(this.getLOrderDetail(jo.getJSONArray("LOrderDetail")));
		}catch(Exception ex){
			LLog.d("ERROR", ex.getMessage());
		}
		
	}
	
	/**
	 * Builds a new list in array order. An element that is not a JSON object is logged and
	 * skipped, so the list can be shorter than the array. A detail object with missing keys is
	 * still added, because OrderListLOrderDetail catches its own parse errors and keeps null
	 * fields.
	 */
	private ArrayList<OrderListLOrderDetail> getLOrderDetail(JSONArray ja){
		ArrayList<OrderListLOrderDetail> list = new ArrayList<OrderListLOrderDetail>();
		
		for(int i=0; i<ja.length(); i++){
			try{
				JSONObject jsonObj = ja.getJSONObject(i);
				OrderListLOrderDetail item = new OrderListLOrderDetail(jsonObj);
				list.add(item);
			}catch (Exception e) {
				LLog.d("ERROR", e.getMessage());
            }
		}
		
		return list;
	}
	
	public String getOrderID() {
		return OrderID;
	}

	private void setOrderID(String orderID) {
		OrderID = orderID;
	}

	public Date getOrderDate() {
		return OrderDate;
	}

	private void setOrderDate(Date orderDate) {
		OrderDate = orderDate;
	}

	public String getOrderStatus() {
		return OrderStatus;
	}
	
	/**
	 * This is the only public setter, so the status is the one value a caller can change locally
	 * after parsing.
	 */
	public void setOrderStatus(String orderStatus) {
        OrderStatus = orderStatus;
    }

	public String getOrderStatusTitle() {
		return OrderStatusTitle;
	}

	private void setOrderStatusTitle(String orderStatusTitle) {
		OrderStatusTitle = orderStatusTitle;
	}

	public String getTotalQuantityOrdered() {
		return TotalQuantityOrdered;
	}

	private void setTotalQuantityOrdered(String totalQuantityOrdered) {
		TotalQuantityOrdered = totalQuantityOrdered;
	}

	public String getTotalOrderPrice() {
		return TotalOrderPrice;
	}

	private void setTotalOrderPrice(String totalOrderPrice) {
		TotalOrderPrice = totalOrderPrice;
	}
	
	public String getSellerID() {
		return SellerID;
	}

	private void setSellerID(String sellerID) {
		SellerID = sellerID;
	}

	public String getBuyerID() {
		return BuyerID;
	}

	private void setBuyerID(String buyerID) {
		BuyerID = buyerID;
	}
	
	/**
	 * Returns null when parsing stopped before the detail array was read.
	 */
	public ArrayList<OrderListLOrderDetail> getLOrderDetail() {
		return LOrderDetail;
	}

	private void setLOrderDetail(ArrayList<OrderListLOrderDetail> lOrderDetail) {
		LOrderDetail = lOrderDetail;
	}

	public String getBuyerAgreeToPurchase() {
		return BuyerAgreeToPurchase;
	}

	private void setBuyerAgreeToPurchase(String buyerAgreeToPurchase) {
		BuyerAgreeToPurchase = buyerAgreeToPurchase;
	}

	public String getSellerConfirmedOrder() {
		return SellerConfirmedOrder;
	}

	private void setSellerConfirmedOrder(String sellerConfirmedOrder) {
		SellerConfirmedOrder = sellerConfirmedOrder;
	}

	public String getSellerCancelledOrder() {
		return SellerCancelledOrder;
	}

	private void setSellerCancelledOrder(String sellerCancelledOrder) {
		SellerCancelledOrder = sellerCancelledOrder;
	}

	public String getHasBuyerPaid() {
		return HasBuyerPaid;
	}

	private void setHasBuyerPaid(String hasBuyerPaid) {
		HasBuyerPaid = hasBuyerPaid;
	}

	public String getSellerReceivedPayment() {
		return SellerReceivedPayment;
	}

	private void setSellerReceivedPayment(String sellerReceivedPayment) {
		SellerReceivedPayment = sellerReceivedPayment;
	}

	public String getHasSellerShipped() {
		return HasSellerShipped;
	}

	private void setHasSellerShipped(String hasSellerShipped) {
		HasSellerShipped = hasSellerShipped;
	}

	public String getBuyerReceivedItem() {
		return BuyerReceivedItem;
	}

	private void setBuyerReceivedItem(String buyerReceivedItem) {
		BuyerReceivedItem = buyerReceivedItem;
	}
	
	public String getTradeCurrency() {
		return TradeCurrency;
	}

	private void setTradeCurrency(String tradeCurrency) {
		TradeCurrency = tradeCurrency;
	}

	public String getShippingFees() {
		return ShippingFees;
	}

	private void setShippingFees(String shippingFees) {
		ShippingFees = shippingFees;
	}

}
