/*
 * Keeps two process-wide string lists, one of recitations and one of songs, reached through the
 * single INSTANCE. Its setters and getters read and write static fields.
 */
package com.belrotix.bean.api;

import java.util.List;

public final class AppHotSong {
    public static final AppHotSong INSTANCE;
    /**
     * Stays null until a setter runs. The setters store the reference they are given.
     */
    private static List<String> recitationList;
    private static List<String> songList;

    static {
        INSTANCE = new AppHotSong();
    }

    private AppHotSong() {
    }

    public final List<String> getRecitationList() {
        return recitationList;
    }

    public final List<String> getSongList() {
        return songList;
    }

    public final void setRecitationList(List<String> list) {
        recitationList = list;
    }

    public final void setSongList(List<String> list) {
        songList = list;
    }
}
