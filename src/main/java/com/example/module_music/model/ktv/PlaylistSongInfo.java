package com.example.module_music.model.ktv;

/**
 * Gson bean of the "data" of a catalog answer: one page of songs of a playlist (/playlist/song). Its callers read no field of it.
 */
public class PlaylistSongInfo {
}
