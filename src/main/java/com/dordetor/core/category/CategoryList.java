/*
 * Wraps a list of category rows as a Parcelable so it can go into a Bundle or Intent extra.
 * writeToParcel writes the list with writeList, and the Parcel constructor reads it back through
 * readArrayList.
 */
package com.dordetor.core.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CategoryList implements Parcelable {

    private static final long serialVersionUID = 1L;
    private ArrayList<?> categoryArryList;

    public static final Creator<Object> CREATOR = new Creator<Object>() {
        @Override
        public CategoryList createFromParcel(Parcel in) {
            return new CategoryList(in);
        }

        @Override
        public CategoryList[] newArray(int size) {
            return new CategoryList[size];
        }
    };

    public CategoryList() {
        super();
    }

    private void readFromParcel(Parcel in) {
        // A null loader means the framework's default loader, which suffices for rows built only
        // from platform types such as HashMap, ArrayList and String.
        categoryArryList = (ArrayList<?>) in.readArrayList(null);
    }

    public ArrayList<?> getCategoryArryList() {
        return categoryArryList;
    }

    public void setCategoryArryList(ArrayList<?> categoryArryList) {
        this.categoryArryList = categoryArryList;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeList(categoryArryList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CategoryList(Parcel parcel) {
        readFromParcel(parcel);
    }
}
