/*
 * Hands a RoomInfo to listeners when the song being sung changes.
 */
package com.example.module_music.ui.ktvroom.callback;

import com.example.module_music.model.RoomInfo;

/**
 * @Description 正在演唱的歌曲
*/
public interface IPlayingSongUpdateCallback {
    void onPlayingSongUpdateCallback(RoomInfo roomInfo);
}
