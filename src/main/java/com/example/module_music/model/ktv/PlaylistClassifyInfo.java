package com.example.module_music.model.ktv;

/**
 * Gson bean of the "data" of a catalog answer: one page of playlists of a category (/playlist/classify). Its callers read no field of it.
 */
public class PlaylistClassifyInfo {
}
