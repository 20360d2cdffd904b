/*
 * Plain holder for one search suggestion: category, a long date, display text, id, image link,
 * product id, query and an int type, each with a getter and setter.
 */
package com.dordetor.core.model;

public class SuggestionsModel {
	/**
	 * Defaults to an empty string, while every other String field starts as null.
	 */
	private String category = "";
	private long date;
	private String display1;
	private int _id;
	private String imgURL;
	private String productId;
	private String query;
	private int type;

	public String getCategory() {
		return category;
	}

	public long getDate() {
		return date;
	}

	public String getDisplay1() {
		return display1;
	}

	/**
	 * Exposes the _id field under the name getId; setId writes the same field.
	 */
	public int getId() {
		return _id;
	}

	public String getImgURL() {
		return imgURL;
	}

	public String getProductId() {
		return productId;
	}

	public String getQuery() {
		return query;
	}

	public int getType() {
		return type;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public void setDisplay1(String display1) {
		this.display1 = display1;
	}

	public void setId(int id) {
		_id = id;
	}

	public void setImgURL(String imgURL) {
		this.imgURL = imgURL;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public void setType(int type) {
		this.type = type;
	}

}
