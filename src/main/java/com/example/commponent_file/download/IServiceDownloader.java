/*
 * Contract for the download service's local interface: start a song download in a category,
 * observe finished downloads, list downloaded file names and check whether a song's file is saved.
 */
package com.example.commponent_file.download;

import android.os.IInterface;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import com.belrotix.bean.song.Song;

import java.util.List;

public interface IServiceDownloader extends IInterface {
    void downloadSong(Song song, String type);

    MutableLiveData<Pair<Song, Boolean>> getFinishedDownloading();

    List<String> getDownloadedCodeList(String type);

    boolean hasDownloadedFile(Song song, String type, boolean containRecite);
}
