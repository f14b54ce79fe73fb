package com.example.module_music.rtc.callbacks;

import im.zego.zegoexpress.ZegoCopyrightedMusic;
import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.constants.ZegoCopyrightedMusicPlaybackState;

/**
 * Copyrighted music player update listener
 *
 */
public interface IZGKTVPlayerUpdateListener {

    /**
     * Player state updates
     *
     * @param copyrightedMusic copyrighted music instance
     * @param mediaPlayer media player instance
     * @param state playback status
     * @param errorCode error code
     */
    void onPlaybackStateUpdate(ZegoCopyrightedMusic copyrightedMusic, ZegoMediaPlayer mediaPlayer, ZegoCopyrightedMusicPlaybackState state, int errorCode);

    /**
     * Playback progress updates
     *
     * @param copyrightedMusic copyrighted music instance
     * @param mediaPlayer media player instance
     * @param progress progress
     */
    void onPlaybackProgressUpdate(ZegoCopyrightedMusic copyrightedMusic, ZegoMediaPlayer mediaPlayer, long progress);
}
