/*
 * Holds one user's favourite store as plain fields, plus two static nested holders, Offers and
 * Products, for the store's offers and product entries. Nothing is computed or validated: every
 * getter returns exactly what its setter stored, and unset fields keep Java defaults (0 for int,
 * null for String, Double and the lists). FavorStoreDataSource.getFavorStores fills only storeId,
 * storeName, userId and dateCreated. On objects built that way, the counters, rating, image and
 * both lists stay at their defaults.
 */
package com.dordetor.core.sql;

import java.util.ArrayList;

public class FavorStore {

    /**
     * This is an int key, but the nested Offers and Products keep storeId as a String. Linking
     * them needs a conversion, such as Integer.parseInt("12") giving 12.
     */
    private int  storeId;
    private String storeName;
    private String userId;
    private String dateCreated;
    private String imgUrl;
    private int  feedback;
    /**
     * A boxed Double, unlike the int counters, so it stays null until set. Unboxing
     * getStoreRating() into a double before then throws NullPointerException.
     */
    private Double  storeRating;
    private int  totalBestSeller;
    private int  totalNewArrival;
    private int  totalProduct;
    private int  totalPromotion;
    /**
     * Both lists start null. The setters keep the caller's list reference, so later changes to
     * that list show through the getters.
     */
    private  ArrayList<FavorStore.Offers> offerList;
    private  ArrayList<FavorStore.Products> products;
    public String getDateCreated() {
        return dateCreated;
    }

    public int getFeedback() {
        return feedback;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Returns the stored reference, or null if setOfferList was never called; check before
     * iterating.
     */
    public ArrayList<Offers> getOfferList() {
        return offerList;
    }

    public ArrayList<Products> getProducts() {
        return products;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public Double getStoreRating() {
        return storeRating;
    }

    public int getTotalBestSeller() {
        return totalBestSeller;
    }

    public int getTotalNewArrival() {
        return totalNewArrival;
    }

    public int getTotalProduct() {
        return totalProduct;
    }

    public int getTotalPromotion() {
        return totalPromotion;
    }

    public String getUserId() {
        return userId;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setFeedback(int feedback) {
        this.feedback = feedback;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setOfferList(ArrayList<Offers> offerList) {
        this.offerList = offerList;
    }

    /**
     * The name differs from the field and from getProducts, but it writes the same list that
     * getProducts returns.
     */
    public void setProductList(ArrayList<Products> products) {
        this.products = products;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreRating(Double storeRating) {
        this.storeRating = storeRating;
    }

    public void setTotalBestSeller(int totalBestSeller) {
        this.totalBestSeller = totalBestSeller;
    }

    public void setTotalNewArrival(int totalNewArrival) {
        this.totalNewArrival = totalNewArrival;
    }

    public void setTotalProduct(int totalProduct) {
        this.totalProduct = totalProduct;
    }

    public void setTotalPromotion(int totalPromotion) {
        this.totalPromotion = totalPromotion;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Static nested, so an Offers instance holds no link to a FavorStore. It belongs to a store
     * only by sitting in the list given to setOfferList.
     */
    public static class Offers{
        /**
         * id and offerId are separate values with no rule tying them together; both default to 0.
         */
        private int  id;
        private int  offerId;
        private String couponCode;
        private String discountType;
        private String endDate;
        /**
         * Plain doubles with no range or unit checks. discountType is free text, and nothing here
         * reads it together with value.
         */
        private double qualifiedItemSubtotal;
        private double value;
        private String storeId;

        public String getCouponCode() {
            return couponCode;
        }

        public String getDiscountType() {
            return discountType;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getId() {
            return id;
        }

        public int getOfferId() {
            return offerId;
        }

        public double getQualifiedItemSubtotal() {
            return qualifiedItemSubtotal;
        }

        public String getStoreId() {
            return storeId;
        }

        public double getValue() {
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

        public void setId(int id) {
            this.id = id;
        }

        public void setOfferId(int offerId) {
            this.offerId = offerId;
        }

        public void setQualifiedItemSubtotal(double qualifiedItemSubtotal) {
            this.qualifiedItemSubtotal = qualifiedItemSubtotal;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }
    /**
     * Static nested like Offers. It is joined to a store only through setProductList or its String
     * storeId.
     */
    public static class Products{
        private  int id;
        private  int productId;
        private int  categoryId;
        private String productImg;
        private String storeId;
        private String title;
        private String currency;
        /**
         * price, normalPrice, discountedAmount and discountedPercentage are independent; nothing
         * derives one from another. Setting normalPrice 100 and price 80 leaves discountedAmount
         * and discountedPercentage at 0 unless they are set too.
         */
        private double price;
        private  double normalPrice;
        private  double discountedAmount;
        private  int discountedPercentage;
        private int bidCount;


        public int getBidCount() {
            return bidCount;
        }

        public int getCategoryId() {
            return categoryId;
        }

        /**
         * The getter name stands as written; it returns the value written by setCurrency.
         */
        public String getCurreny() {
            return currency;
        }

        public double getDiscountedAmount() {
            return discountedAmount;
        }

        public int getDiscountedPercentage() {
            return discountedPercentage;
        }

        public int getId() {
            return id;
        }

        public double getNormalPrice() {
            return normalPrice;
        }


        public double getPrice() {
            return price;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductImg() {
            return productImg;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getTitle() {
            return title;
        }

        public void setBidCount(int bidCount) {
            this.bidCount = bidCount;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDiscountedAmount(double discountedAmount) {
            this.discountedAmount = discountedAmount;
        }

        public void setDiscountedPercentage(int discountedPercentage) {
            this.discountedPercentage = discountedPercentage;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNormalPrice(double normalPrice) {
            this.normalPrice = normalPrice;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProductId(int productId) {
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
}
