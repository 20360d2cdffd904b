/*
 * Carries payment tracking data between Android components through Parcelable: seller and order
 * ids, the product list, the total, GST, shipping and the coupon. writeToParcel and readFromParcel
 * must use the same order and types: three strings, a list, three doubles, then a string. Moving
 * or dropping any one of them makes every value after it read wrongly. CREATOR rebuilds instances
 * through the Parcel constructor.
 */
package com.dordetor.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PaymentTrackModel implements Parcelable {

	public String sellerId;
	public String sellerTrackId;
	public String orderId;
	public ArrayList<ConfirmCheckoutProductModel> products;
	public double total;
	public double totalGST;
	public double shipping;
	public String coupon;

	/**
	 * Leaves the strings and products null and the three doubles at 0.0 until the caller sets the
	 * public fields.
	 */
	public PaymentTrackModel() {
		
	}

	public int describeContents() {
		return 0;
	}

	private void readFromParcel(Parcel in) {

		sellerId = in.readString();
		sellerTrackId = in.readString();
		orderId = in.readString();
		// A fresh list is made for each read, and readList fills it using
		// ConfirmCheckoutProductModel's class loader to recreate the elements.
		products = new ArrayList<ConfirmCheckoutProductModel>();
		in.readList(products, ConfirmCheckoutProductModel.class
				.getClassLoader());
		total = in.readDouble();
		totalGST = in.readDouble();
		shipping = in.readDouble();
		coupon = in.readString();

	}

	public void writeToParcel(Parcel dest, int flags) {

		dest.writeString(sellerId);
		dest.writeString(sellerTrackId);
		dest.writeString(orderId);
		// Each element must be of a type Parcel can write, such as a Parcelable, or writeList
		// throws at run time.
		dest.writeList(products);
		dest.writeDouble(total);
		dest.writeDouble(totalGST);
		dest.writeDouble(shipping);
		dest.writeString(coupon);

	}

	public PaymentTrackModel(Parcel in) {
		readFromParcel(in);
	}

	/**
	 * Android finds this field by the name CREATOR. The wildcard in the declared type does not
	 * change that the object creates PaymentTrackModel instances.
	 */
	public static final Parcelable.Creator<?> CREATOR = new Parcelable.Creator<PaymentTrackModel>() {
		public PaymentTrackModel createFromParcel(Parcel in) {
			return new PaymentTrackModel(in);
		}

		public PaymentTrackModel[] newArray(int size) {
			return new PaymentTrackModel[size];
		}
	};

}
