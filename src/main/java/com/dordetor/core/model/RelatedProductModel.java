/*
 * Reads one related-product entry from a JSON object into read-only fields. JSONChecker helpers
 * read the scalar values, and the productclasses array is read by hand. All reads sit in one try
 * block in a fixed order, so if any read throws, that field and every later one keep their
 * defaults and the exception is only printed.
 */
package com.dordetor.core.model;

import com.dordetor.library.util.JSONChecker;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RelatedProductModel {
	private int             	productid;
	private int             	bidcount;
	private double            	rsp;	
	private String         	 	group10;
	private String          	title;
	private String          	link;    
	private String          	imgurl; 
	private String          	currency;
	private String          	userid;
	private String			   	group3;
	private String          	whopay; 
	private double            	effectiveprice;	
	private int               	categoryid1;
	private ArrayList<String>  	productclasses;
	
	public RelatedProductModel(JSONObject product){
		try{
			// Created before any read, so getProductclasses never returns null, even when a later
			// read throws.
			productclasses = new ArrayList<String>();
			
			productid       = JSONChecker.getKeyNullCheckInt(product, "productid");
			title           = JSONChecker.getKeyNullCheckString(product, "title");
			
			currency		= JSONChecker.getKeyNullCheckString(product, "currency");
			effectiveprice  = JSONChecker.getKeyNullCheckDouble(product, "effectiveprice");
			rsp             = JSONChecker.getKeyNullCheckDouble(product, "RSP");
			imgurl          = JSONChecker.getKeyNullCheckString(product, "imgurl");
			bidcount        = JSONChecker.getKeyNullCheckInt(product,"bidcount"); 
			
			// An absent key or a value that is not an array leaves the list empty.
			Object value = product.opt("productclasses");
			if (value instanceof JSONArray){
				JSONArray array = (JSONArray)value;
				// Items are appended one at a time. If getString throws partway through, the list
				// keeps the items already added, and the fields read after the loop stay at their
				// defaults.
				for (int j = 0 ; j < array.length(); j++){
					productclasses.add(array.getString(j));
				}
			} 

			group10          = JSONChecker.getKeyNullCheckString(product, "group10");
	        link             = JSONChecker.getKeyNullCheckString(product, "link");
	        userid           = JSONChecker.getKeyNullCheckString(product, "userid");
	        group3           = JSONChecker.getKeyNullCheckString(product, "group3");
	        whopay           = JSONChecker.getKeyNullCheckString(product, "whopay");
	        categoryid1      = JSONChecker.getKeyNullCheckInt(product,"categoryid1");
 
		}catch(Exception e){
			Utils.printException(e);
		}		
	}

	public int getProductid() {
		return productid;
	}

	public int getBidcount() {
		return bidcount;
	}

	public double getRsp() {
		return rsp;
	}

	public String getGroup10() {
		return group10;
	}

	public String getTitle() {
		return title;
	}

	public String getLink() {
		return link;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getCurrency() {
		return currency;
	}

	public String getUserid() {
		return userid;
	}

	public String getGroup3() {
		return group3;
	}

	public String getWhopay() {
		return whopay;
	}

	public double getEffectiveprice() {
		return effectiveprice;
	}

	public int getCategoryid1() {
		return categoryid1;
	}

	/**
	 * Returns the internal list itself, so changes a caller makes to it show up in this object.
	 */
	public ArrayList<String> getProductclasses() {
		return productclasses;
	}
	
	
}
