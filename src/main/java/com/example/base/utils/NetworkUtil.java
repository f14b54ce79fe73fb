/*
 * Reports whether the device has an active network, through a static entry point that forwards to
 * a single nested Companion instance. The check only asks the connectivity service whether some
 * network is active. It does not test whether that network reaches the internet.
 */
package com.example.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

public final class NetworkUtil {
    public static final Companion Companion = new Companion();

    public static final boolean isNetworkAvailable(Context context){
        return Companion.isNetworkAvailable(context);
    }

    public static final class Companion {
        private Companion(){
        }

        public final boolean isNetworkAvailable(Context context) {
            // The literal is the connectivity service name; a missing service or a different type
            // leaves connectivityManager null and the result false.
            Object service = context.getSystemService("connectivity");
            //判断是否为空，同时进行类型转换
            if (!(service instanceof ConnectivityManager)) {
                service = null;
            }
            //将类型转换后的值返回给变量service
            ConnectivityManager connectivityManager = (ConnectivityManager) service;
            boolean result = false;
            //Build.VERSION.SDK_INT获取当前系统的大版本号值
            //Build.VERSION_CODES是条件判断的数值
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //判断connectivityManager是否空
                if (connectivityManager != null) {
                    // On API 23 (M) and later, an active Network object alone counts as available.
                    Network network = connectivityManager.getActiveNetwork();
                    //判断network是否为空
                    if (network != null) {
                        //不为空，网络可用
                        result = true;
                    }
                }
            } else if (connectivityManager != null) {
                //获取当前活动网络的信息
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                //info不为空，网络可用
                if (info != null) {
                    result = true;
                }
            }
            return result;
        }
    }
}
