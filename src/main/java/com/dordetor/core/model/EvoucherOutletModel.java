/*
 * Holds one outlet where an e-voucher can be redeemed: its name, email, postal address, state and
 * country IDs and names, phone, coordinates, and redemption text and status. An instance can be
 * built from a JSON object, from the four-argument or no-argument constructor followed by setters,
 * or from a Parcel. writeToParcel and the protected Parcel constructor must handle the same fields
 * in the same order, because a Parcel is read back by position. CREATOR is the field Android uses
 * to rebuild the object from a Parcel.
 */
package com.dordetor.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.dordetor.library.util.JSONChecker;
import com.dordetor.library.util.Utils;

import org.json.JSONObject;

public class EvoucherOutletModel extends BaseModel implements Parcelable {

	private String outletName;
	private String outletEmailAddress;
	private String outletAddress1;
	private String outletAddress2;
	private String outletAddress3;
	private String outletAddress4;
	private String outletCity;
	/**
	 * The state and country IDs are ints, so they read 0 when the JSON did not supply them or when
	 * a constructor other than the JSON or Parcel one was used.
	 */
	private int outletStateID;
	private String outletState;
	private String outletPostcode;
	private int outletCountryID;
	private String outletCountryName;
	private String outletPhoneNo;
	/**
	 * The coordinates are kept as the strings received. outletLatLng holds the parsed pair, and it
	 * is filled only when both strings were present and parsed, or when it is set directly.
	 */
	private String outletLatitude;
	private String outletLongitude;
	private LatLng outletLatLng;
	private String termAndCondition;
	private String redemptionInstruction;
	private String outletStatus;
	
	/**
	 * Fills only the name, the first two address lines and the position. Every other field stays
	 * null or 0 until a setter runs.
	 */
	public EvoucherOutletModel(String outletName, String addr1, String addr2,
			LatLng latlng) {
		this.outletName = outletName;
		this.outletAddress1 = addr1;
		this.outletAddress2 = addr2;
		this.outletLatLng = latlng;
	}

	public String getOutletAddress1() {
		return outletAddress1;
	}
	
	public String getOutletAddress2() {
		return outletAddress2;
	}
	
	public String getOutletAddress3() {
		return outletAddress3;
	}
	
	public String getOutletAddress4() {
		return outletAddress4;
	}
	
	public String getOutletCity() {
		return outletCity;
	}
	
	/**
	 * Returns outletCountryName. outletCountryID has no getter in this class.
	 */
	public String getOutletCountry() {
		return outletCountryName;
	}
	
	public LatLng getOutletLatLng() {
		return outletLatLng;
	}
	
	public String getOutletLatitude() {
		return outletLatitude;
	}
	
	public String getOutletLongitude() {
		return outletLongitude;
	}
	
	public String getOutletName() {
		return outletName;
	}
	
	public String getOutletPhoneNo() {
		return outletPhoneNo;
	}
	
	public String getOutletPostcode() {
		return outletPostcode;
	}
	
	public String getOutletState() {
		return outletState;
	}
	
	public String getOutletStatus() {
		return outletStatus;
	}
	
	public String getRedemptionInstruction() {
		return redemptionInstruction;
	}
	
	public String getTermAndCondition() {
		return termAndCondition;
	}
	
	/**
	 * Returns 0 because no file descriptors are written into the Parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	
	public void setOutletAddress1(String outletAddress1) {
		this.outletAddress1 = outletAddress1;
	}
	
	public void setOutletAddress2(String outletAddress2) {
		this.outletAddress2 = outletAddress2;
	}
	
	public void setOutletAddress3(String outletAddress3) {
		this.outletAddress3 = outletAddress3;
	}
	
	public void setOutletAddress4(String outletAddress4) {
		this.outletAddress4 = outletAddress4;
	}
	
	public void setOutletCity(String outletCity) {
		this.outletCity = outletCity;
	}
	
	/**
	 * Stores into outletCountryName, which getOutletCountry returns.
	 */
	public void setOutletCountry(String country) {
		this.outletCountryName = country;
	}
	public void setOutletLatLng(LatLng outletLatLng) {
		this.outletLatLng = outletLatLng;
	}
	
	public void setOutletLatitude(String outletLatitude) {
		this.outletLatitude = outletLatitude;
	}
	
	public void setOutletLongitude(String outletLongitude) {
		this.outletLongitude = outletLongitude;
	}
	
	public void setOutletName(String outletName) {
		this.outletName = outletName;
	}
	
	public void setOutletPhoneNo(String outletPhoneNo) {
		this.outletPhoneNo = outletPhoneNo;
	}
	
	public void setOutletPostcode(String outletPostcode) {
		this.outletPostcode = outletPostcode;
	}
	
	public void setOutletStatus(String outletStatus) {
		this.outletStatus = outletStatus;
	}
	
	public void setRedemptionInstruction(String redemptionInstruction) {
		this.redemptionInstruction = redemptionInstruction;
	}
	
	public void setTermAndCondition(String termAndCondition) {
		this.termAndCondition = termAndCondition;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(outletName);
		dest.writeString(outletEmailAddress);
		dest.writeString(outletCity);
		dest.writeInt(outletStateID);
		dest.writeString(outletState);
		dest.writeString(outletLatitude);
		dest.writeString(outletLongitude);
		dest.writeInt(outletCountryID);
		dest.writeString(outletCountryName);
		// writeParcelable also records the class, so a null outletLatLng is carried across and
		// read back as null.
		dest.writeParcelable(outletLatLng, flags);
		dest.writeString(outletAddress1);
		dest.writeString(outletAddress2);
		dest.writeString(outletAddress3);
		dest.writeString(outletAddress4);
		dest.writeString(outletPostcode);
		dest.writeString(outletPhoneNo);
		dest.writeString(termAndCondition);
		dest.writeString(redemptionInstruction);
		dest.writeString(outletStatus);
	}
	
	/**
	 * Android looks up this public static field by name to rebuild instances from a Parcel and to
	 * allocate typed arrays of them.
	 */
	public static final Parcelable.Creator<EvoucherOutletModel> CREATOR
    = new Parcelable.Creator<EvoucherOutletModel>() {
        @Override
        public EvoucherOutletModel createFromParcel(Parcel in) {
            return new EvoucherOutletModel(in);
        }

        @Override
        public EvoucherOutletModel[] newArray(int size) {
            return new EvoucherOutletModel[size];
        }
    };
	    
    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Because it is protected,
     * code outside the package and subclasses reaches it through CREATOR.
     */
    protected EvoucherOutletModel(Parcel in) {
    	outletName = in.readString();
    	outletEmailAddress = in.readString();
    	outletCity = in.readString();
    	outletStateID = in.readInt();
    	outletState = in.readString();
    	outletLatitude = in.readString();
    	outletLongitude = in.readString();
    	outletCountryID = in.readInt();
    	outletCountryName = in.readString();
    	// Passing LatLng's own class loader lets the Parcel find the maps library class when it
    	// unmarshals.
    	outletLatLng = in.readParcelable(LatLng.class.getClassLoader());
    	outletAddress1 = in.readString();
    	outletAddress2 = in.readString();
    	outletAddress3 = in.readString();
    	outletAddress4 = in.readString();
    	outletPostcode = in.readString();
    	outletPhoneNo = in.readString();
    	termAndCondition = in.readString();
    	redemptionInstruction = in.readString();
    	outletStatus = in.readString();
    }
    
    public EvoucherOutletModel() {
		super();
	}

	/**
	 * Maps JSON keys to fields, for example AddressTitle to outletName and Phone to outletPhoneNo.
	 * outletAddress3, outletAddress4, termAndCondition, redemptionInstruction and outletStatus are
	 * not read here and stay null until set.
	 */
	public EvoucherOutletModel(JSONObject jsonOutlet) {
		super();
		// An exception stops parsing at that key. Fields assigned before it keep their values, the
		// rest keep their defaults, and the object is still constructed.
		try {
			this.outletName = JSONChecker.getKeyNullCheckString(jsonOutlet, "AddressTitle");
			this.outletEmailAddress = JSONChecker.getKeyNullCheckString(jsonOutlet, "EmailAddress");
			this.outletAddress1 = JSONChecker.getKeyNullCheckString(jsonOutlet, "Address1");
			this.outletAddress2 = JSONChecker.getKeyNullCheckString(jsonOutlet, "Address2");
			this.outletCity = JSONChecker.getKeyNullCheckString(jsonOutlet, "City");
			this.outletStateID = JSONChecker.getKeyNullCheckInt(jsonOutlet, "StateID");
			this.outletState = JSONChecker.getKeyNullCheckString(jsonOutlet, "State");
			this.outletPostcode = JSONChecker.getKeyNullCheckString(jsonOutlet, "PostCode");
			this.outletCountryID = JSONChecker.getKeyNullCheckInt(jsonOutlet, "CountryID");
			this.outletCountryName = JSONChecker.getKeyNullCheckString(jsonOutlet, "CountryName");
			this.outletPhoneNo = JSONChecker.getKeyNullCheckString(jsonOutlet, "Phone");
			this.outletLatitude = JSONChecker.getKeyNullCheckString(jsonOutlet, "Latitude");
			this.outletLongitude = JSONChecker.getKeyNullCheckString(jsonOutlet, "Longitude");
			// Both strings must be present before parsing. Double.valueOf throws
			// NumberFormatException on text such as "abc"; the catch absorbs it and outletLatLng
			// stays null. Input "3.15" and "101.7" gives LatLng(3.15, 101.7).
			if (outletLatitude != null && outletLongitude != null) {
				outletLatLng = new LatLng(Double.valueOf(outletLatitude), Double.valueOf(outletLongitude));
			}
		} catch (Exception e) {
			Utils.printException(e);
		}
	}
}
