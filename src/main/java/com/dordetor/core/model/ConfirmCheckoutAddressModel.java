/*
 * An address returned with checkout confirmation, built either from a JSON object or through a
 * constructor that takes every field. The JSON path uses per-key fallbacks: "" for text, 0 for ID
 * and -1 for StateID and CountryID. It parses CreatedDate and falls back to the current time, and
 * it logs errors instead of throwing. ContactTitle and the six extra fields are set only by the
 * full constructor. The getters return stored values unchanged.
 */
package com.dordetor.core.model;

import com.dordetor.library.util.LLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class ConfirmCheckoutAddressModel {

    private int ID;
    private String UserID;
    private String AddressTitle;
    private String EmailAddress;
    /**
     * Only the full constructor assigns this; JSON-built instances leave it null.
     */
    private String ContactTitle;
    private String ContactName;
    private String Address1;
    private String Address2;
    private String City;
    private int StateID;
    private String State;
    private String PostCode;
    private int CountryID;
    private String CountryName;
    private String PhoneDay;
    private String PhoneNight;
    /**
     * Holds the parsed creation time, or the moment of construction when CreatedDate is absent or
     * unparseable.
     */
    private Date CreatedDate;

    /**
     * These three ints and the three remarks below are set only by the full constructor; from JSON
     * they stay 0 and null.
     */
    private int ExtraInt1;
    private int ExtraInt2;
    private int ExtraInt3;

    private String ExtraRemarks1;
    private String ExtraRemarks2;
    private String ExtraRemarks3;
    
    public ConfirmCheckoutAddressModel(JSONObject jsonObject) {
        try {
            // ID falls back to 0, but StateID and CountryID fall back to -1. A caller testing for
            // an absent state or country must therefore compare with -1, not 0.
            this.ID = jsonObject.optInt("ID", 0);
            this.UserID = jsonObject.optString("UserID", "");
            this.AddressTitle = jsonObject.optString("AddressTitle", "");
            this.EmailAddress = jsonObject.optString("EmailAddress", "");
            this.ContactName = jsonObject.optString("ContactName", "");
            this.Address1 = jsonObject.optString("Address1", "");
            // isNull is true both for an absent key and for an explicit JSON null, so either case
            // yields "" here.
            this.Address2 = jsonObject.isNull("Address2") ? "" : jsonObject.getString("Address2");
            this.City = jsonObject.optString("City", "");
            this.StateID = jsonObject.optInt("StateID", -1);
            this.State = jsonObject.optString("State", "");
            this.PostCode = jsonObject.optString("PostCode", "");
            this.CountryID = jsonObject.optInt("CountryID", -1);
            this.PhoneDay = jsonObject.optString("PhoneDay", "");
            this.PhoneNight = jsonObject.optString("PhoneNight", "");
            this.CountryName = jsonObject.optString("CountryName", "");
            // Starts as the current time, so a failed parse below still leaves a non-null
            // CreatedDate.
            Date date = new Date();
            try {
                // The pattern has no zone, so the text is read in the device's default time zone.
                // parse(String) need not consume the whole text, so trailing fractional seconds or
                // zone text after the seconds are ignored rather than failing.
                date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(jsonObject.getString("CreatedDate"));
            } catch (ParseException e) {
                LLog.d("debugapp", "Error: ConfirmCheckoutAddressModel = " + e.getMessage().toString());
            } catch (Exception e) {
                LLog.d("debugapp", "Error: ConfirmCheckoutAddressModel = " + e.getMessage().toString());
            }
            this.CreatedDate = date;
            
        } catch (Exception e) {
            LLog.d("debugapp", "Error: ConfirmCheckoutAddressModel = " + e.getMessage().toString());
        }
        
    }

    /**
     * Assigns every field exactly as passed, with no defaults or parsing. It is the only way to
     * set ContactTitle and the extra fields.
     */
    public ConfirmCheckoutAddressModel(int ID, String userID,
            String addressTitle, String emailAddress, String contactTitle,
            String contactName, String address1, String address2, String city,
            int stateID, String state, String postCode, int countryID,
            String countryName, String phoneDay, String phoneNight,
            Date createdDate, int extraInt1, int extraInt2, int extraInt3,
            String extraRemarks1, String extraRemarks2, String extraRemarks3) {
        this.ID = ID;
        UserID = userID;
        AddressTitle = addressTitle;
        EmailAddress = emailAddress;
        ContactTitle = contactTitle;
        ContactName = contactName;
        Address1 = address1;
        Address2 = address2;
        City = city;
        StateID = stateID;
        State = state;
        PostCode = postCode;
        CountryID = countryID;
        CountryName = countryName;
        PhoneDay = phoneDay;
        PhoneNight = phoneNight;
        CreatedDate = createdDate;
        ExtraInt1 = extraInt1;
        ExtraInt2 = extraInt2;
        ExtraInt3 = extraInt3;
        ExtraRemarks1 = extraRemarks1;
        ExtraRemarks2 = extraRemarks2;
        ExtraRemarks3 = extraRemarks3;
    }
    
    /**
     * @return the address1
     */
    public String getAddress1() {
        return Address1;
    }
    /**
     * @return the address2
     */
    public String getAddress2() {
        return Address2;
    }
    /**
     * @return the addressTitle
     */
    public String getAddressTitle() {
        return AddressTitle;
    }
    /**
     * @return the city
     */
    public String getCity() {
        return City;
    }
    /**
     * @return the contactName
     */
    public String getContactName() {
        return ContactName;
    }
    /**
     * @return the contactTitle
     */
    public String getContactTitle() {
        return ContactTitle;
    }
    /**
     * @return the countryID
     */
    public int getCountryID() {
        return CountryID;
    }
    /**
     * @return the countryName
     */
    public String getCountryName() {
        return CountryName;
    }
    /**
     * @return the createdDate
     */
    public Date getCreatedDate() {
        return CreatedDate;
    }
    /**
     * @return the emailAddress
     */
    public String getEmailAddress() {
        return EmailAddress;
    }
    /**
     * @return the extraInt1
     */
    public int getExtraInt1() {
        return ExtraInt1;
    }
    /**
     * @return the extraInt2
     */
    public int getExtraInt2() {
        return ExtraInt2;
    }
    /**
     * @return the extraInt3
     */
    public int getExtraInt3() {
        return ExtraInt3;
    }
    /**
     * @return the extraRemarks1
     */
    public String getExtraRemarks1() {
        return ExtraRemarks1;
    }
    /**
     * @return the extraRemarks2
     */
    public String getExtraRemarks2() {
        return ExtraRemarks2;
    }
    /**
     * @return the extraRemarks3
     */
    public String getExtraRemarks3() {
        return ExtraRemarks3;
    }
    /**
     * @return the ID
     */
    public int getID() {
        return ID;
    }
    /**
     * @return the phoneDay
     */
    public String getPhoneDay() {
        return PhoneDay;
    }
    /**
     * @return the phoneNight
     */
    public String getPhoneNight() {
        return PhoneNight;
    }
    /**
     * @return the postCode
     */
    public String getPostCode() {
        return PostCode;
    }
    /**
     * @return the state
     */
    public String getState() {
        return State;
    }
    /**
     * @return the stateID
     */
    public int getStateID() {
        return StateID;
    }
    /**
     * @return the userID
     */
    public String getUserID() {
        return UserID;
    }
}
