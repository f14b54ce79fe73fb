/*
 * Static bridge that forwards WeChat registration to a callback installed by init; before that,
 * registerWechat is a no-op and its callback never fires.
 */
package com.example.base.common;

import android.app.Activity;

import com.example.base.callback.RegisterWxCallBack;

import kotlin.jvm.functions.Function1;

public final class RegisterWxHelper {

    public static final RegisterWxHelper INSTANCE = new RegisterWxHelper();

    private static RegisterWxCallBack callBack;

    private RegisterWxHelper() {

    }

    /**
     * A later call replaces the earlier callback; passing null turns forwarding off.
     */
    public static final void init(RegisterWxCallBack callBack) {
        RegisterWxHelper.callBack = callBack;
    }

    public static final void registerWechat(Activity context, Function1<? super Boolean, Void> callback) {
        if (callBack != null) {
            callBack.registerWechat(context, callback);
        }
    }
}
