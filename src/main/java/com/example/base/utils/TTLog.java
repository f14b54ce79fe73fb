package com.example.base.utils;

/**
 * The app's logger switch and log levels.
 */
public final class TTLog {

    public static final TTLog INSTANCE = new TTLog();

    public static final String LINE_SEPARATOR = System.getProperty("line.separator", "\n");

    private boolean enable;

    private TTLog() {
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * Log levels, in android.util.Log's order.
     */
    public enum Priority {
        VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT
    }
}
