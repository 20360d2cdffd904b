/*
 * Builds one order line from a HashMap keyed by the Product* names below. It parses quantity as an
 * int and subtotal, price and GST as floats, then stores all eight values through
 * productOrderModel. Each numeric parse is tried separately, so one bad value falls back to its
 * default without stopping the others. toString prints every field on one text line.
 */
package com.dordetor.core.model;

import com.dordetor.library.util.Utils;

import java.util.HashMap;

public class ProductOrderModel extends BaseModel {
	private static final String ID_KEY = "ProductID";
	private static final String IMAGE_KEY = "ProductImage";
	private static final String QUANTITY_KEY = "ProductQty";
	private static final String OPTION_KEY = "ProductOption";
	private static final String SUBTOTAL_KEY = "ProductSubTotal";
	private static final String TITLE_KEY = "ProductTitle";
	private static final String PRICE_KEY = "ProductPrice";
	private static final String GST_KEY = "ProductGST";

	String ID;
	String image;
	int quantity;
	String option;
	float subTotal;
	String title;
	float price;
	float gst;	

	/**
	 * A missing or non-numeric quantity leaves the default of 1. When the key is missing,
	 * product.get returns null, Integer.parseInt throws NumberFormatException, and the exception
	 * is only printed. For example, "2" gives 2 and "two" gives 1.
	 */
	public ProductOrderModel(HashMap<?, ?> product) {
		int quantity = 1;

		try{
			quantity = Integer.parseInt((String) product.get(QUANTITY_KEY));
		}catch(NumberFormatException e){
			Utils.printException(e);
		}

		// Each price string goes through Utils.priceStrToFloatStr before Float.parseFloat. If that
		// parse throws NumberFormatException, the value stays 0; price and gst below follow the
		// same pattern.
		float subTotal = 0;

		try{
			subTotal = Float.parseFloat(Utils.priceStrToFloatStr((String) product.get(SUBTOTAL_KEY)));
		}catch(NumberFormatException e){
			Utils.printException(e);
		}

		float price = 0;

		try{
			price = Float.parseFloat(Utils.priceStrToFloatStr((String) product.get(PRICE_KEY)));
		}catch(NumberFormatException e){
			Utils.printException(e);
		}

		float gst = 0;

		try{
			gst = Float.parseFloat(Utils.priceStrToFloatStr((String) product.get(GST_KEY)));
		}catch(NumberFormatException e){
			Utils.printException(e);
		}

		// String fields are passed through without conversion, so an absent key leaves ID, image,
		// option or title null.
		productOrderModel((String) product.get(ID_KEY),
				(String) product.get(IMAGE_KEY),
				quantity,
				(String) product.get(OPTION_KEY),
				subTotal,
				(String) product.get(TITLE_KEY),
				price,
				gst);
	}

	/** 
	 *function to set value 
	 *to product model 
	 */
	void productOrderModel(String ID,
						   String image,
						   int quantity,
						   String option,
						   float subTotal,
						   String title,
						   float price,
						   float gst){
		// Assigns every field in one place, so the constructor only has to parse the values.
		this.ID=ID;
		this.image=image;
		this.quantity=quantity;
		this.option=option;
		this.subTotal=subTotal;
		this.title=title;
		this.price=price;
		this.gst=gst;
	}

	public float getGst() {
		return gst;
	}

	public String getID() {
		return ID;
	}

	public String getImage() {
		return image;
	}

	public String getOption() {
		return option;
	}

	public float getPrice() {
		return price;
	}

	public int getQuantity() {
		return quantity;
	}

	public float getSubTotal() {
		return subTotal;
	}

	public String getTitle() {
		return title;
	}

	public void setGst(float gst) {
		this.gst = gst;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setOption(String option) {
		this.option = option;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setSubTotal(float subTotal) {
		this.subTotal = subTotal;
	}

	public void setTitle(String title) {
		this.title = title;
	}	

	@Override
	public String toString(){
		// Produces text such as {ProductOrderModel: {ID:P1, image:null, quantity:1, ...}}. Floats
		// use Java's default formatting, so a zero subtotal prints as 0.0.
		return "{ProductOrderModel: {ID:" + ID + ", " +
				"image:" + image + ", " +
				"quantity:" + this.quantity + ", " +
				"option:" + this.option + ", " +
				"subTotal:" + subTotal + ", " +
				"title:" + title + ", " +
				"price:" + price + ", " +
				"gst:" + gst + "}}";
	}
}
