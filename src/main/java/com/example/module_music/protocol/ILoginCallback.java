/*
 * Login callback passing a result code and LoginInfo; the type parameter appears in no method.
 */
package com.example.module_music.protocol;

import com.example.module_music.model.LoginInfo;

public interface ILoginCallback<T> {
    void onLogin(int errorCode, LoginInfo data);
}
