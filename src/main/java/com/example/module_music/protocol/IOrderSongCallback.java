/*
 * Callback delivering a result code and the song order result.
 */
package com.example.module_music.protocol;

import com.example.module_music.model.OrderSongInfo;

public interface IOrderSongCallback {
    void onOrderSong(int errorCode, OrderSongInfo orderSongInfo);
}
