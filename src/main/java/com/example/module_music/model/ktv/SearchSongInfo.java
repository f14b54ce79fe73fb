package com.example.module_music.model.ktv;

/**
 * Gson bean of the "data" of a catalog answer: song search result. Its callers read no field of it.
 */
public class SearchSongInfo {
}
