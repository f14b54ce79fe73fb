package app.holder;

import app.song.dao.SongDao;

/**
 * The DAO of the song database ("ttct_song_room"), set by MusicApplication or, failing that, by
 * the first screen that needs it.
 */
public final class ClientHolder {
    public static SongDao client;

    private ClientHolder() {
    }
}
