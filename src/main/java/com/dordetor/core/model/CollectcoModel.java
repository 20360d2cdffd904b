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
     * Keys are read in this order with throwing getters. The first missing or mistyped key ends
     * parsing, so that field and every later one stay null or 0, opening_hours included.
     */
    public CollectcoModel(JSONObject jsonObject) {
        try {
            id = jsonObject.getInt("id");
            name = jsonObject.getString("name");
            address = jsonObject.getString("address");
            street = jsonObject.getString("street");
            state = jsonObject.getString("state");
            postcode = jsonObject.getString("postcode");
            city = jsonObject.getString("city");
            country = jsonObject.getString("country");
            remark = jsonObject.getString("remark");
            lat = jsonObject.getDouble("lat");
            lng = jsonObject.getDouble("lng");
            opening_hours = getOpeningHours(jsonObject.getJSONArray("opening_hours"));
        } catch (Exception e) {}
    }

    /**
     * Each entry is parsed on its own, so a malformed day is skipped and the rest are kept. The
     * result is never null but may be empty.
     */
    private ArrayList<ColleccoOpeningHoursModel> getOpeningHours(JSONArray jsonArray) {
        ArrayList<ColleccoOpeningHoursModel> openingHours = new ArrayList();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String day = jsonObject.getString("day");
                String open = jsonObject.getString("open");
                String close = jsonObject.getString("close");

                openingHours.add(new ColleccoOpeningHoursModel(day, open, close));
            } catch (Exception e) {}
        }
        return openingHours;
    }

    /**
     * Field order here must mirror writeToParcel exactly, or every later value shifts.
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
        opening_hours = new ArrayList();
        // The element class loader lets the parcel find ColleccoOpeningHoursModel's CREATOR for
        // each entry.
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
        parcel.writeList(opening_hours);
    }

    public static final Creator CREATOR = new Creator() {
        public CollectcoModel createFromParcel(Parcel in) {
            return new CollectcoModel(in);
        }

        public CollectcoModel[] newArray(int size) {
            return new CollectcoModel[size];
        }
    };

    /**
     * Goes straight to the parcel reader and skips the JSON parsing and time formatting.
     */
    public CollectcoModel(Parcel parcel) {
        readFromParcel(parcel);
    }
}
