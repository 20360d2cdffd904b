/*
 * Holds one extra product image's number and URL (and, from JSON, its description). The two
 * constructors read different key names, shown in each, and neither throws on missing data.
 */
package com.dordetor.core.model;

import java.util.HashMap;

import org.json.JSONObject;

public class ProductDetailExtraImageModel {
    /**
     JSON keys: "ImgNo", "ImgURL", "ImgDesc"
     */

    private String ImageNumber,ImgUrl,ImgDesc;

    /**
     * Uses the keys "ImageNumber" and "ImgUrl" and leaves ImgDesc null; a non-String value makes
     * the cast throw.
     */
    public ProductDetailExtraImageModel(HashMap<?, ?> mObj) {
        ImageNumber = (String) mObj.get("ImageNumber");
        ImgUrl = (String) mObj.get("ImgUrl");
    }

    public String getImageNumber() {
        return ImageNumber;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    /**
     * A missing key silently stops reading, leaving that field and the ones after it null.
     */
    public ProductDetailExtraImageModel(JSONObject obj) {
        try{
            ImageNumber = obj.getString("ImgNo");
            ImgUrl = obj.getString("ImgURL");
            ImgDesc = obj.getString("ImgDesc");
        }catch (Exception e){

        }
    }

}
