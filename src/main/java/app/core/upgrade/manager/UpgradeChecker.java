package app.core.upgrade.manager;

import com.belrotix.upgrade.manager.UpgradeManager;
import com.example.base.base.App;

import app.upgrade.repository.model.AppVersionInfo;

import java.io.File;

/**
 * Checks about an offered version.
 */
public final class UpgradeChecker {

    private static final UpgradeChecker instance = new UpgradeChecker();

    private UpgradeChecker() {
    }

    public static UpgradeChecker getInstance() {
        return instance;
    }

    /**
     * True when the APK of this version is already downloaded in full, so installing it needs no
     * data ("免流量升级").
     */
    public boolean canFreeDownload(AppVersionInfo info) {
        if (info == null || App.getContext() == null) {
            return false;
        }
        File apk = UpgradeManager.apkFile(App.getContext());
        if (!apk.isFile()) {
            return false;
        }
        Long size = info.getAppSize();
        return size == null || size == apk.length();
    }
}
