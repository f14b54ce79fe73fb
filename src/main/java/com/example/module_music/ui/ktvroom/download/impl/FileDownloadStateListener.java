package com.example.module_music.ui.ktvroom.download.impl;

import com.example.module_music.rtc.ZGKTVSongLoadState;

/**
 * Receives progress and state updates of a file download
 */
public interface FileDownloadStateListener {

    /**
     * Called upon file download state change
     *
     * @param state song load state
     */
    void onDownloadState(ZGKTVSongLoadState state);

    /**
     * Called upon file download progress process
     *
     * @param progress song download progress
     */
    void onDownloadProgress(float progress);

}
