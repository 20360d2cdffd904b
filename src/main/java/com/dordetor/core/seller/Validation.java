package com.dordetor.core.seller;

/**
 * Input checks for the seller search forms.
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
