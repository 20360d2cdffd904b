package com.dordetor.core.model;

import org.json.JSONObject;

public class ProductOptionModel {

    private String VariantID;
    private String SKU;
    private String Price;
    private String ImgURL;
    private String Qty;


    /**
     * Each field is read on its own; a missing key leaves only that field null and the others
     * are still read. The read order is ID, SKU, Price, ImgURL1, Quantity.
     */
    public ProductOptionModel(JSONObject product) {

        try {
            VariantID = product.optString("ID", null);
            SKU = product.optString("SKU", null);
            Price = product.optString("Price", null);
            ImgURL = product.optString("ImgURL1", null);
            Qty = product.optString("Quantity", null);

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
