/*
 * Checkout switches read from a JSON config object: whether payment can be made, GST shown,
 * e-vouchers redeemed and vouchers enabled. Each absent key yields false. The GST and redeem
 * switches can be changed later through setters.
 */
package com.dordetor.core.model;

import org.json.JSONObject;

public class ConfirmCheckoutConfigModel {
    private Boolean CanMakePayment = false;
    private Boolean isShowGST = false;
    private Boolean isRedeemEVoucher = false;
    private Boolean VoucherEnabled = false;

    public ConfirmCheckoutConfigModel(JSONObject object) {
        CanMakePayment = object.optBoolean("CanMakePayment", false);
        // The JSON key "CanRedeem" feeds isRedeemEVoucher; the names differ.
        isRedeemEVoucher = object.optBoolean("CanRedeem", false);
        VoucherEnabled = object.optBoolean("VoucherEnabled", false);
        // The net effect equals optBoolean("DisplayGST", false): an absent key and a false value
        // both end as false.
        if (object.has("DisplayGST")) {
            boolean displayGST = object.optBoolean("DisplayGST");
            if (displayGST) {
                setShowGST(true);
            } else {
                setShowGST(false);
            }
        } else {
            setShowGST(false);
        }
    }

    public Boolean getCanMakePayment() {
        return CanMakePayment;
    }

    public Boolean getShowGST() {
        return isShowGST;
    }

    public Boolean getRedeemEVoucher() {
        return isRedeemEVoucher;
    }

    public Boolean getVoucherEnabled() {
        return VoucherEnabled;
    }

    public void setRedeemEVoucher(Boolean redeemEVoucher) {
        isRedeemEVoucher = redeemEVoucher;
    }

    public void setShowGST(Boolean showGST) {
        isShowGST = showGST;
    }

}
