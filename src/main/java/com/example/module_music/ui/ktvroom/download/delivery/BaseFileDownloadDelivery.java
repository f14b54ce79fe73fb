/*
 * Declares a registry of download state listeners grouped by string key, with lookup of one or all
 * listeners for a key and removal by listener or by whole key.
 */
package com.example.module_music.ui.ktvroom.download.delivery;

import com.example.module_music.ui.ktvroom.download.impl.FileDownloadStateListener;

import java.util.ArrayList;

public interface BaseFileDownloadDelivery {

    void addFileDownloadListener(String key, FileDownloadStateListener listener);

    FileDownloadStateListener getFileDownloadListener(String key);

    ArrayList<FileDownloadStateListener> getFileDownloadListeners(String key);

    void removeFileDownloadListener(FileDownloadStateListener listener);

    void removeFileDownloadListener(String key);
}
