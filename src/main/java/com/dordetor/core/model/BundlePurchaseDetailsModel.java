/*
 * Reads one item of a bundle purchase from JSON into ints, strings and a double.
 * BundleDetailPurchaseModel builds these in a loop. Unlike most models here, the JSON constructor
 * does not swallow errors: a failing read escapes as IllegalArgumentException, which ends that
 * loop. positioninlist is the only field not taken from JSON.
 */
package com.dordetor.core.model;

import com.dordetor.library.util.JSONChecker;

import org.json.JSONObject;

public class BundlePurchaseDetailsModel{
    private int bundleCartID;
    /**
     * bundleQuantityToBuy and maxQtyAvailable are stored separately, and no code here compares
     * them.
     */
    private int bundleQuantityToBuy;
    private String bundleProductTitle;
    private double totalBundlePricePaid;
    private int bundleProductID;
    private int bundleVariantID;
    private String bundleSKU;
    private int bundleDetailID;
    private String warningMsg;
    private int maxQtyAvailable;
    /**
     * Not read from JSON; it stays 0 until setPositioninlist is called.
     */
    private int positioninlist;

    /**
     * A failing read is rethrown as an IllegalArgumentException, so no partly filled item is
     * returned.
     */
    public BundlePurchaseDetailsModel(JSONObject jObject){
        // The keys are read one by one, and the first failing key supplies the cause of the
        // rethrown exception.
        try{
            this.setBundleCartID(JSONChecker.getKeyNullCheckInt(jObject, "BundleCartID"));
            this.setBundleQuantityToBuy(JSONChecker.getKeyNullCheckInt(jObject, "BundleQuantityToBuy"));
            this.setBundleProductTitle(JSONChecker.getKeyNullCheckString(jObject, "BundleProductTitle"));
            this.setTotalBundlePricePaid(JSONChecker.getKeyNullCheckDouble(jObject, "TotalBundlePricePaid"));
            this.setBundleProductID(JSONChecker.getKeyNullCheckInt(jObject, "BundleProductID"));
            this.setBundleSKU(JSONChecker.getKeyNullCheckString(jObject, "BundleSKU"));
            this.setBundleDetailID(JSONChecker.getKeyNullCheckInt(jObject, "BundleDetailID"));
            this.setWarningMsg(JSONChecker.getKeyNullCheckString(jObject, "WarningMsg"));
            this.setMaxQtyAvailable(JSONChecker.getKeyNullCheckInt(jObject, "MaxQtyAvailable"));
            // BundleVariantID is read last.
            this.setBundleVariantID(JSONChecker.getKeyNullCheckInt(jObject, "BundleVariantID"));
        }catch (Exception e){
            // The original exception is kept as the cause. The loop in BundleDetailPurchaseModel
            // catches this and drops the item and every later one.
            throw new IllegalArgumentException("Could not read bundle item from JSON", e);
        }
    }

    public int getBundleCartID() {
        return bundleCartID;
    }

    public int getBundleDetailID() {
        return bundleDetailID;
    }

    public int getBundleProductID() {
        return bundleProductID;
    }

    public String getBundleProductTitle() {
        return bundleProductTitle;
    }

    public int getBundleQuantityToBuy() {
        return bundleQuantityToBuy;
    }

    public String getBundleSKU() {
        return bundleSKU;
    }

    public int getBundleVariantID() {
        return bundleVariantID;
    }

    public int getMaxQtyAvailable() {
        return maxQtyAvailable;
    }

    public int getPositioninlist() {
        return positioninlist;
    }

    public double getTotalBundlePricePaid() {
        return totalBundlePricePaid;
    }

    public String getWarningMsg() {
        return warningMsg;
    }

    /**
     * None of the setters validate their argument; any int, double or null string is stored as
     * given.
     */
    public void setBundleCartID(int bundleCartID) {
        this.bundleCartID = bundleCartID;
    }

    public void setBundleDetailID(int bundleDetailID) {
        this.bundleDetailID = bundleDetailID;
    }

    public void setBundleProductID(int bundleProductID) {
        this.bundleProductID = bundleProductID;
    }

    public void setBundleProductTitle(String bundleProductTitle) {
        this.bundleProductTitle = bundleProductTitle;
    }

    public void setBundleQuantityToBuy(int bundleQuantityToBuy) {
        this.bundleQuantityToBuy = bundleQuantityToBuy;
    }

    public void setBundleSKU(String bundleSKU) {
        this.bundleSKU = bundleSKU;
    }

    public void setBundleVariantID(int bundleVariantID) {
        this.bundleVariantID = bundleVariantID;
    }

    public void setMaxQtyAvailable(int maxQtyAvailable) {
        this.maxQtyAvailable = maxQtyAvailable;
    }

    public void setPositioninlist(int positioninlist) {
        this.positioninlist = positioninlist;
    }

    public void setTotalBundlePricePaid(double totalBundlePricePaid) {
        this.totalBundlePricePaid = totalBundlePricePaid;
    }

    public void setWarningMsg(String warningMsg) {
        this.warningMsg = warningMsg;
    }
}
