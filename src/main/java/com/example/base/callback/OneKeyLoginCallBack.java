/*
 * Contract the host app implements to run a one-key login and report success as a Boolean.
 */
package com.example.base.callback;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public interface OneKeyLoginCallBack {

    void startLogin(Context context,
                    String channelAPPID,
                    Function1<? super Boolean, Void> callback);
}
