package com.belrotix.bean.song;

/**
 * A song file on the device, played by LocalPlayManager from its path; song is the record it
 * belongs to, kept as the media item's tag.
 */
public final class ExternalSong {
    public String path;
    public Song song;
}
