/*
 * Callback contract through which a song search hands back its result object and an integer
 * status.
 */
package com.example.module_music.protocol.ktv;

import com.example.module_music.model.ktv.SearchSongInfo;

/**
 * 搜索歌曲回调
 */
public interface ISearchSongCallback<T> {
    void onSearchSong(int status, SearchSongInfo searchSongInfo);
}
