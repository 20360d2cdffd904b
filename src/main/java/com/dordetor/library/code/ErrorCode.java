/*
 * Holds string error codes; ERROR_JSON_PARSE marks a failure to parse JSON.
 */
package com.dordetor.library.code;

public class ErrorCode {
    public static final String ERROR_JSON_PARSE = "0101";
}
