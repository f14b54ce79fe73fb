package com.example.module_music.rtc.callbacks;

import im.zego.zegoexpress.constants.ZegoCopyrightedMusicPlaybackState;

/**
 * ZGKTV Copyrighted Song Library Callbacks.
 */
public interface IZGKTVCopyrightedSongCallback {

    /**
     * Status update
     *
     * @param state playback status  {@link ZegoCopyrightedMusicPlaybackState}
     * @param errorCode error code
     */
    void onPlaybackStateUpdate(ZegoCopyrightedMusicPlaybackState state, int errorCode);

    /**
     * Playback progress updates
     *
     * @param progress Playback progress (in milliseconds)
     */
    void onPlaybackProgressUpdate(long progress);

    /**
     * Loading progress update
     *
     * @param progress load progress
     */
    void onLoadProgressUpdate(float progress);
}
