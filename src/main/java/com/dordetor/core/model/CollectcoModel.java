/*
 * A collection point (address parts, coordinates and opening hours) built either from a JSON
 * object or from a Parcel. The JSON constructor reads each scalar key with a default and hands the
 * opening_hours array to getOpeningHours, which wraps each valid entry in a
 * ColleccoOpeningHoursModel. writeToParcel and readFromParcel must list the fields in the same
 * order, because a Parcel is read back by position. The hours list travels inside the same parcel
 * through writeList and readList.
 */
package com.dordetor.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CollectcoModel implements Parcelable {

    private String address;
    private String city;
    private String country;
    private int id;
    private double lat;
    private double lng;
    private String name;
    private ArrayList<ColleccoOpeningHoursModel> opening_hours;
    private String postcode;
    private String remark;
    private String state;
    private String street;

    /**
     * Each key is read on its own: a missing or mistyped key leaves only that field empty ("" for
     * text, 0 for numbers, no opening hours) and the others are still read.
     */
    public CollectcoModel(JSONObject jsonObject) {
        try {
            id = jsonObject.optInt("id");
            name = jsonObject.optString("name");
            address = jsonObject.optString("address");
            street = jsonObject.optString("street");
            state = jsonObject.optString("state");
            postcode = jsonObject.optString("postcode");
            city = jsonObject.optString("city");
            country = jsonObject.optString("country");
            remark = jsonObject.optString("remark");
            // The explicit 0 fallback matters: optDouble without one returns NaN for a missing
            // key, and NaN compares unequal to everything.
            lat = jsonObject.optDouble("lat", 0);
            lng = jsonObject.optDouble("lng", 0);
            // getOpeningHours receives null when the key is absent or not an array, and it then
            // returns an empty list.
            opening_hours = getOpeningHours(jsonObject.optJSONArray("opening_hours"));
        } catch (Exception e) {}
    }

    /**
     * Each entry is parsed on its own, so a malformed day is skipped and the rest are kept. The
     * result is never null but may be empty (also when the array is null).
     */
    private ArrayList<ColleccoOpeningHoursModel> getOpeningHours(JSONArray jsonArray) {
        ArrayList<ColleccoOpeningHoursModel> openingHours = new ArrayList();
        // The null test sits in the loop condition, so a null array gives zero iterations instead
        // of a NullPointerException.
        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // getString throws when a key is absent, so a day lacking day, open or close is
                // dropped by the catch rather than stored half filled. The hours model separately
                // treats the text "null" as missing.
                String day = jsonObject.getString("day");
                String open = jsonObject.getString("open");
                String close = jsonObject.getString("close");

                openingHours.add(new ColleccoOpeningHoursModel(day, open, close));
            } catch (Exception e) {}
        }
        return openingHours;
    }

    /**
     * Order must mirror writeToParcel exactly: name, id, state, postcode, street, address,
     * country, city, remark, lat, lng, then the list. Inserting a field in only one method shifts
     * every later value.
     */
    private void readFromParcel(Parcel in) {
        name = in.readString();
        id = in.readInt();
        state = in.readString();
        postcode = in.readString();
        street = in.readString();
        address = in.readString();
        country = in.readString();
        city = in.readString();
        remark = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
        // readList adds into the list it is given, so a fresh list is created first. The class
        // loader lets the parcel rebuild ColleccoOpeningHoursModel items.
        opening_hours = new ArrayList();
        in.readList(opening_hours, ColleccoOpeningHoursModel.class.getClassLoader());
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public int getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public ArrayList<ColleccoOpeningHoursModel> getOpening_hours() {
        return opening_hours;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getRemark() {
        return remark;
    }

    public String getState() {
        return state;
    }

    public String getStreet() {
        return street;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeInt(id);
        parcel.writeString(state);
        parcel.writeString(postcode);
        parcel.writeString(street);
        parcel.writeString(address);
        parcel.writeString(country);
        parcel.writeString(city);
        parcel.writeString(remark);
        parcel.writeDouble(lat);
        parcel.writeDouble(lng);
        // Written last, matching the final readList. Each element is a Parcelable, so its own
        // CREATOR rebuilds it on read.
        parcel.writeList(opening_hours);
    }

    /**
     * Raw Creator type. The framework calls createFromParcel, which goes through the Parcel
     * constructor and readFromParcel.
     */
    public static final Creator CREATOR = new Creator() {
        public CollectcoModel createFromParcel(Parcel in) {
            return new CollectcoModel(in);
        }

        public CollectcoModel[] newArray(int size) {
            return new CollectcoModel[size];
        }
    };

    public CollectcoModel(Parcel parcel) {
        readFromParcel(parcel);
    }
}
