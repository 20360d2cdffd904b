package com.dordetor.core.roomdb.entity.recentviewedproduct;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "recent_viewed_product")
public class RecentViewedProductEntity {

    /**
     * Integer rather than int, so a new entity carries null; the insert binds it as NULL and
     * SQLite supplies the key. The update also finds its row by this value.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer recentId;
    /**
     * A primitive, so it defaults to 0 and is stored as an integer, while the DAO lookups receive
     * productId as text.
     */
    private int productId;

    @NonNull
    private String productName = "";
    @NonNull
    private String closingDate = "";
    @NonNull
    private String currentPrice = "";
    @NonNull
    private String imgURL = "";
    /**
     * The view model's storeValue sets isBuyNow or isPreOrder to "yes", or leaves both empty.
     */
    @NonNull
    private String isBuyNow = "";
    @NonNull
    private String isPreOrder = "";
    @NonNull
    private String normalPrice = "";
    @NonNull
    private String sellerId = "";
    @NonNull
    private String timeLeft = "";
    @NonNull
    private String type = "";
    /**
     * Left empty when the product has no category; the most-viewed-category query ignores such
     * rows.
     */
    @NonNull
    private String categoryId = "";
    /**
     * An empty value makes the row match every user's queries, not just one user's.
     */
    @NonNull
    private String userId = "";
    /**
     * Stored as text. The DAO orders by datetime(dateCreated), so values must be in a form that
     * datetime() parses, or the row sorts after all others.
     */
    @NonNull
    private String dateCreated = "";

    public Integer getRecentId() {
        return recentId;
    }

    public void setRecentId(Integer recentId) {
        this.recentId = recentId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    @NonNull
    public String getProductName() {
        return productName;
    }

    public void setProductName(@NonNull String productName) {
        this.productName = productName;
    }

    @NonNull
    public String getClosingDate() {
        return closingDate;
    }

    public void setClosingDate(@NonNull String closingDate) {
        this.closingDate = closingDate;
    }

    @NonNull
    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(@NonNull String currentPrice) {
        this.currentPrice = currentPrice;
    }

    @NonNull
    public String getImgURL() {
        return imgURL;
    }

    public void setImgURL(@NonNull String imgURL) {
        this.imgURL = imgURL;
    }

    @NonNull
    public String getIsBuyNow() {
        return isBuyNow;
    }

    public void setIsBuyNow(@NonNull String isBuyNow) {
        this.isBuyNow = isBuyNow;
    }

    @NonNull
    public String getIsPreOrder() {
        return isPreOrder;
    }

    public void setIsPreOrder(@NonNull String isPreOrder) {
        this.isPreOrder = isPreOrder;
    }

    @NonNull
    public String getNormalPrice() {
        return normalPrice;
    }

    public void setNormalPrice(@NonNull String normalPrice) {
        this.normalPrice = normalPrice;
    }

    @NonNull
    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(@NonNull String sellerId) {
        this.sellerId = sellerId;
    }

    @NonNull
    public String getTimeLeft() {
        return timeLeft;
    }

    public void setTimeLeft(@NonNull String timeLeft) {
        this.timeLeft = timeLeft;
    }

    @NonNull
    public String getType() {
        return type;
    }

    public void setType(@NonNull String type) {
        this.type = type;
    }

    @NonNull
    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(@NonNull String categoryId) {
        this.categoryId = categoryId;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    @NonNull
    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(@NonNull String dateCreated) {
        this.dateCreated = dateCreated;
    }
}
