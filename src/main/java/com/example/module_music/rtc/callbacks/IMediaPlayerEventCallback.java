package com.example.module_music.rtc.callbacks;

import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.entity.ZegoNetworkTimeInfo;

/**
 * Media player event callback
 */
public interface IMediaPlayerEventCallback {

    /**
     * When the state of MediaPlayer changes, the callback will be triggered.
     *
     * @param state The state of playback
     */
    void onMediaPlayerStateUpdate(ZegoMediaPlayerState state);

    /**
     * Playback progress callback.
     *
     * @param currentProgress Music playback progress (milliseconds)
     * @param networkTimeInfo Current UTC format timestamp related information
     */
    void onMediaPlayerPlayingProgress(long currentProgress, ZegoNetworkTimeInfo networkTimeInfo);

    /**
     * The callback is triggered when the load status is changed.
     *
     * @param errorCode Error code.
     */
    void onMediaPlayerLoadStatus(int errorCode);
}
