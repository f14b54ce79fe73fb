package com.belrotix.common;

import android.app.Application;

/**
 * The Application, for code that has no Context; set by MusicApplication once the agreement is
 * stored.
 */
public final class ContextHolder {

    public static Application application;

    private ContextHolder() {
    }
}
