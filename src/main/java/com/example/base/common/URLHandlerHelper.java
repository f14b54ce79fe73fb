/*
 * Static bridge that routes URLs to a handler the host app registers with init, returning false
 * whenever no handler is set.
 */
package com.example.base.common;

import android.content.Context;

import com.example.base.callback.URLHandlerCallBack;

import java.util.Map;

public final class URLHandlerHelper {

    private static URLHandlerCallBack callBack;

    public static final URLHandlerHelper INSTANCE = new URLHandlerHelper();

    private URLHandlerHelper() {

    }

    public static final void init(URLHandlerCallBack callBack) {
        URLHandlerHelper.callBack = callBack;
    }

    /**
     * Passes null as the extra parameters, so a handler must accept a null map.
     */
    public static final boolean post(Context context, String url) {
        if (callBack == null) {
            return false;
        } else {
            return callBack.handleURL(context, url, null);
        }
    }

    /**
     * With no handler the result is false, so a caller cannot tell a missing handler from a
     * handler that returned false.
     */
    public static final boolean post(Context context, String url, Map<String, String> extras) {
        if (callBack == null) {
            return false;
        } else {
            return callBack.handleURL(context, url, extras);
        }
    }
}
