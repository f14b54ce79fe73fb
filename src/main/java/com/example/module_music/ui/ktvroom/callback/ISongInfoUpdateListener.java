/*
 * A single no-argument listener called when song information updates.
 */
package com.example.module_music.ui.ktvroom.callback;

/**
 *
 * @Description 监听歌曲信息更新
 */
public interface ISongInfoUpdateListener {
   void onSongInfoUpdate( );
}
