/*
 * One day's opening hours for a collection point, passed between Android components as a
 * Parcelable. The text constructor formats the times for display once. The parcel path writes and
 * reads these already formatted strings in the order day, open, close, so nothing is formatted
 * again after unparcelling.
 */
package com.dordetor.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dordetor.library.util.Utils;

public class ColleccoOpeningHoursModel implements Parcelable{

    private String close;
    private String day;
    private String open;

    public ColleccoOpeningHoursModel(String day, String open, String close) {

        this.day = day;

        // If either bound is null, empty or the literal text "null", both become "undefined", so a
        // day never shows only one of its two times.
        if (open == null || open.isEmpty() || close == null || close.isEmpty() || open.equals("null") || close.equals("null")) {
            this.open = "undefined";
            this.close = "undefined";
        } else {
            // The patterns ask for 24-hour input with seconds and 12-hour output with a marker, so
            // 18:00:00 would be shown as 06:00 PM.
            this.open = Utils.parseTimeFormat(open, "HH:mm:ss", "hh:mm a");
            this.close = Utils.parseTimeFormat(close, "HH:mm:ss", "hh:mm a");
        }
    }

    public String getClose() {
        return close;
    }

    public String getDay() {
        return day;
    }

    public String getOpen() {
        return open;
    }

    public ColleccoOpeningHoursModel(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Reads in the same order writeToParcel writes; Parcel values are positional, so changing one
     * method alone swaps the fields.
     */
    private void readFromParcel(Parcel in) {
        day = in.readString();
        open = in.readString();
        close = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(day);
        parcel.writeString(open);
        parcel.writeString(close);
    }

    public static final Creator CREATOR =
            new Creator() {
                public ColleccoOpeningHoursModel createFromParcel(Parcel in) {
                    return new ColleccoOpeningHoursModel(in);
                }

                public ColleccoOpeningHoursModel[] newArray(int size) {
                    return new ColleccoOpeningHoursModel[size];
                }
            };
}
