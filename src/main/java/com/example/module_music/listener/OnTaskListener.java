/*
 * Reporting callback taking a type code and a count of seconds, held statically by
 * SingleSongManager.
 */
package com.example.module_music.listener;

public interface OnTaskListener {
    void onReport (int type,int seconds);

}
