/*
 * Holds one product entry for comparison as plain fields, mostly text, with no parsing, validation
 * or derived values. Most accessors carry a Product prefix that the fields lack: getProductTitle
 * returns pTitle and setProductId writes pId. Search by accessor name rather than field name.
 * Unset fields stay null, and the two int fields stay 0.
 */
package com.dordetor.core.sql;

public class ProductCompare {

    /**
     * Exposed as getId and setId; 0 until set.
     */
    private int _id;
    /**
     * Plain text; this class does not tie it to any signed-in user.
     */
    private String userId;
    private String pId;
    private String pTitle;
    /**
     * Both prices are text, so comparing entries numerically needs parsing first. As strings,
     * "10.00" and "10" are not equal.
     */
    private String price;
    private String optionsPrice;
    /**
     * The quantity stays a String while the selected position is an int. Nothing checks that the
     * position fits the options held in availableOptions.
     */
    private String optionsQuantity;
    private int optionsSelectedPosition;
    private String availableOptions;
    /**
     * Text with no fixed format enforced here.
     */
    private String dateCreated;
    private String brand;
    private String categoryName;
    /**
     * categoryId and variantId are text like pId, not ints, so numeric lookups need a conversion
     * first.
     */
    private String categoryId;
    private String variantId;
    /**
     * Stored as text, not boolean; this class does not decide which strings mean true.
     */
    private String isFreeShipping;
    private String shippingMethod;
    /**
     * The four shipping-fee fields are independent texts, one per destination named in each field.
     * None is derived from shippingMethod or isFreeShipping.
     */
    private String shippingPeninsularFee;
    private String shippingSabahFee;
    private String shippingSarawakFee;
    private String shippingInternationalFee;
    /**
     * Free text, read back through getProductPaymentMethod.
     */
    private String paymentMethod;

    public String getDateCreated() {
        return dateCreated;
    }

    public int getId() {
        return _id;
    }

    public String getProductAvailableOptions() {
        return availableOptions;
    }

    public String getProductBrand() {
        return brand;
    }

    public String getProductCategoryId() {
        return categoryId;
    }

    public String getProductCategoryName() {
        return categoryName;
    }

    public String getProductId() {
        return pId;
    }

    public String getProductIsFreeShipping() {
        return isFreeShipping;
    }

    public String getProductOptionsPrice() {
        return optionsPrice;
    }

    public String getProductOptionsQuantity() {
        return optionsQuantity;
    }

    public int getProductOptionsSelectedPosition() {
        return optionsSelectedPosition;
    }

    public String getProductPaymentMethod() {
        return paymentMethod;
    }

    public String getProductPrice() {
        return price;
    }

    public String getProductShippingInternationalFee() {
        return shippingInternationalFee;
    }

    public String getProductShippingMethod() {
        return shippingMethod;
    }

    public String getProductShippingPeninsularFee() {
        return shippingPeninsularFee;
    }

    public String getProductShippingSabahFee() {
        return shippingSabahFee;
    }

    public String getProductShippingSarawakFee() {
        return shippingSarawakFee;
    }

    public String getProductTitle() {
        return pTitle;
    }

    public String getUserId() {
        return userId;
    }

    public String getVariantId() {
        return variantId;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setId(int id) {
        this._id = id;
    }

    public void setProductAvailableOptions(String availableOptions) {
        this.availableOptions = availableOptions;
    }

    public void setProductBrand(String brand) {
        this.brand = brand;
    }

    public void setProductCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setProductCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setProductId(String pId) {
        this.pId = pId;
    }

    public void setProductIsFreeShipping(String isFreeShipping) {
        this.isFreeShipping = isFreeShipping;
    }

    public void setProductOptionsPrice(String optionsPrice) {
        this.optionsPrice = optionsPrice;
    }

    public void setProductOptionsQuantity(String optionsQuantity) {
        this.optionsQuantity = optionsQuantity;
    }

    public void setProductOptionsSelectedPosition(int optionsSelectedPosition) {
        this.optionsSelectedPosition = optionsSelectedPosition;
    }

    public void setProductPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setProductPrice(String price) {
        this.price = price;
    }

    public void setProductShippingInternationalFee(String shippingInternationalFee) {
        this.shippingInternationalFee = shippingInternationalFee;
    }

    public void setProductShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public void setProductShippingPeninsularFee(String shippingPeninsularFee) {
        this.shippingPeninsularFee = shippingPeninsularFee;
    }

    public void setProductShippingSabahFee(String shippingSabahFee) {
        this.shippingSabahFee = shippingSabahFee;
    }

    public void setProductShippingSarawakFee(String shippingSarawakFee) {
        this.shippingSarawakFee = shippingSarawakFee;
    }

    public void setProductTitle(String pTitle) {
        this.pTitle = pTitle;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }
}
