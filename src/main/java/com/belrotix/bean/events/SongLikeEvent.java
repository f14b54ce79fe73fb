/*
 * Immutable event wrapping one Song, fixed at construction and exposed by getSong.
 */
package com.belrotix.bean.events;

import com.belrotix.bean.song.Song;

public final class SongLikeEvent {
    private final Song song;

    public SongLikeEvent(Song song) {
        this.song = song;
    }

    public final Song getSong() {
        return this.song;
    }
}
