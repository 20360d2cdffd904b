/*
 * Describes one row of the product_compare table: a product's title, price, brand, category,
 * shipping fees, payment method and owner, plus a selected position. Every text field defaults to
 * an empty string and is non-null, so only the fields a caller sets carry data. Prices, fees and
 * the free-shipping flag are kept as plain strings, so any number or flag parsing happens outside
 * this class. Accessors simply read and write the fields with no checks.
 */
package com.dordetor.core.roomdb.entity.productcompare;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "product_compare")
public class ProductCompareEntity {

    @PrimaryKey
    private Integer compareId;

    /**
     * A primitive int, so it is 0 until set and can never be null.
     */
    private int selectedPosition;

    /**
     * Non-null with an empty default; this holds for every text field below, so a new entity reads
     * "" until a setter runs.
     */
    private @NonNull String productId = "";

    private @NonNull String productTitle = "";

    /**
     * Text, not a number, so "12.50" and "12.5" count as different values in any string
     * comparison.
     */
    private @NonNull String price = "";

    /**
     * A single string; any list of options has to be packed into it by the caller.
     */
    private @NonNull String availableOptions = "";

    private @NonNull String brand = "";

    private @NonNull String categoryId = "";

    private @NonNull String categoryName = "";

    /**
     * The method and the four fee fields that follow are independent strings with no check that a
     * fee exists for the chosen method.
     */
    private @NonNull String shippingMethod = "";

    /**
     * One fee per region: peninsular, Sabah, Sarawak and international, each kept as text.
     */
    private @NonNull String shippingPeninsularFee = "";

    private @NonNull String shippingSabahFee = "";

    private @NonNull String shippingSarawakFee = "";

    private @NonNull String shippingInternationalFee = "";

    private @NonNull String paymentMethod = "";

    /**
     * A string rather than a boolean, so callers have to agree on the exact values that mean true
     * or false.
     */
    private @NonNull String isFreeShipping = "";

    /**
     * Kept alongside the product fields so rows can be told apart by owner.
     */
    private @NonNull String userId = "";

    /**
     * Free text; nothing here fixes its format.
     */
    private @NonNull String dateCreated = "";

    public @NonNull String getAvailableOptions() {
        return availableOptions;
    }

    public @NonNull String getBrand() {
        return brand;
    }

    public @NonNull String getCategoryId() {
        return categoryId;
    }

    public @NonNull String getCategoryName() {
        return categoryName;
    }

    /**
     * May return null if no key has been set.
     */
    public Integer getCompareId() {
        return compareId;
    }

    public @NonNull String getDateCreated() {
        return dateCreated;
    }

    public @NonNull String getIsFreeShipping() {
        return isFreeShipping;
    }

    public @NonNull String getPaymentMethod() {
        return paymentMethod;
    }

    public @NonNull String getPrice() {
        return price;
    }

    public @NonNull String getProductId() {
        return productId;
    }

    public @NonNull String getProductTitle() {
        return productTitle;
    }

    /**
     * Returns 0 for an entity whose position was never set.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    public @NonNull String getShippingInternationalFee() {
        return shippingInternationalFee;
    }

    public @NonNull String getShippingMethod() {
        return shippingMethod;
    }

    public @NonNull String getShippingPeninsularFee() {
        return shippingPeninsularFee;
    }

    public @NonNull String getShippingSabahFee() {
        return shippingSabahFee;
    }

    public @NonNull String getShippingSarawakFee() {
        return shippingSarawakFee;
    }

    public @NonNull String getUserId() {
        return userId;
    }

    public void setAvailableOptions(@NonNull String availableOptions) {
        this.availableOptions = availableOptions;
    }

    public void setBrand(@NonNull String brand) {
        this.brand = brand;
    }

    public void setCategoryId(@NonNull String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(@NonNull String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Accepts null, which leaves the entity without a chosen key.
     */
    public void setCompareId(Integer compareId) {
        this.compareId = compareId;
    }

    public void setDateCreated(@NonNull String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setIsFreeShipping(@NonNull String isFreeShipping) {
        this.isFreeShipping = isFreeShipping;
    }

    public void setPaymentMethod(@NonNull String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPrice(@NonNull String price) {
        this.price = price;
    }

    public void setProductId(@NonNull String productId) {
        this.productId = productId;
    }

    public void setProductTitle(@NonNull String productTitle) {
        this.productTitle = productTitle;
    }

    /**
     * Takes any int, including negative values; no range is enforced.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setShippingInternationalFee(@NonNull String shippingInternationalFee) {
        this.shippingInternationalFee = shippingInternationalFee;
    }

    public void setShippingMethod(@NonNull String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public void setShippingPeninsularFee(@NonNull String shippingPeninsularFee) {
        this.shippingPeninsularFee = shippingPeninsularFee;
    }

    public void setShippingSabahFee(@NonNull String shippingSabahFee) {
        this.shippingSabahFee = shippingSabahFee;
    }

    public void setShippingSarawakFee(@NonNull String shippingSarawakFee) {
        this.shippingSarawakFee = shippingSarawakFee;
    }

    /**
     * Like every String setter here, it is annotated non-null but does not check its argument.
     */
    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }
}
