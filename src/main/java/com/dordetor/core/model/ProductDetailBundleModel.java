/*
 * Parses one item of a product bundle from JSON: ids, quantities, prices, title, validity flag and
 * a list of BundleVariantsModel choices. Every item starts selected and with no chosen variant;
 * callers change both through setSelected and setSelectedVariants. Parsing errors are logged and
 * leave any fields not yet read at their defaults, so the constructor never throws.
 */
package com.dordetor.core.model;

import com.dordetor.library.util.JSONChecker;
import com.dordetor.library.util.LLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductDetailBundleModel {
    private int bundedetailID,productID,bundlequantity,productquantity;
    private double originalprice,price;
    private boolean isvalidbundle;
    /**
     * Tracks whether the item is currently picked; not read from JSON.
     */
    private boolean isSelected;
    private String producttitle;
    /**
     * The variant chosen by the user; null until setSelectedVariants is called.
     */
    private BundleVariantsModel selectedVariants;

    /**
     * Stays an empty list when "Variants" is missing, empty or starts with a JSON null.
     */
    private ArrayList<BundleVariantsModel> variants = new ArrayList<>();

    public ProductDetailBundleModel(JSONObject obj) {
        try{
            bundedetailID = JSONChecker.getKeyNullCheckInt(obj,"BundleDetailID");
            productID = JSONChecker.getKeyNullCheckInt(obj,"ProductID");
            price = JSONChecker.getKeyNullCheckDouble(obj,"Price");
            bundlequantity = JSONChecker.getKeyNullCheckInt(obj,"BundleQuantity");
            productquantity = JSONChecker.getKeyNullCheckInt(obj,"ProductQuantity");
            producttitle = JSONChecker.getKeyNullCheckString(obj,"ProductTitle");
            originalprice = JSONChecker.getKeyNullCheckDouble(obj,"OriginalPrice");
            isvalidbundle = JSONChecker.getKeyNullCheckBoolean(obj,"IsValidBundle");
            // Items start selected regardless of the JSON.
            isSelected = true;
            // Read last, so a missing "Variants" key throws only after all scalar fields are set.
            JSONArray variantsArray = obj.getJSONArray("Variants");
            // isNull(0) is true both for an empty array and for a JSON null first element, so
            // either case skips the variants and keeps the empty list.
            if (!variantsArray.isNull(0)){
                variants = getVariants(obj.getJSONArray("Variants"));
                // Reset so a freshly parsed item always has no variant chosen.
                selectedVariants = null;
            }
        }catch (Exception e){
            LLog.d("product detail bundle models : ",String.valueOf(e));
        }
    }

    public int getBundedetailID() {
        return bundedetailID;
    }

    public int getBundlequantity() {
        return bundlequantity;
    }

    public double getOriginalprice() {
        return originalprice;
    }

    public double getPrice() {
        return price;
    }

    public int getProductID() {
        return productID;
    }

    public int getProductquantity() {
        return productquantity;
    }

    public String getProducttitle() {
        return producttitle;
    }

    public BundleVariantsModel getSelectedVariants() {
        return selectedVariants;
    }

    public ArrayList<BundleVariantsModel> getVariants() {
        return variants;
    }

    public boolean isIsvalidbundle() {
        return isvalidbundle;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBundedetailID(int bundedetailID) {
        this.bundedetailID = bundedetailID;
    }

    public void setBundlequantity(int bundlequantity) {
        this.bundlequantity = bundlequantity;
    }

    public void setIsvalidbundle(boolean isvalidbundle) {
        this.isvalidbundle = isvalidbundle;
    }

    public void setOriginalprice(double originalprice) {
        this.originalprice = originalprice;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public void setProductquantity(int productquantity) {
        this.productquantity = productquantity;
    }

    public void setProducttitle(String producttitle) {
        this.producttitle = producttitle;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSelectedVariants(BundleVariantsModel selectedVariants) {
        this.selectedVariants = selectedVariants;
    }

    public void setVariants(ArrayList<BundleVariantsModel> variants) {
        this.variants = variants;
    }

    /**
     * Builds one BundleVariantsModel per element; the first non-object element ends the loop and
     * the variants parsed before it are kept.
     */
    private ArrayList<BundleVariantsModel> getVariants(JSONArray array){
        ArrayList<BundleVariantsModel> tmp = new ArrayList<>();
        try{
            for(int i=0;i<array.length();i++){
                JSONObject obj = array.getJSONObject(i);
                tmp.add(new BundleVariantsModel(obj));
            }
        }catch (Exception e){

        }
        return tmp;
    }
}
