package com.example.module_music.rtc.callbacks;

/**
 * SDK request callback
 *
 */
public interface ISDKRequestCallback {

    /**
     * Request callback
     *
     * @param errorCode error code
     * @param msg error reason
     * @param data response data
     */
    void onResponse(int errorCode, String msg, String data);
}
