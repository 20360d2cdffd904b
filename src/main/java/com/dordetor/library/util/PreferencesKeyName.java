/*
 * Holds string constants named as preference keys; the fields are public and not final.
 */
package com.dordetor.library.util;

public class PreferencesKeyName {
    public static String PREF_USER_PRACTICE = "PREF_USER_PRACTICE";

    public static String PREF_USER_PRACTICE_KEY_ADDRESS_ID = "PREF_USER_PRACTICE_ADDR_ID";
    public static String PREF_USER_PRACTICE_KEY_COURIER_TYPE = "PREF_USER_PRACTICE_COURIER_TYPE";


}
