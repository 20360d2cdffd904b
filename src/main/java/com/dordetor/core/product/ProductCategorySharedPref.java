/*
 * Keeps a map from category ID to category name in the private "prodCat" shared preferences,
 * written with a synchronous commit. Reading an ID that was never stored returns "".
 */
package com.dordetor.core.product;

import android.content.Context;
import android.content.SharedPreferences;

public class ProductCategorySharedPref {
    static String sharedPref = "prodCat";

    /**
     * Uses the application context, so the preferences do not depend on the caller's lifetime. A
     * repeated ID overwrites the stored name.
     */
    public static void addProductCategory(Context context, String strCatId, String strCatName) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(sharedPref, Context.MODE_PRIVATE).edit();
        editor.putString(strCatId, strCatName);
        editor.commit();
    }

    public static String getProductCategory(Context context, String strCatId) {
        SharedPreferences shprefs = context.getApplicationContext().getSharedPreferences(sharedPref, Context.MODE_PRIVATE);
        return shprefs.getString(strCatId, "");
    }
}
