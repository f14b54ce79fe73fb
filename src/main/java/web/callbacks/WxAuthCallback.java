/*
 * First step of the account-binding chain: handles the token-exchange reply. When the reply
 * carries both an openid and an access token, it requests the profile through the view model's
 * service, and WxUserInfoCallback then posts the bind. A failed call or a reply missing either
 * value shows the same failure toast. Nothing is done once the activity is no longer valid.
 */
package web.callbacks;

import android.app.Activity;
import android.util.Log;

import app.toast.ToastUtils;
import com.example.base.utils.ActivityCollector;
import com.belrotix.bean.wxapi.WXAuthObject;
import com.belrotix.web.ui.WebviewPromotionViewmodel;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WxAuthCallback implements Callback<WXAuthObject> {
    public final Activity activity;
    public final WebviewPromotionViewmodel viewModel;

    public WxAuthCallback(Activity activity, WebviewPromotionViewmodel webviewPromotionViewmodel) {
        this.activity = activity;
        this.viewModel = webviewPromotionViewmodel;
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<WXAuthObject> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        // Skips the toast when the activity has already finished.
        if (ActivityCollector.isInvalidActivity(this.activity)) {
            return;
        }
        ToastUtils.showToastSafe(this.activity, "无法获取openid，绑定失败");
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<WXAuthObject> call, Response<WXAuthObject> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (ActivityCollector.isInvalidActivity(this.activity)) {
            return;
        }
        WXAuthObject body = response.body();
        // A null body, such as Retrofit gives for an error reply, leaves both values null and
        // takes the failure branch.
        String openid = body == null ? null : body.openid;
        String accessToken = body == null ? null : body.access_token;
        Log.i("====>", "openid: " + openid);
        if (openid != null && accessToken != null) {
            // The profile language is fixed to zh_CN, and the next callback receives the same
            // activity and view model.
            this.viewModel.apiService.getUserInfo(accessToken, openid, "zh_CN").enqueue(new WxUserInfoCallback(this.activity, this.viewModel));
        } else {
            ToastUtils.showToastSafe(this.activity, "无法获取openid，绑定失败");
        }
    }
}
