/*
 * Retrofit declaration of the version check: a POST with no body whose reply is a ResponseResult
 * wrapping AppVersionInfo.
 */
package app.upgrade.repository.api;

import com.example.http.api.ResponseResult;

import app.upgrade.repository.model.AppVersionInfo;

import retrofit2.Call;
import retrofit2.http.POST;

/**
 * 更新 api 服务类
 */
public interface UpgradeApi {

    @POST("/ttmusic-gateway/ttmusic-appconfig/appVersion/selectAppVersion")
    Call<ResponseResult<AppVersionInfo>> fetchAppVersion();

}
