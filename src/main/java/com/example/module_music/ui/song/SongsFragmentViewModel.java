/*
 * Shared state of a song list fragment: the loaded song list, the fragment config and the
 * empty-state mode. Each starts with a fresh default value, so getValue is not null at first.
 */
package com.example.module_music.ui.song;

import androidx.lifecycle.MutableLiveData;

import com.example.module_music.repository.remote.entities.APIListData;
import com.belrotix.bean.song.Song;

public class SongsFragmentViewModel extends androidx.lifecycle.ViewModel {

    public MutableLiveData<APIListData<Song>> songs = new MutableLiveData(new APIListData());
    public MutableLiveData<SongsFragment.SongsFragmentConfig> configurration = new MutableLiveData(new SongsFragment.SongsFragmentConfig());
    public MutableLiveData<Integer> emptyMode = new MutableLiveData(SongsConstant.EMPTY_MODE_NONE);
}
