/*
 * Routes the result of an OkHttp download call for one song. A successful status hands the
 * response to FileWriteTask on a new thread, which writes it to filePath. An unsuccessful status
 * closes the response and posts DownloadFailedNotifier to the main looper, and a transport failure
 * posts DownloadErrorToast. Those tasks read the service, song, path and name through this object.
 */
package app.download.task;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.example.commponent_file.download.DownloaderService;
import com.belrotix.bean.song.Song;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SongDownloadCallback implements Callback {


    public SongDownloadCallback(DownloaderService service, Song song, String filePath, String fileName) {
        this.service = service;
        this.song = song;
        this.filePath = filePath;
        this.fileName = fileName;
    }

    @Override
    public void onFailure(Call call, final IOException e) {

        Handler handler = new Handler(Looper.getMainLooper());


        handler.post(new DownloadErrorToast(this, e, this.song));
    }

    @Override
    public void onResponse(Call call, final Response response) throws IOException {

        if (response.isSuccessful()) {
            FileWriteTask mFileWriteTask = new FileWriteTask(this, response, this.filePath, this.song, this.fileName);
            new Thread(mFileWriteTask).start();

        } else {
            Log.d("commponent_file", "downloadingMap--onResponse------onResponse------onFailure-----");
            // OkHttp requires every unconsumed response to be closed so its connection is
            // released.
            response.close();


            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new DownloadFailedNotifier(this, this.song));

        }

    }


    public final DownloaderService service;
    public final Song song;
    public final String filePath;
    public final String fileName;
}
