package com.example.base.utils;

import android.app.Activity;

/**
 * Activity checks for callbacks that may arrive after the screen is gone.
 */
public final class ActivityCollector {

    private ActivityCollector() {
    }

    /**
     * True for null, destroyed or finishing activities.
     */
    public static boolean isInvalidActivity(Activity activity) {
        return activity == null || activity.isDestroyed() || activity.isFinishing();
    }
}
