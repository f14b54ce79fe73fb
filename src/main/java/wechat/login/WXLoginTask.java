/*
 * Starts a WeChat OAuth login by checking that the WeChat package is installed and then sending a
 * SendAuth request through manager.api. The real answer arrives later through the SDK's event
 * handler, not here. This task only reports early failures to its own callback, and on a failed
 * send it also clears manager.callback.
 */
package wechat.login;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import app.share.social.ShareApp;
import com.example.base.base.App;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class WXLoginTask implements Runnable {
    public final WXManager manager;
    public final WXLoginCallback callback;

    public WXLoginTask(WXManager manager, WXLoginCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        Context context = App.getContext();
        String packageName = ShareApp.WX.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        ArrayList<String> installedNames = new ArrayList<>();
        if (installedPackages != null) {
            for (PackageInfo info : installedPackages) {
                installedNames.add(info.packageName);
            }
        }
        // This failure is reported directly on whatever thread runs the task, unlike the send
        // failure below, which is posted to the main thread.
        if (!installedNames.contains(packageName)) {
            callback.onResult(1, "请先安装微信");
            return;
        }

        // send oauth request
        final SendAuth.Req req = new SendAuth.Req();
        req.transaction = "WX_LOGIN_TRANSACTION" + System.currentTimeMillis(); // 用时间戳生成标识
        req.scope = "snsapi_userinfo";
        // state is the decimal text of a random long and can be negative, for example "-42".
        req.state = "" + new SecureRandom().nextLong();

        if (!manager.api.sendReq(req)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onResult(1, "微信登陆失败");
                        // Clearing the field keeps WXEntryHandler from delivering a later response
                        // to a manager callback that has already been told the login failed.
                        manager.callback = null;
                    }
                }
            });
        }
    }
}
