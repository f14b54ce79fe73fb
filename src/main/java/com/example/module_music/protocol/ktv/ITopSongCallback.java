/*
 * Callback contract that hands back top song results together with an integer status code.
 */
package com.example.module_music.protocol.ktv;

import com.example.module_music.model.ktv.TopSongInfo;

public interface ITopSongCallback<T> {
    void onTopSong(int status, TopSongInfo topSong);
}
