/*
 * Holds one contact address as twelve strings, plus a default flag and an int colour tag, and
 * converts it to and from a string map, a JSON object and an Android Parcel. The map, JSON and
 * explicit-argument constructors all pass their twelve strings to addressModel, which assigns them
 * together. The Parcel path reads the values back in exactly the order writeToParcel writes them.
 * isDefault and colorTag travel only through the parcel, so the map and JSON routes leave them
 * false and 0. Getters and setters read and write the strings without checks.
 */
package com.dordetor.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

import org.json.JSONObject;

public class AddressModel extends BaseModel implements Parcelable {
    /**
     * The map constructor reads its values under these keys. The JSON constructor reuses NAME,
     * ADD1, ADD2, CITY, POSTCODE, STATEID, COUNTRYID and EMAIL, but reads the id, title and both
     * phones under the literal keys ID, AddressTitle, HomePhone and MobilePhone.
     */
    public static final String ADDID = "AddID";
    public static final String TITLE = "ContactTitle";
    public static final String NAME = "ContactName";
    public static final String ADD1 = "Address1";
    public static final String ADD2 = "Address2";
    public static final String CITY = "City";
    public static final String POSTCODE = "PostCode";
    public static final String STATEID = "StateID";
    public static final String COUNTRYID = "CountryID";
    public static final String PHONEDAY = "PhoneDay";
    public static final String PHONENIGHT = "PhoneNight";
    public static final String EMAIL = "EmailAddress";

    /**
     * The strings start as "", so an instance from the no-arg constructor returns "" from every
     * getter. Any constructor that passes null to addressModel replaces that default with null.
     */
    public String ID = "";
    public String title = "";
    String name = "";
    String addr1 = "";
    String addr2 = "";
    String city = "";
    String postCode = "";
    String state = "";
    String country = "";
    String phone = "";
    String phoneNight = "";
    String email = "";
    /**
     * Only the Parcel constructor and direct writes to these public fields change colorTag and
     * isDefault; no setter or other constructor touches them.
     */
    public int colorTag;
    public boolean isDefault = false;

    /**
     * Leaves every string as "", isDefault false and colorTag 0.
     */
    public AddressModel(){}

    /**
     * Each value is cast to String while the arguments are evaluated, so a non-String value throws
     * ClassCastException before any field is assigned. A key absent from the map yields null,
     * which then overwrites that field's "" default.
     */
    public AddressModel(HashMap<?, ?> data) {
        addressModel(
                (String) data.get(ADDID),
                (String) data.get(TITLE),
                (String) data.get(NAME),
                (String) data.get(ADD1),
                (String) data.get(ADD2),
                (String) data.get(CITY),
                (String) data.get(POSTCODE),
                (String) data.get(STATEID),
                (String) data.get(COUNTRYID),
                (String) data.get(PHONEDAY),
                (String) data.get(PHONENIGHT),
                (String) data.get(EMAIL));
    }

    public AddressModel(String id, String title, String name, String addr1, String addr2,
                      String city, String postCode, String state, String country,
                      String phone, String phoneNight, String email) {
        addressModel(id, title, name, addr1, addr2,
        city, postCode, state, country, phone, phoneNight, email);
    }

    /**
     * The twelve strings are stored as given, null included, in the positional order id, title,
     * name, addr1, addr2, city, postCode, state, country, phone, phoneNight, email. All arguments
     * share the String type, so callers that swap two of them still compile.
     */
    void addressModel(String id, String title, String name, String addr1, String addr2,
                      String city, String postCode, String state, String country,
                      String phone, String phoneNight, String email) {
        this.ID = id;
        this.title = title;
        this.name = name;
        this.addr1 = addr1;
        this.addr2 = addr2;
        this.city = city;
        this.postCode = postCode;
        this.state = state;
        this.country = country;
        this.phone = phone;
        this.phoneNight = phoneNight;
        this.email = email;
    }

    /**
     * Every key is read before any field is assigned. A missing key leaves only that field as "",
     * and the other fields are still filled.
     */
    public AddressModel(JSONObject data) {
        // If data is null, the first optString throws NullPointerException. The empty catch
        // swallows it, and the object keeps "" in every string field.
        try {
            String id = data.optString("ID");
            String title = data.optString("AddressTitle");
            String email = data.optString(EMAIL);
            String name = data.optString(NAME);
            String add1 = data.optString(ADD1);
            String add2 = data.optString(ADD2);
            String city = data.optString(CITY);
            String state = data.optString(STATEID);
            String postCode = data.optString(POSTCODE);
            String country = data.optString(COUNTRYID);
            // phone is filled from HomePhone and phoneNight from MobilePhone, not from the
            // PhoneDay and PhoneNight keys that the map constructor uses.
            String phone = data.optString("HomePhone");
            String phoneNight = data.optString("MobilePhone");

            addressModel(id, title, name, add1, add2, city, postCode, state,
            country, phone, phoneNight, email);

        } catch (Exception e) {
        }

    }

    public AddressModel(Parcel parcel) {
        readFromParcel(parcel);
    }

    /**
     * Reads must match writeToParcel in order and type: twelve strings, then isDefault as an int
     * where any non-zero value means true, then colorTag. A new field has to go at the same
     * position in both methods.
     */
    private void readFromParcel(Parcel parcel){
        this.ID = parcel.readString();
        this.title = parcel.readString();
        this.name = parcel.readString();
        this.addr1 = parcel.readString();
        this.addr2 = parcel.readString();
        this.city = parcel.readString();
        this.postCode = parcel.readString();
        this.state = parcel.readString();
        this.country = parcel.readString();
        this.phone = parcel.readString();
        this.phoneNight = parcel.readString();
        this.email = parcel.readString();
        this.isDefault = parcel.readInt() != 0;
        this.colorTag = parcel.readInt();
    }



    public String getAddr1() {
        return addr1;
    }

    public String getAddr2() {
        return addr2;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneNight() {
        return phoneNight;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public void setAddr1(String addr1) {
        this.addr1 = addr1;
    }

    public void setAddr2(String addr2) {
        this.addr2 = addr2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneNight(String phoneNight) {
        this.phoneNight = phoneNight;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Only the twelve strings are printed; isDefault and colorTag are left out.
        return "{AddressModel: {ID:"+ID+", title:"+title+", name:"+name+
                ", addr1:"+addr1+", addr2:"+addr2+", city:"+city+
                ", postCode:"+postCode+", state:"+state+", country:"+country+
                ", phone:"+phone+", phoneNight:"+phoneNight+", email:"+email+"}}";
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.ID);
        parcel.writeString(this.title);
        parcel.writeString(this.name);
        parcel.writeString(this.addr1);
        parcel.writeString(this.addr2);
        parcel.writeString(this.city);
        parcel.writeString(this.postCode);
        parcel.writeString(this.state);
        parcel.writeString(this.country);
        parcel.writeString(this.phone);
        parcel.writeString(this.phoneNight);
        parcel.writeString(this.email);
        // The flag is written as 1 or 0 because readFromParcel decodes it with != 0.
        parcel.writeInt(this.isDefault ? 1 : 0);
        parcel.writeInt(this.colorTag);
    }

    /**
     * Android uses this static CREATOR to rebuild instances. createFromParcel goes through the
     * Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<AddressModel> CREATOR = new Creator<AddressModel>() {
        @Override
        public AddressModel createFromParcel(Parcel parcel) {
            return new AddressModel(parcel);
        }

        @Override
        public AddressModel[] newArray(int size) {
            return new AddressModel[size];
        }
    };
}
