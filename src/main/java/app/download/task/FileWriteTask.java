/*
 * Runs on its own thread, started by SongDownloadCallback for a successful response, and copies
 * the response body to filePath in 4096-byte chunks. After a full copy it calls the service's
 * postDownloadEvent with the song. An IOException while opening, reading, writing or closing
 * instead posts DownloadFailedNotifierTask to the main looper. fileName is stored but not read
 * here.
 */
package app.download.task;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.belrotix.bean.song.Song;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Writes the response body to filePath, then reports success or failure.
 */
public final class FileWriteTask implements Runnable {
    @Override
    public final void run() {
        boolean writtenToDisk = false;
        File futureStudioIconFile;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        ResponseBody body = this.response.body();

        try {
            futureStudioIconFile = new File(this.filePath);

            try {

                byte[] fileReader = new byte[4096];

                body.contentLength();
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    int eof;
                    // read returns -1 at end of stream; any other count n writes exactly n bytes,
                    // so a final partial chunk of 1000 bytes writes 1000.
                    if ((eof = inputStream.read(fileReader)) == -1) {
                        outputStream.flush();
                        break;
                    }

                    outputStream.write(fileReader, 0, eof);
                }
            } finally {
                // Closing in finally releases both streams even when a read or write throws. A
                // failure to close also reaches the catch and marks the download failed.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }

            }

            // Reached only when the copy and both closes finish without an IOException.
            writtenToDisk = true;
        } catch (IOException ignored) {
        }

        String logMessage = "downloadingMap--onResponse------writtenToDisk-----" + writtenToDisk;
        if (logMessage != null) {
            Log.d("commponent_file", logMessage);
        }

        // Success calls postDownloadEvent directly from this worker thread, while the failure
        // update is handed to the main thread through a main-looper Handler.
        if (writtenToDisk) {
            // succeed
            this.owner.service.postDownloadEvent(this.song);
        } else {
            // fail
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new DownloadFailedNotifierTask(this.owner, this.song));
        }


    }

    public FileWriteTask(SongDownloadCallback owner, Response response, String filePath, Song song, String fileName) {
        this.owner = owner;
        this.response = response;
        this.filePath = filePath;
        this.song = song;
        this.fileName = fileName;

    }

    public final SongDownloadCallback owner;
    public final Response response;
    public final String filePath;
    public final Song song;
    public final String fileName;
}
