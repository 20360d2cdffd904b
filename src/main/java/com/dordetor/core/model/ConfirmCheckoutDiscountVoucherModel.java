/*
 * A checkout discount voucher: its code, a marketing message and three amounts (value, base value
 * and GST value) read from a JSON object. Each key is optional: absent text becomes "" and absent
 * amounts 0.0. The getters return the stored values unchanged.
 */
package com.dordetor.core.model;

import org.json.JSONObject;

public class ConfirmCheckoutDiscountVoucherModel {
    private String VoucherCode;
    private String MarketingMsg;
    private double Value = 0.0;
    private double BaseValue = 0.0;
    private double GSTValue = 0.0;

    public ConfirmCheckoutDiscountVoucherModel(JSONObject object) {
        try {
            this.VoucherCode = object.optString("VoucherCode", "");
            this.MarketingMsg = object.optString("MarketingMsg", "");
            // Explicit 0.0 fallbacks keep the amounts numeric, since optDouble without one returns
            // NaN for an absent key. The three amounts are read independently, and nothing here
            // checks how they relate.
            this.Value = object.optDouble("Value", 0.0);
            this.BaseValue = object.optDouble("BaseValue", 0.0);
            this.GSTValue = object.optDouble("GSTValue", 0.0);
        } catch (Exception e) {
        }
    }

    /**
     * @return the voucherCode
     */
    public String getVoucherCode() {
        return VoucherCode;
    }

    /**
     * @return the marketingMsg
     */
    public String getMarketingMsg() {
        return MarketingMsg;
    }

    /**
     * @return the value
     */
    public double getValue() {
        return Value;
    }

    /**
     * @return the baseValue
     */
    public double getBaseValue() {
        return BaseValue;
    }

    /**
     * @return the gSTValue
     */
    public double getGSTValue() {
        return GSTValue;
    }
}
