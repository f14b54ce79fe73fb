/*
 * Receives one page of loaded songs with the library type, page number, a result string and a
 * message.
 */
package com.example.module_music.listener;

import com.example.module_music.repository.remote.entities.APIListData;
import com.belrotix.bean.song.Song;

public interface SongsFragmentDataSourceCallback {
    public void onData(int musicLibType, int page, APIListData<Song> data, String res, String msg);
}
