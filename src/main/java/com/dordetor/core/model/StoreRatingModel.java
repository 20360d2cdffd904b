/*
 * Holds one rating record (ids, users, messages, rating value, type and price) and passes it
 * between Android components as a Parcelable. getFormattedDatePosted turns the datePosted text
 * into day/month/year form, and writeToParcel sends that formatted form rather than the raw field.
 */
package com.dordetor.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dordetor.library.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StoreRatingModel implements Parcelable {
	public long ratingId;
	public String datePosted;
	public String productId;
	public String fromUserId;
	public String toUserId;
	public String commentMsg;
	public String replyMsg;
	public String followUpMsg;
	public String fromTable;
	public String rating;
	public int ratingType;
	public double price;

	/**
	 * Built per instance and never parcelled; field initializers run before the Parcel constructor
	 * body, so a copy rebuilt from a parcel has both formatters ready.
	 */
	SimpleDateFormat oriFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
			Locale.ENGLISH);
	SimpleDateFormat newFormat = new SimpleDateFormat("dd/MM/yyyy",
			Locale.ENGLISH);

	public StoreRatingModel() {
	}

	private void readFromParcel(Parcel in) {
		ratingId = in.readLong();
		datePosted = in.readString();
		productId = in.readString();
		fromUserId = in.readString();
		toUserId = in.readString();
		commentMsg = in.readString();
		replyMsg = in.readString();
		followUpMsg = in.readString();
		fromTable = in.readString();
		rating = in.readString();
		ratingType = in.readInt();
		price = in.readDouble();
	}

	/**
	 * Parses with oriFormat, then re-formats with newFormat, dropping the time of day; null gives
	 * null, and text that does not match the input pattern comes back unchanged through the catch.
	 */
	public String getFormattedDatePosted() {
		if (datePosted == null) {
			return null;
		}
		try {
			Date date = oriFormat.parse(datePosted);
			return newFormat.format(date);
		} catch (ParseException e) {
			Utils.printException(e);
			return datePosted;
		}
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(ratingId);
		// The parcel carries the formatted value, so a copy read back holds dd/MM/yyyy text in
		// datePosted; getFormattedDatePosted on that copy cannot parse it and returns it as it is.
		dest.writeString(getFormattedDatePosted());
		dest.writeString(productId);
		dest.writeString(fromUserId);
		dest.writeString(toUserId);
		dest.writeString(commentMsg);
		dest.writeString(replyMsg);
		dest.writeString(followUpMsg);
		dest.writeString(fromTable);
		dest.writeString(rating);
		dest.writeInt(ratingType);
		dest.writeDouble(price);
	}

	public static final Creator CREATOR = new Creator() {
		@Override
		public StoreRatingModel createFromParcel(Parcel in) {
			return new StoreRatingModel(in);
		}

		@Override
		public StoreRatingModel[] newArray(int size) {
			return new StoreRatingModel[size];
		}
	};

	public StoreRatingModel(Parcel in) {
		readFromParcel(in);
	}
}
