/*
 * Handles the result of a WeChat authorization started on the login screen. On success the code
 * goes through two chained Retrofit calls, the token exchange and then the profile request using
 * its token and openid, and the profile is then bound. Each step that touches the activity first
 * checks it through ActivityCollector. A failure of either HTTP call ends in one toast.
 */
package app.login.wechat;

import android.app.Activity;

import app.net.ApiConfig;
import app.net.RetrofitFactory;
import app.toast.ToastUtils;

import com.belrotix.bean.wxapi.WXAuthObject;
import com.belrotix.bean.wxapi.WXBindUserInfo;
import com.belrotix.bean.wxapi.WXUserInfo;
import com.belrotix.home.repository.HomeRepository;
import com.example.base.utils.ActivityCollector;

import kotlin.jvm.functions.Function1;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import wechat.login.WXApiService;
import wechat.login.WXLoginCallback;

/**
 * Result of the WeChat authorization started on the login screen. The auth code is exchanged for
 * the access token and the WeChat profile (/sns/*, on the backend host as in the web module),
 * which is then bound to the user through HomeRepository.bindWxInfo; a successful bind closes
 * the login screen.
 */
public final class WxLoginResultCallback extends WXLoginCallback {
    /**
     * Kept until the last callback returns; every use first checks that it is still valid.
     */
    public final Activity activity;

    public WxLoginResultCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String data) {
        // A result that arrives after the screen has closed is dropped.
        if (ActivityCollector.isInvalidActivity(activity)) {
            return;
        }
        if (code != 0) {
            // 1 error (e.g. WeChat not installed), 2 cancelled; data carries the message
            if (code == 1) {
                // Only errors are toasted; any other non-zero code, such as a cancel, ends
                // silently.
                ToastUtils.showToast(activity, data);
            }
            return;
        }
        // Built through RetrofitFactory, so both callbacks below run on the main thread.
        final WXApiService api = RetrofitFactory.create(new ApiConfig().host()).create(WXApiService.class);
        // On success data is the auth code; the last argument is the grant type of the code
        // exchange.
        api.getAccessToken("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", data, "authorization_code")
                .enqueue(new Callback<WXAuthObject>() {
                    @Override
                    public void onResponse(Call<WXAuthObject> call, Response<WXAuthObject> response) {
                        // body() is null for a non-2xx answer, which is handled like a missing
                        // token.
                        WXAuthObject auth = response.body();
                        if (auth == null || auth.access_token == null || auth.openid == null) {
                            // Calls this callback's own onFailure, so a bad answer and a network
                            // error end in the same toast.
                            onFailure(call, new IllegalStateException("no access token"));
                            return;
                        }
                        // The token and openid from the first answer identify the user; the last
                        // argument asks for the profile in Chinese.
                        api.getUserInfo(auth.access_token, auth.openid, "zh_CN").enqueue(new Callback<WXUserInfo>() {
                            @Override
                            public void onResponse(Call<WXUserInfo> call, Response<WXUserInfo> response) {
                                WXUserInfo info = response.body();
                                if (info == null) {
                                    onFailure(call, new IllegalStateException("no user info"));
                                    return;
                                }
                                // Both requests succeeded: the profile moves on to the bind step.
                                bind(info);
                            }

                            @Override
                            public void onFailure(Call<WXUserInfo> call, Throwable t) {
                                fail();
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<WXAuthObject> call, Throwable t) {
                        fail();
                    }
                });
    }

    private void bind(WXUserInfo info) {
        // Copies the four profile fields the backend bind takes.
        WXBindUserInfo bindInfo = new WXBindUserInfo(info.openid, info.unionid, info.nickname, info.headimgurl);
        HomeRepository.Companion.getHomeRepository().bindWxInfo(bindInfo, new Function1<Boolean, Void>() {
            @Override
            public Void invoke(Boolean success) {
                // A null or false result leaves the login screen open with no message.
                if (Boolean.TRUE.equals(success) && !ActivityCollector.isInvalidActivity(activity)) {
                    activity.finish();
                }
                // A Function1 typed to Void must return null.
                return null;
            }
        });
    }

    private void fail() {
        // Both HTTP failures end here, and nothing is retried.
        if (!ActivityCollector.isInvalidActivity(activity)) {
            ToastUtils.showToast(activity, "微信登陆失败");
        }
    }
}
