/*
 * Handles the reply to the WeChat bind request. When the result succeeds and carries user data, it
 * stores the data in the shared User and reports true to the caller's callback. On a transport
 * failure it reports false and shows a toast. A reply that is unsuccessful or has no data calls
 * neither, so the caller hears nothing back.
 */
package com.belrotix.home.repository;

import app.toast.ToastUtils;

import com.example.base.base.App;
import com.example.base.base.User;
import com.example.base.base.UserInfo;
import com.example.http.api.ResponseResult;

import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BindWxInfoCallback implements Callback<ResponseResult<UserInfo>> {


    public final Function1<Boolean, Void> callback;

    public BindWxInfoCallback(Function1<? super Boolean, Void> callback) {
        // The unchecked cast narrows the wildcard so that invoke can take a Boolean. The callback
        // may be null, and each place that uses it checks for that.
        this.callback = (Function1<Boolean, Void>) callback;
    }


    @Override
    public void onFailure(Call<ResponseResult<UserInfo>> call, Throwable t) {
        Function1<Boolean, Void> callback = this.callback;
        if (callback != null) {
            callback.invoke(false);
        }
        ToastUtils.showLeftToast(App.getContext(), "微信登录失败,请重新登录");
    }

    @Override
    public void onResponse(Call<ResponseResult<UserInfo>> call, Response<ResponseResult<UserInfo>> response) {
        ResponseResult<UserInfo> result = response.body();
        if (result != null && result.isSuccessful()) {
            ResponseResult<UserInfo> body = response.body();
            if (body != null) {
                UserInfo data = body.getData();
                if (data != null) {
                    Function1<Boolean, Void> mCallBack = this.callback;
                    // The user is injected before the callback runs, so a caller reacting to true
                    // already sees the new user data.
                    User.INSTANCE.inject(data);
                    if (mCallBack != null) {
                        mCallBack.invoke(true);
                    }
                }
            }
        }
    }
}
