/*
 * Converts dp to pixels with the Context's density and rounds half up: 3 dp at density 1.5 gives
 * 5.
 */
package com.example.base.utils;

import android.content.Context;

public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
