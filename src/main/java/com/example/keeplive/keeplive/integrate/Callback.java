/*
 * Hooks that a host app adds to Config.callBack to receive keep-alive events; LocalService's timer
 * calls timeTick on each one once per minute.
 */
package com.example.keeplive.keeplive.integrate;

import android.content.Context;
import android.content.Intent;

import java.util.Date;

public interface Callback {

    void onRuning();

    void onStop();

    /**
     * 时间变化回调
     */
    void timeTick(Context context, Date date);

    /**
     * 锁屏状态回调
     */
    void lockStateCallback(Context context, String action, Intent intent);


    /**
     * 锁屏状态回调
     */
    void lockStateCallback(String className, Intent intent);

}
