package app.login.callback;

import android.app.Activity;

import com.example.base.callback.RegisterWxCallBack;

import kotlin.jvm.functions.Function1;
import wechat.login.WXLoginCallback;
import wechat.login.WXLoginTask;
import wechat.login.WXManager;

/**
 * Registers the user through WeChat authorization; the callback gets true once WeChat returns an
 * auth code.
 */
public final class WxRegisterCallback implements RegisterWxCallBack {

    public static final WxRegisterCallback INSTANCE = new WxRegisterCallback();

    private WxRegisterCallback() {
    }

    @Override
    public void registerWechat(Activity context, final Function1<? super Boolean, Void> createOrderCallback) {
        WXManager manager = WXManager.getInstance(context);
        WXLoginCallback loginCallback = new WXLoginCallback() {
            @Override
            public void onResult(int code, String data) {
                if (createOrderCallback != null) {
                    createOrderCallback.invoke(code == 0);
                }
            }
        };
        // WXEntryHandler hands WeChat's answer to this callback
        manager.callback = loginCallback;
        new WXLoginTask(manager, loginCallback).run();
    }
}
