/*
 * Parses one shipping option's location, first and subsequent quantity fees with their
 * descriptions, an optional type and a total shipping amount from JSON. Any read error is
 * swallowed, so fields not reached keep null or 0.0.
 */
package com.dordetor.core.model;

import org.json.JSONObject;

public class ProductDetailLShippingCharges {
    private String location,firstQtyDesc,subsequentQtyDesc,type;
    private double firstQtyFee,subsequentQtyFee,totalShipping;

    public ProductDetailLShippingCharges(JSONObject obj) {
        try{
            location = obj.getString("Location");
            firstQtyDesc = obj.getString("FirstQtyDesc");
            subsequentQtyDesc = obj.getString("SubsequentQtyDesc");
            firstQtyFee = obj.getDouble("FirstQtyFee");
            subsequentQtyFee = obj.getDouble("SubsequentQtyFee");
            // isNull is true for both an absent key and a JSON null, so type becomes null in
            // either case instead of throwing.
            type = (obj.isNull("Type"))? null : obj.getString("Type");
            // Read after Type, so a failure in any earlier read leaves the total at 0.0.
            totalShipping = obj.getDouble("TotalShipping");
        }catch (Exception e){

        }
    }

    public String getFirstQtyDesc() {
        return firstQtyDesc;
    }

    public double getFirstQtyFee() {
        return firstQtyFee;
    }

    public String getLocation() {
        return location;
    }

    public String getSubsequentQtyDesc() {
        return subsequentQtyDesc;
    }

    public double getSubsequentQtyFee() {
        return subsequentQtyFee;
    }

    public double getTotalShipping() {
        return totalShipping;
    }

    public String getType() {
        return type;
    }
}
