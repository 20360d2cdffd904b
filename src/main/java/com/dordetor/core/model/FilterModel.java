/*
 * Carries one filter option as four strings (value, name, count and category link), together with
 * the string keys used for filter parameters. writeToParcel and readFromParcel move the four
 * strings in the same order. The Parcel constructor runs the no-argument constructor before it
 * reads.
 */
package com.dordetor.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterModel implements Parcelable {
	
	private String filterValue;
	private String filterName;
	/**
	 * filterCount is stored and parceled as text, not as a number.
	 */
	private String filterCount;
	private String filterCatLink;
	
	/**
	 * The keys are class constants shared by every instance, and none of them is stored in the
	 * fields above.
	 */
	public static final String KEY_MAX_PRICE = "FilterMaxPrice";
	public static final String KEY_MIN_PRICE = "FilterMinPrice";
	
	public static final String KEY_CATEGORY = "FilterCategory";
	public static final String KEY_BRAND = "FilterBrand";
	public static final String KEY_FREE_SHIPPING = "FilterFreeShip";
	public static final String KEY_CONDITION = "FilterCondition";
	public static final String KEY_STAR_SELLER = "FillerStarSeller";
	public static final String KEY_AUCTION = "FilterAuction";
	public static final String KEY_SHIP_WITHIN = "FilterShipWithin";
	public static final String KEY_ITEM_LOCATION = "FilterItemLocation";
	public static final String KEY_ATTR = "FilterAttr";
	public static final String KEY_MAX_DISC = "FilterMaxDiscRate";
	public static final String KEY_MIN_DISC = "FilterMinDiscRate";
	public static final String KEY_SORT = "Sort";
	
	public String getFilterCatLink() {
		return filterCatLink;
	}

	public String getFilterCount() {
		return filterCount;
	}

	public String getFilterName() {
		return filterName;
	}

	public String getFilterValue() {
		return filterValue;
	}
	
	/**
	 * Returns the constant "Sort" whatever this instance holds.
	 */
	public String getSort(){
		return KEY_SORT;
	}
	
	public void setFilterCatLink(String filterCatLink) {
		this.filterCatLink = filterCatLink;
	}

	public void setFilterCount(String filterCount) {
		this.filterCount = filterCount;
	}

	public void setFilterName(String filterName) {
		this.filterName = filterName;
	}
	
	public void setFilterValue(String filterValue) {
		this.filterValue = filterValue;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(filterValue);
		dest.writeString(filterName);
		dest.writeString(filterCount);
		dest.writeString(filterCatLink);
	}
	
	/**
	 * Declared with a wildcard type, but the object it holds builds FilterModel instances. Android
	 * finds it by the name CREATOR.
	 */
	public static final Parcelable.Creator<?> CREATOR
    = new Parcelable.Creator<FilterModel>() {
        @Override
        public FilterModel createFromParcel(Parcel in) {
            return new FilterModel(in);
        }

        @Override
        public FilterModel[] newArray(int size) {
            return new FilterModel[size];
        }
    };
    
    public FilterModel() {
		super();
	}
    
    public FilterModel(Parcel in) {
		this();
        readFromParcel(in);
    }
 
    /**
     * The order must match writeToParcel: value, name, count, category link. Because all four are
     * strings, swapping two reads would swap those fields silently with no error.
     */
    private void readFromParcel(Parcel in){
    	filterValue = in.readString();
    	filterName = in.readString();
    	filterCount = in.readString();
    	filterCatLink = in.readString();
    }
	
}
