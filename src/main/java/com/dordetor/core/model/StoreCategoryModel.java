/*
 * Represents a store category that can be passed between Android components as a Parcelable.
 * writeToParcel and readFromParcel move twenty values in one fixed order, and the Parcel
 * constructor, reached through CREATOR, rebuilds the object from them. The tree field children and
 * the two JSONArray fields are not written. A copy rebuilt from a parcel therefore has an empty
 * children list and null arrays.
 */
package com.dordetor.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;

public class StoreCategoryModel implements Parcelable {

    public String categoryId;
    public String sellerId;
    public String categoryTimeStamp;
    public String threadId;
    public String threadParent;
    public int threadLevel;
    public String categoryName;
    public String categoryFullPathUrl;
    public String categoryDescription;
    public String originalCategoryId;
    public String categoryHidden;

    /**
     * Initialized inline, so every new object starts with an empty list instead of null, including
     * one rebuilt from a parcel.
     */
    public ArrayList<StoreCategoryModel> children = new ArrayList<StoreCategoryModel>();
    public boolean hasSub = false;
    public boolean isExpanded = false;
    public boolean isSelected = false;
    /**
     * minPrice and maxPrice start as empty strings, unlike the other String fields, which start
     * null.
     */
    public String minPrice = "";
    public String maxPrice = "";
    public String weight;
    public String totalProduct;
    public String active;
    public int kidCount;

    public JSONArray subCategory;
    public JSONArray parseCategoryArray;

    public JSONArray getParseCategoryArray() {
        return parseCategoryArray;
    }

    public void setParseCategoryArray(JSONArray parseCategoryArray) {
        this.parseCategoryArray = parseCategoryArray;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes is the wire format, so readFromParcel must read the same types in the
     * same sequence. Adding a field means adding it at matching positions in both methods.
     * Booleans are written as ints: 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryId); //1
        dest.writeString(sellerId);  //2
        dest.writeString(categoryTimeStamp); //3
        dest.writeString(threadId); //4
        dest.writeString(threadParent); //5
        dest.writeInt(threadLevel); //6
        dest.writeString(categoryName); //7
        dest.writeString(categoryFullPathUrl); //8
        dest.writeString(categoryDescription); //9
        dest.writeString(originalCategoryId); //10
        dest.writeString(categoryHidden); //11
        dest.writeString(weight); //12
        dest.writeString(totalProduct); //13
        dest.writeString(active); //14
        dest.writeInt(hasSub ? 1 : 0);  //15
        dest.writeInt(kidCount); //16
        dest.writeInt(isExpanded ? 1 : 0); //17
        dest.writeInt(isSelected ? 1 : 0);  //18
        dest.writeString(minPrice); //19
        dest.writeString(maxPrice); //20
    }

    public StoreCategoryModel() {

    }

    private void readFromParcel(Parcel in) {
        categoryId = in.readString(); //1
        sellerId = in.readString(); //2
        categoryTimeStamp = in.readString(); //3
        threadId = in.readString(); //4
        threadParent = in.readString(); //5
        threadLevel = in.readInt(); //6
        categoryName = in.readString(); //7
        categoryFullPathUrl = in.readString(); //8
        categoryDescription = in.readString(); //9
        originalCategoryId = in.readString(); //10
        categoryHidden = in.readString(); //11
        weight = in.readString(); //12
        totalProduct = in.readString(); //13
        active = in.readString(); //14
        // Any value other than 1 reads back as false, matching the 1/0 encoding in writeToParcel.
        hasSub = in.readInt() == 1; //15
        kidCount = in.readInt(); //16
        isExpanded = in.readInt() == 1; //17
        isSelected = in.readInt() == 1; //18
        minPrice = in.readString(); //19
        maxPrice = in.readString(); //20
    }

    public StoreCategoryModel(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Android uses this static field to build instances, and each createFromParcel call delegates
     * to the Parcel constructor.
     */
    public static final Creator<?> CREATOR = new Creator<StoreCategoryModel>() {
        @Override
        public StoreCategoryModel createFromParcel(Parcel in) {
            return new StoreCategoryModel(in);
        }

        @Override
        public StoreCategoryModel[] newArray(int size) {
            return new StoreCategoryModel[size];
        }
    };
}
