package com.example.module_music.rtc.callbacks;

import com.example.module_music.rtc.ZGKTVCopyrightedSong;

/**
 * Copyright music library song information update interface
 *
 */
public interface IZGKTVCopyrightedSongUpdateListener {

    /**
     * Copyrighted song information update callback
     *
     * @param song copyrighted songs information
     */
    void onZGKTVCopyrightedSongUpdate(ZGKTVCopyrightedSong song);
}
