package com.example.base.config;

import com.example.base.utils.MMKVSpUtils;

/**
 * App-wide flags kept in the key-value store.
 */
public final class AppConfig {

    // Set once the user accepts the user agreement and the privacy policy.
    private static final String KEY_AGREEMENT = "key_agreement";

    private AppConfig() {
    }

    public static boolean hasAgreement() {
        return MMKVSpUtils.getBoolean(KEY_AGREEMENT, false);
    }

    public static void putAgreement() {
        MMKVSpUtils.putBoolean(KEY_AGREEMENT, true);
    }
}
