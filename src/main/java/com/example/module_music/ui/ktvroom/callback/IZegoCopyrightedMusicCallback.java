package com.example.module_music.ui.ktvroom.callback;

import com.example.module_music.model.SongCategoryListBean;

/**
 *
 * @Description 获取版权歌曲列表结果回调
 */
public interface IZegoCopyrightedMusicCallback {
    /**
     * Delivers the error code together with the category list result.
     */
    void onData(int error, SongCategoryListBean data);
}
