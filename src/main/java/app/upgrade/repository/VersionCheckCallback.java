/*
 * Handles the result of the version check request. The data of every response is logged as JSON.
 * Only a successful body that carries non-null version data is published through
 * StateHolder.stateLiveData. Failures are only logged and publish nothing.
 */
package app.upgrade.repository;

import android.util.Log;

import com.example.base.utils.GsonUtil;
import com.example.http.api.ResponseResult;

import app.state2.StateHolder;
import app.upgrade.repository.model.AppVersionInfo;
import app.music.util.Logger;
import app.core.util.text.StringBuilderHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 版本更新请求回调
 */
public final class VersionCheckCallback implements Callback<ResponseResult<AppVersionInfo>> {

    @Override
    public void onResponse(final Call<ResponseResult<AppVersionInfo>> call, final Response<ResponseResult<AppVersionInfo>> response) {
        ResponseResult result = (ResponseResult) StringBuilderHelper.requireBody(call, "call", response, "response");
        Log.d(" UpgradeRepository", GsonUtil.toJson(result == null ? null : (AppVersionInfo) result.getData()));
        // isSuccessful is the ResponseResult payload's own flag, so a reply whose payload reports
        // failure publishes nothing.
        if (response.body() != null && response.body().isSuccessful()) {
            ResponseResult<AppVersionInfo> body = response.body();
            if (body != null) {
                // 待提示用户的升级信息
                AppVersionInfo d = body.getData();
                if (d != null) {
                    StateHolder stateHolder = StateHolder.instance;
                    // This is the only place a check result leaves this class; with null data
                    // nothing is set, so observers keep their previous value.
                    StateHolder.stateLiveData.setValue(d);
                    Logger.log("显示更新弹窗 , 是否强更 : " + GsonUtil.toJson(d));
                }
            }
        }
    }

    @Override
    public void onFailure(final Call<ResponseResult<AppVersionInfo>> call, final Throwable t) {
        // String.valueOf turns a null message into the text "null".
        Log.d(" UpgradeRepository", String.valueOf(t.getMessage()));
    }
}
