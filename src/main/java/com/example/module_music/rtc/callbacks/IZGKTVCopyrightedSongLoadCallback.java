package com.example.module_music.rtc.callbacks;

import com.example.module_music.rtc.ZGKTVSongLoadState;

/**
 * Listen for song download status update interfaces
 *
 */
public interface IZGKTVCopyrightedSongLoadCallback {

    /**
     * Load status update
     *
     * @param songId song id
     * @param state song state
     * @param progress download progress
     */
    void onLoadUpdate(String songId, ZGKTVSongLoadState state, float progress);
}
