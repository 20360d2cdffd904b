/*
 * Holds three ints for one bundle line: a detail id, a quantity and a variant id. They come either
 * from JSON keys or from constructor arguments.
 */
package com.dordetor.core.model;

import com.dordetor.library.util.JSONChecker;
import com.dordetor.library.util.LLog;

import org.json.JSONObject;

public class BundleDetailsModel {
    private int bundleDetailID;
    private int quantity;
    private int variantID;

    public BundleDetailsModel(JSONObject jsonObject){
        // Fields are filled in order. If a read throws, the error is only logged, so the fields
        // before it keep their values and the rest stay 0. For example, if Quantity fails, the
        // detail id is set while quantity and variant id remain 0.
        try{

            this.setBundleDetailID(JSONChecker.getKeyNullCheckInt(jsonObject, "BundleDetailID"));
            this.setQuantity(JSONChecker.getKeyNullCheckInt(jsonObject, "Quantity"));
            this.setVariantID(JSONChecker.getKeyNullCheckInt(jsonObject, "VariantID"));

        }catch (Exception e){
            LLog.d("BundleDetailsModel error : "+e.toString());
        }
    }

    public int getBundleDetailID() {
        return bundleDetailID;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getVariantID() {
        return variantID;
    }

    public void setBundleDetailID(int bundleDetailID) {
        this.bundleDetailID = bundleDetailID;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setVariantID(int variantID) {
        this.variantID = variantID;
    }

    public BundleDetailsModel(int bundleDetailID, int quantity, int variantID){
        this.bundleDetailID = bundleDetailID;
        this.quantity = quantity;
        this.variantID = variantID;
    }

    /**
     * variantID is not assigned and stays 0.
     */
    public BundleDetailsModel(int bundleDetailID, int quantity){
        this.bundleDetailID = bundleDetailID;
        this.quantity = quantity;
    }
}
