/*
 * Parses one review record from JSON, including the first entry of its details array as a nested
 * rvcReviewDetailsModel. The constructor reads the keys in a fixed order and stops at the first
 * exception, logging it and leaving the remaining fields null or 0. ReviewType is the one optional
 * key, and prodImg is filled only through its setter. Getters and setters pass values through
 * unchanged.
 */
package com.dordetor.core.model;

import com.dordetor.library.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class rvcReviewModel extends BaseModel {
	private int reviewId;
	private String title;
	private String status;
	private int productRating;
	private int productId;
	private String reviewerId;
	private String sellerId;
	private int orderDetailsId;
	/**
	 * Read from HelpfulCount and NotHelpfulCount; stays 0 if parsing stops earlier.
	 */
	private int helpfulcount;
	private int nothelpfulcount;
	private String tag;
	private String reviewType;
	private String prodTitle;
	private String variant;
	private String shippingMethod;
	private String categoryId1;
	private String categoryId2;
	private String categoryId3;
	private String categoryId4;
	private String estimatedArrival;
	private String reviewLog;
	private String group6;
	private String createdAt;
	private String lastupdateAt;
	private String closingDate;
	private String updatedBy;
	/**
	 * Raw string from ReviewDetails, separate from the parsed details object below.
	 */
	private String reviewDetails;
	/**
	 * Never read from the JSON; null until setProdImg is called.
	 */
	private String prodImg;
	/**
	 * Built from element 0 of the details array; null when parsing fails before or at that step.
	 */
	private rvcReviewDetailsModel details;

	/**
	 * Key order decides what survives a failure: a missing Title, for example, leaves every field
	 * after ReviewId unset, including details.
	 */
	public rvcReviewModel(JSONObject jObject) {
		try {
			this.reviewId = jObject.getInt("ReviewId");
			this.title = jObject.getString("Title");
			this.status = jObject.getString("Status");
			this.productRating = jObject.getInt("ProductRating");
			// ProductId is read with getInt, whereas ids such as ReviewerId and SellerId are kept
			// as strings.
			this.productId = jObject.getInt("ProductId");
			this.reviewerId = jObject.getString("ReviewerId");
			this.sellerId = jObject.getString("SellerId");
			this.orderDetailsId = jObject.getInt("OrderDetailsId");
			this.helpfulcount = jObject.getInt("HelpfulCount");
			this.nothelpfulcount = jObject.getInt("NotHelpfulCount");
			this.tag = jObject.getString("Tag");
			// Only ReviewType is checked with has, so its absence leaves reviewType null without
			// ending parsing; every other key is required.
			if (jObject.has("ReviewType"))
				this.reviewType = jObject.getString("ReviewType");
			this.prodTitle = jObject.getString("ProdTitle");
			this.variant = jObject.getString("Variant");
			this.shippingMethod = jObject.getString("ShippingMethod");
			this.categoryId1 = jObject.getString("CategoryId1");
			this.categoryId2 = jObject.getString("CategoryId2");
			this.categoryId3 = jObject.getString("CategoryId3");
			this.categoryId4 = jObject.getString("CategoryId4");
			this.estimatedArrival = jObject.getString("EstimatedArrival");
			this.reviewLog = jObject.getString("ReviewLog");
			this.group6 = jObject.getString("Group6");
			this.createdAt = jObject.getString("CreatedAt");
			// The JSON key is LastUpdatedAt while the field is lastupdateAt.
			this.lastupdateAt = jObject.getString("LastUpdatedAt");
			this.closingDate = jObject.getString("ClosingDate");
			this.updatedBy = jObject.getString("UpdatedBy");
			this.reviewDetails = jObject.getString("ReviewDetails");
			// details must be a JSON array; an object or string under that key throws and leaves
			// details null.
			JSONArray jArray = jObject.getJSONArray("details");
			
			// Only the first element is used, and an empty array throws, leaving details null.
			// Because rvcReviewDetailsModel catches its own errors, a malformed element still
			// yields a non-null, partly filled details object.
			this.details = new rvcReviewDetailsModel(jArray.getJSONObject(0));
		} catch (Exception ex) {
			// Logged and swallowed, so a caller receives an object in whatever state parsing
			// reached.
			Utils.printException(ex);
		}
	}

	public String getCategoryId1() {
		return categoryId1;
	}

	public String getCategoryId2() {
		return categoryId2;
	}

	public String getCategoryId3() {
		return categoryId3;
	}

	public String getCategoryId4() {
		return categoryId4;
	}

	public String getClosingDate() {
		return closingDate;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	/**
	 * May be null or partly filled, per the constructor's failure rules; check before use.
	 */
	public rvcReviewDetailsModel getDetails() {
		return details;
	}

	public String getEstimatedArrival() {
		return estimatedArrival;
	}

	public String getGroup6() {
		return group6;
	}

	public int getHelpfulcount() {
		return helpfulcount;
	}

	public String getLastupdateAt() {
		return lastupdateAt;
	}

	public int getNothelpfulcount() {
		return nothelpfulcount;
	}

	public int getOrderDetailsId() {
		return orderDetailsId;
	}

	/**
	 * Returns null unless setProdImg has run, since the constructor never sets it.
	 */
	public String getProdImg() {
		return this.prodImg;
	}

	public String getProdTitle() {
		return prodTitle;
	}

	public int getProductId() {
		return productId;
	}

	public int getProductRating() {
		return productRating;
	}

	public String getReviewDetails() {
		return reviewDetails;
	}

	public int getReviewId() {
		return reviewId;
	}

	public String getReviewLog() {
		return reviewLog;
	}

	/**
	 * Null when the payload had no ReviewType key.
	 */
	public String getReviewType() {
		return reviewType;
	}

	public String getReviewerId() {
		return reviewerId;
	}

	public String getSellerId() {
		return sellerId;
	}

	public String getShippingMethod() {
		return shippingMethod;
	}

	public String getStatus() {
		return status;
	}

	public String getTag() {
		return tag;
	}

	public String getTitle() {
		return title;
	}

	public String getUpdatedBy() {
		return updatedBy;
	}

	public String getVariant() {
		return variant;
	}

	public void setCategoryId1(String categoryId1) {
		this.categoryId1 = categoryId1;
	}

	public void setCategoryId2(String categoryId2) {
		this.categoryId2 = categoryId2;
	}

	public void setCategoryId3(String categoryId3) {
		this.categoryId3 = categoryId3;
	}

	public void setCategoryId4(String categoryId4) {
		this.categoryId4 = categoryId4;
	}

	public void setClosingDate(String closingDate) {
		this.closingDate = closingDate;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public void setDetails(rvcReviewDetailsModel details) {
		this.details = details;
	}

	public void setEstimatedArrival(String estimatedArrival) {
		this.estimatedArrival = estimatedArrival;
	}

	public void setGroup6(String group6) {
		this.group6 = group6;
	}

	public void setHelpfulcount(int helpfulcount) {
		this.helpfulcount = helpfulcount;
	}

	public void setLastupdateAt(String lastupdateAt) {
		this.lastupdateAt = lastupdateAt;
	}

	public void setNothelpfulcount(int nothelpfulcount) {
		this.nothelpfulcount = nothelpfulcount;
	}

	public void setOrderDetailsId(int orderDetailsId) {
		this.orderDetailsId = orderDetailsId;
	}

	public void setProdImg(String prodImg) {
		this.prodImg = prodImg;
	}

	public void setProdTitle(String prodTitle) {
		this.prodTitle = prodTitle;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public void setProductRating(int productRating) {
		this.productRating = productRating;
	}

	public void setReviewDetails(String reviewDetails) {
		this.reviewDetails = reviewDetails;
	}

	public void setReviewId(int reviewId) {
		this.reviewId = reviewId;
	}

	public void setReviewLog(String reviewLog) {
		this.reviewLog = reviewLog;
	}

	public void setReviewType(String reviewType) {
		this.reviewType = reviewType;
	}

	public void setReviewerId(String reviewerId) {
		this.reviewerId = reviewerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public void setShippingMethod(String shippingMethod) {
		this.shippingMethod = shippingMethod;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}

	public void setVariant(String variant) {
		this.variant = variant;
	}
}
