/*
 * Callback that is given a URL and returns whether it handled it.
 */
package com.belrotix.home.callback;

import android.content.Context;

public interface URLHandlerCallBack {

    boolean handleURL(Context context, String url);
}
