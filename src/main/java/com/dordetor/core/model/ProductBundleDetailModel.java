/*
 * Parses a bundle JSON object into its scalar fields and a list of ProductDetailBundleModel items,
 * one per element of "BundleDetail". Reading goes through JSONChecker helpers for the scalars,
 * then builds the nested items through a private overload of getProductBundleDetailModels.
 * Failures are logged or swallowed rather than thrown, so callers always get an object, possibly
 * only partly filled.
 */
package com.dordetor.core.model;

import com.dordetor.library.util.JSONChecker;
import com.dordetor.library.util.LLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductBundleDetailModel {
    private int bundleID,productid,masterbundleID;
    private String startdate,enddate,status;
    /**
     * Initialised to an empty list so the getter returns an empty list rather than null when
     * "BundleDetail" is missing or the constructor fails.
     */
    private ArrayList<ProductDetailBundleModel> productBundleDetailModels = new ArrayList<>();

    /**
     * The scalars are read before the array, so a missing or non-array "BundleDetail" only leaves
     * the item list empty; an exception from an earlier read skips every field after it.
     */
    public ProductBundleDetailModel(JSONObject obj) {
        try{
            bundleID = JSONChecker.getKeyNullCheckInt(obj,"BundleID");
            productid = JSONChecker.getKeyNullCheckInt(obj,"ProductID");
            startdate = JSONChecker.getKeyNullCheckString(obj,"StartDate");
            enddate = JSONChecker.getKeyNullCheckString(obj,"EndDate");
            status = JSONChecker.getKeyNullCheckString(obj,"Status");
            masterbundleID = JSONChecker.getKeyNullCheckInt(obj,"MasterBundleID");

            JSONArray productBundleDetail = obj.getJSONArray("BundleDetail");
            productBundleDetailModels = getProductBundleDetailModels(productBundleDetail);

        }catch (Exception e){
            LLog.d("product bundle detail models : ",String.valueOf(e));
        }
    }

    public int getBundleID() {
        return bundleID;
    }

    public String getEnddate() {
        return enddate;
    }

    public int getMasterbundleID() {
        return masterbundleID;
    }

    public ArrayList<ProductDetailBundleModel> getProductBundleDetailModels() {
        return productBundleDetailModels;
    }

    public int getProductid() {
        return productid;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getStatus() {
        return status;
    }

    public void setBundleID(int bundleID) {
        this.bundleID = bundleID;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setMasterbundleID(int masterbundleID) {
        this.masterbundleID = masterbundleID;
    }

    public void setProductBundleDetailModels(ArrayList<ProductDetailBundleModel> productBundleDetailModels) {
        this.productBundleDetailModels = productBundleDetailModels;
    }

    public void setProductid(int productid) {
        this.productid = productid;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Shares its name with the public getter but takes the raw array; a non-object element stops
     * the loop and returns the items built so far.
     */
    private ArrayList<ProductDetailBundleModel> getProductBundleDetailModels(JSONArray array){
        ArrayList<ProductDetailBundleModel> tmp = new ArrayList<>();
        try{
            for(int i=0;i<array.length();i++){
                JSONObject obj = array.getJSONObject(i);
                tmp.add(new ProductDetailBundleModel(obj));
            }
        }catch (Exception e){

        }
        return tmp;
    }
}
