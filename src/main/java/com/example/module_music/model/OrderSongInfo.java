package com.example.module_music.model;

import g.j.c.t.b_2;

/**
 * Holds a single song unique id, passed through the getter and setter unchanged.
 */
public class OrderSongInfo {

    @b_2("song_uni_id")
    private String songUniId;

    public String getSongUniId() {
        return songUniId;
    }

    public void setSongUniId(String songUniId) {
        this.songUniId = songUniId;
    }
}
