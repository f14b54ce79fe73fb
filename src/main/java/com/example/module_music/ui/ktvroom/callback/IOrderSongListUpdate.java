package com.example.module_music.ui.ktvroom.callback;

import com.example.module_music.model.OrderedSongInfo;

import java.util.List;

/**
* @Description 通知已点列表
*/
public interface IOrderSongListUpdate {
    /**
     * 点歌列表更新
     * @param songItems 点歌列表
     */
    void OrderSongListUpdate(List<OrderedSongInfo.OrderedSongItemInfo> songItems);
}
