package com.dordetor.library.common;

/**
 * Makes any string safe to keep in SharedPreferences, whose XML file cannot hold control
 * characters. quote writes a backslash as "\\" and each control character (and each lone
 * surrogate) as "\\uXXXX"; unquote turns those escapes back into the original characters, so
 * unquote(quote(s)) equals s. Text holding no backslash is returned by unquote as it is, which
 * also covers values saved before quoting.
 */
public class PrefQuote {

    public static String quote(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder quoted = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\') {
                quoted.append("\\\\");
            } else if (c < 0x20 || (c >= 0x7F && c <= 0x9F) || Character.isSurrogate(c)
                    || c == 0xFFFE || c == 0xFFFF) {
                quoted.append(String.format("\\u%04x", (int) c));
            } else {
                quoted.append(c);
            }
        }
        return quoted.toString();
    }

    public static String unquote(String value) {
        if (value == null || value.indexOf('\\') < 0) {
            return value;
        }
        StringBuilder unquoted = new StringBuilder(value.length());
        int i = 0;
        while (i < value.length()) {
            char c = value.charAt(i);
            if (c == '\\' && i + 1 < value.length() && value.charAt(i + 1) == '\\') {
                unquoted.append('\\');
                i += 2;
            } else if (c == '\\' && i + 6 <= value.length() && value.charAt(i + 1) == 'u'
                    && isHex(value, i + 2, i + 6)) {
                unquoted.append((char) Integer.parseInt(value.substring(i + 2, i + 6), 16));
                i += 6;
            } else {
                unquoted.append(c);
                i++;
            }
        }
        return unquoted.toString();
    }

    private static boolean isHex(String value, int start, int end) {
        for (int i = start; i < end; i++) {
            if (Character.digit(value.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
