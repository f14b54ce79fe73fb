package app.login.callback;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.callback.OneKeyLoginCallBack;
import com.example.base.callback.URLHandlerCallBack;

import app.router.url.UrlRouter;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * The app's login and URL hooks for the base module (OneKeyLoginHelper, URLHandlerHelper).
 */
public final class LoginUrlHandler implements OneKeyLoginCallBack, URLHandlerCallBack {

    public static final LoginUrlHandler INSTANCE = new LoginUrlHandler();

    /** Route of NormalLoginActivity, the WeChat login screen. */
    public static final String LOGIN_PATH = "/home/wechat/login/";

    private LoginUrlHandler() {
    }

    /**
     * Opens the login screen. The login finishes there, so callback is not called.
     */
    @Override
    public void startLogin(Context context, String channelAPPID, Function1<? super Boolean, Void> callback) {
        ARouter.getInstance().build(LOGIN_PATH).navigation(context);
    }

    @Override
    public boolean handleURL(Context context, String urlString, Map<String, String> additionalParams) {
        return UrlRouter.openUrl(context, urlString, additionalParams);
    }
}
