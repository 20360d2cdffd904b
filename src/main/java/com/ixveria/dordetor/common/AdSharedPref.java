/*
 * Stores one long value, the next time an ad may be shown, under a single key in the private
 * "adsharedpref" preferences file; the getter returns 0 when nothing has been saved yet.
 */
package com.ixveria.dordetor.common;

import android.content.Context;
import android.content.SharedPreferences;

public class AdSharedPref {
    private static final String FILENAME = "adsharedpref";
    private static final String LASTSHOWN_KEY = "lastshown";

    public static void setNextAdShowTime(Context context, long time) {
        SharedPreferences share = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putLong(LASTSHOWN_KEY, time);
        // commit() writes synchronously, so a getNextAdShowTime call made right after this returns
        // the new value.
        editor.commit();
    }

    public static long getNextAdShowTime(Context context) {
        SharedPreferences share = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        return share.getLong(LASTSHOWN_KEY, 0);
    }
}
