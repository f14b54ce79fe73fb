package com.belrotix.upgrade.ui;

import android.os.Bundle;

import com.belrotix.upgrade.utils.RootActivity;

import app.upgrade.listener.DownloadListener;

/**
 * Update without the dialog: starts the download at once and closes when it ends.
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
            }

            @Override
            public void onFinish() {
                finish();
            }

            @Override
            public void onError(String msg) {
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
