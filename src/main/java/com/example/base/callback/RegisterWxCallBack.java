/*
 * Contract the host app implements to register with WeChat and report the outcome as a Boolean.
 */
package com.example.base.callback;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

public interface RegisterWxCallBack {

    void registerWechat(Activity context, Function1<? super Boolean, Void> createOrderCallback);
}
