/*
 * Receives a result code, message and parsed data from APIBase.postSDKRequest.
 */
package com.example.module_music.protocol;

public interface IPostSDKRequestCallback<T> {
    void onResponse(int errorCode, String errMsg, T data);
}
