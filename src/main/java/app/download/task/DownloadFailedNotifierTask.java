/*
 * FileWriteTask posts this to the main looper when writing the response to disk throws an
 * IOException. It publishes the song paired with false to the service's finishedDownloads.
 */
package app.download.task;

import androidx.core.util.Pair;

import com.belrotix.bean.song.Song;

public final class DownloadFailedNotifierTask implements Runnable {
    @Override
    public final void run() {
        owner.service.finishedDownloads.setValue(Pair.create(song, false));
    }

    public DownloadFailedNotifierTask(SongDownloadCallback owner, Song song) {
        this.owner = owner;
        this.song = song;
    }


    public final SongDownloadCallback owner;
    public final Song song;
}
