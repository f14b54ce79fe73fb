package app.music.util;

import android.util.Log;

/**
 * Debug log of the upgrade code.
 */
public final class Logger {

    private static final String TAG = "Upgrade";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
