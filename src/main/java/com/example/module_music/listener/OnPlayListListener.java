/*
 * CTPlayManager relays the service's current playing key and playing state to these.
 */
package com.example.module_music.listener;

/**
 * @Description: 监听播放的列表切换是否是本列表
 */
public interface OnPlayListListener {
    void onPlaySwitch(String currentPlayingKey);
    void onIsPlayingChanged(boolean isPlay);
}
