/*
 * User-facing message texts for connection, parsing and general failures. The fields are public
 * static but not final, so any code can replace a message at runtime; XMLPARSE_EX and
 * NULLPOINTER_EX hold identical text.
 */
package com.dordetor.library.common;

public class ErrorMessage {
    public static String CONNECTIVITY_ISSUE = "There was an error while connecting to server. Kindly check your internet connection.";
    public static String XMLPARSE_EX = "There was an error while getting response. Please try again later. If this happen again, you may report to our feedback. Thank you.";
    public static String NULLPOINTER_EX = "There was an error while getting response. Please try again later. If this happen again, you may report to our feedback. Thank you.";
    public static String EXCEPTIONS = "There was an unknown error. Kindly please report this to our feedback. Thanks.";
    public static String PRODUCT_DETAIL_NULL = "Product detail has been removed. Please try again later.";
    public static String OPEN_WEB_BROWSER_ER = "There was an error while opening web browser. Do you have any web browser?";
}
