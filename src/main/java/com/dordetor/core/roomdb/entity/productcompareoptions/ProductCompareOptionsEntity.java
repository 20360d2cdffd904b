/*
 * Defines the Room row for the product_compare_options table. Each row holds one stored option
 * selection: product and variant ids, option text, option price, quantity, the owning user and a
 * creation time. Every column except the key is plain text with a getter and setter, so a caller
 * fills an instance through the setters before it is written.
 */
package com.dordetor.core.roomdb.entity.productcompareoptions;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "product_compare_options")
public class ProductCompareOptionsEntity {

    /**
     * optId is the only boxed, nullable column and has no default, so it stays null until setOptId
     * is called. Every other column starts as an empty string, never null.
     */
    @PrimaryKey
    private Integer optId;
    @NonNull
    private String variantId = "";
    @NonNull
    private String productId = "";
    @NonNull
    private String options = "";
    /**
     * Price and quantity are stored as text, so any arithmetic on them needs the caller to parse
     * the strings first.
     */
    @NonNull
    private String optionsPrice = "";
    @NonNull
    private String quantity = "";
    @NonNull
    private String userId = "";
    @NonNull
    private String dateCreated = "";

    @NonNull
    public String getDateCreated() {
        return dateCreated;
    }

    @NonNull
    public String getOptions() {
        return options;
    }

    @NonNull
    public String getOptionsPrice() {
        return optionsPrice;
    }

    @NonNull
    public String getProductId() {
        return productId;
    }

    @NonNull
    public String getQuantity() {
        return quantity;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    @NonNull
    public String getVariantId() {
        return variantId;
    }

    public Integer getOptId() {
        return optId;
    }

    public void setDateCreated(@NonNull String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setOptId(Integer optId) {
        this.optId = optId;
    }

    public void setOptions(@NonNull String options) {
        this.options = options;
    }

    public void setOptionsPrice(@NonNull String optionsPrice) {
        this.optionsPrice = optionsPrice;
    }

    public void setProductId(@NonNull String productId) {
        this.productId = productId;
    }

    public void setQuantity(@NonNull String quantity) {
        this.quantity = quantity;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public void setVariantId(@NonNull String variantId) {
        this.variantId = variantId;
    }
}
