/*
 * Receives a result code, message and parsed data from APIBase.asyncPost.
 */
package com.example.module_music.protocol;

public interface IAsyncPostCallback<T> {
    void onResponse(int errorCode, String errMsg, T data);
}
