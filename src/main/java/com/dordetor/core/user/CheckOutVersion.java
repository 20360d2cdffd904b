/*
 * Reads and writes one checkout-version string in the User.KEY shared preferences, and offers int
 * constants naming the numbers 0 through 6.
 */
package com.dordetor.core.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.dordetor.library.util.LLog;

public class CheckOutVersion {

    private Context context;
    private static final String CHECK_OUT_VERSION = "dordetor_user_checkoutversion";
    public static final int CHECK_OUT_VERSION_ZERO = 0;
    public static final int CHECK_OUT_VERSION_ONE = 1;
    public static final int CHECK_OUT_VERSION_TWO = 2;
    public static final int CHECK_OUT_VERSION_THREE = 3;
    public static final int CHECK_OUT_VERSION_FOUR = 4;
    public static final int CHECK_OUT_VERSION_FIVE = 5;
    public static final int CHECK_OUT_VERSION_SIX = 6;

    public String getCheckOutVersionLocal() {
        SharedPreferences pref = context.getSharedPreferences(User.KEY, Context.MODE_PRIVATE);
        // With nothing stored, the text "6" is returned, matching CHECK_OUT_VERSION_SIX.
        String checkoutversion = pref.getString(CHECK_OUT_VERSION, String.valueOf(6));
        LLog.d("DordetorDebug", "checkoutversion is  " + checkoutversion);
        return checkoutversion;
    }

    public void saveCheckOutVersionLocal(String checkoutversion) {
        // Null or empty input is ignored, so the previously stored version, or the default, stays
        // in place.
        if (checkoutversion==null || checkoutversion.isEmpty()) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(User.KEY, Context.MODE_PRIVATE).edit();
        editor.remove(CHECK_OUT_VERSION);
        editor.putString(CHECK_OUT_VERSION,checkoutversion);
        // apply writes to disk asynchronously, but a following getCheckOutVersionLocal on the same
        // preferences already sees the new value.
        editor.apply();
    }



    public CheckOutVersion(Context context){
        this.context = context;
    }


}
