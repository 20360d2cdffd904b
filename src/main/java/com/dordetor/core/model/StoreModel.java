/*
 * Carries a product's listing data (dates, prices, currency, category ids, seller and store
 * fields, image links) as plain strings and numbers, and lets it cross Android component
 * boundaries as a Parcelable. Callers either fill it through the no-argument constructor and
 * setters, or get a copy from CREATOR, which calls the Parcel constructor, which calls
 * readFromParcel. writeToParcel and readFromParcel form one wire format: they must touch the same
 * fields in the same order with matching calls, because a Parcel stores values back to back with
 * no field names. The public isAddedToFavourite flag takes no part in it.
 */
package com.dordetor.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreModel implements Parcelable {
    private String StartDate;
    private String ClosingDate;
    private String TimeLeft;
    /**
     * Written with writeValue, which puts a type tag ahead of the boxed Boolean, so readFromParcel
     * must read it back with readValue and a cast, not with readInt.
     */
    private boolean IsNetPay;
    private String ProductId;
    private String Title;
    private double Price;
    private String Currency;
    /**
     * Boxed Double, unlike the other prices, so it can be null; writeValue and readValue carry
     * that null through a parcel round trip, whereas the primitive price fields can only hold a
     * number, 0.0 by default.
     */
    private Double RetailPrice;
    private double DiscountPrice;
    private int Discount;
    private String CategoryId1;
    private String CategoryId2;
    private String BicCount;
    private int Hits;
    private String SellerId;
    private String CurrentBid;
    private double Shipping;
    private String Cond;
    private int WatchList;
    private int Quantity;
    private String imgURL;
    private String cat3;
    private String AuctionType;
    private String type;
    private String sellerTrackingId;
    /**
     * Public and left out of both writeToParcel and readFromParcel, so an instance rebuilt from a
     * parcel starts with false whatever the sender held; there is no setter, so it is changed by
     * direct field access.
     */
    public boolean isAddedToFavourite;
    private String storeId;
    private String storeUrl;
    private String bannerUrl;
    private String storeImageUrl;
    private String officialStoreName;
    private String vi;

    /**
     * Leaves every field at its Java default until the setters run: null for the String and Double
     * fields, 0 or 0.0 for the numbers, false for the booleans.
     */
    public StoreModel() {

    }

    public String getAuctionType() {
        return AuctionType;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getBicCount() {
        return BicCount;
    }

    public String getCat3() {
        return cat3;
    }

    public String getCategoryId1() {
        return CategoryId1;
    }

    public String getCategoryId2() {
        return CategoryId2;
    }

    public String getClosingDate() {
        return ClosingDate;
    }

    public String getCond() {
        return Cond;
    }

    public String getCurrency() {
        return Currency;
    }

    public String getCurrentBid() {
        return CurrentBid;
    }

    public int getDiscount() {
        return Discount;
    }

    public double getDiscountPrice() {
        return DiscountPrice;
    }

    public int getHits() {
        return Hits;
    }

    public String getImgURL() {
        return imgURL;
    }

    public String getOfficialStoreName() {
        return officialStoreName;
    }

    public double getPrice() {
        return Price;
    }

    public String getProductId() {
        return ProductId;
    }

    public int getQuantity() {
        return Quantity;
    }

    /**
     * May return null because RetailPrice is a boxed Double; unboxing the result into a double
     * without a check throws NullPointerException.
     */
    public Double getRetailPrice() {
        return RetailPrice;
    }

    public String getSellerId() {
        return SellerId;
    }

    public String getSellerTrackingId() {
        return sellerTrackingId;
    }

    public double getShipping() {
        return Shipping;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreImageUrl() {
        return storeImageUrl;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public String getTimeLeft() {
        return TimeLeft;
    }

    public String getTitle() {
        return Title;
    }

    public String getType() {
        return type;
    }

    public String getVi() {
        return vi;
    }

    public int getWatchList() {
        return WatchList;
    }

    public boolean isNetPay() {
        return IsNetPay;
    }

    public void setAuctionType(String auctionType) {
        AuctionType = auctionType;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setBicCount(String bicCount) {
        BicCount = bicCount;
    }

    public void setCat3(String cat3) {
        this.cat3 = cat3;
    }

    public void setCategoryId1(String categoryId1) {
        CategoryId1 = categoryId1;
    }

    public void setCategoryId2(String categoryId2) {
        CategoryId2 = categoryId2;
    }

    public void setClosingDate(String closingDate) {
        ClosingDate = closingDate;
    }

    public void setCond(String cond) {
        Cond = cond;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public void setCurrentBid(String currentBid) {
        CurrentBid = currentBid;
    }

    public void setDiscount(int discount) {
        Discount = discount;
    }

    public void setDiscountPrice(double discountPrice) {
        DiscountPrice = discountPrice;
    }

    public void setHits(int hits) {
        Hits = hits;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }

    public void setNetPay(boolean isNetPay) {
        IsNetPay = isNetPay;
    }

    public void setOfficialStoreName(String officialStoreName) {
        this.officialStoreName = officialStoreName;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public void setRetailPrice(Double retailPrice) {
        RetailPrice = retailPrice;
    }

    public void setSellerId(String sellerId) {
        SellerId = sellerId;
    }

    public void setSellerTrackingId(String sellerTrackingId) {
        this.sellerTrackingId = sellerTrackingId;
    }

    public void setShipping(double shipping) {
        Shipping = shipping;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreImageUrl(String storeImageUrl) {
        this.storeImageUrl = storeImageUrl;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    public void setTimeLeft(String timeLeft) {
        TimeLeft = timeLeft;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVi(String vi) {
        this.vi = vi;
    }

    public void setWatchList(int watchList) {
        WatchList = watchList;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so the CONTENTS_FILE_DESCRIPTOR flag is
        // not needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in a fixed order that readFromParcel mirrors one for one; inserting, removing or
        // reordering a line here without the same change there shifts every later read onto the
        // wrong value. The flags argument is not used.
        dest.writeString(StartDate);
        dest.writeString(ClosingDate);
        dest.writeString(TimeLeft);
        dest.writeValue(IsNetPay);
        dest.writeString(ProductId);
        dest.writeString(Title);
        dest.writeDouble(Price);
        dest.writeString(Currency);
        // writeValue handles a null RetailPrice by writing a null marker, which readValue later
        // returns as null.
        dest.writeValue(RetailPrice);
        dest.writeDouble(DiscountPrice);
        dest.writeInt(Discount);
        dest.writeString(CategoryId1);
        dest.writeString(CategoryId2);
        dest.writeString(BicCount);
        dest.writeInt(Hits);
        dest.writeString(SellerId);
        dest.writeString(CurrentBid);
        dest.writeDouble(Shipping);
        dest.writeString(Cond);
        dest.writeInt(WatchList);
        dest.writeInt(Quantity);
        dest.writeString(imgURL);
        dest.writeString(cat3);
        dest.writeString(AuctionType);
        dest.writeString(type);
        dest.writeString(sellerTrackingId);
        dest.writeString(storeId);
        dest.writeString(storeUrl);
        dest.writeString(bannerUrl);
        dest.writeString(storeImageUrl);
        dest.writeString(officialStoreName);
        dest.writeString(vi);
    }

    /**
     * Private and called only by the Parcel constructor; it reads values back in exactly the order
     * writeToParcel wrote them, pairing each call with its counterpart: readString for
     * writeString, readDouble for writeDouble, readInt for writeInt, readValue for writeValue.
     */
    private void readFromParcel(Parcel in) {
        StartDate = in.readString();
        ClosingDate = in.readString();
        TimeLeft = in.readString();
        // readValue returns the boxed Boolean written by writeToParcel; the cast plus
        // auto-unboxing stores it in the primitive field.
        IsNetPay = (Boolean) in.readValue(Boolean.class.getClassLoader());
        ProductId = in.readString();
        Title = in.readString();
        Price = in.readDouble();
        Currency = in.readString();
        RetailPrice = (Double) in.readValue(Double.class.getClassLoader());
        DiscountPrice = in.readDouble();
        Discount = in.readInt();
        CategoryId1 = in.readString();
        CategoryId2 = in.readString();
        BicCount = in.readString();
        Hits = in.readInt();
        SellerId = in.readString();
        CurrentBid = in.readString();
        Shipping = in.readDouble();
        Cond = in.readString();
        WatchList = in.readInt();
        Quantity = in.readInt();
        imgURL = in.readString();
        cat3 = in.readString();
        AuctionType = in.readString();
        type = in.readString();
        sellerTrackingId = in.readString();
        storeId = in.readString();
        storeUrl = in.readString();
        bannerUrl = in.readString();
        storeImageUrl = in.readString();
        officialStoreName = in.readString();
        vi = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when unparcelling, for example from an
     * Intent extra or a Bundle; renaming or removing it stops StoreModel from being read back from
     * a parcel.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public StoreModel createFromParcel(Parcel in) {
            return new StoreModel(in);
        }

        @Override
        public StoreModel[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null until filled.
            return new StoreModel[size];
        }
    };

    /**
     * Public so CREATOR can call it; all state comes from readFromParcel, so the parcel must have
     * been produced by this class's writeToParcel.
     */
    public StoreModel(Parcel in) {
        readFromParcel(in);
    }
}
