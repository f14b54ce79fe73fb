/*
 * Second step of the binding chain: takes the fetched profile and the current user's token and
 * posts them to the bind endpoint, leaving the reply to BindCallback. Network failures at this
 * step are silent.
 */
package web.callbacks;

import android.app.Activity;

import com.example.base.base.IUser;
import com.example.base.base.User;
import com.example.base.utils.ActivityCollector;
import com.belrotix.bean.wxapi.WXUserInfo;
import com.belrotix.web.ui.WebviewPromotionViewmodel;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WxUserInfoCallback implements Callback<WXUserInfo> {
    public final Activity activity;
    public final WebviewPromotionViewmodel viewModel;

    public WxUserInfoCallback(Activity activity, WebviewPromotionViewmodel webviewPromotionViewmodel) {
        this.activity = activity;
        this.viewModel = webviewPromotionViewmodel;
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<WXUserInfo> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<WXUserInfo> call, Response<WXUserInfo> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (ActivityCollector.isInvalidActivity(this.activity)) {
            return;
        }
        WXUserInfo body = response.body();
        // The token is read when the reply arrives; with no signed-in user it is null and the bind
        // request is still sent.
        IUser currentUser = User.INSTANCE.getCurrentUser().getValue();
        String token = currentUser == null ? null : currentUser.token();
        // The profile is forwarded as received, even when null, with no check of its fields here.
        this.viewModel.apiService.bindWxInfo(token, body).enqueue(new BindCallback(this.activity));
    }
}
