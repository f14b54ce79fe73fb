package com.example.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stores named timestamps (e.g. when a cached list was last refreshed) and formats dates.
 */
public final class TimeUtils {

    private static volatile TimeUtils instance;

    private final SharedPreferences preferences;

    private TimeUtils(Context context) {
        preferences = context.getSharedPreferences("time_stamps", Context.MODE_PRIVATE);
    }

    public static TimeUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (TimeUtils.class) {
                if (instance == null) {
                    instance = new TimeUtils(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void putTime(String key, long time) {
        preferences.edit().putLong(key, time).apply();
    }

    /**
     * 0 when nothing was stored under the key.
     */
    public long getLongTime(String key) {
        return preferences.getLong(key, 0L);
    }

    /**
     * Today's day of the month, two digits ("01" to "31").
     */
    public static String getTimeToSysDay() {
        return new SimpleDateFormat("dd", Locale.getDefault()).format(new Date());
    }
}
