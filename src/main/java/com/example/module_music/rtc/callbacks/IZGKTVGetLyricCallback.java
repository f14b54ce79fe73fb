package com.example.module_music.rtc.callbacks;

import lyric.model.LyricData;

/**
 * Reports the result of a lyric request together with its lyric data.
 */
public interface IZGKTVGetLyricCallback {
    /**
     * Callback content information include lyric
     *
     * @param errorCode error code
     * @param msg message
     * @param lyricData lyric data
     */
    void onGetLyricCallback(int errorCode, String msg, LyricData lyricData);
}
