/*
 * Opens the system package installer on the APK that UpgradeManager downloaded, reached through a
 * single shared instance. The path comes from UpgradeManager.apkFile and is exposed through
 * FileProvider, so the installer process can read a file in the app's own storage.
 */
package app.music.upgrade.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.belrotix.upgrade.manager.UpgradeManager;
import com.example.base.base.App;

import app.upgrade.repository.model.AppVersionInfo;

import java.io.File;

/**
 * Hands the downloaded APK to the system installer.
 */
public final class DialogManager {

    private static final DialogManager instance = new DialogManager();

    private DialogManager() {
    }

    public static DialogManager getInstance() {
        return instance;
    }

    /**
     * Opens the installer for the downloaded APK of info; nothing happens when it is not there.
     */
    public void install(AppVersionInfo info) {
        Context context = App.getContext();
        if (info == null || context == null) {
            return;
        }
        File apk = UpgradeManager.apkFile(context);
        if (!apk.isFile()) {
            return;
        }
        // The authority is the package name plus ".fileprovider"; it must match the provider the
        // app declares, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a context that is not an activity start the installer; the grant lets the
        // installer read the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
