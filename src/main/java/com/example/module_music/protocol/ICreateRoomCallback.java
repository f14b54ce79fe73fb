/*
 * Callback delivering a result code and a room snapshot after room creation.
 */
package com.example.module_music.protocol;

import com.example.module_music.model.notify.NotifyRoomStateUpdateInfo;

public interface ICreateRoomCallback {
    void onCreateRoom(int errorCode, NotifyRoomStateUpdateInfo roomInfo);
}
