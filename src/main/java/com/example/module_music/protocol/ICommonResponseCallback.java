/*
 * Callback that reports only an integer result code, with no data or message.
 */
package com.example.module_music.protocol;

public interface ICommonResponseCallback {
    void onResponse(int errorCode);
}
