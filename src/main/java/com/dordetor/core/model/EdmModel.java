/*
 * Hands a list of banner-and-products sections between parts of the app through one static slot.
 * setSection stores a list, and getSection gives it out a single time. Each Section can also be
 * written to and rebuilt from an Android Parcel.
 */
package com.dordetor.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EdmModel extends BaseModel {
	/**
	 * Static, so one list is shared by the whole process; calling setSection twice before a read
	 * overwrites the earlier list.
	 */
	public static ArrayList<Section> section;

	// Returns the stored sections once and clears them
	public static ArrayList<Section> getSection() {
		ArrayList<Section> sections = section;
		section = null;
		return sections;
	}
	public static void setSection(ArrayList<Section> section) {
		EdmModel.section = section;
	}

	public static class Section implements Parcelable {
		public String banner;
		public ArrayList<ProductModel.Product> products;

		public static final Parcelable.Creator<?> CREATOR = new Parcelable.Creator<Section>() {
			@Override
			public Section createFromParcel(Parcel parcel) {
				return new Section(parcel);
			}

			@Override
			public Section[] newArray(int size) {
				return new Section[size];
			}
		};

		public Section() {
		}

		private void readFromParcel(Parcel in) {
			banner = in.readString();
			products = new ArrayList<>();
			// readList needs the Product class loader to rebuild each element. It reads what
			// writeList wrote after the banner, so the banner-then-products order must match
			// writeToParcel.
			in.readList(products, ProductModel.Product.class.getClassLoader());
		}

		public String getBanner() {
			return banner;
		}

		public ArrayList<ProductModel.Product> getProducts() {
			return products;
		}

		public void setBanner(String banner) {
			this.banner = banner;
		}

		public void setProducts(ArrayList<ProductModel.Product> products) {
			this.products = products;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			out.writeString(banner);
			// writeList writes each product through Parcel.writeValue, so every element must be a
			// type Parcel can write, such as a Parcelable or a Serializable.
			out.writeList(products);
		}

		public Section(Parcel in) {
			readFromParcel(in);
		}
	}
}
