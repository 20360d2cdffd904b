/*
 * Builds one voucher entry from a JSON object, reading each scalar with a default. It turns an
 * optional "Criterias" array into VoucherCodeListCriterias objects through getCriteriasJSON.
 */
package com.dordetor.core.model;

import com.dordetor.library.util.LLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VoucherCodeListModel {

    private ArrayList<VoucherCodeListCriterias> Criterias;
    private String DiscountDesc;
    private String DiscountType;
    private Double DiscountValue;
    private String MarketingMessage;
    private String TNC;
    private String VoucherCode;
    private String VoucherType;

    public VoucherCodeListModel(JSONObject obj) {
        // Absent strings become "" and an absent DiscountValue becomes 0.0, so these getters never
        // return null.
        VoucherCode = obj.optString("VoucherCode", "");
        VoucherType = obj.optString("VoucherType", "");
        DiscountType = obj.optString("DiscountType", "");
        DiscountValue = obj.optDouble("DiscountValue", 0);
        DiscountDesc = obj.optString("DiscountDesc", "");
        MarketingMessage = obj.optString("MarketingMessage", "");
        TNC = obj.optString("TNC", "");

        // check if available criterias
        if (obj.has("Criterias")) {
            // Criterias stays null when the key is absent or its value is not an array. Callers of
            // getCriterias must therefore handle null as well as an empty list.
            try {
                JSONArray jArray = obj.getJSONArray("Criterias");
                Criterias = getCriteriasJSON(jArray);
            } catch (Exception e) {
                LLog.d("debugapp", "Error: VoucherCodeListModel = " + e.getMessage().toString());
            }
        }
    }

    /**
     * Converts each element on its own and skips, after logging, any element that is not an
     * object, so the list can be shorter than the array: [criterion, 5, criterion] gives two
     * entries. An empty array gives an empty list, not null.
     */
    private ArrayList<VoucherCodeListCriterias> getCriteriasJSON(JSONArray mJSONallItems) {
        ArrayList<VoucherCodeListCriterias> mLAItems = new ArrayList<>();
        VoucherCodeListCriterias item;

        for (int i = 0; i < mJSONallItems.length(); i++) {
            try {
                JSONObject mAJSON = mJSONallItems.getJSONObject(i);
                item = new VoucherCodeListCriterias(mAJSON);
                mLAItems.add(item);
            } catch (Exception e) {
                LLog.d("debugapp", "Error: getCriteriasJSON = " + e.getMessage().toString());
            }
        }
        return mLAItems;
    }

    public ArrayList<VoucherCodeListCriterias> getCriterias() {
        return Criterias;
    }

    public String getDiscountDesc() {
        return DiscountDesc;
    }

    public String getDiscountType() {
        return DiscountType;
    }

    public Double getDiscountValue() {
        return DiscountValue;
    }

    public String getMarketingMessage() {
        return MarketingMessage;
    }

    public String getTNC() {
        return TNC;
    }

    public String getVoucherCode() {
        return VoucherCode;
    }

    public String getVoucherType() {
        return VoucherType;
    }

}
