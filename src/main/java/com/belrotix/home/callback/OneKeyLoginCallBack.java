package com.belrotix.home.callback;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * Hook the app supplies to start one-key login for a phone number.
 */
public interface OneKeyLoginCallBack {

    /**
     * start login
     * @param context 当前Context
     * @param callback app回调
     */
    void startLogin(Context context, String phone, Function1<? super Boolean, Void> callback);
}
