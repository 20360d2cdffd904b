/*
 * Builds a snapshot of one product's details from a JSON object, reading every key once in the
 * constructor and exposing the results only through getters, with no setters. Scalar keys go
 * through JSONChecker helpers, and money values are stored as the decimal text of a double. Nested
 * arrays are passed to private helpers that each build a list of item models and catch their own
 * errors. Some arrays are read only when VariantTypeDetail is "eVoucher", and an optional
 * MaxMinPurchase object is turned into a MaxMinPurchaseModel, so callers just construct the object
 * and then read from it.
 */
package com.dordetor.core.model;

import androidx.annotation.Nullable;

import com.dordetor.library.util.JSONChecker;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductDetailModel {
    /**
     * Each String field starts as an empty string and keeps that value if the constructor throws
     * before reaching its assignment.
     */
    private String productid = "";
    private String producttitle = "";
    private String tag = "";
    private String myurl = "";
    private String brand = "";
    private String sku = "";
    private String sellerid = "";
    private String sellerstatus  = "";
    private String buyerid = "";
    private String startdate  = "";
    private String closingdate = "";
    private String autocloseseconds = "";
    private String lastbiddatetime = "";
    private String auctiontype = "";
    private String auctiontypedetail = "";
    private String condition = "";
    private String price = "";
    private String bidincrement = "";
    private String currentprice = "";
    private String msrp = "";
    private String DiscountAmount = "";
    private String DiscountPercentage = "";
    private Boolean isFreeShipping = false;
    private String DeliveredPeriod = "";
    private String shippingmethod = "";
    private String paymentmethod = "";
    private String bids = "";
    private String views = "";
    private String watchlists = "";
    private String GSTType = "";
    private String imgurl4Small  = "";
    /**
     * Every list starts empty and is only replaced by a helper's result, and every helper returns
     * a new list, so none of these lists is ever null.
     */
    private ArrayList<ProductDetailExtraImageModel> ExtraImages = new ArrayList<>();
    private ArrayList<ProductDetailLShippingCharges> shippingCharges = new ArrayList<>();
    private String CategoryID1 = "";
    private String CategoryID2 = "";
    private String CategoryID3 = "";
    private String CategoryID4 = "";
    private String CategoryIDName1 = "";
    private String CategoryIDName2 = "";
    private String CategoryIDName3 = "";
    private String CategoryIDName4 = "";
    private String closinginseconds = "";
    private String Group10 = "";
    private String CleanDesc = "";
    private String desc = "";
    private String StoreWideProductContent = "";
    private String RichMedia = "";
    private boolean AcceptNetPay = false;
    private boolean OverseaProduct = false;
    private String SiteID = "";
    private String Coupons = "";
    private String VariantType = "";
    private String VariantTypeDetail = "";
    private ArrayList<ProductOptionModel> productOptions = new ArrayList<>();

    /**
     * These four lists are filled only in the constructor's eVoucher branch, so for any other
     * product they stay empty.
     */
    private ArrayList<EvoucherOutletModel> outletOptions = new ArrayList<>();
    private ArrayList<EvoucherValidityHourModel> validityOptions = new ArrayList<>();
    private ArrayList<String> instructionOptions = new ArrayList<>();
    private ArrayList<String> tncOptions = new ArrayList<>();
    private String seotag = "";
    private String qty = "";
    private boolean SoldOut = false;
    private boolean CombineShipping = false;
    private String ItemAt = "";
    private String Weight = "";


    private String qnaallCount = "";
    private String SellerTID= "";
    private String currency = "";
    private String maxprice = "";

    private ArrayList<ProductDetailCouponModel> LCoupon = new ArrayList<>();
    private String starSeller = "";

    private String ActiveStartDate = "";
    private String ActiveEndDate = "";

    /**
     * Stays 0 unless VariantTypeDetail is "eVoucher" and the constructor reaches that branch.
     */
    private int ValidityRange = 0;

    /**
     * Stays null unless the JSON carries a MaxMinPurchase object and the constructor gets through
     * that block without an exception.
     */
    @Nullable
    private MaxMinPurchaseModel maxMinPurchaseModel = null;

    private ArrayList<ProductBundleDetailModel> productDetailBundleOptions = new ArrayList<>();

    /**
     * All reads share one try block, so the first exception stops parsing. Fields assigned earlier
     * keep their new values, and every later field keeps its initializer. For example, if a call
     * throws while reading Group10, then CleanDesc, desc, the eVoucher lists, the bundle list and
     * maxMinPurchaseModel all stay at their defaults. The array helpers catch their own
     * exceptions, so a bad array yields an empty or partial list rather than aborting the
     * constructor. The exception here is only passed to Utils.printException and is never
     * rethrown, so a caller always gets an object back.
     */
    public ProductDetailModel(JSONObject jo) {
        try {
            productid = JSONChecker.getKeyNullCheckString(jo, "ProductID");
            producttitle = JSONChecker.getKeyNullCheckString(jo, "ProductTitle");
            tag = JSONChecker.getKeyNullCheckString(jo, "Tag");
            myurl = JSONChecker.getKeyNullCheckString(jo, "MyURL");
            brand = JSONChecker.getKeyNullCheckString(jo, "Brand");
            sku = JSONChecker.getKeyNullCheckString(jo, "SKU");
            sellerid = JSONChecker.getKeyNullCheckString(jo, "SellerID");
            sellerstatus = JSONChecker.getKeyNullCheckString(jo, "SellerStatus");
            buyerid = JSONChecker.getKeyNullCheckString(jo, "BuyerID");
            startdate = JSONChecker.getKeyNullCheckString(jo, "StartDate");
            closingdate = JSONChecker.getKeyNullCheckString(jo, "ClosingDate");
            autocloseseconds = JSONChecker.getKeyNullCheckString(jo, "AutoCloseSeconds");
            lastbiddatetime = JSONChecker.getKeyNullCheckString(jo, "LastBidDatetime");
            auctiontype = JSONChecker.getKeyNullCheckString(jo, "AuctionType");
            auctiontypedetail = JSONChecker.getKeyNullCheckString(jo, "AuctionTypeDetail");
            condition = JSONChecker.getKeyNullCheckString(jo, "Condition");
            // Money values are stored as the text of a double, so a Price of 12 becomes "12.0" and
            // 12.5 stays "12.5". Code that parses or displays these strings must expect that form.
            price = String.valueOf(JSONChecker.getKeyNullCheckDouble(jo, "Price"));
            bidincrement = String.valueOf(JSONChecker.getKeyNullCheckDouble(jo, "BidIncrement"));
            currentprice = String.valueOf(JSONChecker.getKeyNullCheckDouble(jo, "CurrentPrice"));
            msrp = String.valueOf(JSONChecker.getKeyNullCheckDouble(jo, "MSRP"));
            DiscountAmount = String.valueOf(JSONChecker.getKeyNullCheckDouble(jo, "DiscountAmount"));
            DiscountPercentage = String.valueOf(JSONChecker.getKeyNullCheckDouble(jo, "DiscountPercentage"));
            isFreeShipping = JSONChecker.getKeyNullCheckBoolean(jo, "IsFreeShipping");
            // If the lookup yields null, ja.length() throws inside getShippingChargers' own try,
            // and an empty list comes back without stopping the constructor.
            shippingCharges = getShippingChargers(JSONChecker.getKeyNullCheckJSONArray(jo, "LShippingCharges"));
            currency = JSONChecker.getKeyNullCheckString(jo,"Currency");
            maxprice = String.valueOf(JSONChecker.getKeyNullCheckDouble(jo,"MaxPrice"));
            DeliveredPeriod = JSONChecker.getKeyNullCheckString(jo, "DeliveredPeriod");
            shippingmethod = JSONChecker.getKeyNullCheckString(jo, "ShippingMethod");
            paymentmethod = JSONChecker.getKeyNullCheckString(jo, "PaymentMethod");
            bids = JSONChecker.getKeyNullCheckString(jo, "Bids");
            views = JSONChecker.getKeyNullCheckString(jo, "Views");
            watchlists = JSONChecker.getKeyNullCheckString(jo, "WatchLists");
            GSTType = JSONChecker.getKeyNullCheckString(jo, "GSTType");
            ExtraImages = getExtraImage(JSONChecker.getKeyNullCheckJSONArray(jo, "LProductIMG"));

            CategoryID1 = JSONChecker.getKeyNullCheckString(jo, "CategoryID1");
            CategoryID2 = JSONChecker.getKeyNullCheckString(jo, "CategoryID2");
            CategoryID3 = JSONChecker.getKeyNullCheckString(jo, "CategoryID3");
            CategoryID4 = JSONChecker.getKeyNullCheckString(jo, "CategoryID4");

            CategoryIDName1 = JSONChecker.getKeyNullCheckString(jo, "CategoryIDName1");
            CategoryIDName2 = JSONChecker.getKeyNullCheckString(jo, "CategoryIDName2");
            CategoryIDName3 = JSONChecker.getKeyNullCheckString(jo, "CategoryIDName3");
            CategoryIDName4 = JSONChecker.getKeyNullCheckString(jo, "CategoryIDName4");

            // Integer values become plain digit text, so 3600 becomes "3600", with no ".0" suffix
            // as on the price fields.
            closinginseconds = String.valueOf(JSONChecker.getKeyNullCheckInt(jo, "ClosingInSeconds"));
            Group10 = JSONChecker.getKeyNullCheckString(jo, "Group10");

            CleanDesc = JSONChecker.getKeyNullCheckString(jo, "CleanDesc");
            desc = JSONChecker.getKeyNullCheckString(jo, "Desc");
            StoreWideProductContent = JSONChecker.getKeyNullCheckString(jo, "StoreWideProductContent");

            RichMedia = JSONChecker.getKeyNullCheckString(jo, "RichMedia");
            AcceptNetPay = JSONChecker.getKeyNullCheckBoolean(jo, "AcceptNetPay");

            VariantType = JSONChecker.getKeyNullCheckString(jo, "VariantType");
            VariantTypeDetail = JSONChecker.getKeyNullCheckString(jo, "VariantTypeDetail");
            qty = String.valueOf(JSONChecker.getKeyNullCheckInt(jo, "Qty"));
            SoldOut = JSONChecker.getKeyNullCheckBoolean(jo, "SoldOut");
            ItemAt = JSONChecker.getKeyNullCheckString(jo, "ItemAt");
            Weight = JSONChecker.getKeyNullCheckString(jo, "Weight");

            ActiveStartDate = JSONChecker.getKeyNullCheckString(jo, "ActiveStartDate");
            ActiveEndDate = JSONChecker.getKeyNullCheckString(jo, "ActiveEndDate");


            CombineShipping = JSONChecker.getKeyNullCheckBoolean(jo, "CombineShipping");
            OverseaProduct = JSONChecker.getKeyNullCheckBoolean(jo, "OverseaProduct");
            SiteID = JSONChecker.getKeyNullCheckString(jo, "SiteID");
            qnaallCount = String.valueOf(JSONChecker.getKeyNullCheckInt(jo, "QNAAllCount"));
            // Unlike the other keys, SellerTID is read with org.json's optString, which falls back
            // to an empty string when the key is absent.
            SellerTID = jo.optString("SellerTID","");
            LCoupon = getLCoupon(JSONChecker.getKeyNullCheckJSONArray(jo, "LCoupon"));
            productOptions = getProductOptions(JSONChecker.getKeyNullCheckJSONArray(jo, "LOptions"));

            // eVoucher products carry outlets, validity hours, instructions and terms
            String variationsType = JSONChecker.getKeyNullCheckString(jo, "VariantTypeDetail");
            // The comparison is exact and case-sensitive, so "evoucher" skips the branch. The null
            // check keeps a missing value from reaching equals.
            if(variationsType != null && variationsType.equals("eVoucher")){
                ValidityRange = JSONChecker.getKeyNullCheckInt(jo, "ValidityRange");
                JSONArray arrOutlet = JSONChecker.getKeyNullCheckJSONArray(jo, "LOutlet");
                JSONArray arrValidityHour = JSONChecker.getKeyNullCheckJSONArray(jo, "LValidityHour");
                JSONArray instructiondArr = JSONChecker.getKeyNullCheckJSONArray(jo, "LrInstruction");
                JSONArray tncdArr = JSONChecker.getKeyNullCheckJSONArray(jo,"LrTnc");
                outletOptions = getOutletOptions(arrOutlet);
                validityOptions = getValidityHourOptions(arrValidityHour);

                // Each element is turned into text with String.valueOf, so a number 3 becomes "3"
                // and a nested object becomes its JSON text. Elements are appended in array order,
                // and a null array skips the loop.
                if(instructiondArr != null){
                    for (int i = 0; i < instructiondArr.length(); i++) {
                        instructionOptions.add(String.valueOf(instructiondArr.get(i)));
                    }
                }
                if(tncdArr != null){
                    for (int i = 0; i < tncdArr.length(); i++) {
                        tncOptions.add(String.valueOf(tncdArr.get(i)));
                    }
                }
            }

            // Read after the eVoucher block, so an exception inside that block leaves seotag, the
            // bundle list and maxMinPurchaseModel at their defaults.
            seotag = JSONChecker.getKeyNullCheckString(jo, "SEOTag");


            productDetailBundleOptions = getProductBundleOptions(JSONChecker.getKeyNullCheckJSONArray(jo,"ProductBundle"));


            // The block runs only when a MaxMinPurchase object is present, and otherwise
            // maxMinPurchaseModel stays null.
            JSONObject joMaxPurchase = JSONChecker.getKeyNullCheckJSONObject(jo, "MaxMinPurchase");

            if(joMaxPurchase!=null){
                int maxQty = JSONChecker.getKeyNullCheckInt(joMaxPurchase,"MaxQty");
                int minQty = JSONChecker.getKeyNullCheckInt(joMaxPurchase,"MinQty");
                String maxWarnMsg = JSONChecker.getKeyNullCheckString(joMaxPurchase,"MaxWarnMsg");
                String minWarnMsg = JSONChecker.getKeyNullCheckString(joMaxPurchase,"MinWarnMsg");
                String maxType = JSONChecker.getKeyNullCheckString(joMaxPurchase,"MaxType");
                String minType = JSONChecker.getKeyNullCheckString(joMaxPurchase,"MinType");

                // Type codes map "PB" to PerBuyer and "OT" to OnTransaction. Null or any other
                // code, lowercase forms included, falls back to NO. For example, MaxType "PB" with
                // MinType "XY" gives PerBuyer for the maximum and NO for the minimum.
                MaxMinPurchaseModel.Type maxTypeEnum = MaxMinPurchaseModel.Type.NO;


                if(maxType!= null){
                    if(maxType.equals("PB")) maxTypeEnum = MaxMinPurchaseModel.Type.PerBuyer;
                    else if(maxType.equals("OT")) maxTypeEnum = MaxMinPurchaseModel.Type.OnTransaction;
                }

                // The minimum type uses the same mapping, independently of what the maximum type
                // became.
                MaxMinPurchaseModel.Type minTypeEnum = MaxMinPurchaseModel.Type.NO;
                if(minType!=null){
                    if(minType.equals("PB")) minTypeEnum = MaxMinPurchaseModel.Type.PerBuyer;
                    else if(minType.equals("OT")) minTypeEnum = MaxMinPurchaseModel.Type.OnTransaction;
                }

                // Quantities and warning messages are passed through unchanged, and nothing here
                // compares maxQty with minQty.
                maxMinPurchaseModel = new MaxMinPurchaseModel(maxQty,minQty,maxWarnMsg,minWarnMsg,maxTypeEnum,minTypeEnum);
            }

        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    /**
     * Builds one ProductDetailExtraImageModel per array entry, in array order. A null array makes
     * ja.length() throw, and an entry that is not an object makes getJSONObject throw. Either way
     * the catch logs the exception and returns the list built so far, so a bad third entry leaves
     * a list holding the first two.
     */
    private ArrayList<ProductDetailExtraImageModel> getExtraImage(JSONArray ja) {
        ArrayList<ProductDetailExtraImageModel> list = new ArrayList<>();
        try {
            for (int i = 0; i < ja.length(); i++) {
                JSONObject eiModel = ja.getJSONObject(i);
                list.add(new ProductDetailExtraImageModel(eiModel));
            }
        } catch (Exception e) {
            Utils.printException(e);
        }
        return list;
    }


    /**
     * Same pattern as getExtraImage, applied to shipping charge entries. A failure returns the
     * entries built before it, and the result is never null.
     */
    private ArrayList<ProductDetailLShippingCharges> getShippingChargers(JSONArray ja) {
        ArrayList<ProductDetailLShippingCharges> list = new ArrayList<>();
        try {
            for (int i = 0; i < ja.length(); i++) {
                JSONObject eiModel = ja.getJSONObject(i);
                list.add(new ProductDetailLShippingCharges(eiModel));
            }
        } catch (Exception e) {
            Utils.printException(e);
        }
        return list;
    }

    /**
     * Same pattern for coupon entries: one ProductDetailCouponModel per object, with a partial or
     * empty list on failure.
     */
    private ArrayList<ProductDetailCouponModel> getLCoupon(JSONArray ja) {
        ArrayList<ProductDetailCouponModel> list = new ArrayList<>();
        try {
            for (int i = 0; i < ja.length(); i++) {
                JSONObject eiModel = ja.getJSONObject(i);
                list.add(new ProductDetailCouponModel(eiModel));
            }
        } catch (Exception e) {
            Utils.printException(e);
        }
        return list;
    }

    /**
     * Same pattern for the LOptions entries, each becoming a ProductOptionModel.
     */
    private ArrayList<ProductOptionModel> getProductOptions(JSONArray ja){
        ArrayList<ProductOptionModel> list = new ArrayList<>();
        try {
            for (int i = 0; i < ja.length(); i++) {
                JSONObject eiModel = ja.getJSONObject(i);
                list.add(new ProductOptionModel(eiModel));
            }
        } catch (Exception e) {
            Utils.printException(e);
        }
        return list;
    }

    /**
     * Called only from the eVoucher branch. Each LOutlet object becomes an EvoucherOutletModel,
     * and failures are logged with the partial list kept.
     */
    private ArrayList<EvoucherOutletModel> getOutletOptions(JSONArray ja){
        ArrayList<EvoucherOutletModel> list = new ArrayList<>();
        try {
            for (int i = 0; i < ja.length(); i++) {
                JSONObject eiModel = ja.getJSONObject(i);
                list.add(new EvoucherOutletModel(eiModel));
            }
        } catch (Exception e) {
            Utils.printException(e);
        }
        return list;
    }

    /**
     * Called only from the eVoucher branch. Each LValidityHour object becomes an
     * EvoucherValidityHourModel, and failures are logged with the partial list kept.
     */
    private ArrayList<EvoucherValidityHourModel> getValidityHourOptions(JSONArray ja){
        ArrayList<EvoucherValidityHourModel> list = new ArrayList<>();
        try {
            for (int i = 0; i < ja.length(); i++) {
                JSONObject eiModel = ja.getJSONObject(i);
                list.add(new EvoucherValidityHourModel(eiModel));
            }
        } catch (Exception e) {
            Utils.printException(e);
        }
        return list;
    }

    /**
     * Unlike the other helpers, this one has an empty catch, so a null array or a bad entry is not
     * logged. The returned list still holds the entries built before the failure.
     */
    private ArrayList<ProductBundleDetailModel> getProductBundleOptions(JSONArray ja){
        ArrayList<ProductBundleDetailModel> list = new ArrayList<>();
        try {
            for (int i = 0; i < ja.length(); i++) {
                JSONObject eiModel = ja.getJSONObject(i);
                list.add(new ProductBundleDetailModel(eiModel));
            }
        } catch (Exception e) {
        }
        return list;
    }


    public String getProductid() {
        return productid;
    }

    public String getProducttitle() {
        return producttitle;
    }

    public String getTag() {
        return tag;
    }

    public String getMyurl() {
        return myurl;
    }

    public String getBrand() {
        return brand;
    }

    public String getSku() {
        return sku;
    }

    public String getSellerid() {
        return sellerid;
    }

    public String getSellerstatus() {
        return sellerstatus;
    }

    public String getBuyerid() {
        return buyerid;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getClosingdate() {
        return closingdate;
    }

    public String getAutocloseseconds() {
        return autocloseseconds;
    }

    public String getLastbiddatetime() {
        return lastbiddatetime;
    }

    public String getAuctiontype() {
        return auctiontype;
    }

    public String getAuctiontypedetail() {
        return auctiontypedetail;
    }

    public String getCondition() {
        return condition;
    }

    public String getPrice() {
        return price;
    }

    public String getBidincrement() {
        return bidincrement;
    }

    public String getCurrentprice() {
        return currentprice;
    }

    public String getMsrp() {
        return msrp;
    }

    public String getDiscountAmount() {
        return DiscountAmount;
    }

    public String getDiscountPercentage() {
        return DiscountPercentage;
    }

    /**
     * Unboxes the Boolean field, which holds the IsFreeShipping value, or false if the constructor
     * never reached that key.
     */
    public boolean getIsFreeShipping() {
        return isFreeShipping;
    }

    public String getDeliveredPeriod() {
        return DeliveredPeriod;
    }

    public String getShippingmethod() {
        return shippingmethod;
    }

    public String getPaymentmethod() {
        return paymentmethod;
    }

    public String getBids() {
        return bids;
    }

    public String getViews() {
        return views;
    }

    public String getWatchlists() {
        return watchlists;
    }

    public String getGSTType() {
        return GSTType;
    }

    public String getImgurl4Small() {
        return imgurl4Small;
    }

    /**
     * Returns the model's own list, not a copy, so a caller that adds or removes items changes
     * what every later caller of this getter sees. The same holds for the other list getters.
     */
    public ArrayList<ProductDetailExtraImageModel> getExtraImages() {
        return ExtraImages;
    }

    public ArrayList<ProductDetailLShippingCharges> getShippingCharges() {
        return shippingCharges;
    }

    public String getCategoryID1() {
        return CategoryID1;
    }

    public String getCategoryID2() {
        return CategoryID2;
    }

    public String getCategoryID3() {
        return CategoryID3;
    }

    public String getCategoryID4() {
        return CategoryID4;
    }

    public String getCategoryIDName1() {
        return CategoryIDName1;
    }

    public String getCategoryIDName2() {
        return CategoryIDName2;
    }

    public String getCategoryIDName3() {
        return CategoryIDName3;
    }

    public String getCategoryIDName4() {
        return CategoryIDName4;
    }

    public String getClosinginseconds() {
        return closinginseconds;
    }

    public String getGroup10() {
        return Group10;
    }

    public String getCleanDesc() {
        return CleanDesc;
    }

    public String getDesc() {
        return desc;
    }

    public String getStoreWideProductContent() {
        return StoreWideProductContent;
    }

    public String getRichMedia() {
        return RichMedia;
    }

    public boolean getAcceptNetPay() {
        return AcceptNetPay;
    }

    public String getVariantType() {
        return VariantType;
    }

    public String getVariantTypeDetail() {
        return VariantTypeDetail;
    }

    /**
     * Empty when LOptions is missing or its first entry fails to parse.
     */
    public ArrayList<ProductOptionModel> getProductOptions() {
        return productOptions;
    }

    public String getSeotag() {
        return seotag;
    }

    public ArrayList<ProductDetailCouponModel> getLCoupon() {
        return LCoupon;
    }

    public String getQty() {
        return qty;
    }

    public boolean getSoldOut() {
        return SoldOut;
    }

    public boolean getCombineShipping() {
        return CombineShipping;
    }

    public String getItemAt() {
        return ItemAt;
    }

    public String getWeight() {
        return Weight;
    }

    public boolean getOverseaProduct() {
        return OverseaProduct;
    }

    public String getSiteID() {
        return SiteID;
    }

    public String getQnaallCount() {
        return qnaallCount;
    }

    public String getSellerTID() {
        return SellerTID;
    }

    public String getStarSeller() {
        return starSeller;
    }

    public String getCoupons() {
        return Coupons;
    }

    public ArrayList<EvoucherOutletModel> getOutletOptions() {
        return outletOptions;
    }

    public ArrayList<EvoucherValidityHourModel> getValidityOptions() {
        return validityOptions;
    }

    /**
     * Holds the LrInstruction elements as text, and is filled only for eVoucher products.
     */
    public ArrayList<String> getinstructionOptions() {return instructionOptions;}

    /**
     * Holds the LrTnc elements as text, and is filled only for eVoucher products.
     */
    public ArrayList<String> getTncOptions() {return tncOptions;}

    public String getCurrency() {
        return currency;
    }

    /**
     * Decimal text like the price fields, so a MaxPrice of 99 reads "99.0".
     */
    public String getMaxprice() {
        return maxprice;
    }

    public String getActiveStartDate() {
        return ActiveStartDate;
    }

    public String getActiveEndDate() {
        return ActiveEndDate;
    }

    /**
     * Returns 0 for non-eVoucher products, or when the constructor stopped before the eVoucher
     * block.
     */
    public int getValidityRange() {
        return ValidityRange;
    }

    /**
     * Callers must handle null, because this is set only when a MaxMinPurchase object was present
     * and parsed.
     */
    @Nullable
    public MaxMinPurchaseModel getMaxMinPurchaseModel() {
        return maxMinPurchaseModel;
    }

    /**
     * Never null. It is empty when ProductBundle is missing or its first entry fails.
     */
    public ArrayList<ProductBundleDetailModel> getProductDetailBundleOptions() {
        return productDetailBundleOptions;
    }
}
