package com.dordetor.core.profile;

/**
 * Input checks for the order search form.
 */
public class Validation {

    /**
     * True for null, "" or text made only of whitespace, so "  " counts as empty and " 12 " does
     * not.
     */
    public static boolean isEmptyString(String s) {
        return s == null || s.trim().length() == 0;
    }
}
