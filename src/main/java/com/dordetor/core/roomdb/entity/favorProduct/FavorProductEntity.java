/*
 * Holds one favourite product as stored in favor_product, with all ten columns kept as text,
 * including price, hits, bidCount and timeLeft.
 */
package com.dordetor.core.roomdb.entity.favorProduct;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * One row per productId and userId, so each user holds a row of their own for the same product.
 */
@Entity(tableName = "favor_product", primaryKeys = {"productId", "userId"})
public class FavorProductEntity {

    /**
     * Defaults to "", so entities of one user inserted without setProductId share the empty key
     * and the second insert fails.
     */
    @NonNull
    private String productId = "" ;

    @NonNull
    private String productTitle = "" ;

    // Stored as text, so any SQL ordering on this column is by characters: "9" sorts above "10".
    @NonNull
    private String price = "" ;

    @NonNull
    private String sellerId = "" ;

    @NonNull
    private String timeLeft = "" ;

    @NonNull
    private String hits = "" ;
    
    @NonNull
    private String bidCount = "";

    @NonNull
    private String productImgURL = "" ;

    // An empty userId makes the row match every user in the DAO's queries and delete.
    @NonNull
    private String userId = "" ;

    // The DAO orders rows with datetime() on this value, so they sort by time only when it is
    // stored as text SQLite can read as a date, such as year-month-day followed by hours, minutes
    // and seconds.
    @NonNull
    private String dateCreated = "" ;

    @NonNull
    public String getProductId() {
        return productId;
    }

    // productId and userId together locate the row for updateProductTable, so changing either one
    // before an update targets a different row.
    public void setProductId(@NonNull String productId) {
        this.productId = productId;
    }

    @NonNull
    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(@NonNull String productTitle) {
        this.productTitle = productTitle;
    }

    @NonNull
    public String getPrice() {
        return price;
    }

    public void setPrice(@NonNull String price) {
        this.price = price;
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
    public String getHits() {
        return hits;
    }

    public void setHits(@NonNull String hits) {
        this.hits = hits;
    }

    @NonNull
    public String getBidCount() {
        return bidCount;
    }

    public void setBidCount(@NonNull String bidCount) {
        this.bidCount = bidCount;
    }

    @NonNull
    public String getProductImgURL() {
        return productImgURL;
    }

    public void setProductImgURL(@NonNull String productImgURL) {
        this.productImgURL = productImgURL;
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
