/*
 * SongDownloadCallback posts this to the main looper when the server answers with an unsuccessful
 * status. It publishes the song paired with false to the service's finishedDownloads.
 */
package app.download.task;

import androidx.core.util.Pair;

import com.belrotix.bean.song.Song;

public final class DownloadFailedNotifier implements Runnable {
    @Override
    public final void run() {
        owner.service.finishedDownloads.setValue(Pair.create(song, false));
    }
    public final SongDownloadCallback owner;
    public final Song song;

    public DownloadFailedNotifier(SongDownloadCallback owner, Song song) {
        this.owner = owner;
        this.song = song;
    }
}
