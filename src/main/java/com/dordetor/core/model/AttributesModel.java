/*
 * Pairs a name with a list of FilterModel entries and passes both through an Android Parcel,
 * writing the name first and then the list.
 */
package com.dordetor.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AttributesModel implements Parcelable {
    private String name;
    private ArrayList<FilterModel> attrList;

    /**
     * Leaves name and attrList null until the setters are called.
     */
    public AttributesModel() {
    }

    public AttributesModel(Parcel in) {
        readFromParcel(in);
    }

    /**
     * A fresh list is created before readList because readList adds into the list it is given. The
     * FilterModel class loader lets the parcel rebuild the elements.
     */
    private void readFromParcel(Parcel in) {
        this.name = in.readString();
        this.attrList = new ArrayList<FilterModel>();
        in.readList(this.attrList, FilterModel.class.getClassLoader());
    }

    public ArrayList<FilterModel> getAttrList() {
        return attrList;
    }

    public String getName() {
        return name;
    }

    public void setAttrList(ArrayList<FilterModel> attrList) {
        this.attrList = attrList;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeList(this.attrList);
    }

    /**
     * Rebuilds instances through the Parcel constructor.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public AttributesModel createFromParcel(Parcel parcel) {
            return new AttributesModel(parcel);
        }

        @Override
        public AttributesModel[] newArray(int i) {
            return new AttributesModel[i];
        }
    };
}
