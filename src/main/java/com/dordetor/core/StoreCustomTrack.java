/*
 * Keeps one shared tracker object that holds the Application and a store analytics id. getInstance
 * creates it on the first call and, on every call, overwrites the id with the given store name;
 * the Application from later calls is ignored. Every reporting method has an empty body, so
 * calling it has no effect.
 */
package com.dordetor.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class StoreCustomTrack {
    private static StoreCustomTrack instance;
    public Application app;
    public String storeAnalyticsId;



    /**
     * A direct constructor call makes an object separate from the shared instance that getInstance
     * returns.
     */
    public StoreCustomTrack(Application _app) {
        this.app = _app;
    }

    /**
     * For example, getInstance(appA, "x") followed by getInstance(appB, "y") returns the same
     * object, still holding appA but now holding the id "y".
     */
    public static StoreCustomTrack getInstance(Application _app, String _storeName) {
        if(instance == null){
            instance = new StoreCustomTrack(_app);
        }
        instance.storeAnalyticsId = _storeName;
        return instance;
    }

    public static void startReportActivity(Context context, Activity targetActivity){
    }

    public static void stopReportActivity(Context context, Activity targetActivity){
    }


    public void sendEcommerceEnhancedCheckoutOption(int step, String option, String productAction){
    }
    public void sendEcommerceEnhancedProductAction(String productId, String productName, String productCateg, String productBrand, String productVariant, String actionType) {
    }



    public void sendEcommerceEnhancedProductImpression(String productId, String productName, String productCateg, String productBrand, String productList){

    }

    public void sendEcommerceEnhancedItem(String productId, String productName, String productCateg, String productBrand, double price, int qty, String couponCode){
    }

    public void sendEvent(String Category, String Action, String Label, long optVal){
    }

    public void sendScreenTracker(String screenName){

    }

    public void sendTimingTracker(String category, long timeInMs, String name, String label){

    }

}
