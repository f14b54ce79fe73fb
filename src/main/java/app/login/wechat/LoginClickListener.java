package app.login.wechat;

import android.view.View;

import app.toast.ToastUtils;

import com.belrotix.home.databinding.ActivityLoginNormalBinding;
import com.belrotix.home.ui.login.NormalLoginActivity;

import tracker.view.click.monitor.TouchMonitor;
import wechat.login.WXLoginCallback;
import wechat.login.WXLoginTask;
import wechat.login.WXManager;

/**
 * WeChat button of the login screen: once the agreement is ticked, asks WeChat for an auth code;
 * WxLoginResultCallback takes it from there.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final ActivityLoginNormalBinding binding;
    public final NormalLoginActivity activity;

    public LoginClickListener(ActivityLoginNormalBinding binding, NormalLoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TouchMonitor.recordClick(view);
        if (!binding.privacyCheck.isSelected()) {
            ToastUtils.showToast(activity, "请先阅读并同意《用户协议》和《隐私政策》");
            return;
        }
        WXManager manager = WXManager.getInstance(activity);
        WXLoginCallback callback = new WxLoginResultCallback(activity);
        // WXEntryHandler hands WeChat's answer to this callback
        manager.callback = callback;
        new WXLoginTask(manager, callback).run();
    }
}
