package com.example.module_music.rtc.callbacks;

import com.example.module_music.rtc.ZGKTVCopyrightedSong;

/**
 * Interface for requesting song information
 *
 */
public interface IZGKTVRequestMusicCallback {

    /**
     * Song information callback
     *
     * @param errorCode error code
     * @param errorMessage error information
     * @param song song information
     */
    void onRequestMusicCallback(int errorCode, String errorMessage, ZGKTVCopyrightedSong song);
}
