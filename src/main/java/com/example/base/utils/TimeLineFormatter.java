/*
 * Formats a second count as a clock string.
 */
package com.example.base.utils;

public class TimeLineFormatter {
    public static String format(long seconds) {
        // From one hour up the hours are shown, so 3725 gives 01:02:05, while 125 gives 02:05.
        if (seconds >= 3600) {
            long h = seconds / 3600;
            long diff = seconds % 3600;
            long mi = diff / 60;
            long ss = diff % 60;
            return String.format("%02d:%02d:%02d", h, mi, ss);
        }
        long mi = seconds / 60;
        long ss = seconds % 60;
        return String.format("%02d:%02d", mi, ss);
    }
}
