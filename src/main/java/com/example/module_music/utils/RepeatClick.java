/*
 * Reports whether this call came within 800 ms of the previous one, across all callers, because
 * the timestamp is a single static field.
 */
package com.example.module_music.utils;

public class RepeatClick {
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        // The timestamp updates on every call, so steady tapping faster than 800 ms keeps
        // returning true.
        if (timeD < 800) {
            return true;
        }
        return false;
    }


}
