/*
 * Callback contract that reports a status, a list of id strings and a concurrent map from string
 * keys to integer values.
 */
package com.example.module_music.protocol.ktv;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public interface ISongCopyrightCallback<T> {
    void onSongCopyright(int status, List<String> idList, ConcurrentHashMap<String, Integer> copyrightMap);
}
