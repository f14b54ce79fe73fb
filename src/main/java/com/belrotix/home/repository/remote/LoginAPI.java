/*
 * Retrofit declarations for account calls: device registration, binding, user info, cancellation
 * and logout. Each returns a Call wrapping ResponseResult. Only bindWeChat sends a body, which the
 * Retrofit converter serializes from WXBindUserInfo.
 */
package com.belrotix.home.repository.remote;

import com.example.base.base.UserInfo;
import com.example.http.api.ResponseResult;
import com.belrotix.bean.wxapi.WXBindUserInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginAPI {


    @POST("/ttmusic-gateway/ttmusic-customer/login/deviceRegister")
    Call<ResponseResult<UserInfo>> deviceRegister();

    @POST("/ttmusic-gateway/ttmusic-customer/login/bind")
    Call<ResponseResult<UserInfo>> bindWeChat(@Body WXBindUserInfo wxBindUserInfo);

    @POST("/ttmusic-gateway/ttmusic-customer/user/info")
    Call<ResponseResult<UserInfo>> getUserInfo();

    /**
     * Cancellation and logout carry a plain String payload rather than UserInfo.
     */
    @POST("/ttmusic-gateway/ttmusic-account/login/cancellation")
    Call<ResponseResult<String>> cancellationUser();

    @POST("/ttmusic-gateway/ttmusic-account/login/logout")
    Call<ResponseResult<String>> logoutUser();

}
