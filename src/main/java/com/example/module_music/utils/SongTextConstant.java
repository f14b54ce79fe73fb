/*
 * Holds labels for song action buttons as static string constants named by action. The private
 * constructor leaves INSTANCE as the only instance.
 */
package com.example.module_music.utils;

public final class SongTextConstant {

    private SongTextConstant() {
    }

    public static final SongTextConstant INSTANCE = new SongTextConstant();

    public static final String SONG_LIKE = "已喜欢";
    public static final String SONG_TOLIKE = "喜欢";
    public static final String SONG_SHARE = "分享";
    public static final String SONG_DOWNLOAD = "下载";
    public static final String SONG_DELETE = "删除";
    public static final String SONG_NEXT_SONG = "下一首播放";
    public static final String SONG_SEARCH = "搜索";


}
