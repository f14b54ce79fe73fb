/*
 * Callback delivering a result code and the room information data.
 */
package com.example.module_music.protocol;

import com.example.module_music.model.RoomInfo;

public interface IGetRoomInfoCallback {
    void onGetRoomInfo(int errorCode, RoomInfo data);
}
