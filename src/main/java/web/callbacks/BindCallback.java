/*
 * Handles the bind request's reply. It shows a success toast when the response body's data equals
 * "success", and otherwise toasts the server's message. Transport failures show nothing, and both
 * toast paths are skipped once the activity is no longer valid.
 */
package web.callbacks;

import android.app.Activity;

import app.toast.ToastUtils;
import com.example.base.utils.ActivityCollector;
import com.example.http.api.ResponseResult;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BindCallback implements Callback<ResponseResult<String>> {
    public final Activity activity;

    public BindCallback(Activity activity) {
        this.activity = activity;
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<ResponseResult<String>> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<ResponseResult<String>> call, Response<ResponseResult<String>> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Guards against toasting on a finished activity, since the reply can arrive after the
        // screen closes.
        if (ActivityCollector.isInvalidActivity(this.activity)) {
            return;
        }
        ResponseResult<String> body = response.body();
        // A null body, as Retrofit gives for a non-2xx reply, fails this check and reaches the
        // message toast with a null message.
        if (Intrinsics.areEqual(body == null ? null : body.getData(), "success")) {
            ToastUtils.showToastDefault(this.activity, "微信绑定成功");
            return;
        }
        Activity activity = this.activity;
        ResponseResult<String> body2 = response.body();
        ToastUtils.showToastSafe(activity, body2 != null ? body2.getMessage() : null);
    }
}
