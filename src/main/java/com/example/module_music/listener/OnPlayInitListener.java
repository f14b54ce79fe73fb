/*
 * Receives the IServicePlayer once CTPlayManager's service connection yields it.
 */
package com.example.module_music.listener;

import com.example.commponent_play.callback.IServicePlayer;

public interface OnPlayInitListener {
    void enablePeriodWatcher(IServicePlayer player);
}
