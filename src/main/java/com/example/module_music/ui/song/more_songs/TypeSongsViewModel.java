/*
 * Holds two LiveData lists, songs and type names, each starting as an empty list so a reader gets
 * a non-null value before anything is posted.
 */
package com.example.module_music.ui.song.more_songs;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belrotix.bean.song.Song;

import java.util.ArrayList;
import java.util.List;

public final class TypeSongsViewModel extends ViewModel {
    private MutableLiveData<List<Song>> songs;
    private MutableLiveData<List<String>> typeData;

    public TypeSongsViewModel() {
        super();
        this.typeData = new MutableLiveData<>(new ArrayList<>());
        this.songs = new MutableLiveData<>(new ArrayList<>());
    }

    public final MutableLiveData<List<Song>> getSongs() {
        return this.songs;
    }

    public final MutableLiveData<List<String>> getTypeData() {
        return this.typeData;
    }

    /**
     * Replaces the LiveData object itself, so observers registered on the previous object receive
     * none of the new object's updates.
     */
    public final void setSongs(MutableLiveData<List<Song>> songs) {
        this.songs = songs;
    }

    public final void setTypeData(MutableLiveData<List<String>> typeData) {
        this.typeData = typeData;
    }
}
