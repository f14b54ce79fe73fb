package com.example.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide key-value store with MMKV's static helper API. MMKV's native library does not load on
 * a plain JVM, so the values live in SharedPreferences under MMKV's default store name.
 */
public final class MMKVSpUtils {

    private static final String STORE_NAME = "mmkv.default";

    private static SharedPreferences preferences;

    private MMKVSpUtils() {
    }

    /**
     * Must run before any get or put, as MMKV.initialize must.
     */
    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences store() {
        if (preferences == null) {
            throw new IllegalStateException("MMKVSpUtils.init() has not been called");
        }
        return preferences;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return store().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        // commit, like MMKV, writes before returning
        store().edit().putBoolean(key, value).commit();
    }

    public static String getString(String key, String defaultValue) {
        return store().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        store().edit().putString(key, value).commit();
    }
}
