/*
 * Builds a product-detail analytics event from a ProductModel.Product and serialises it as a query
 * string. The constructor copies the product fields, DordetorAnalyticsService then fills the
 * inherited common fields, and toQueryString reads everything back through the getters. Those
 * getters trim, URI-encode, add the "@1" seller suffix, shorten the product URL and derive the
 * page header from the auction type. toQueryString expects the common fields to have been bound
 * first.
 */
package com.dordetor.core.model.lelonganalytics;

import com.dordetor.library.common.Shared;
import com.dordetor.core.model.ProductModel;
import com.dordetor.core.sql.RecentViewedProduct;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LAProductDetail extends DordetorAnalyticsModel {
	private String productId;
	private String productTitle;
	private double price;
	private String categoryId1;
	private String categoryId2;
	private String categoryId3;
	private String categoryId4;
	private String categoryName1;
	private String categoryName2;
	private String categoryName3;
	private String categoryName4;
	private String productUrl;
	private String auctionType;
	private String sellerId;
	private String g10;
	private List<RecentViewedProduct> recentViewedProductList;
	private String httpReferrer;

	public String getAuctionType() {
		return this.auctionType;
	}

	public String getCategoryId1() {
		// Category ids must be non-null; the trimmed copy is returned while the stored value keeps
		// its spaces.
		return categoryId1.trim();
	}

	public String getCategoryId2() {
		return categoryId2.trim();
	}

	public String getCategoryId3() {
		return categoryId3.trim();
	}

	public String getCategoryId4() {
		return categoryId4.trim();
	}

	public String getCategoryName1() {
		// Trims before encoding, so " Phones " is encoded as "Phones".
		return Utils.uriencode(categoryName1.trim());
	}

	public String getCategoryName2() {
		return Utils.uriencode(categoryName2.trim());
	}

	public String getCategoryName3() {
		return Utils.uriencode(categoryName3.trim());
	}

	public String getCategoryName4() {
		return Utils.uriencode(categoryName4.trim());
	}

	public String getG10() {
		return g10;
	}

	@Override
	public String getPageHeader() {
		// Matches the auction type case-insensitively, so "SALE" also gives "ldetailsale"; any
		// other type gives an empty header, and auctionType must be non-null.
		if (this.getAuctionType().equalsIgnoreCase("sale")){
			return "ldetailsale";
		}
		else if (this.getAuctionType().equalsIgnoreCase("std")){
			return "ldetailstd";
		}
		else{
			return "";
		}
	}

	public double getPrice() {
		return price;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductTitle() {
		return Utils.uriencode(productTitle);
	}

	public String getProductUrl() {
		if (!this.productUrl.contains("//wc1.dordetor.com.my/")){
			String split = (productUrl.contains("https://") ? Shared.dordetorDomain : Shared.dordetorDomain.replace("https://", "http://")) + "/";
		 	// The shortened path is only returned; productUrl keeps the full URL.
		 	String[] parts = productUrl.split(split);
		 	if (parts.length > 1){
		 		return "/" + parts[1];
		 	}
		}
		return productUrl;
	}

	public List<RecentViewedProduct> getRecentViewedProductList() {
		return recentViewedProductList;
	}

	public String getSellerId() {
		// Same suffix rule as the inherited getUserId: a non-empty id without "@1" gets it
		// appended.
		if (!sellerId.isEmpty()){
			if (!sellerId.contains("@1"))
				return String.format("%s@1",sellerId);
			else
				return sellerId;
		}
		else{
			return "";
		}
	}

	public void setAuctionType(String auctionType) {
		this.auctionType = auctionType;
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

	public void setCategoryName1(String categoryName1) {
		this.categoryName1 = categoryName1;
	}

	public void setCategoryName2(String categoryName2) {
		this.categoryName2 = categoryName2;
	}

	public void setCategoryName3(String categoryName3) {
		this.categoryName3 = categoryName3;
	}

	public void setCategoryName4(String categoryName4) {
		this.categoryName4 = categoryName4;
	}

	public void setG10(String g10) {
		this.g10 = g10;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductTitle(String productTitle) {
		this.productTitle = productTitle;
	}

	public void setProductUrl(String productUrl) {
		this.productUrl = productUrl;
	}

	public void setRecentViewedProductList(
			List<RecentViewedProduct> recentViewedProductList) {
		this.recentViewedProductList = recentViewedProductList;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}
	
	/**
	 * setHttpReferrer here is the inherited setter, so the referrer lands in the parent's field,
	 * which the inherited getHttpReferrer encodes on read.
	 */
	public LAProductDetail(ProductModel.Product product){
		this.setProductId(product.getProductId());
		this.setProductTitle(product.getTitle());
		this.setPrice(product.getPrice());
		this.setCategoryId1(product.getCategory1());
		this.setCategoryId2(product.getCategory2());
		this.setCategoryId3(product.getCategory3());
		this.setCategoryId4(product.getCategory4());
		this.setCategoryName1(product.getCategoryName1());
		this.setCategoryName2(product.getCategoryName2());
		this.setCategoryName3(product.getCategoryName3());
		this.setCategoryName4(product.getCategoryName4());
		this.setProductUrl(product.getUrl());
		this.setAuctionType(product.getAuctionType());
		this.setSellerId(product.getSellerId());
		this.setG10(product.getGroup10());
		this.setHttpReferrer(product.getHttpReferrer());
	}
	
	@SuppressWarnings("unused")
	public String toQueryString(){
		// Values are collected in a JSONObject first, then its keys are walked to produce
		// key=value pairs joined with "&", so pair order follows JSONObject.keys().
		JSONObject jData = new JSONObject();
		try {

			// VERSION
			jData.put("vr",this.getVersion());
			// SITE ID
			jData.put("sd",this.getSiteId());
			// BROWSER ID
			jData.put("bd",this.getBrowserId());
			// SELLER ID
			jData.put("sid",this.getSellerId());
			// USER ID
			jData.put("ci",this.getUserId());
			// PRODUCT ID
			jData.put("pd",this.getProductId());
			// PRODUCT TITLE
			jData.put("it", this.getProductTitle());
			// PRODUCT LINK URL
			jData.put("lu",this.getProductUrl());
			// PRODUCT PRICE
			jData.put("pr",this.getPrice());
			// CATEGORY ID 1 AND NAME
			jData.put("c1", this.getCategoryId1() + ":" + this.getCategoryName1() +";");
			// CATEGORY ID 2 AND NAME
			jData.put("c2",this.getCategoryId2() + ":" + this.getCategoryName2() +";");
			// CATEGORY ID 3 AND NAME
			jData.put("c3",this.getCategoryId3() + ":" + this.getCategoryName3() +";");
			// CATEGORY ID 4 AND NAME
			jData.put("c4",this.getCategoryId4() + ":" + this.getCategoryName4() + ";");
			// HTTP REFERRER
			jData.put("rr",this.getHttpReferrer());
			// rk and the u-prefixed keys below are sent as empty values so they appear in every
			// non-empty result.
			jData.put("rk","");
			// PAGE HEADER
			jData.put("ph",this.getPageHeader());
			// AUCTION TYPE
			jData.put("at",this.getAuctionType());
			// GROUP10
			jData.put("g10",this.getG10());
			jData.put("us","");
			jData.put("um","");
			jData.put("ut","");
			jData.put("uco","");
			jData.put("uca","");
			ArrayList<String> queryString = new ArrayList<String>();
			// Inserting at counter, which tracks the list size, is the same as appending.
			int counter = 0;
			for (Iterator<String> iter = jData.keys();iter.hasNext();){
				String key = iter.next();
				try{
					// Values are written as-is; only getters that call Utils.uriencode escape
					// their output, so a price of 12.5 appears as "pr=12.5".
					queryString.add(counter, key + "=" + jData.get(key).toString() );
					counter++;
				}catch (JSONException e){
					e.printStackTrace();
				}
			}			
			return Utils.implodeArray(queryString.toArray(new String[queryString.size()]),"&");
		}catch (JSONException e){
			// JSONObject.put rejects a NaN or infinite price with JSONException, in which case the
			// whole query string becomes empty.
			e.printStackTrace();
			return "";
		}
	}
}
