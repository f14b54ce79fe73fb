/*
 * Contract the host app implements to handle a URL with optional extra parameters, returning a
 * boolean result.
 */
package com.example.base.callback;

import android.content.Context;

import java.util.Map;

public interface URLHandlerCallBack {

    boolean handleURL(Context context, String urlString,
                      Map<String, String> additionalParams);
}
