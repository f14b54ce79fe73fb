/*
 * Callback contract that delivers a playlist category result together with an integer status code.
 */
package com.example.module_music.protocol.ktv;

import com.example.module_music.model.ktv.PlaylistCategoryInfo;

public interface IPlayListCategoryCallback<T> {
    void onPlayListCategory(int status, PlaylistCategoryInfo classifyTopList);
}
