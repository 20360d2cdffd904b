/*
 * Holds one row of the recent-viewed-product table as plain fields with getters and setters.
 * RecentViewedProdDataSource fills it column by column when reading, and reads it back field by
 * field when inserting. Prices, dates and flags are all kept as strings, exactly as they are
 * stored.
 */
package com.dordetor.core.sql;

public class RecentViewedProduct {
    /**
     * Never set by RecentViewedProdDataSource.getProducts, which skips column 0, so it stays 0 for
     * rows read there.
     */
    private int recentId;
    /**
     * Kept as an int here, while the data source passes product ids as strings and parses them
     * when writing.
     */
    private int productId;
    private String productName;
    private String closingDate;
    private String currentPrice;
    private String imgURL;
    /**
     * Holds "yes" or "no", derived by the data source from type when inserting.
     */
    private String isBuyNow;
    /**
     * "yes" only when type contains "Pre-Order"; otherwise "no".
     */
    private String isPreOrder;
    private String normalPrice;
    private String sellerId;
    /**
     * Filled from the product detail's closing-in-seconds value.
     */
    private String timeLeft;
    private String type;
    private String categoryId;
    private String userId;
    /**
     * A date string in the local DB format; recent lists sort on it through SQLite's datetime().
     */
    private String dateCreated;

    public String getCategoryId() {
        return categoryId;
    }

    public String getClosingDate() {
        return closingDate;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public String getImgURL() {
        return imgURL;
    }

    public String getIsBuyNow() {
        return isBuyNow;
    }

    public String getIsPreOrder() {
        return isPreOrder;
    }

    public String getNormalPrice() {
        return normalPrice;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getRecentId() {
        return recentId;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getTimeLeft() {
        return timeLeft;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setClosingDate(String closingDate) {
        this.closingDate = closingDate;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }

    public void setIsBuyNow(String isBuyNow) {
        this.isBuyNow = isBuyNow;
    }

    public void setIsPreOrder(String isPreOrder) {
        this.isPreOrder = isPreOrder;
    }

    public void setNormalPrice(String normalPrice) {
        this.normalPrice = normalPrice;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRecentId(int recentId) {
        this.recentId = recentId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setTimeLeft(String timeLeft) {
        this.timeLeft = timeLeft;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
