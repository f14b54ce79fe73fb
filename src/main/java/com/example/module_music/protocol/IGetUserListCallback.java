/*
 * Callback delivering a result code and the user list data.
 */
package com.example.module_music.protocol;

import com.example.module_music.model.UserInfoData;

public interface IGetUserListCallback {
    void onGetUserList(int errorCode, UserInfoData data);
}
