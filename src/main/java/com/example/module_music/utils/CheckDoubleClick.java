package com.example.module_music.utils;

import android.os.SystemClock;

/**
 * Tells a second click that comes too soon after the last accepted one.
 */
public class CheckDoubleClick {
    private static final long MIN_CLICK_INTERVAL = 500;
    private static long sLastClickTime;

    /**
     * True when less than 500 ms passed since the last accepted click; such a click is not accepted.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (sLastClickTime != 0 && now - sLastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
