/*
 * Room entity for one row of the offer table; its fields supply the column values that the insert
 * binds, and setters fill them one by one.
 */
package com.dordetor.core.roomdb.entity.favorstore.offer;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "offer")
public class FavorStoreOfferEntity {

    /**
     * Null until inserted, when SQLite assigns the key; insertOffer does not write that key back
     * into this object.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer offerId;

    /**
     * These four have no default and stay null until their setters run; setters accept null, and a
     * null here is bound as NULL.
     */
    private @NonNull Integer id;
    private @NonNull String storeId;
    private @NonNull Double value;
    /**
     * Strings start empty rather than null, so a never-set field stores an empty string; passing
     * null to its setter replaces that default.
     */
    private @NonNull String endDate = "";
    private @NonNull String discountType = "";
    private @NonNull Double qualifiedItemSubtotal;
    private @NonNull String couponCode = "";


    public FavorStoreOfferEntity() {

    }

    public @NonNull String getCouponCode() {
        return couponCode;
    }

    public @NonNull String getDiscountType() {
        return discountType;
    }

    public @NonNull String getEndDate() {
        return endDate;
    }

    public @NonNull Integer getId() {
        return id;
    }

    public @NonNull Integer getOfferId() {
        return offerId;
    }

    public @NonNull Double getQualifiedItemSubtotal() {
        return qualifiedItemSubtotal;
    }

    public @NonNull String getStoreId() {
        return storeId;
    }

    public @NonNull Double getValue() {
        return value;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOfferId(Integer offerId) {
        this.offerId = offerId;
    }

    public void setQualifiedItemSubtotal(Double qualifiedItemSubtotal) {
        this.qualifiedItemSubtotal = qualifiedItemSubtotal;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setValue(Double value) {
        this.value = value;
    }
}
