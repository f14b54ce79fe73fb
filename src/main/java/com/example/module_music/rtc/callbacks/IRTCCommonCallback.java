package com.example.module_music.rtc.callbacks;

/**
 * App requests, API callbacks common callback.
 *
 */
public interface IRTCCommonCallback {

    /**
     * Response callback
     *
     * @param errorCode   error code
     */
    void onRTCCallback(int errorCode);
}
