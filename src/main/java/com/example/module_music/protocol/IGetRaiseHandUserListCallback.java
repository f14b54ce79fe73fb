/*
 * Callback delivering a result code and the raise-hand user list data.
 */
package com.example.module_music.protocol;

import com.example.module_music.model.gochat.RaiseHandUserInfoData;

public interface IGetRaiseHandUserListCallback {
    void onGetRaiseHandUserList(int errorCode, RaiseHandUserInfoData data);
}
