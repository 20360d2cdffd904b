/*
 * Holds one code entry for an order item. It is read from JSON keys in the constructor and can be
 * passed between Android components as a Parcelable, using a write order that the Parcel
 * constructor reads back in the same sequence.
 */
package com.dordetor.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dordetor.library.util.Utils;

import org.json.JSONObject;

public class OrderItemEcodeModel extends BaseModel implements Parcelable {

    private int orderDetailsEcodeID;
    private String eVoucherCode;
    private String status;
    private String hasBuyerRedeemed;
    private String redeemDate;

    /**
     * The org.json getters throw on a missing key. The exception is caught and logged, so fields
     * read before the failure keep their values and later ones stay at 0 or null.
     */
    public OrderItemEcodeModel(JSONObject productObject) {
        try {
            this.orderDetailsEcodeID = productObject.getInt("OrderDetailsEcodeID");
            this.eVoucherCode = productObject.getString("Code");
            this.status = productObject.getString("Status");
            // The redeemed flag is kept as the raw string from JSON, not converted to a boolean.
            this.hasBuyerRedeemed = productObject.getString("HasBuyerRedeemed");
            this.redeemDate = productObject.getString("RedeemDate");
        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    public String getHasBuyerRedeemed() {
        return hasBuyerRedeemed;
    }

    public int getOrderDetailsEcodeID() {
        return orderDetailsEcodeID;
    }

    public String getRedeemDate() {
        return redeemDate;
    }

    public String getStatus() {
        return status;
    }

    public String geteVoucherCode() {
        return eVoucherCode;
    }

    public void setHasBuyerRedeemed(String hasBuyerRedeemed) {
        this.hasBuyerRedeemed = hasBuyerRedeemed;
    }

    public void setOrderDetailsEcodeID(int orderDetailsEcodeID) {
        this.orderDetailsEcodeID = orderDetailsEcodeID;
    }

    public void setRedeemDate(String redeemDate) {
        this.redeemDate = redeemDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void seteVoucherCode(String eVoucherCode) {
        this.eVoucherCode = eVoucherCode;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order of one int followed by four strings must match the reads in the Parcel
        // constructor exactly, or the fields are read into the wrong slots.
        parcel.writeInt(orderDetailsEcodeID);
        parcel.writeString(eVoucherCode);
        parcel.writeString(status);
        parcel.writeString(hasBuyerRedeemed);
        parcel.writeString(redeemDate);
    }

    protected OrderItemEcodeModel(Parcel in) {
        this.orderDetailsEcodeID = in.readInt();
        this.eVoucherCode = in.readString();
        this.status = in.readString();
        this.hasBuyerRedeemed = in.readString();
        this.redeemDate = in.readString();
    }

    /**
     * The Android Parcelable framework uses this to rebuild objects from a Parcel, and newArray to
     * allocate typed arrays.
     */
    public static final Creator<OrderItemEcodeModel> CREATOR = new Creator<OrderItemEcodeModel>() {
        @Override
        public OrderItemEcodeModel createFromParcel(Parcel in) {
            return new OrderItemEcodeModel(in);
        }

        @Override
        public OrderItemEcodeModel[] newArray(int size) {
            return new OrderItemEcodeModel[size];
        }
    };
}
