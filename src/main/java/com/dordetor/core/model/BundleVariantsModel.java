/*
 * Holds one bundle variant read from a flat JSON object: product and owner ids, an address with
 * state and country, coordinates, several prices, stock counts, image URLs and status strings. The
 * constructor copies each key into its field through JSONChecker, in declaration order. It
 * swallows any exception, so a partly read object is returned without notice. Nothing else here
 * computes or checks values; getters and setters only pass them through.
 */
package com.dordetor.core.model;

import com.dordetor.library.util.JSONChecker;

import org.json.JSONObject;

public class BundleVariantsModel {
    /**
     * Unread fields keep Java defaults: null for strings, 0 for ints and 0.0 for doubles. This is
     * how callers see a value whose read failed or was never reached.
     */
    private int id;
    private int productid;
    private int encodeaddressid;
    private String sku;
    private String emailaddress;
    private String addresstitle;
    private String address1;
    private String address2;
    private String city;
    /**
     * stateid and state, like countryid and countryName, come from separate keys, and nothing here
     * keeps the id and the name consistent.
     */
    private int stateid;
    private String state;
    private String postcode;
    private int countryid;
    private String countryName;
    private String phoneDay;
    /**
     * Latitude and longitude are kept as raw strings; any numeric use needs parsing by the caller.
     */
    private String latitude;
    private String longitude;
    /**
     * The six price fields are read independently; none is derived from another, so
     * pricewithoutgst is whatever the JSON holds, not a calculation from price.
     */
    private double price;
    private double pricewithoutgst;
    private double baseprice;
    private double saleprice;
    private double costprice;
    private double msrp;
    /**
     * quantity and warningquantity are separate ints with no comparison or bound applied here.
     */
    private int quantity;
    private int warningquantity;
    private String imgurl1;
    private String imgurl2;
    private String imgurl3;
    private String imgurl4;
    /**
     * publish, deleted and deleteddate are stored as the strings received, with no conversion to a
     * boolean or a date.
     */
    private String publish;
    private String deleted;
    private String deleteddate;
    private String usersku;
    private int userid;
    private String status;

    /**
     * Keys are read from ID down to Status. If a read throws at, say, Price, everything from ID
     * through Longitude is set, while Price and every later field keep their defaults. The empty
     * catch gives no sign that this happened.
     */
    public BundleVariantsModel(JSONObject data) {
        try {
            this.setId(JSONChecker.getKeyNullCheckInt(data, "ID"));
            this.setProductid(JSONChecker.getKeyNullCheckInt(data, "ProductID"));
            // encodeaddressid is filled from the key EcodeAddressID; the key and the field name
            // are spelled differently.
            this.setEncodeaddressid(JSONChecker.getKeyNullCheckInt(data, "EcodeAddressID"));
            this.setSku(JSONChecker.getKeyNullCheckString(data, "SKU"));
            this.setEmailaddress(JSONChecker.getKeyNullCheckString(data, "EmailAddress"));
            this.setAddresstitle(JSONChecker.getKeyNullCheckString(data, "AddressTitle"));
            this.setAddress1(JSONChecker.getKeyNullCheckString(data, "Address1"));
            this.setAddress2(JSONChecker.getKeyNullCheckString(data, "Address2"));
            this.setCity(JSONChecker.getKeyNullCheckString(data, "City"));
            this.setStateid(JSONChecker.getKeyNullCheckInt(data, "StateID"));
            this.setState(JSONChecker.getKeyNullCheckString(data, "State"));
            this.setPostcode(JSONChecker.getKeyNullCheckString(data, "PostCode"));
            this.setCountryid(JSONChecker.getKeyNullCheckInt(data,"CountryID"));
            this.setCountryName(JSONChecker.getKeyNullCheckString(data,"CountryName"));
            this.setPhoneDay(JSONChecker.getKeyNullCheckString(data,"PhoneDay"));
            this.setLatitude(JSONChecker.getKeyNullCheckString(data, "Latitude"));
            this.setLongitude(JSONChecker.getKeyNullCheckString(data, "Longitude"));
            this.setPrice(JSONChecker.getKeyNullCheckDouble(data, "Price"));
            this.setPricewithoutgst(JSONChecker.getKeyNullCheckDouble(data, "PriceWithoutGST"));
            this.setBaseprice(JSONChecker.getKeyNullCheckDouble(data, "BasePrice"));
            this.setSaleprice(JSONChecker.getKeyNullCheckDouble(data, "SalePrice"));
            this.setCostprice(JSONChecker.getKeyNullCheckDouble(data, "CostPrice"));
            this.setMsrp(JSONChecker.getKeyNullCheckDouble(data, "MSRP"));
            this.setQuantity(JSONChecker.getKeyNullCheckInt(data, "Quantity"));
            this.setWarningquantity(JSONChecker.getKeyNullCheckInt(data, "WarningQuantity"));
            this.setImgurl1(JSONChecker.getKeyNullCheckString(data, "ImgURL1"));
            this.setImgurl2(JSONChecker.getKeyNullCheckString(data, "ImgURL2"));
            this.setImgurl3(JSONChecker.getKeyNullCheckString(data, "ImgURL3"));
            this.setImgurl4(JSONChecker.getKeyNullCheckString(data, "ImgURL4"));
            this.setPublish(JSONChecker.getKeyNullCheckString(data, "Publish"));
            this.setDeleted(JSONChecker.getKeyNullCheckString(data, "Deleted"));
            this.setDeleteddate(JSONChecker.getKeyNullCheckString(data, "DeletedDate"));
            this.setUsersku(JSONChecker.getKeyNullCheckString(data, "UserSKU"));
            this.setUserid(JSONChecker.getKeyNullCheckInt(data, "UserID"));
            // Status is the last key read, so a set status is the only field showing that every
            // earlier read succeeded, and only when the JSON value is not empty.
            this.setStatus(JSONChecker.getKeyNullCheckString(data, "Status"));
        } catch (Exception e) {
        }
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAddresstitle() {
        return addresstitle;
    }

    public double getBaseprice() {
        return baseprice;
    }

    public String getCity() {
        return city;
    }

    public double getCostprice() {
        return costprice;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getCountryid() {
        return countryid;
    }

    public String getDeleted() {
        return deleted;
    }

    public String getDeleteddate() {
        return deleteddate;
    }

    public String getEmailaddress() {
        return emailaddress;
    }

    public int getEncodeaddressid() {
        return encodeaddressid;
    }

    public int getId() {
        return id;
    }

    public String getImgurl1() {
        return imgurl1;
    }

    public String getImgurl2() {
        return imgurl2;
    }

    public String getImgurl3() {
        return imgurl3;
    }

    public String getImgurl4() {
        return imgurl4;
    }

    /**
     * Returns the stored string unparsed; it is null if the read was never reached.
     */
    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public double getMsrp() {
        return msrp;
    }

    public String getPhoneDay() {
        return phoneDay;
    }

    public String getPostcode() {
        return postcode;
    }

    public double getPrice() {
        return price;
    }

    public double getPricewithoutgst() {
        return pricewithoutgst;
    }

    public int getProductid() {
        return productid;
    }

    public String getPublish() {
        return publish;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getSaleprice() {
        return saleprice;
    }

    public String getSku() {
        return sku;
    }

    public String getState() {
        return state;
    }

    public int getStateid() {
        return stateid;
    }

    public String getStatus() {
        return status;
    }

    public int getUserid() {
        return userid;
    }

    public String getUsersku() {
        return usersku;
    }

    public int getWarningquantity() {
        return warningquantity;
    }

    /**
     * Setters store their argument as given, null included, with no validation.
     */
    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setAddresstitle(String addresstitle) {
        this.addresstitle = addresstitle;
    }

    public void setBaseprice(double baseprice) {
        this.baseprice = baseprice;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCostprice(double costprice) {
        this.costprice = costprice;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCountryid(int countryid) {
        this.countryid = countryid;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public void setDeleteddate(String deleteddate) {
        this.deleteddate = deleteddate;
    }

    public void setEmailaddress(String emailaddress) {
        this.emailaddress = emailaddress;
    }

    public void setEncodeaddressid(int encodeaddressid) {
        this.encodeaddressid = encodeaddressid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgurl1(String imgurl1) {
        this.imgurl1 = imgurl1;
    }

    public void setImgurl2(String imgurl2) {
        this.imgurl2 = imgurl2;
    }

    public void setImgurl3(String imgurl3) {
        this.imgurl3 = imgurl3;
    }

    public void setImgurl4(String imgurl4) {
        this.imgurl4 = imgurl4;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMsrp(double msrp) {
        this.msrp = msrp;
    }

    public void setPhoneDay(String phoneDay) {
        this.phoneDay = phoneDay;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPricewithoutgst(double pricewithoutgst) {
        this.pricewithoutgst = pricewithoutgst;
    }

    public void setProductid(int productid) {
        this.productid = productid;
    }

    public void setPublish(String publish) {
        this.publish = publish;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSaleprice(double saleprice) {
        this.saleprice = saleprice;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateid(int stateid) {
        this.stateid = stateid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setUsersku(String usersku) {
        this.usersku = usersku;
    }

    public void setWarningquantity(int warningquantity) {
        this.warningquantity = warningquantity;
    }
}
