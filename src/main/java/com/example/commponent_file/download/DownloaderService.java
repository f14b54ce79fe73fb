/*
 * Bound Android service that holds shared download state and works out where song files live on
 * external storage. Binding returns a DownloaderBinder, and its queryLocalInterface wraps this
 * service in a MediaDownloader that reads and writes downloadingSongs and finishedDownloads. The
 * static helpers getDownloadDir, getDownloadFilePath and isDownloaded derive paths under a fixed
 * folder, so callers can check files without a service instance. postDownloadEvent schedules a
 * RemoveDownloadTask on the main looper and broadcasts a SongDownloadEvent over EventBus only when
 * musicApplication is set.
 */
package com.example.commponent_file.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import com.belrotix.bean.events.SongDownloadEvent;
import com.belrotix.bean.song.Song;

import app.download.config.DownloadConstants;
import app.download.task.RemoveDownloadTask;

import java.io.File;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DownloaderService extends Service {

    /**
     * Static, so it is shared by every instance; postDownloadEvent posts to EventBus only when it
     * is non-null.
     */
    public static DownloadConstants musicApplication;
    /**
     * In-progress songs keyed by music id. MediaDownloader checks it to skip duplicate requests
     * and updates it with setValue, which LiveData allows only on the main thread.
     */
    public MutableLiveData<Map<String, Song>> downloadingSongs = new MutableLiveData<>();
    /**
     * Pairs each song with whether its download succeeded; MediaDownloader posts false when the
     * URL is empty or the size is 0.
     */
    public MutableLiveData<Pair<Song, Boolean>> finishedDownloads = new MutableLiveData<>();

    public void postDownloadEvent(Song song) {
        // A Handler on the main looper runs the task later on the main thread, whatever thread
        // calls this method.
        new Handler(Looper.getMainLooper()).post(new RemoveDownloadTask(this,song));
        if (musicApplication != null){
            // post the download event to the subscribers
            EventBus.getDefault().post(new SongDownloadEvent(song));
        }
    }



    /**
     * Builds "<name>__<singer>__<musicId>.<ext>" under getDownloadDir(category). ext is the text
     * after the last '.' of the URL without its query or fragment, or "mp3" if that text holds a
     * '/'. A URL ending "track.m4a" gives
     * "m4a". One whose only dots are in the host gives "mp3".
     */
    public static String getDownloadFilePath(Context context, Song song, String category) {
        String fileExtension = "mp3";
        if (!TextUtils.isEmpty(song.getAudioUrl())) {
            String urlPath = song.getAudioUrl().split("[?#]", 2)[0];
            String[] split = urlPath.split("\\.");
            if (split.length > 0) {
                String str = split[split.length - 1];
                if (!str.contains("/")) {
                    fileExtension = str;
                }
            }
        }
        StringBuilder sbFileName = new StringBuilder();
        // Slashes are dropped from the name here and replaced by "※" in the singer name below, so
        // neither adds a directory level to the path. getMusicName and getSingerName must not
        // return null, since replaceAll is called on them.
        sbFileName.append(song.getMusicName().replaceAll("/", ""));
        sbFileName.append("__");
        sbFileName.append(song.getSingerName().replaceAll("/", "\u203b"));
        sbFileName.append("__");
        sbFileName.append(song.getMusicId());
        sbFileName.append(".");
        sbFileName.append(fileExtension);
        return getDownloadDir(category) + File.separator + sbFileName.toString();
    }


    /**
     * Returns true only when the category folder exists and the exact file from
     * getDownloadFilePath exists. The file size is not compared.
     */
    public static boolean isDownloaded(Context context, Song song, String category) {
        final String downloadDir = getDownloadDir(category);
        File file = new File(downloadDir);
        if (!file.exists()) {
            return false;
        }
        String downloadFilePath = getDownloadFilePath(context, song, category);
        if(TextUtils.isEmpty(downloadFilePath)){
            return false;
        }

        file = new File(downloadFilePath);
        return file.exists();
    }

    public static String getDownloadDir(String typeName) {
        // A null or empty category falls back to "local", so getDownloadDir(null) gives "<external
        // storage>/ttctmusic/local".
        final String typeDir = typeName == null || typeName.equals("") ? "local" : typeName;
        return Environment.getExternalStorageDirectory() + File.separator + "ttctmusic" + File.separator +
                typeDir;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind creates a new binder.
        return new DownloaderBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public class DownloaderBinder extends Binder {
        @Nullable
        @Override
        public IInterface queryLocalInterface(@NonNull String descriptor) {
            // Ignores the descriptor and builds a new MediaDownloader on every call. A
            // same-process client that casts through queryLocalInterface therefore gets a
            // downloader sharing this service's LiveData.
            return new MediaDownloader(DownloaderService.this, this);
        }
    }
}
