/*
 * Callback contract that delivers playlist song results together with an integer status code.
 */
package com.example.module_music.protocol.ktv;

import com.example.module_music.model.ktv.PlaylistSongInfo;

public interface IPlayListSongCallback<T> {
    void onPlayListSong(int status, PlaylistSongInfo topPlaylistInfo);
}
