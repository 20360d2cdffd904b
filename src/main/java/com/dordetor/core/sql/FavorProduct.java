/*
 * Plain value holder for one favorited product row, filled by FavorProductDataSource and read back
 * through getters with no checks or conversion.
 */
package com.dordetor.core.sql;

public class FavorProduct {
	private String watchId;
	private String productId;
	/**
	 * Stays 0 unless set, which is the case for objects built by getFavorProducts.
	 */
	private int bookmarkId;
	private String pTitle;
	private String pProductImgURL;
	/**
	 * Seller id as text, read and written through getSellerId and setSellerId rather than under
	 * its field name.
	 */
	private String pSeller;
	/**
	 * Price as text, exposed through getPrice and setPrice.
	 */
	private String pSrp;
	private String pBidCount;
	private String pHits;
	private String pType;
	private String pTimeLeft;
	/**
	 * Buy-now and pre-order values are kept as the raw column text, not as booleans.
	 */
	private String pBuyNow;
	private String pPreOrder;
	private String userId;
	/**
	 * Creation time as stored text; rows written by FavorProductDataSource use the local DB date
	 * format.
	 */
	private String dateCreated;
	
	public String getBidCount() {
		return pBidCount;
	}
	public int getBookmarkId() {
		return bookmarkId;
	}
	public String getBuyNow() {
		return pBuyNow;
	}
	public String getDateCreated() {
		return dateCreated;
	}
	public String getHits() {
		return pHits;
	}
	public String getPreOrder() {
		return pPreOrder;
	}
	public String getPrice(){
		return pSrp;
	}
	public String getProductId() {
		return productId;
	}
	
	public String getProductImgURL() {
		return pProductImgURL;
	}
	public String getProductTitle() {
		return pTitle;
	}
	public String getSellerId() {
		return pSeller;
	}
	
	public String getTimeLeft() {
		return pTimeLeft;
	}
	public String getType() {
		return pType;
	}
	public String getUserId() {
		return userId;
	}
	public String getWatchId() {
		return watchId;
	}
	public void setBidCount(String pBidCount) {
		this.pBidCount = pBidCount;
	}
	public void setBookmarkId(int bookmarkId) {
		this.bookmarkId = bookmarkId;
	}
	public void setBuyNow(String pBuyNow) {
		this.pBuyNow = pBuyNow;
	}
	public void setDateCreated(String dateCreated) {
		this.dateCreated = dateCreated;
	}
	public void setHits(String pHits) {
		this.pHits = pHits;
	}
	public void setPreOrder(String pPreOrder) {
		this.pPreOrder = pPreOrder;
	}
	
	public void setPrice(String pSrp) {
		this.pSrp = pSrp;
	}
	
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public void setProductImgURL(String pProductImgURL) {
		this.pProductImgURL = pProductImgURL;
	}
	public void setProductTitle(String pTitle) {
		this.pTitle = pTitle;
	}
	public void setSellerId(String pSeller) {
		this.pSeller = pSeller;
	}
		
	public void setTimeLeft(String pTimeLeft) {
		this.pTimeLeft = pTimeLeft;
	}
	public void setType(String pType) {
		this.pType = pType;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setWatchId(String watchId) {
		this.watchId = watchId;
	}
}
