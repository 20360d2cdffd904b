/*
 * Builds a bundle purchase from JSON as an int id plus one BundlePurchaseDetailsModel per element
 * of the BundlePurchaseDetails array. The constructor sets the id first and then hands the array
 * to getBundlePurchaseDetails. Errors are swallowed, so a caller may receive an object whose id is
 * set but whose list is null.
 */
package com.dordetor.core.model;

import com.dordetor.library.util.JSONChecker;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BundleDetailPurchaseModel {
    private int bundlePurcahseID;
    private ArrayList<BundlePurchaseDetailsModel> bundlePurchaseDetailsModels;

    public BundleDetailPurchaseModel(JSONObject jObject){
        try{
            this.setBundlePurcahseID(JSONChecker.getKeyNullCheckInt(jObject, "BundlePurchaseID"));
            // getJSONArray throws JSONException when the key is missing or not an array, so the
            // list setter is skipped and the list stays null.
            JSONArray product_array = jObject.getJSONArray("BundlePurchaseDetails");
            this.setBundlePurchaseDetailsModels(getBundlePurchaseDetails(product_array));
        }catch (Exception e){}
    }

    /**
     * The try wraps the whole loop, so the first element that throws ends it;
     * BundlePurchaseDetailsModel rethrows its read failures as IllegalArgumentException. For
     * example, with five elements and the third bad, the list holds only the first two. The method
     * never returns null, and an empty array gives an empty list.
     */
    private ArrayList<BundlePurchaseDetailsModel> getBundlePurchaseDetails(JSONArray jArray){
        ArrayList<BundlePurchaseDetailsModel> bundlePurchaseDetails = new ArrayList<>();
        try{
            for(int a = 0; a < jArray.length(); a++){
                JSONObject jObject = jArray.getJSONObject(a);
                BundlePurchaseDetailsModel bpdModel = new BundlePurchaseDetailsModel(jObject);
                bundlePurchaseDetails.add(bpdModel);
            }
        }catch (Exception e){}
        return bundlePurchaseDetails;
    }

    public int getBundlePurcahseID() {
        return bundlePurcahseID;
    }

    public void setBundlePurcahseID(int bundlePurcahseID) {
        this.bundlePurcahseID = bundlePurcahseID;
    }

    public ArrayList<BundlePurchaseDetailsModel> getBundlePurchaseDetailsModels() {
        return bundlePurchaseDetailsModels;
    }

    public void setBundlePurchaseDetailsModels(ArrayList<BundlePurchaseDetailsModel> bundlePurchaseDetailsModels) {
        this.bundlePurchaseDetailsModels = bundlePurchaseDetailsModels;
    }
}
