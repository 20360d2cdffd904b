/*
 * Holds one user's profile: address, phones, birth date parts, names, state and country as both
 * text and numeric id, and a verified flag. It does no parsing or checking: the constructor copies
 * its nineteen arguments and each field has a plain getter and setter. getDOB is the only derived
 * value.
 */
package com.dordetor.core.model;

public class UserModel {
    private boolean isVerify;
    private String UserID;
    private String Address;
    private String Address2;
    private String City;
    private String Country;
    private String PostCode;
    private String MobilePhone;
    private String HomePhone;
    private String OfficePhone;
    private String Gender;
    private String BirthYear;
    private String BirthMonth;
    private String BirthDay;
    private String FullName;
    private String Merchant;
    private String State;
    private int StateID;
    private int CountryID;

    /**
     * The argument order differs from the field order: StateID and CountryID follow City, while
     * State, Country and isVerify come last. Swapping two String arguments compiles silently, so
     * check call sites carefully.
     */
    public UserModel(String UserID, String Address, String Address2,
                     String City, int StateID, int CountryID, String PostCode, String MobilePhone,
                     String HomePhone, String OfficePhone, String Gender,
                     String BirthYear, String BirthMonth, String BirthDay,
                     String FullName, String Merchant, String State, String Country, boolean isVerify) {
        this.UserID = UserID;
        this.Address = Address;
        this.Address2 = Address2;
        this.City = City;
        // The numeric ids and the State and Country names are stored independently; no method
        // keeps a name and its id in step.
        this.StateID = StateID;
        this.CountryID = CountryID;
        this.PostCode = PostCode;
        this.MobilePhone = MobilePhone;
        this.HomePhone = HomePhone;
        this.OfficePhone = OfficePhone;
        this.Gender = Gender;
        // Birth date parts are kept as separate strings with no range or format checks.
        this.BirthYear = BirthYear;
        this.BirthMonth = BirthMonth;
        this.BirthDay = BirthDay;
        this.FullName = FullName;
        this.Merchant = Merchant;
        this.State = State;
        this.Country = Country;
        this.isVerify = isVerify;
    }

    /**
     * The getter and setter are named isVerify and setVerify, the JavaBeans form for a boolean
     * property called verify.
     */
    public boolean isVerify() {
        return isVerify;
    }

    /**
     * Setters here and below overwrite with no validation, so any field may be null after
     * construction or a set call.
     */
    public void setVerify(boolean verify) {
        isVerify = verify;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getAddress2() {
        return Address2;
    }

    public void setAddress2(String address2) {
        Address2 = address2;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public int getCountryID() {
        return CountryID;
    }

    public void setCountryID(int countryID) {
        CountryID = countryID;
    }

    public String getPostCode() {
        return PostCode;
    }

    public void setPostCode(String postCode) {
        PostCode = postCode;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getHomePhone() {
        return HomePhone;
    }

    public void setHomePhone(String homePhone) {
        HomePhone = homePhone;
    }

    public String getOfficePhone() {
        return OfficePhone;
    }

    public void setOfficePhone(String officePhone) {
        OfficePhone = officePhone;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getBirthYear() {
        return BirthYear;
    }

    public void setBirthYear(String birthYear) {
        BirthYear = birthYear;
    }

    public String getBirthMonth() {
        return BirthMonth;
    }

    public void setBirthMonth(String birthMonth) {
        BirthMonth = birthMonth;
    }

    public String getBirthDay() {
        return BirthDay;
    }

    public void setBirthDay(String birthDay) {
        BirthDay = birthDay;
    }

    /**
     * Joins day, month and year with " / ", e.g. "5", "12", "1990" gives "5 / 12 / 1990". A null
     * part appears as the text "null", and nothing is padded or validated.
     */
    public String getDOB() {
        return getBirthDay() + " / " + getBirthMonth() + " / "
                + getBirthYear();
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getMerchant() {
        return Merchant;
    }

    public void setMerchant(String merchant) {
        Merchant = merchant;
    }

    public int getStateID() {
        return StateID;
    }

    public void setStateID(int stateID) {
        StateID = stateID;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }
}
