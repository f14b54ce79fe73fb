/*
 * Callback contract that hands back song information together with an integer status code.
 */
package com.example.module_music.protocol.ktv;

import com.example.module_music.model.ktv.SongInfoInfo;

public interface ISongInfoCallback<T> {
    void onSongInfo(int status, SongInfoInfo songInfo);
}
