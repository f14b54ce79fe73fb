package com.example.base.base.ktx;

import android.content.res.Resources;

/**
 * dp to px conversion with the system display density.
 */
public final class DpKt {

    private DpKt() {
    }

    public static int getDp(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
