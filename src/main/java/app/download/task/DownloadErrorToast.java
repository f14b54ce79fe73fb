/*
 * Runs on the main thread after SongDownloadCallback posts it for a failed download request. It
 * logs the error, publishes the song paired with false to the service's finishedDownloads, and
 * shows a toast whose wording depends on the exception message.
 */
package app.download.task;

import android.util.Log;
import android.widget.Toast;

import androidx.core.util.Pair;

import com.belrotix.bean.song.Song;

import java.io.IOException;

public final class DownloadErrorToast implements Runnable {
    @Override
    public final void run() {
        SongDownloadCallback owner = this.owner;
        IOException t = this.error;
        Song song = this.song;
        String logMessage = "downloadingMap--onFailure-----" + t.getMessage();
        if (logMessage != null) {
            Log.d("commponent_file", logMessage);
        }

        owner.service.finishedDownloads.setValue(Pair.create(song, false));
        String errorMessage = t.getMessage();
        CharSequence message;
        // A message containing the trust-anchor certificate phrase gets the proxy-settings hint; a
        // null or any other message gets the network hint.
        if (errorMessage == null || !errorMessage.contains("Trust anchor for certification path not found")) {
            message = "下载失败，请检查网络";
        } else {
            message = "下载失败，请检查代理设置";
        }

        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(owner.service.getApplicationContext(), message, 0).show();
    }


    public DownloadErrorToast(SongDownloadCallback owner, IOException error, Song song) {
        this.owner = owner;
        this.error = error;
        this.song = song;
    }

    public final SongDownloadCallback owner;
    public final IOException error;
    public final Song song;
}
