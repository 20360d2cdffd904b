/*
 * Parses the checkout confirmation response from a JSON string whose "data" object holds the
 * buyer, checkout validity, feedback, address, order results, config and seller tracking IDs. The
 * constructor reads these in sequence inside one try, so the first required value that fails stops
 * parsing and leaves later fields null. The two helpers parse list entries one by one, so a bad
 * entry is dropped while the rest are kept. The field constructor sets five fields and leaves
 * Config and SellerTIDList null.
 */
package com.dordetor.core.model;

import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmCheckoutDataModel {
    private String BuyerID;
    private Boolean ValidToCheckOut;
    private ConfirmCheckoutAddressModel Address;
    private ArrayList<ConfirmCheckoutOrderResultListModel> OrderResultList;
    private ArrayList<StoreModel> SellerTIDList;
    private String FeedbackMessage;
    private ConfirmCheckoutConfigModel Config;
    
    public ConfirmCheckoutDataModel(String jsonString) {
        try {
            // getJSONObject, getString and getBoolean throw on absent keys. A missing "data",
            // "BuyerID" or "ValidToCheckOut" therefore stops parsing at that point, and every
            // later field stays null.
            JSONObject object = new JSONObject(jsonString).getJSONObject("data");
            this.BuyerID = object.getString("BuyerID");
            this.ValidToCheckOut = object.getBoolean("ValidToCheckOut");
            // Optional, falling back to "" so the message is never null on this path once this
            // line runs.
            this.FeedbackMessage = object.optString("FeedbackMessage", "");
            
            // Address is optional; without it getAddress returns null rather than an empty
            // address.
            JSONObject object2 = object.optJSONObject("Address");
            if(object2 != null) {
                this.Address = new ConfirmCheckoutAddressModel(object2);
            }
            
            // OrderResultList is required: if it is absent, the throw here also skips Config and
            // SellerTIDList.
            this.OrderResultList = getOrderResultListJSON(object.getJSONArray("OrderResultList"));

            if (object.has("Config")) {
                JSONObject object3 = object.getJSONObject("Config");
                this.Config = new ConfirmCheckoutConfigModel(object3);
            } else {
                // Explicit null signals no config block, so callers must null-check getConfig.
                this.Config = null;
            }
            // When the key is absent SellerTIDList stays null, not empty.
            if (object.has("SellerTIDList")) {
                this.SellerTIDList = getStoreTIdsFromJSONArray(object.getJSONArray("SellerTIDList"));
            }
        } catch (Exception e) {
            // Both the stack trace and a short tag are emitted; the partly filled object is still
            // returned to the caller.
            Utils.printException(e);
            LLog.d("debugapp", "Error: ConfirmCheckoutDataModel( ) = " + e.toString());
        }
    }

    /**
     * Sets only five fields: Config and SellerTIDList remain null.
     */
    public ConfirmCheckoutDataModel(String buyerID,
            ConfirmCheckoutAddressModel address,
            ArrayList<ConfirmCheckoutOrderResultListModel> orderResultList,
            Boolean validToCheckOut, String feedbackMessage) {
        BuyerID = buyerID;
        Address = address;
        OrderResultList = orderResultList;
        ValidToCheckOut = validToCheckOut;
        FeedbackMessage = feedbackMessage;
    }
    private ArrayList<ConfirmCheckoutOrderResultListModel> getOrderResultListJSON(JSONArray jsonArray) {
        ArrayList<ConfirmCheckoutOrderResultListModel> orderResultListModels = new ArrayList<>();
        // The try is inside the loop, so one failing entry is logged and skipped while later
        // entries are still parsed.
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject object = jsonArray.getJSONObject(i);
                ConfirmCheckoutOrderResultListModel orderResult = new ConfirmCheckoutOrderResultListModel(object);
                orderResultListModels.add(orderResult);
            } catch (Exception e) {
                LLog.d("debugapp","Error: ConfirmCheckoutDataModel : getOrderResultListJSON = " + e.getMessage().toString());
            }
        }
        return orderResultListModels;
    }

    private ArrayList<StoreModel> getStoreTIdsFromJSONArray(JSONArray jsonArray) {
        ArrayList<StoreModel> storeModels = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // An entry needs both keys and a non-blank SellerID; for example {"SellerID":"
                // ","TID":"x"} is skipped. TID itself is not checked and may be empty.
                if (jsonObject.has("SellerID") && jsonObject.has("TID")) {
                    String sellerId = jsonObject.getString("SellerID");
                    if (sellerId != null && !sellerId.trim().isEmpty()) {
                        String sellerTrackingId = jsonObject.getString("TID");
                        StoreModel storeModel = new StoreModel();
                        storeModel.setSellerId(sellerId);
                        storeModel.setSellerTrackingId(sellerTrackingId);
                        storeModels.add(storeModel);
                    }
                }
            } catch (JSONException e) {
                // Only JSONException is caught, which covers a non-object entry; such entries are
                // skipped.
                Utils.printException(e);
            }
        }
        return storeModels;
    }

    /**
     * @return the address
     */
    public ConfirmCheckoutAddressModel getAddress() {
        return Address;
    }
    /**
     * @return the buyerID
     */
    public String getBuyerID() {
        return BuyerID;
    }
    /**
     * @return the config
     */
    public ConfirmCheckoutConfigModel getConfig() {
        return Config;
    }

    /**
     * @return the feedbackMessage
     */
    public String getFeedbackMessage() {
        return FeedbackMessage;
    }
    /**
     * @return the orderResultList
     */
    public ArrayList<ConfirmCheckoutOrderResultListModel> getOrderResultList() {
        return OrderResultList;
    }
    public ArrayList<StoreModel> getSellerTIDList() {
        return SellerTIDList;
    }

    /**
     * @return the validToCheckOut
     */
    public Boolean getValidToCheckOut() {
        return ValidToCheckOut;
    }
    
}
