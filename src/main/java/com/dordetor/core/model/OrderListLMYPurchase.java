/*
 * Holds one buyer purchase order summary parsed from JSON. This includes contact and shipping
 * details as strings and a list of detail rows built as OrderListLOrderDetail objects. After
 * construction, only the order status and its title can be changed.
 */
package com.dordetor.core.model;

import com.dordetor.library.util.LLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderListLMYPurchase {

	/**
	 * All of these are stored as strings, including the price, the quantity and the archived and
	 * commented flags.
	 */
	private String EMasterID, OrderID, OrderDate, Archived, BuyerCommented, 
	OrderStatus, OrderStatusTitle, TotalQuantityOrdered, OrderPrice, SellerID,
	MobilePhone, OfficePhone, EmailAddress, ShippingName, 
	ShippingAddress1, ShippingAddress2, ShippingPostCode, ShippingCity,
	ShippingState, ShippingCountry, ShippingPhone2, BuyerRemarkText;
	
	private ArrayList<OrderListLOrderDetail> LOrderDetail;
	
	private boolean StarSeller;

	/**
	 * Keys are read in order, and the first failure stops parsing. The fields after it stay null,
	 * LOrderDetail may stay null, and StarSeller stays false, because it is read last. The error
	 * message is logged with the tag "ERROR".
	 */
	public OrderListLMYPurchase(JSONObject obj) { 
		try {
			this.EMasterID = obj.getString("EMasterID");
			this.OrderID = obj.getString("OrderID");
			this.OrderDate = obj.getString("OrderDate");
			this.Archived = obj.getString("Archived");
			this.BuyerCommented = obj.getString("BuyerCommented");
			this.OrderStatus = obj.getString("OrderStatus");
			this.OrderStatusTitle = obj.getString("OrderStatusTitle");
			this.TotalQuantityOrdered = obj.getString("TotalQuantityOrdered");
			this.OrderPrice = obj.getString("OrderPrice");
			this.SellerID = obj.getString("SellerID");
			this.MobilePhone = obj.getString("MobilePhone");
			this.OfficePhone = obj.getString("OfficePhone");
			this.EmailAddress = obj.getString("EmailAddress");
			this.ShippingName = obj.getString("ShippingName");
			this.ShippingAddress1 = obj.getString("ShippingAddress1");
			this.ShippingAddress2 = obj.getString("ShippingAddress2");
			this.ShippingPostCode = obj.getString("ShippingPostCode");
			this.ShippingCity = obj.getString("ShippingCity");
			this.ShippingState = obj.getString("ShippingState");
			this.ShippingCountry = obj.getString("ShippingCountry");
			this.ShippingPhone2 = obj.getString("ShippingPhone2");
			this.BuyerRemarkText = obj.getString("BuyerRemarkText");
			this.LOrderDetail = getLOrderDetail(obj.getJSONArray("LOrderDetail"));
			this.StarSeller = obj.getBoolean("StarSeller");
		} catch(Exception e) {
			LLog.d("ERROR", e.getMessage());
		}
	}
	
	/**
	 * Each row has its own try block, so a row that fails is skipped and the rest are kept. For
	 * example, three rows where the second fails give a list of two, and an empty array gives an
	 * empty list.
	 */
	private ArrayList<OrderListLOrderDetail> getLOrderDetail(JSONArray obj) { 
		ArrayList<OrderListLOrderDetail> lorderdetaillist = new ArrayList<OrderListLOrderDetail>();
		for (int i = 0; i < obj.length(); i++) { 
			try {
				JSONObject row = obj.getJSONObject(i);
				lorderdetaillist.add(new OrderListLOrderDetail(row));
			} catch (Exception e) {
				LLog.d("ERROR", e.getMessage());
			}
		}
		return lorderdetaillist;
	}

	public String getArchived() {
		return Archived;
	}

	public String getBuyerCommented() {
		return BuyerCommented;
	}

	public String getBuyerRemarkText() {
		return BuyerRemarkText;
	}

	public String getEMasterID() {
		return EMasterID;
	}
	
	public String getEmailAddress() {
		return EmailAddress;
	}

	public String getMobilePhone() {
		return MobilePhone;
	}

	public String getOfficePhone() {
		return OfficePhone;
	}

	public String getOrderDate() {
		return OrderDate;
	}

	public String getOrderID() {
		return OrderID;
	}

	public String getOrderPrice() {
		return OrderPrice;
	}

	public String getOrderStatus() {
		return OrderStatus;
	}

	public String getOrderStatusTitle() {
		return OrderStatusTitle;
	}

	public String getSellerID() {
		return SellerID;
	}

	public String getShippingAddress1() {
		return ShippingAddress1;
	}

	public String getShippingAddress2() {
		return ShippingAddress2;
	}

	public String getShippingCity() {
		return ShippingCity;
	}

	public String getShippingCountry() {
		return ShippingCountry;
	}

	public String getShippingName() {
		return ShippingName;
	}

	public String getShippingPhone2() {
		return ShippingPhone2;
	}

	public String getShippingPostCode() {
		return ShippingPostCode;
	}

	public String getShippingState() {
		return ShippingState;
	}

	/**
	 * This returns false when StarSeller was never read because parsing failed earlier.
	 */
	public boolean getStarSeller() {
		return StarSeller;
	}

	public String getTotalQuantityOrdered() {
		return TotalQuantityOrdered;
	}
	
	/**
	 * These two setters change the status only in this object, which lets the order be shown with
	 * a new status without parsing it again.
	 */
	public void setOrderStatus(String OrderStatus){
		this.OrderStatus = OrderStatus;
	}
	
	public void setOrderStatusTitle(String OrderStatusTitle){
		this.OrderStatusTitle = OrderStatusTitle;
	}

	/**
	 * This returns the field itself, so changes the caller makes to the list affect this model. It
	 * is null if parsing failed before the LOrderDetail key.
	 */
	public ArrayList<OrderListLOrderDetail> getLOrderDetail() {
		return LOrderDetail;
	}
}
