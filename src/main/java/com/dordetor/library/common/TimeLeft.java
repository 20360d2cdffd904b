/*
 * Formats a count of seconds, given as a decimal string, as its two largest units, such as days
 * and hours.
 */
package com.dordetor.library.common;

public class TimeLeft {

    public static String convertTime(String strTime) {

        // Seconds
        int int_seconds = Integer.parseInt(strTime);
        int sec = int_seconds % 60;

        // Minutes
        int_seconds = int_seconds / 60;
        int min = int_seconds % 60;

        // Hours
        int_seconds = int_seconds / 60;
        int hr = int_seconds;

        // Days
        hr = hr % 24;
        int_seconds = int_seconds / 24;
        int day = int_seconds;

        // For 90061 seconds the steps give sec 1, min 1, hr 1 and day 1, so the result is "1 d 1 h
        // "; zero gives an empty string.
        if (day > 0)
            return day + " d " + hr + " h ";
        else if (hr > 0)
            return hr + " h " + min + " m ";
        else if (min > 0)
            return min + " m " + sec + " s";
        else if (sec > 0)
            return min + " m " + sec + " s";
        else
            return "";
    }

    public void main() {
    }
}
