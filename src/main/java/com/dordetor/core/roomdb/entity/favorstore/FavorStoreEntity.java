/*
 * Maps one favorite store of one user to a row of the favor_store table, one column per field,
 * which Room reads and writes through the getters and setters. Every field except storeId starts
 * as an empty string or zero, so a new instance already holds a value for each column marked
 * @NonNull.
 */
package com.dordetor.core.roomdb.entity.favorstore;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "favor_store")
public class FavorStoreEntity {

    /**
     * The only field without a default. It stays null until set, and createStore never sets it, so
     * the insert binds NULL for it.
     */
    @PrimaryKey
    private Integer storeId;
    @NonNull
    private String storeName = "";
    @NonNull
    private String userId = "";
    @NonNull
    private String dateCreated = "";
    /**
     * Boxed Double; createStore boxes its primitive double argument into it.
     */
    @NonNull
    private Double storeRating = 0.0;
    @NonNull
    private Integer feedback = 0;
    @NonNull
    private Integer totalProduct = 0;
    @NonNull
    private String imgUrl = "";
    @NonNull
    private Integer totalNewArrival = 0;
    @NonNull
    private Integer totalBestSeller = 0;
    @NonNull
    private Integer totalPromotion = 0;

    @NonNull
    public String getDateCreated() {
        return dateCreated;
    }

    @NonNull
    public Integer getFeedback() {
        return feedback;
    }

    @NonNull
    public String getImgUrl() {
        return imgUrl;
    }

    @NonNull
    public Integer getStoreId() {
        return storeId;
    }

    @NonNull
    public String getStoreName() {
        return storeName;
    }

    @NonNull
    public Double getStoreRating() {
        return storeRating;
    }

    @NonNull
    public Integer getTotalBestSeller() {
        return totalBestSeller;
    }

    @NonNull
    public Integer getTotalNewArrival() {
        return totalNewArrival;
    }

    @NonNull
    public Integer getTotalProduct() {
        return totalProduct;
    }

    @NonNull
    public Integer getTotalPromotion() {
        return totalPromotion;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setDateCreated(@NonNull String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setFeedback(@NonNull Integer feedback) {
        this.feedback = feedback;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(@NonNull String storeName) {
        this.storeName = storeName;
    }

    public void setStoreRating(@NonNull Double storeRating) {
        this.storeRating = storeRating;
    }

    public void setTotalBestSeller(Integer totalBestSeller) {
        this.totalBestSeller = totalBestSeller;
    }

    public void setTotalNewArrival(Integer totalNewArrival) {
        this.totalNewArrival = totalNewArrival;
    }

    public void setTotalProduct(@NonNull Integer totalProduct) {
        this.totalProduct = totalProduct;
    }

    public void setTotalPromotion(Integer totalPromotion) {
        this.totalPromotion = totalPromotion;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }
}
