/*
 * Builds a flat JSON object string that describes extra purchase details for two product kinds,
 * and carries those details between Android components as Parcelables. Sim1 holds a name and an
 * NRIC / Passport value, and Reload1 holds a mobile number. Each one's getExtraVariantsParamsValue
 * puts its fields into a HashMap under fixed labels and passes that map, with its type tag, to
 * buildVariantsParams. That method writes the TypeID pair first and then one pair for each map
 * entry.
 */
package com.dordetor.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class ProductExtraVariantsType {

  /**
   * Type tags written as the TypeID value. They are inserted without escaping, so they must stay
   * free of quotes and backslashes.
   */
  public static final String TYPE_ID_SIM1 = "Sim1";
  public static final String TYPE_ID_RELOAD1 = "Reload1";

  static String buildVariantsParams(String typeId, HashMap<String, String> extraVariants) {
    return getVariantsParamsValue(typeId, extraVariants);
  }

  /**
   * Concatenates the pieces by hand instead of using a JSON library. Entries follow HashMap
   * iteration order, which is not fixed, so the order of keys in the output can vary. For a Sim1
   * with name abc and no passport value the result is {"TypeID":"Sim1","Name":"abc","NRIC /
   * Passport":"null"}, with its keys in some order.
   */
  private static String getVariantsParamsValue(String typeId, HashMap<String, String> variants) {
    String variantsParams = "{\"TypeID\":\"" + typeId + "\"";
    for (String key : variants.keySet()) {
      String value = variants.get(key);
      variantsParams += ",\"" + escapeJson(key) + "\":\"" + escapeJson(value) + "\"";
    }
    variantsParams += "}";

    return variantsParams;
  }

  /**
   * Backslashes are doubled before quotes are escaped; in the other order, the backslash added in
   * front of each quote would be doubled as well. For example, a"b\c becomes a\"b\\c. A null
   * argument becomes the text null through String.valueOf.
   */
  private static String escapeJson(String text) {
    return String.valueOf(text).replace("\\", "\\\\").replace("\"", "\\\"");
  }

  public static class Sim1 implements Parcelable {
    public static final String KEY_NAME = "Name";
    public static final String KEY_IC_PASSPORT = "NRIC / Passport";

    public String name;
    public String icPassport;

    public void setName(String name) {
      this.name = name;
    }

    public void setIcPassport(String icPassport) {
      this.icPassport = icPassport;
    }

    public String getExtraVariantsParamsValue() {
      HashMap<String, String> extraVariants = new HashMap<>();
      extraVariants.put(KEY_NAME, this.name);
      extraVariants.put(KEY_IC_PASSPORT, this.icPassport);

      return ProductExtraVariantsType.buildVariantsParams(ProductExtraVariantsType.TYPE_ID_SIM1,
              extraVariants);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // The write order must match readFromParcel exactly, because Parcel values carry no field
      // names.
      dest.writeString(this.name);
      dest.writeString(this.icPassport);
    }

    public Sim1() {

    }

    public Sim1(Parcel in) {
      readFromParcel(in);
    }

    /**
     * Used by Android to rebuild Sim1 objects from a Parcel; newArray returns an array whose slots
     * are all null.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
      public Sim1 createFromParcel(Parcel in) {
        return new Sim1(in);
      }

      public Sim1[] newArray(int size) {
        return new Sim1[size];
      }
    };

    public void readFromParcel(Parcel in) {
      this.name = in.readString();
      this.icPassport = in.readString();
    }
  }

  public static class Reload1 implements Parcelable {
    public static final String KEY_MOBILE_NUMBER = "Mobile Number";

    public String phoneNo;

    public void setPhoneNo(String phoneNo) {
      this.phoneNo = phoneNo;
    }

    /**
     * Produces one pair after TypeID, for example {"TypeID":"Reload1","Mobile Number":"0123"}.
     */
    public String getExtraVariantsParamsValue() {
      HashMap<String, String> extraVariants = new HashMap<>();
      extraVariants.put(KEY_MOBILE_NUMBER, this.phoneNo);

      return ProductExtraVariantsType.buildVariantsParams(
              ProductExtraVariantsType.TYPE_ID_RELOAD1, extraVariants);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // This single string is the only value that readFromParcel reads back.
      dest.writeString(this.phoneNo);
    }

    public Reload1() {

    }

    public Reload1(Parcel in) {
      readFromParcel(in);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
      public Reload1 createFromParcel(Parcel in) {
        return new Reload1(in);
      }

      public Reload1[] newArray(int size) {
        return new Reload1[size];
      }
    };

    public void readFromParcel(Parcel in) {
      this.phoneNo = in.readString();
    }
  }
}
