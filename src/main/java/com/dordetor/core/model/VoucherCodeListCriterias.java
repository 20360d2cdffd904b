/*
 * Reads one voucher criterion from JSON. A missing title or type becomes the empty string and a
 * missing value becomes 0.0, so the getters never return null.
 */
package com.dordetor.core.model;

import org.json.JSONObject;

public class VoucherCodeListCriterias {

    private String CriteriaTitle;
    private String CriteriaType;
    private Double CriteriaValue;

    public VoucherCodeListCriterias(JSONObject obj) {
        CriteriaTitle = obj.optString("CriteriaTitle", "");
        CriteriaType = obj.optString("CriteriaType", "");
        CriteriaValue = obj.optDouble("CriteriaValue", 0);
    }

    public String getCriteriaTitle() {
        return CriteriaTitle;
    }

    public String getCriteriaType() {
        return CriteriaType;
    }

    public Double getCriteriaValue() {
        return CriteriaValue;
    }

}
