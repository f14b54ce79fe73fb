/*
 * Static holder that lets other code share one CTPlayManager and one OnTaskListener; both stay
 * null until their setters run. Every member is static and the constructor is private, so INSTANCE
 * is the only object ever made and carries no state of its own.
 */
package com.example.module_music.manager;

import com.example.module_music.listener.OnTaskListener;

public final class SingleSongManager {

    private static CTPlayManager ctPlayManager;
    private static OnTaskListener onTaskListener;
    public static final SingleSongManager INSTANCE = new SingleSongManager();

    public static final CTPlayManager getCtPlayManager() {
        return ctPlayManager;
    }

    public static final OnTaskListener getOnTaskListener() {
        return onTaskListener;
    }

    public static final void setCtPlayManager(CTPlayManager ctPlayManager) {
        SingleSongManager.ctPlayManager = ctPlayManager;
    }

    public static final void setOnTaskListener(OnTaskListener onTaskListener) {
        SingleSongManager.onTaskListener = onTaskListener;
    }

    private SingleSongManager() {
    }

}
