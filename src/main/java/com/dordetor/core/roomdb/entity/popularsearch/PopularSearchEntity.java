package com.dordetor.core.roomdb.entity.popularsearch;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "popular_search")
public class PopularSearchEntity {
    /**
     * Left null on a new entity so the database assigns the next id on insert; setting it by hand
     * instead makes a duplicate value fail the insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer popularId;

    /**
     * The empty-string defaults on this and the other text fields mean an unset field is stored as
     * "" rather than null.
     */
    @NonNull
    private String displayKeyword = "";

    @NonNull
    private String keyword = "";

    @NonNull
    private String priceFrom = "";

    @NonNull
    private String priceTo = "";

    @NonNull
    private String categoryId = "";

    @NonNull
    private String categoryName = "";

    @NonNull
    private String sellerId = "";

    @NonNull
    private String promoUrl = "";

    @NonNull
    private String productId = "";

    /**
     * Stored as free text; nothing in this class limits which values are allowed.
     */
    @NonNull
    private String type = "";

    /**
     * Holds whatever string the creator sets; the view model in this package writes Date.toString
     * output here.
     */
    @NonNull
    private String dateCreated = "";

    public @NonNull String getCategoryId() {
        return categoryId;
    }

    public @NonNull String getCategoryName() {
        return categoryName;
    }

    public @NonNull String getDateCreated() {
        return dateCreated;
    }

    public @NonNull String getDisplayKeyword() {
        return displayKeyword;
    }

    public @NonNull String getKeyword() {
        return keyword;
    }

    /**
     * The only nullable field: null before insertion, the assigned id afterwards if set.
     */
    public Integer getPopularId() {
        return popularId;
    }

    public @NonNull String getPriceFrom() {
        return priceFrom;
    }

    public @NonNull String getPriceTo() {
        return priceTo;
    }

    public @NonNull String getProductId() {
        return productId;
    }

    public @NonNull String getPromoUrl() {
        return promoUrl;
    }

    public @NonNull String getSellerId() {
        return sellerId;
    }

    public @NonNull String getType() {
        return type;
    }

    public void setCategoryId(@NonNull String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(@NonNull String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDateCreated(@NonNull String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setDisplayKeyword(@NonNull String displayKeyword) {
        this.displayKeyword = displayKeyword;
    }

    public void setKeyword(@NonNull String keyword) {
        this.keyword = keyword;
    }

    public void setPopularId(Integer popularId) {
        this.popularId = popularId;
    }

    public void setPriceFrom(@NonNull String priceFrom) {
        this.priceFrom = priceFrom;
    }

    public void setPriceTo(@NonNull String priceTo) {
        this.priceTo = priceTo;
    }

    public void setProductId(@NonNull String productId) {
        this.productId = productId;
    }

    public void setPromoUrl(@NonNull String promoUrl) {
        this.promoUrl = promoUrl;
    }

    public void setSellerId(@NonNull String sellerId) {
        this.sellerId = sellerId;
    }

    public void setType(@NonNull String type) {
        this.type = type;
    }
}
