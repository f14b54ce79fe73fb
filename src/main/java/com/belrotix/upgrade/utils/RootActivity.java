/*
 * Base screen for an app-upgrade flow. It reads an AppVersionInfo from the JSON "info" extra,
 * registers the subclass's DownloadListener in UpgradeManager's shared static list, and takes the
 * user from storage permission through a network check to UpgradeManager's download. The call path
 * is checkStoragePermissionAndStart, then checkNetworkAndDownload (directly, or after request 1001
 * is granted), then startDownload. Subclasses supply the listener through createPresenter.
 * onDestroy empties all three of UpgradeManager's shared caches, and a forced update blocks the
 * back button.
 */
package com.belrotix.upgrade.utils;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.base.utils.GsonUtil;
import com.belrotix.music.R;

import app.feature.common.CommonUtils;
import app.upgrade.listener.ConfirmDialogListener;
import app.upgrade.listener.DownloadListener;
import com.belrotix.upgrade.manager.UpgradeManager;
import app.upgrade.repository.model.AppVersionInfo;
import app.upgrade.service.UpgradeService;

import java.util.Objects;

public abstract class RootActivity extends AppCompatActivity {
    public AppVersionInfo downloadInfo;
    /**
     * This field is initialised during RootActivity's own construction, so the subclass override
     * of createPresenter runs before the subclass's field initialisers and constructor body and
     * must not depend on them. A null result is allowed and skips both registration and onFinish.
     */
    public final DownloadListener presenter = createPresenter();
    public abstract DownloadListener createPresenter();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // downloadInfo may end up null here; onBackPressed treats a null value as a non-forced
        // update.
        downloadInfo = GsonUtil.fromJson(getIntent().getStringExtra("info"), AppVersionInfo.class);
        // The returned instance is not used; the listener list below is a static field that is
        // read directly.
        UpgradeManager.getInstance();
        // The contains check stops the same presenter from being added twice when both onCreate
        // and onNewIntent run.
        if (presenter != null && !UpgradeManager.downloadListeners.contains(presenter)) {
            UpgradeManager.downloadListeners.add(presenter);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        UpgradeManager.getInstance();
        // These clear the shared static collections outright, removing every entry, not just this
        // activity's presenter.
        UpgradeManager.listenerCache.clear();
        UpgradeManager.callbackCache.clear();
        UpgradeManager.downloadListeners.clear();
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch replaces downloadInfo with the new intent's payload. Registration runs again,
        // but the contains check prevents a duplicate.
        downloadInfo = GsonUtil.fromJson(intent == null ? null : intent.getStringExtra("info"), AppVersionInfo.class);
        UpgradeManager.getInstance();
        if (presenter != null && !UpgradeManager.downloadListeners.contains(presenter)) {
            UpgradeManager.downloadListeners.add(presenter);
        }
    }
    @Override
    public void finish() {
        super.finish();
        // This is called after super.finish so the dialog exit animation replaces the default
        // transition.
        overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_out);
    }
    @Override
    public void onBackPressed() {
        // Back is swallowed only when getForceUpdate() equals the Integer 1. For example, a
        // forceUpdate of 0 or null, or no downloadInfo at all, lets the screen close normally.
        if (downloadInfo == null || !Objects.equals(downloadInfo.getForceUpdate(), 1)) {
            super.onBackPressed();
        }
    }

    public final void startDownload() {
        UpgradeManager.getInstance().download(downloadInfo);
    }

    public final void checkStoragePermissionAndStart() {
        UpgradeManager.init();
        // When UpgradeManager reports itself initialized, the flow stops here: the presenter gets
        // onFinish, and no permission check or download happens.
        if (UpgradeManager.initialized) {
            if (presenter != null) {
                presenter.onFinish();
            }
        } else {
            // Runtime permission exists only from API 23. Below that, or when permission is
            // already granted, the flow goes straight to the network check. Request code 1001 must
            // match the code checked in onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
            } else {
                checkNetworkAndDownload();
            }
        }
    }

    public final void checkNetworkAndDownload() {
        // The service is started independently of the download choice below, so both flags may
        // apply at once.
        if (UpgradeManager.getInstance().getConfig().serviceEnabled) {
            Intent intent = new Intent(this, UpgradeService.class);
            startService(intent);
            CommonUtils.log("startService");
        }
        // With doDownload set, the download starts at once, skipping the network classification
        // and any prompt.
        if (UpgradeManager.getInstance().getConfig().doDownload) {
            CommonUtils.log("doDownload");
            startDownload();
            return;
        } else {
            // The active network is classified into a label. Only "wifi" matters below; every
            // other label, including "null" for no network, leads to the confirm dialog.
            Object ret = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            String type;
            if (ret == null) {
                type = "null";
            } else if (((NetworkInfo) ret).getType() == ConnectivityManager.TYPE_WIFI) {
                type = "wifi";
            } else if (((NetworkInfo) ret).getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes map to 2g, 3g or 4g, and any subtype not listed gets an empty
                // label. For example, NETWORK_TYPE_LTE gives "4g", which still prompts.
                switch(((NetworkInfo) ret).getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        type = "2g";
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        type = "3g";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        type = "4g";
                        break;
                    default:
                        type = "";
                }
            } else {
                type = "";
            }
            if (type.equals("wifi")) {
                startDownload();
                return;
            } else {
                // On a non-WiFi or absent connection, the download starts only from the dialog's
                // confirm button; cancel just dismisses the dialog.
                CommonUtils.showConfirmDialog(this, "当前处于非WIFI连接，是否继续？", new ConfirmDialogListener() {
                    @Override
                    public void onConfirm(DialogInterface dialog) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        startDownload();
                    }
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }, true, "提示", "取消", "确定");

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, which the system can deliver when the request is
        // interrupted, does nothing here.
        if (requestCode == 1001 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkNetworkAndDownload();
            } else {
                // On denial, the user is offered this app's system settings page, addressed by
                // "package:" plus the package name.
                CommonUtils.showConfirmDialog(this, "暂无储存权限，是否前往打开", new ConfirmDialogListener() {
                    @Override
                    public void onConfirm(DialogInterface dialog) {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.parse("package:"+ getPackageName()));
                        startActivity(intent);
                    }
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }, true, "", "取消", "前往");
            }
        }
    }

}
