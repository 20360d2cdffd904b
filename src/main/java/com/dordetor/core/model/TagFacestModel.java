/*
 * Turns one facet JSON object into a name plus a list of FilterModel entries, and carries both
 * across Android Parcels. The JSON constructor fills the list from the "Attributes" array. The
 * Parcel constructor rebuilds the same two values in the order writeToParcel writes them.
 */
package com.dordetor.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TagFacestModel implements Parcelable {

	public final static String KEY_TAGFACEST = "TagFacest";

	private String name;

	/**
	 * Package-private and returned as is by getFilterModels, so callers share and can change this
	 * list.
	 */
	ArrayList<FilterModel> filterModels;

	public TagFacestModel(JSONObject jsonObject) {

		filterModels = new ArrayList<FilterModel>();

		// Any exception, such as a missing key, ends parsing silently: name may stay null and the
		// list keeps only the attributes read before the failure.
		try {

			name = jsonObject.getString("Name");

			JSONArray attributes = jsonObject.getJSONArray("Attributes");
			if (attributes.length() > 0) {

				for (int x = 0; x < attributes.length(); x++) {

					JSONObject attributesObject = attributes.getJSONObject(x);

					String filterName = attributesObject.getString("Name");
					int total = attributesObject.getInt("Total");
					String tagValue = attributesObject.getString("TagValue");

					FilterModel filterModel = new FilterModel();
					filterModel.setFilterName(filterName);
					// Total is parsed as an int and stored as text, e.g. 12 becomes "12".
					filterModel.setFilterCount(String.valueOf(total));
					filterModel.setFilterValue(tagValue);
					filterModels.add(filterModel);
				}
			}

		} catch (Exception e) {
		}

	}

	public TagFacestModel(Parcel p) {
		readFromParcel(p);
	}

	private void readFromParcel(Parcel p) {

		// Reads in the order writeToParcel writes: name first, then the list.
		name = p.readString();
		filterModels = new ArrayList<FilterModel>();
		p.readList(filterModels, FilterModel.class.getClassLoader());

	}

	public static final Creator<TagFacestModel> CREATOR = new Creator<TagFacestModel>() {

		@Override
		public TagFacestModel createFromParcel(Parcel source) {

			return new TagFacestModel(source);
		}

		@Override
		public TagFacestModel[] newArray(int size) {

			return new TagFacestModel[size];
		}
	};

	public String getName() {
		return name;
	}

	public ArrayList<FilterModel> getFilterModels() {
		return filterModels;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeList(filterModels);

	}

}
