/*
 * Callback contract through which search tips results arrive along with an integer status code.
 */
package com.example.module_music.protocol.ktv;

import com.example.module_music.model.ktv.SearchTipsInfo;

/**
 * 搜索Tips
 */
public interface ISearchTipsCallback<T> {
    void onSearchTips(int status, SearchTipsInfo searchTipsInfo);
}
