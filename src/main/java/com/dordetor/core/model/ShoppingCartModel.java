/*
 * Holds a shopping cart as three nested levels of plain data holders. SCCartDetail keeps cart-wide
 * values and a list of SCSellerDetail, each seller keeps its own list of SCProductDetail, and each
 * product extends ProductModel.Product with cart-specific fields. All three are static nested
 * classes filled through setters, with no parsing or computation here. The setters store list
 * references as given, so later changes to a list that was passed in are visible through the
 * getter.
 */
package com.dordetor.core.model;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartModel {
    /**
     * Top level of a cart. scSellerDetail is null until setScSellerDetail is called, and isNetPay
     * and netPayStr are both kept as strings.
     */
    public static class SCCartDetail {

        private String isNetPay;
        private String netPayStr;

        private List<SCSellerDetail> scSellerDetail;

        private String tradeCurrency;

        public String getIsNetPay() {
            return isNetPay;
        }

        public String getNetPayStr() {
            return netPayStr;
        }

        public List<SCSellerDetail> getScSellerDetail() {
            return scSellerDetail;
        }

        public String getTradeCurrency() {
            return tradeCurrency;
        }

        public void setIsNetPay(String isNetPay) {
            this.isNetPay = isNetPay;
        }

        public void setNetPayStr(String netPayStr) {
            this.netPayStr = netPayStr;
        }

        public void setScSellerDetail(List<SCSellerDetail> scSellerDetail) {
            this.scSellerDetail = scSellerDetail;
        }

        public void setTradeCurrency(String tradeCurrency) {
            this.tradeCurrency = tradeCurrency;
        }
    }


    /**
     * One seller's group within a cart. The two booleans default to false and the two doubles to
     * 0.0 until they are set. totalPrice and totalAdjustmentValue are stored as given; they are
     * not derived from scProductDetails here.
     */
    public static class SCSellerDetail {

        private boolean isChecked;
        private boolean isStarSeller;

        private List<SCProductDetail> scProductDetails;

        private String sellerId;

        private ArrayList<String> shippingTypes;
        private double totalAdjustmentValue;
        private double totalPrice;

        public boolean getIsChecked() {
            return isChecked;
        }

        public List<SCProductDetail> getScProductDetails() {
            return scProductDetails;
        }

        public String getSellerId() {
            return sellerId;
        }

        public ArrayList<String> getShippingTypes() {
            return shippingTypes;
        }

        public boolean getStarSeller() {
            return isStarSeller;
        }

        public double getTotalAdjustmentValue() {
            return totalAdjustmentValue;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        public void setScProductDetails(List<SCProductDetail> scProductDetails) {
            this.scProductDetails = scProductDetails;
        }

        public void setSellerId(String sellerId) {
            this.sellerId = sellerId;
        }

        public void setShippingTypes(ArrayList<String> shippingTypes) {
            this.shippingTypes = shippingTypes;
        }

        public void setStarSeller(boolean isStarSeller) {
            this.isStarSeller = isStarSeller;
        }

        public void setTotalAdjustmentValue(double totalAdjustmentValue) {
            this.totalAdjustmentValue = totalAdjustmentValue;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }
    }

    /**
     * One cart line. It inherits everything from ProductModel.Product and adds cart data such as
     * cartId, subtotal, gstPrice and bundle details. The option value lives in this class's own
     * field, reached through overridden accessors.
     */
    public static class SCProductDetail extends ProductModel.Product {

        private String cartId;
        private String closingDate;
        private String OfferMsg;
        private String maxQuantity;
        private String option;
        private String userName;
        private String userIC;
        private String variantId;
        private String productImgUrl;
        private String productMsg;
        /**
         * isShowGST and IsFreeGift are boxed Boolean values, so they hold null until set. Unboxing
         * either getter's result into a boolean before then throws NullPointerException.
         */
        private Boolean isShowGST;
        private Boolean IsFreeGift;
        private ArrayList<BundlePurchaseDetailsModel> bundlePurchaseDetailsModels;
        /**
         * bundlePurchaseID and the three doubles default to 0 and 0.0, which cannot be told apart
         * from a value explicitly set to zero.
         */
        private int bundlePurchaseID;
        private double subtotal;
        private double gstPrice;
        private double subtotalbeforediscout;

        public ArrayList<BundlePurchaseDetailsModel> getBundlePurchaseDetailsModels() {
            return bundlePurchaseDetailsModels;
        }

        public int getBundlePurchaseID() {
            return bundlePurchaseID;
        }

        public String getCartId() {
            return cartId;
        }

        public String getClosingDate() {
            return closingDate;
        }

        public double getGstPrice() {
            return gstPrice;
        }

        public Boolean getIsFreeGift() {
            return IsFreeGift;
        }

        /**
         * maxQuantity is stored as text, not as a number.
         */
        public String getMaxQuantity() {
            return maxQuantity;
        }

        public String getOfferMsg() {
            return OfferMsg;
        }

        /**
         * Returns this class's own option field instead of calling the parent's getOption, so the
         * result comes only from setOption on this object.
         */
        @Override
        public String getOption() {
            return option;
        }

        public String getProductImgUrl() {
            return productImgUrl;
        }

        public String getProductMsg() {
            return productMsg;
        }

        public Boolean getShowGST() {
            return isShowGST;
        }

        public double getSubtotal() {
            return subtotal;
        }

        public double getSubtotalbeforediscout() {
            return subtotalbeforediscout;
        }

        public String getUserIC() {
            return userIC;
        }

        public String getUserName() {
            return userName;
        }

        public String getVariantId() {
            return variantId;
        }

        /**
         * Keeps the list reference passed in, so a null argument makes
         * getBundlePurchaseDetailsModels return null.
         */
        public void setBundlePurchaseDetailsModels(ArrayList<BundlePurchaseDetailsModel> bundlePurchaseDetailsModels) {
            this.bundlePurchaseDetailsModels = bundlePurchaseDetailsModels;
        }

        public void setBundlePurchaseID(int bundlePurchaseID) {
            this.bundlePurchaseID = bundlePurchaseID;
        }

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public void setClosingDate(String closingDate) {
            this.closingDate = closingDate;
        }

        public void setGstPrice(double gstPrice) {
            this.gstPrice = gstPrice;
        }

        public void setIsFreeGift(Boolean isFreeGift) {
            IsFreeGift = isFreeGift;
        }

        public void setMaxQuantity(String maxQuantity) {
            this.maxQuantity = maxQuantity;
        }

        public void setOfferMsg(String offerMsg) {
            OfferMsg = offerMsg;
        }

        /**
         * Stores into this class's field without calling super.setOption, which pairs it with the
         * getOption override above.
         */
        @Override
        public void setOption(String option) {
            this.option = option;
        }

        public void setProductImgUrl(String productImgUrl) {
            this.productImgUrl = productImgUrl;
        }

        public void setProductMsg(String productMsg) {
            this.productMsg = productMsg;
        }

        public void setShowGST(Boolean showGST) {
            isShowGST = showGST;
        }

        public void setSubtotal(double subtotal) {
            this.subtotal = subtotal;
        }

        public void setSubtotalbeforediscout(double subtotalbeforediscout) {
            this.subtotalbeforediscout = subtotalbeforediscout;
        }

        public void setUserIC(String userIC) {
            this.userIC = userIC;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setVariantId(String variantId) {
            this.variantId = variantId;
        }
    }
}
