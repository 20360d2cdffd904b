/*
 * Carries a coupon's code, description, expiry date and option, built either from JSON or from an
 * Android Parcel. writeToParcel and readFromParcel handle the four strings in the same order,
 * which lets CREATOR rebuild an instance passed between components.
 */
package com.dordetor.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dordetor.library.util.LLog;

import org.json.JSONObject;

public class ProductDetailCouponModel implements Parcelable {
    private String Code;
    private String Desc;
    private String ExpiryDate;
    private String Option;

    /**
     * getString throws on a missing key, so the fields after the first missing one stay null; the
     * error is only logged.
     */
    public ProductDetailCouponModel(JSONObject obj) {
        try{
            Code = obj.getString("Code");
            Desc = obj.getString("Desc");
            ExpiryDate = obj.getString("ExpiryDate");
            Option = obj.getString("Option");
        }catch (Exception e){
            LLog.d("Error", "Product Detail Coupon : " + e.getMessage());
        }
    }

    public String getCode() {
        return Code;
    }

    public String getDesc() {
        return Desc;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public String getOption() {
        return Option;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags value is 0.
        return 0;
    }

    /**
     * Must read in exactly the order writeToParcel writes (Code, Desc, ExpiryDate, Option), or the
     * fields come back swapped.
     */
    public void readFromParcel(Parcel in) {
        Code = in.readString();
        Desc = in.readString();
        ExpiryDate = in.readString();
        Option = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(Code);
        out.writeString(Desc);
        out.writeString(ExpiryDate);
        out.writeString(Option);
    }

    public ProductDetailCouponModel(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Used by Android to recreate instances and arrays from a Parcel.
     */
    public static final Creator<ProductDetailCouponModel> CREATOR = new Creator<ProductDetailCouponModel>() {
        @Override
        public ProductDetailCouponModel createFromParcel(Parcel in) {
            return new ProductDetailCouponModel(in);
        }

        @Override
        public ProductDetailCouponModel[] newArray(int size) {
            return new ProductDetailCouponModel[size];
        }
    };
}
