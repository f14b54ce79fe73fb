package app.upgrade.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belrotix.upgrade.manager.UpgradeManager;
import com.example.base.utils.GsonUtil;
import com.liulishuo.filedownloader.FileDownloader;

import app.music.upgrade.dialog.DialogManager;
import app.upgrade.repository.model.AppVersionInfo;

/**
 * Upgrade actions sent to UpgradeService: "<package>app.update" installs the download,
 * "<package>app.re_download" downloads again, "<package>app.download_cancel" stops the download.
 * The version travels as JSON in the "info" extra, as for the update screens.
 */
public class UpdateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        String packageName = context.getPackageName();
        String json = intent.getStringExtra("info");
        AppVersionInfo info = json == null ? null : GsonUtil.fromJson(json, AppVersionInfo.class);
        if (action.equals(packageName + "app.update")) {
            DialogManager.getInstance().install(info);
        } else if (action.equals(packageName + "app.re_download")) {
            UpgradeManager.getInstance().download(info);
        } else if (action.equals(packageName + "app.download_cancel")) {
            FileDownloader.getImpl().pauseAll();
        }
    }
}
