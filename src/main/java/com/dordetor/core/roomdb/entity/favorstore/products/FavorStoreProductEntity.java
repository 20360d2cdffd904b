package com.dordetor.core.roomdb.entity.favorstore.products;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "favor_store_products")
public class FavorStoreProductEntity {

    /**
     * Left null on a new entity so the database assigns the key on insert; this object keeps the
     * null afterwards, since insertProduct returns nothing.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id;

    /**
     * productId and storeId together pick out a product for the update, delete and existence
     * queries.
     */
    @NonNull
    private Integer productId;

    @NonNull
    private String storeId;

    /**
     * Title, currency and image path start as empty strings, so they are non-null until set; the
     * numeric fields have no default and stay null until their setters run.
     */
    @NonNull
    private String title = "";

    @NonNull
    private String currency = "";

    @NonNull
    private Double price;

    @NonNull
    private String productImg = "";

    @NonNull
    private Double normalPrice;

    @NonNull
    private Double discountedAmount;

    @NonNull
    private Integer discountedPercentage;

    @NonNull
    private Integer bidCount;

    /**
     * Holds the id of a favor_store_product_category row; the category join queries match on it,
     * so a product whose value has no matching row is left out of them.
     */
    @NonNull
    private Integer categoryId;

    @NonNull
    public Integer getBidCount() {
        return bidCount;
    }

    @NonNull
    public Integer getCategoryId() {
        return categoryId;
    }

    @NonNull
    public String getCurrency() {
        return currency;
    }

    @NonNull
    public Double getDiscountedAmount() {
        return discountedAmount;
    }

    @NonNull
    public Integer getDiscountedPercentage() {
        return discountedPercentage;
    }

    @NonNull
    public Integer getId() {
        return id;
    }

    @NonNull
    public Double getNormalPrice() {
        return normalPrice;
    }

    @NonNull
    public Double getPrice() {
        return price;
    }

    @NonNull
    public Integer getProductId() {
        return productId;
    }

    @NonNull
    public String getProductImg() {
        return productImg;
    }

    @NonNull
    public String getStoreId() {
        return storeId;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    public void setBidCount(Integer bidCount) {
        this.bidCount = bidCount;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDiscountedAmount(Double discountedAmount) {
        this.discountedAmount = discountedAmount;
    }

    public void setDiscountedPercentage(Integer discountedPercentage) {
        this.discountedPercentage = discountedPercentage;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setNormalPrice(Double normalPrice) {
        this.normalPrice = normalPrice;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
