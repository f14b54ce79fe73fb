/*
 * Callback delivering a result code and one user's information.
 */
package com.example.module_music.protocol;

import com.example.module_music.model.UserInfo;

public interface IGetUserInfoCallback {
    void onGetUserInfo(int errorCode, UserInfo data);
}
