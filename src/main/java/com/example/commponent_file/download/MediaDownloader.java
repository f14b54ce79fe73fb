/*
 * Local IServiceDownloader handed out by DownloaderService's binder. It keeps no state of its own
 * and reads and writes the service's LiveData. downloadSong validates the song, makes sure the
 * category folder exists, and skips songs that are already in progress or already saved at full
 * size. It then records the song as downloading and enqueues an OkHttp GET whose response goes to
 * SongDownloadCallback. getDownloadedCodeList and hasDownloadedFile look only at files on disk
 * under the service's folder layout.
 */
package com.example.commponent_file.download;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import com.belrotix.bean.song.Song;

import app.download.task.AudioFileFilter;
import app.download.task.FileNameMapper;
import app.download.task.SongDownloadCallback;
import app.download.task.FileLastModifiedComparator;
import app.function.mapping.MappingFunction;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class MediaDownloader implements IServiceDownloader {

    public DownloaderService service;
    /**
     * Returned by asBinder; it is the DownloaderBinder that created this object.
     */
    public IBinder binder;

    public MediaDownloader(DownloaderService service, IBinder binder) {
        this.service = service;
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    @Override
    public MutableLiveData<Pair<Song, Boolean>> getFinishedDownloading() {
        return service.finishedDownloads;
    }

    @Override
    public void downloadSong(final Song song, String type) {
        String audioUrl = song.getAudioUrl();
        String logMessage = "downloadMediaFile song.getSongName = " + song.getMusicName() + "   url = " + audioUrl;
        // log only in debuggable builds
        boolean debuggable = false;
        try {
            // Reads FLAG_DEBUGGABLE from the running app's ApplicationInfo; any exception leaves
            // logging off.
            debuggable = (service.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception ignored) {
        }
        if (debuggable) {
            Log.d("commponent_file", logMessage);
        }
        // An empty URL or a file size of 0 ends the attempt and posts false to finishedDownloads.
        // Because this uses setValue, downloadSong must run on the main thread.
        if (TextUtils.isEmpty(audioUrl) || song.getFileSize() == 0L) {
            service.finishedDownloads.setValue(new Pair<>(song, Boolean.FALSE));
            return;
        }
        long fileSize;
        try {
            fileSize = song.getFileSize();
        } catch (NumberFormatException e) {
            service.finishedDownloads.setValue(new Pair<>(song, Boolean.FALSE));
            return;
        }
        // Creates the category folder, including any parent folders, before the target path is
        // built.
        File dir = new File(DownloaderService.getDownloadDir(type));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        Map<String, Song> downloading;
        // The map instance held by the LiveData is mutated and set again, so observers receive the
        // same map object.
        if (service.downloadingSongs.getValue() != null) {
            downloading = service.downloadingSongs.getValue();
        } else {
            downloading = new HashMap<>();
        }
        // already being downloaded
        if (downloading.containsKey(song.getMusicId())) {
            return;
        }
        String[] urlParts = audioUrl.split("\\.");
        urlParts[urlParts.length - 1].contains("/");
        String filePath = DownloaderService.getDownloadFilePath(service, song, type);
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File mediaFile = new File(filePath);
        if (mediaFile.exists()) {
            // already fully downloaded
            if (mediaFile.isFile() && mediaFile.length() == fileSize) {
                return;
            }
        } else {
            mediaFile.delete();
        }
        // The song is marked before the request is enqueued, so calls that arrive while it is in
        // flight take the early return above.
        downloading.put(song.getMusicId(), song);
        service.downloadingSongs.setValue(downloading);
        Log.d("commponent_file", "downloadingMap--url-----" + song.getAudioUrl());
        // enqueue runs the request on OkHttp's own threads and returns at once; a new client is
        // built for each call.
        new OkHttpClient().newCall(new Request.Builder().url(song.getAudioUrl()).get().build())
                .enqueue(new SongDownloadCallback(service, song, filePath, type));
    }

    @Override
    public List<String> getDownloadedCodeList(String type) {
        String downloadDir = service.getDownloadDir(type);
        final File file = new File(downloadDir);
        if (!file.exists()) {
            return new ArrayList<>();
        }
        // Only files accepted by AudioFileFilter are listed, sorted with
        // FileLastModifiedComparator, then mapped to names.
        final File[] files = file.listFiles(AudioFileFilter.INSTANCE);
        Arrays.sort(files, new FileLastModifiedComparator(service));
        final List<File> filesList = Arrays.asList(files);
        FileNameMapper mapper = FileNameMapper.INSTANCE;
        // Streams need API 24. The older-version loop does the same mapping but drops null names,
        // while the stream path keeps them.
        if (Build.VERSION.SDK_INT >= 24) {
            return (List) filesList.stream().map(new MappingFunction(mapper)).collect(Collectors.toList());
        }
        List<String> names = new ArrayList<>();
        for (File f : filesList) {
            Object name = mapper.apply(f);
            if (name != null) {
                names.add((String) name);
            }
        }
        return names;
    }

    @Override
    public boolean hasDownloadedFile(Song song, String type, boolean containRecite) {

                String downloadDir = service.getDownloadDir(type);

                File dirFile;
                // containRecite only changes which folder must exist; the file path checked below
                // is the same either way.
                if (containRecite) {
                    dirFile = new File(downloadDir + File.separator + "recitation");
                } else {
                    dirFile = new File(downloadDir);
                }
                if (!dirFile.exists()) {
                    return false;
                }

                String mediaFilePath = service.getDownloadFilePath(service, song, type);
                if(TextUtils.isEmpty(mediaFilePath)){
                    return false;
                }

                File mediaFile = new File(mediaFilePath);
                return mediaFile.exists();

    }
}
