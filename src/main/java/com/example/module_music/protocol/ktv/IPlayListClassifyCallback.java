package com.example.module_music.protocol.ktv;

import com.example.module_music.model.ktv.PlaylistClassifyInfo;

/**
 * The interface has a single method, so a lambda can implement it; status comes with the classify
 * payload.
 */
public interface IPlayListClassifyCallback<T> {
    /**
     * 歌单分类回调
     *
     * @param status       状态码
     * @param classifyList 歌单分类
     */
    void onPlayListClassify(int status, PlaylistClassifyInfo classifyList);
}
