package com.sdk.init.core;

import android.content.Context;
import android.util.Log;

/**
 * Starts the third-party SDKs once the privacy agreement is stored. Those SDKs are not part of
 * this build, so it only logs and reports the result to the callback.
 */
public final class InitHelper {

    public static final InitHelper instance = new InitHelper();

    private InitHelper() {
    }

    /**
     * callback may be null.
     */
    public void init(Context context, InitCallback callback) {
        Log.d("InitHelper", "init " + context.getPackageName());
        if (callback != null) {
            callback.onInitFinished(true);
        }
    }

    public interface InitCallback {
        void onInitFinished(boolean success);
    }
}
