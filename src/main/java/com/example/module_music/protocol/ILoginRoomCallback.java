/*
 * Callback delivering a result code and a room snapshot after room login.
 */
package com.example.module_music.protocol;

import com.example.module_music.model.notify.NotifyRoomStateUpdateInfo;

public interface ILoginRoomCallback {
    void onLoginRoom(int errorCode, NotifyRoomStateUpdateInfo data);
}
