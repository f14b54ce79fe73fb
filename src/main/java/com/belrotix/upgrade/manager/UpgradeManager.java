package com.belrotix.upgrade.manager;

import android.app.Application;
import android.content.Context;

import com.belrotix.upgrade.config.UpgradeConfig;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import app.upgrade.listener.DownloadListener;
import app.upgrade.repository.model.AppVersionInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Upgrade state of the app: its configuration, the screens listening to the download, and the
 * download of the new APK.
 */
public final class UpgradeManager {

    public static Application application;

    public static UpgradeConfig config;

    /**
     * Whether a download of the new APK runs. MusicApplication sets it at start; init() sets it
     * from the download task, so RootActivity shows the running download instead of starting
     * another.
     */
    public static boolean initialized;

    private static BaseDownloadTask task;

    /** Screens that follow the APK download. */
    public static final List<DownloadListener> downloadListeners = new ArrayList<>();

    public static final List<Object> listenerCache = new ArrayList<>();

    public static final List<Object> callbackCache = new ArrayList<>();

    private static volatile UpgradeManager instance;

    private UpgradeManager() {
    }

    public static UpgradeManager getInstance() {
        if (instance == null) {
            synchronized (UpgradeManager.class) {
                if (instance == null) {
                    instance = new UpgradeManager();
                }
            }
        }
        return instance;
    }

    public static void init() {
        getInstance();
        initialized = task != null && task.isRunning();
    }

    /**
     * The configuration set at start, or the defaults when none was set.
     */
    public UpgradeConfig getConfig() {
        if (config == null) {
            config = new UpgradeConfig();
        }
        return config;
    }

    /**
     * Where the new APK is downloaded to; MainActivity installs it from there too.
     */
    public static File apkFile(Context context) {
        return new File(context.getExternalFilesDir(null), "tmp" + File.separator + "update.apk");
    }

    /**
     * Downloads the APK of info to apkFile and reports the download to downloadListeners, through
     * their callbacks as the screens implement them: onStart when it is queued, onProgress with the
     * percentage, onError with the file's path when it is complete ("更新完成"), onStateChanged
     * when it failed ("安装文件下载失败"), pause when it was paused.
     */
    public void download(AppVersionInfo info) {
        if (info == null || info.getUpdateUrl() == null || application == null) {
            for (DownloadListener listener : new ArrayList<>(downloadListeners)) {
                listener.onStateChanged("no download");
            }
            return;
        }
        String path = apkFile(application).getAbsolutePath();
        task = FileDownloader.getImpl().create(info.getUpdateUrl()).setPath(path).setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                for (DownloadListener listener : new ArrayList<>(downloadListeners)) {
                    listener.onStart();
                }
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                int percent = totalBytes > 0 ? (int) (soFarBytes * 100L / totalBytes) : 0;
                for (DownloadListener listener : new ArrayList<>(downloadListeners)) {
                    listener.onProgress(percent);
                }
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                for (DownloadListener listener : new ArrayList<>(downloadListeners)) {
                    listener.onError(task.getTargetFilePath());
                }
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                for (DownloadListener listener : new ArrayList<>(downloadListeners)) {
                    listener.pause();
                }
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                for (DownloadListener listener : new ArrayList<>(downloadListeners)) {
                    listener.onStateChanged(String.valueOf(e.getMessage()));
                }
            }

            @Override
            protected void warn(BaseDownloadTask task) {
            }
        });
        task.start();
    }
}
