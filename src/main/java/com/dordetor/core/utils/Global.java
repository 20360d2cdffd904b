package com.dordetor.core.utils;

/**
 * Process-wide holder for data too large to pass in an Intent. The product description is set
 * just before ProductDescriptionActivity starts and cleared when that activity is destroyed.
 */
public class Global {

    private static Global instance;

    private String productDescriptionData;

    private Global() {
    }

    public static synchronized Global getInstance() {
        if (instance == null) {
            instance = new Global();
        }
        return instance;
    }

    public String getProductDescriptionData() {
        return productDescriptionData;
    }

    public void setProductDescriptionData(String productDescriptionData) {
        this.productDescriptionData = productDescriptionData;
    }
}
