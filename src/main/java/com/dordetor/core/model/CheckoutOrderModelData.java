/*
 * A checkout order summary: a master ID, a net-pay total, an order total and the list of per-order
 * models. The constructor sets them once, there are no setters, and the getters return the values
 * unchanged.
 */
package com.dordetor.core.model;

import java.util.ArrayList;

public class CheckoutOrderModelData {
	private String MasterID = "";
	private double TotalNetpayPrice = 0;
	private double TotalOrderPrice = 0;
	private ArrayList<CheckOutOrderModel> checkOutOrderModels;
	
	/**
	 * The two doubles are not adjacent: the net-pay total comes first and the order total last, so
	 * a caller can swap them without any compile error. The list reference is stored as given, and
	 * getCheckOutOrderModels returns that same instance.
	 */
	public CheckoutOrderModelData(double TotalNetpayPrice,String MasterID, ArrayList<CheckOutOrderModel> checkOutOrderModels, double TotalOrderPrice){
		this.TotalNetpayPrice = TotalNetpayPrice;
		this.MasterID = MasterID;
		this.TotalOrderPrice = TotalOrderPrice;
		this.checkOutOrderModels = checkOutOrderModels;
	}
	
	public ArrayList<CheckOutOrderModel> getCheckOutOrderModels() {
		return checkOutOrderModels;
	}
	
	public String getMasterID() {
		return MasterID;
	}
	
	public double getTotalNetpayPrice() {
		return TotalNetpayPrice;
	}
	
	public double getTotalOrderPrice() {
		return TotalOrderPrice;
	}
	
}
