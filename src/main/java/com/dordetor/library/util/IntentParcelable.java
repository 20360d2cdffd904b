/*
 * Carries a JSONObject, a JSONArray and an ArrayList inside a Parcel, for example as an Intent
 * extra. Because JSON types are not Parcelable, writeToParcel stores them as strings and
 * readFromParcel parses them back, reading fields in the same order they were written: the list,
 * then the object, then the array.
 */
package com.dordetor.library.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IntentParcelable implements Parcelable {

	private JSONArray mJsonArray;
	private JSONObject mJsonObject;
	private ArrayList<?> mArrayList;

	public IntentParcelable() {

	}

	public IntentParcelable(Parcel in) {
		readFromParcel(in);
	}

	@SuppressWarnings("rawtypes")
	private void readFromParcel(Parcel in) {

		// The null class loader means the default loader is used for the list's elements.
		mArrayList = in.readArrayList(null);
		String jsonObject = in.readString();
		String jsonArray = in.readString();
		try {
			// A null written as a string is read back as null, so a field left unset stays unset
			// after the round trip.
			mJsonObject = jsonObject == null ? null : new JSONObject(jsonObject);
			mJsonArray = jsonArray == null ? null : new JSONArray(jsonArray);
		} catch (JSONException e) {
			// A string that fails to parse is rethrown unchecked, because readFromParcel cannot
			// declare JSONException.
			throw new RuntimeException(e);
		}

	}

	/**
	 * Android finds this creator through the public static field named CREATOR, which it needs to
	 * rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<?> CREATOR = new Parcelable.Creator<IntentParcelable>() {
		public IntentParcelable createFromParcel(Parcel in) {
			return new IntentParcelable(in);
		}

		@Override
		public IntentParcelable[] newArray(int size) {
			return new IntentParcelable[size];
		}
	};

	@Override
	public int describeContents() {
		// Zero because no file descriptors are written.
		return 0;
	}

	public ArrayList<?> getArrayList() {
		return mArrayList;
	}

	public JSONArray getJsonArray() {
		return mJsonArray;
	}

	public JSONObject getJsonObject() {
		return mJsonObject;
	}

	public void setArrayList(ArrayList<?> dataset) {
		mArrayList = dataset;
	}

	public void setJsonArray(JSONArray result) {
		mJsonArray = result;
	}

	public void setJsonObject(JSONObject result) {
		mJsonObject = result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// The write order here must match the read order in readFromParcel.
		dest.writeList(mArrayList);

		dest.writeString(mJsonObject == null ? null : mJsonObject.toString());
		dest.writeString(mJsonArray == null ? null : mJsonArray.toString());

	}
}
