package com.dordetor.core.model;

import org.json.JSONObject;

public class ProductOptionModel {

    private String VariantID;
    private String SKU;
    private String Price;
    private String ImgURL;
    private String Qty;


    /**
     * Each getString throws if its key is missing, and the exception is swallowed. Fields read
     * before the missing key are set and the rest stay null. The read order is ID, SKU, Price,
     * ImgURL1, Quantity.
     */
    public ProductOptionModel(JSONObject product) {

        try {
            VariantID = product.getString("ID");
            SKU = product.getString("SKU");
            Price = product.getString("Price");
            ImgURL = product.getString("ImgURL1");
            Qty = product.getString("Quantity");

        } catch (Exception e) {
        }
    }

    public String getVariantID() {
        return VariantID;
    }

    public String getSKU() {
        return SKU;
    }

    public String getPrice() {
        return Price;
    }

    public String getImgURL() {
        return ImgURL;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty){
        Qty = qty;
    }
}
