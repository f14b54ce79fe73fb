/*
 * Holds a single song id that Gson reads from or writes to the song_uni_id JSON key.
 */
package com.example.module_music.model;

import com.google.gson.annotations.SerializedName;

public class OrderSongInfo {

    @SerializedName("song_uni_id")
    private String songUniId;

    public String getSongUniId() {
        return songUniId;
    }

    public void setSongUniId(String songUniId) {
        this.songUniId = songUniId;
    }
}
