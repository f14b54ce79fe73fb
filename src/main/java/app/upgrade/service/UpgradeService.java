/*
 * Android service that keeps one UpdateReceiver registered while it runs: onCreate registers it
 * for three package-prefixed actions and onDestroy removes it. onBind returns null, so binding
 * clients get no IBinder and the service is used by starting it.
 */
package app.upgrade.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.annotation.Nullable;

import app.music.util.Logger;

/**
 * 注册升级相关广播接收器的服务
 */
public class UpgradeService extends Service {

    public UpdateReceiver updateReceiver = new UpdateReceiver();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.log("registerReceiver");
        // Each action is the package name followed directly by the suffix, e.g. package a.b gives
        // a.bapp.update.
        registerReceiver(updateReceiver, new IntentFilter(getPackageName() + "app.update"));
        registerReceiver(updateReceiver, new IntentFilter(getPackageName() + "app.re_download"));
        registerReceiver(updateReceiver, new IntentFilter(getPackageName() + "app.download_cancel"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // One unregister call removes all three filters registered for this receiver.
        unregisterReceiver(updateReceiver);
    }

}
