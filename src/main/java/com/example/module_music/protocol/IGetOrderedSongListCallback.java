/*
 * Callback delivering a result code and the ordered song list data.
 */
package com.example.module_music.protocol;

import com.example.module_music.model.OrderedSongInfo;

public interface IGetOrderedSongListCallback {
    void onGetOrderedSongList(int errorCode, OrderedSongInfo data);
}
