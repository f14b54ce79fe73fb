/*
 * Receives ConnectivityManager network callbacks and forwards availability and loss to the
 * NetWorkKtvConManager singleton, posting each forward to the main looper.
 */
package com.example.module_music.utils;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.example.module_music.ui.ktvroom.NetWorkKtvConManager;

/**
 * Passes network availability changes to NetWorkKtvConManager on the main thread.
 */
public class NetworkKtvCallbackImpl extends ConnectivityManager.NetworkCallback {
    /**
     * Bound to the main looper, so both forwards run on the main thread whatever thread
     * ConnectivityManager delivers its callbacks on.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onAvailable(@NonNull Network network) {
        mMainHandler.post(() -> NetWorkKtvConManager.getInstance().networkOnAvailable(true));
    }

    @Override
    public void onLost(@NonNull Network network) {
        mMainHandler.post(() -> NetWorkKtvConManager.getInstance().networkOnLost());
    }
}
