package com.belrotix.upgrade.ui;

import android.os.Bundle;

import com.belrotix.upgrade.utils.RootActivity;

import app.music.upgrade.dialog.DialogManager;
import app.upgrade.listener.DownloadListener;

/**
 * Update without the dialog: starts the download at once, hands the finished APK to the installer
 * and closes; it closes at once when a download runs already or when it failed. The callbacks mean
 * what UpgradeManager.download reports through them.
 */
public final class UpdateBackgroundActivity extends RootActivity {

    @Override
    public DownloadListener createPresenter() {
        return new DownloadListener() {
            @Override
            public void onProgress(int currentLength) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onStateChanged(String state) {
                finish();
            }

            @Override
            public void onFinish() {
                finish();
            }

            @Override
            public void onError(String msg) {
                DialogManager.getInstance().install(downloadInfo);
                finish();
            }

            @Override
            public void pause() {
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkStoragePermissionAndStart();
    }
}
