/*
 * Holds one order line read from a JSONObject: product id, title, quantity and closing date, all
 * kept as raw strings. Keys are read in order inside one try block. The first missing key leaves
 * that field and the later ones null, and the message is logged instead of thrown.
 */
package com.dordetor.core.model;

import com.dordetor.library.util.LLog;

import org.json.JSONObject;

public class OrderListLOrderDetail {
	private String ProductID;
	private String Title;
	private String Quantity;
	private String ClosingDate;
	
	public OrderListLOrderDetail(JSONObject jo){
		try{
			this.setProductID(jo.getString("ProductID"));
			this.setTitle(jo.getString("Title"));
			this.setQuantity(jo.getString("Quantity"));
			// ClosingDate stays an unparsed string, unlike OrderDate in the sales order, so
			// callers must do any date handling themselves.
			this.setClosingDate(jo.getString("ClosingDate"));
		}catch(Exception ex){
			LLog.d("ERROR", ex.getMessage());
		}
		
	}

	public String getProductID() {
		return ProductID;
	}

	private void setProductID(String productID) {
		ProductID = productID;
	}

	public String getTitle() {
		return Title;
	}

	private void setTitle(String title) {
		Title = title;
	}

	public String getQuantity() {
		return Quantity;
	}

	private void setQuantity(String quantity) {
		Quantity = quantity;
	}

	public String getClosingDate() {
		return ClosingDate;
	}

	private void setClosingDate(String closingDate) {
		ClosingDate = closingDate;
	}
	
}
