/*
 * Callback delivering a result code and the room list data.
 */
package com.example.module_music.protocol;

import com.example.module_music.model.RoomListInfo;

public interface IGetRoomListCallback {
    void onGetRoomList(int errorCode, RoomListInfo data);
}
