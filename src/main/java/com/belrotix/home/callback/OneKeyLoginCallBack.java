package com.belrotix.home.callback;

import android.content.Context;

import i.s.b.l_2;

/**
 * Hook the app supplies to start one-key login for a phone number.
 */
public interface OneKeyLoginCallBack {

    /**
     * start login
     * @param context 当前Context
     * @param callback app回调
     */
    void startLogin(Context context, String phone, l_2<? super Boolean, Void> callback);
}
