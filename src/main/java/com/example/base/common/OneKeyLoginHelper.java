/*
 * Static bridge that forwards one-key login requests to a callback the host app registers with
 * init. Until init runs, or after it is given null, startLogin does nothing and the passed
 * callback is never called.
 */
package com.example.base.common;

import android.content.Context;

import com.example.base.callback.OneKeyLoginCallBack;

import kotlin.jvm.functions.Function1;

public final class OneKeyLoginHelper {

    public static final OneKeyLoginHelper INSTANCE = new OneKeyLoginHelper();

    private static OneKeyLoginCallBack callBack;

    private OneKeyLoginHelper() {

    }

    public static final void init(OneKeyLoginCallBack callBack) {
        OneKeyLoginHelper.callBack = callBack;
    }

    /**
     * The source argument is handed on as the implementation's channelAPPID parameter.
     */
    public static final void startLogin(Context context,
                                        String source,
                                        Function1<? super Boolean, Void> callback) {
        if (callBack != null) {
            callBack.startLogin(context, source, callback);
        }
    }
}
