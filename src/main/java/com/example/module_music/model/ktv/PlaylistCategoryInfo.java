package com.example.module_music.model.ktv;

/**
 * Gson bean of the "data" of a catalog answer: playlist categories (/playlist/category). Its callers read no field of it.
 */
public class PlaylistCategoryInfo {
}
