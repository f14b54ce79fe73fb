/*
 * Pairs an ordered-song item with a song name copied from a SongInfo when the object is built.
 */
package com.example.module_music.model;

public class SongDialogItemInfo {

    private String mSongName;

    private OrderedSongInfo.OrderedSongItemInfo mOrderedSongItemInfo;

    public SongDialogItemInfo(OrderedSongInfo.OrderedSongItemInfo orderedSongItemInfo,SongInfo songInfo){
        // Only the name is taken from songInfo, so a null songInfo throws NullPointerException
        // here.
        this.mSongName = songInfo.getSongName();
        this.mOrderedSongItemInfo = orderedSongItemInfo;
    }

    public OrderedSongInfo.OrderedSongItemInfo getOrderedSongItemInfo(){
        return mOrderedSongItemInfo;
    }

    public String getSongName(){
        return mSongName;
    }
}
