/*
 * Publishes the song paired with true to the service's finishedDownloads, then removes the song's
 * music id from the downloadingSongs map and writes that same map back through setValue.
 * downloadingSongs must already hold a non-null map, or the remove call throws.
 */
package app.download.task;

import androidx.core.util.Pair;

import com.example.commponent_file.download.DownloaderService;
import com.belrotix.bean.song.Song;

import java.util.Map;

public final class RemoveDownloadTask implements Runnable {
    @Override
    public final void run() {

        final DownloaderService service = this.service;
        final Song song = this.song;
        service.finishedDownloads.setValue(Pair.create(song, true));
        Map<String, Song> downloads = service.downloadingSongs.getValue();
        downloads.remove(song.getMusicId());
        service.downloadingSongs.setValue(downloads);

    }

    public RemoveDownloadTask(DownloaderService service, Song song) {
        this.service = service;
        this.song = song;
    }

    public final DownloaderService service;
    public final Song song;
}
