/*
 * Holds one product's listing data (identity, prices, stock, category path, seller and counters)
 * as a mutable Parcelable, so it can be passed between Android components. Fields are public and
 * are also exposed through getters and setters. Nothing is derived: each value is stored exactly
 * as given. writeToParcel writes a fixed subset of the fields in a fixed order, and readFromParcel
 * reads them back in that same order; readFromParcel is reached only through the Product(Parcel)
 * constructor that CREATOR uses.
 */
package com.dordetor.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The outer class declares no members of its own; it only groups the nested Product type.
 */
public class ProductModel extends BaseModel {
    public static class Product implements Parcelable {
        public String productId;
        public String title;
        /**
         * Each price value is stored independently. The class never computes discountedAmount or
         * discountedPercent from normalPrice and price, so callers must keep them consistent.
         */
        public double normalPrice;
        public double price;
        public double discountedAmount;
        public double discountedPercent;
        public String thumbnailUrl;
        public String productImage;
        public String currency;
        public int quantity;
        //option
        public String option;
        //category
        public String category1;
        /**
         * Four category levels are kept as id and name pairs, where categoryN goes with
         * categoryNameN. All four ids are parcelled before the four names.
         */
        public String category2;
        public String category3;
        public String category4;
        public String categoryName1;
        public String categoryName2;
        public String categoryName3;
        public String categoryName4;

        public String brand;
        public String sellerId;
        public String url;
        public String thumbnailLiteUrl;
        /**
         * Counters are plain ints stored as given and parcelled with writeInt, so they have no
         * null state; an unset counter reads as 0.
         */
        public int numOfSold;
        public int numOfView;
        public boolean soldOut;
        //grouping
        public String group10;
        /**
         * Starts false. A Product rebuilt from a Parcel replaces this with the parcelled value.
         */
        public boolean isNetPay = false;
        public int watchListCount;
        /**
         * Private but still parcelled, unlike siteId and QNACount below, which are reachable only
         * through their accessors and are never parcelled.
         */
        private String httpReferrer;
        /**
         * Defaults to false and is not parcelled, so it is false again after a Parcel round trip.
         * Its setter is named setisStarSeller.
         */
        public boolean isStarSeller = false;
		public String auctionType;

        /**
         * Has no accessor in this class and is not parcelled.
         */
        public boolean isAddedToFavourite;
        private String siteId;
        private String QNACount;

        /**
         * Leaves every field at its default (null, 0 or false) until it is assigned directly or
         * through a setter.
         */
        public Product() {

        }

        /**
         * Reads values in exactly the order writeToParcel writes them. Inserting, removing or
         * reordering a read here shifts every later value into the wrong field. Its only caller is
         * the Product(Parcel) constructor.
         */
        private void readFromParcel(Parcel in) {
            productId = in.readString();
            title = in.readString();
            normalPrice = in.readDouble();
            price = in.readDouble();
            discountedAmount = in.readDouble();
            discountedPercent = in.readDouble();
            thumbnailUrl = in.readString();
            currency = in.readString();
            quantity = in.readInt();
            option = in.readString();
            category1 = in.readString();
            category2 = in.readString();
            category3 = in.readString();
            category4 = in.readString();
            categoryName1 = in.readString();
            categoryName2 = in.readString();
            categoryName3 = in.readString();
            categoryName4 = in.readString();
            brand = in.readString();
            sellerId = in.readString();
            url = in.readString();
            numOfSold = in.readInt();
            numOfView = in.readInt();
            // soldOut was written with writeValue, which stores the boolean boxed and with a type
            // tag, so readValue returns a Boolean that is unboxed here. The writeValue and
            // readValue calls must change together.
            soldOut = (Boolean) in.readValue(Boolean.class.getClassLoader());
            group10 = in.readString();
            isNetPay = (Boolean) in.readValue(Boolean.class.getClassLoader());
            watchListCount = in.readInt();
            httpReferrer = in.readString();
        }

		public String getAuctionType() {
			return auctionType;
		}

		public void setAuctionType(String auctionType) {
			this.auctionType = auctionType;
		}

		/**
		 * The accessors below only read or assign the matching field, with no validation or
		 * conversion.
		 */
		public String getBrand() {
            return brand;
        }

        public String getCategory1() {
            return category1;
        }

        public String getCategory2() {
            return category2;
        }

        public String getCategory3() {
            return category3;
        }

        public String getCategory4() {
            return category4;
        }

        public String getCategoryName1() {
            return categoryName1;
        }

        public String getCategoryName2() {
            return categoryName2;
        }

        public String getCategoryName3() {
            return categoryName3;
        }

        public String getCategoryName4() {
            return categoryName4;
        }

        public String getCurrency() {
            return currency;
        }

        public double getDiscountedAmount() {
            return discountedAmount;
        }

        public double getDiscountedPercent() {
            return discountedPercent;
        }

        public String getGroup10() {
            return group10;
        }

        public String getHttpReferrer() {
            return httpReferrer;
        }

        public double getNormalPrice() {
            return normalPrice;
        }

        public int getNumOfSold() {
            return numOfSold;
        }

        public int getNumOfView() {
            return numOfView;
        }

        public String getOption() {
            return option;
        }

        public double getPrice() {
            return price;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductImage() {
            return productImage;
        }

        /**
         * QNACount is held as a String, not a number, and is reachable only through this getter
         * and setQNACount.
         */
        public String getQNACount() {
            return QNACount;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getSellerId() {
            return sellerId;
        }

        public String getSiteId() {
            return siteId;
        }

        public String getThumbnailLiteUrl() {
            return thumbnailLiteUrl;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public boolean isNetPay() {
            return isNetPay;
        }

        public boolean isSoldOut() {
            return soldOut;
        }

        public boolean isStarSeller() {
            return isStarSeller;
        }

        public int getWatchListCount() {
            return watchListCount;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setCategory1(String category1) {
            this.category1 = category1;
        }

        public void setCategory2(String category2) {
            this.category2 = category2;
        }

        public void setCategory3(String category3) {
            this.category3 = category3;
        }

        public void setCategory4(String category4) {
            this.category4 = category4;
        }

        public void setCategoryName1(String categoryName1) {
            this.categoryName1 = categoryName1;
        }

        public void setCategoryName2(String categoryName2) {
            this.categoryName2 = categoryName2;
        }

        public void setCategoryName3(String categoryName3) {
            this.categoryName3 = categoryName3;
        }

        public void setCategoryName4(String categoryName4) {
            this.categoryName4 = categoryName4;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDiscountedAmount(double discountedAmount) {
            this.discountedAmount = discountedAmount;
        }

        public void setDiscountedPercent(double discountedPercent) {
            this.discountedPercent = discountedPercent;
        }

        public void setGroup10(String group10) {
            this.group10 = group10;
        }

        public void setHttpReferrer(String httpReferrer) {
            this.httpReferrer = httpReferrer;
        }

        public void setIsNetPay(boolean isNetPay) {
            this.isNetPay = isNetPay;
        }

        public void setNormalPrice(double normalPrice) {
            this.normalPrice = normalPrice;
        }

        public void setNumOfSold(int numOfSold) {
            this.numOfSold = numOfSold;
        }

        public void setNumOfView(int numOfView) {
            this.numOfView = numOfView;
        }

        public void setOption(String option) {
            this.option = option;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public void setQNACount(String QNACount) {
            this.QNACount = QNACount;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setSellerId(String sellerId) {
            this.sellerId = sellerId;
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }

        public void setSoldOut(boolean soldOut) {
            this.soldOut = soldOut;
        }

        public void setThumbnailLiteUrl(String thumbnailLiteUrl) {
            this.thumbnailLiteUrl = thumbnailLiteUrl;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWatchListCount(int watchListCount) {
            this.watchListCount = watchListCount;
        }

        public void setisStarSeller(boolean isStarSeller) {
            this.isStarSeller = isStarSeller;
        }

        /**
         * Used by CREATOR. Field initializers run before this body, so isNetPay and isStarSeller
         * start as false; readFromParcel then overwrites isNetPay.
         */
        public Product(Parcel in) {
            readFromParcel(in);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes 28 values in the same order that readFromParcel reads them; flags is ignored.
            // productImage, thumbnailLiteUrl, isStarSeller, auctionType, isAddedToFavourite,
            // siteId and QNACount are not written, so a rebuilt Product holds their defaults.
            dest.writeString(productId);
            dest.writeString(title);
            dest.writeDouble(normalPrice);
            dest.writeDouble(price);
            dest.writeDouble(discountedAmount);
            dest.writeDouble(discountedPercent);
            dest.writeString(thumbnailUrl);
            dest.writeString(currency);
            dest.writeInt(quantity);
            dest.writeString(option);
            dest.writeString(category1);
            dest.writeString(category2);
            dest.writeString(category3);
            dest.writeString(category4);
            dest.writeString(categoryName1);
            dest.writeString(categoryName2);
            dest.writeString(categoryName3);
            dest.writeString(categoryName4);
            dest.writeString(brand);
            dest.writeString(sellerId);
            dest.writeString(url);
            dest.writeInt(numOfSold);
            dest.writeInt(numOfView);
            // Booleans go through writeValue, which adds a type tag, not a raw int, so
            // readFromParcel must use readValue at these two positions.
            dest.writeValue(soldOut);
            dest.writeString(group10);
            dest.writeValue(isNetPay);
            dest.writeInt(watchListCount);
            dest.writeString(httpReferrer);
        }

        /**
         * A raw Creator that Android uses to rebuild Product instances; newArray returns an array
         * of null slots for the caller to fill.
         */
        public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
            public Product createFromParcel(Parcel in) {
                return new Product(in);
            }

            public Product[] newArray(int size) {
                return new Product[size];
            }
        };
    }
}
