/*
 * Applies the user-info reply. When the body is present, reports success and carries data, that
 * data goes into the shared User through inject. Any other reply, and any transport failure,
 * leaves User unchanged and reports nothing.
 */
package com.belrotix.home.repository;

import com.example.base.base.User;
import com.example.base.base.UserInfo;
import com.example.http.api.ResponseResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GetUserInfoCallback implements Callback<ResponseResult<UserInfo>> {


    @Override
    public void onFailure(Call<ResponseResult<UserInfo>> call, Throwable t) {

    }

    @Override
    public void onResponse(Call<ResponseResult<UserInfo>> call, Response<ResponseResult<UserInfo>> response) {
        ResponseResult<UserInfo> result = response.body();
        if (result != null && result.isSuccessful()) {
            ResponseResult<UserInfo> body = response.body();
            if (body != null) {
                UserInfo data = body.getData();
                // A successful result with no data leaves the current user exactly as it was.
                if (data != null) {
                    User.INSTANCE.inject(data);
                }
            }
        }

    }
}
