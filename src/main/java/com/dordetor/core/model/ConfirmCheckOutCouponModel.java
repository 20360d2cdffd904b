/*
 * Coupon details returned at checkout confirmation: a code, a description and a marketing message.
 * They are built either from JSON or from three strings, and they are only read afterwards.
 */
package com.dordetor.core.model;

import com.dordetor.library.util.LLog;

import org.json.JSONObject;

public class ConfirmCheckOutCouponModel {
    private String Coupon;
    private String CouponDescription;
    private String MarketingMessage;
    
    public ConfirmCheckOutCouponModel(JSONObject jsonObject) {
        // getString throws on the first absent key and the rest are skipped. For example, if
        // "CouponDescription" is absent, both it and MarketingMessage stay null even when
        // "MarketingMessage" is present. The failure is only logged and the object is still
        // created.
        try {
            this.Coupon = jsonObject.getString("Coupon");
            this.CouponDescription = jsonObject.getString("CouponDescription");
            this.MarketingMessage = jsonObject.getString("MarketingMessage");
            
        } catch (Exception e) {
            LLog.d("debugapp","error = " + e.getMessage().toString());
        }
    }
   

    public String getCoupon() {
        return Coupon;
    }

    public String getCouponDescription() {
        return CouponDescription;
    }

    public String getMarketingMessage() {
        return MarketingMessage;
    }

    public ConfirmCheckOutCouponModel(String coupon, String couponDescription,
                                      String marketingMessage) {
        Coupon = coupon;
        CouponDescription = couponDescription;
        MarketingMessage = marketingMessage;
    }
    
}
