/*
 * Holds one song row's display state as LiveData. setSong copies a Song into the name, singer and
 * liked fields. setKeyword then swaps the name and singer texts for highlighted versions built
 * from the stored song. Calling setKeyword before setSong highlights the texts of whatever song
 * the model was created with.
 */
package com.example.module_music.ui.song;

import androidx.lifecycle.MutableLiveData;

import com.example.module_music.utils.SongSpannableString;
import com.belrotix.bean.song.Song;

public final class SongViewModel extends androidx.lifecycle.ViewModel {

    @org.jetbrains.annotations.NotNull
    public androidx.lifecycle.MutableLiveData<com.belrotix.bean.song.Song> songData;

    @org.jetbrains.annotations.NotNull
    public androidx.lifecycle.MutableLiveData<java.lang.Integer> index;

    @org.jetbrains.annotations.NotNull
    public androidx.lifecycle.MutableLiveData<java.lang.Boolean> isPlaying;

    @org.jetbrains.annotations.NotNull
    public androidx.lifecycle.MutableLiveData<java.lang.Boolean> isLiked;

    @org.jetbrains.annotations.NotNull
    public androidx.lifecycle.MutableLiveData<java.lang.Boolean> hideLikeButton;

    @org.jetbrains.annotations.NotNull
    public androidx.lifecycle.MutableLiveData<java.lang.Boolean> toDelete;

    @org.jetbrains.annotations.NotNull
    public androidx.lifecycle.MutableLiveData<java.lang.Boolean> isEditMode;

    @org.jetbrains.annotations.NotNull
    public androidx.lifecycle.MutableLiveData<java.lang.CharSequence> songName;

    @org.jetbrains.annotations.NotNull
    public androidx.lifecycle.MutableLiveData<java.lang.CharSequence> singerName;

    @org.jetbrains.annotations.NotNull
    public androidx.lifecycle.MutableLiveData<java.lang.Boolean> isOffline;

    /**
     * Starts from a fresh Song so songData is not null after construction.
     */
    public SongViewModel() {
        this(new Song());
    }

    public SongViewModel(@org.jetbrains.annotations.NotNull
    Song song) {
        super();
        songData = new MutableLiveData<>(song);
        index = new MutableLiveData<>(0);
        isPlaying = new MutableLiveData<>(Boolean.FALSE);
        isLiked = new MutableLiveData<>(Boolean.FALSE);
        hideLikeButton = new MutableLiveData<>(Boolean.FALSE);
        toDelete = new MutableLiveData<>(Boolean.FALSE);
        isEditMode = new MutableLiveData<>(Boolean.FALSE);
        songName = new MutableLiveData<>("");
        singerName = new MutableLiveData<>("");
        // The only flag that starts true; the other flags start false.
        isOffline = new MutableLiveData<>(Boolean.TRUE);
    }

    public final void setSong(@org.jetbrains.annotations.NotNull
    Song song) {
        songData.setValue(song);
        songName.setValue(song.getMusicName());
        singerName.setValue(song.getSingerName());
        // Only a like value of exactly 1 marks the song liked; 0, null or any other number gives
        // false.
        Integer like = song.isLike();
        isLiked.setValue(like != null && like.intValue() == 1);
    }

    /**
     * A null or empty keyword changes nothing, so the names keep the plain text set by setSong.
     * Otherwise both texts are rebuilt from songData rather than from the current songName, so
     * each call starts again from the song's raw text. The color and the true flag pass straight
     * to SongSpannableString.setKeyword.
     */
    public final void setKeyword(@org.jetbrains.annotations.Nullable
    java.lang.String keyword, int color) {
        if (keyword != null && keyword.length() != 0) {
            Song song = songData.getValue();
            SongSpannableString name = new SongSpannableString(song == null ? null : song.getMusicName());
            name.setKeyword(keyword, color, true);
            songName.setValue(name);
            Song singerSong = songData.getValue();
            SongSpannableString singer = new SongSpannableString(singerSong == null ? null : singerSong.getSingerName());
            singer.setKeyword(keyword, color, true);
            singerName.setValue(singer);
        }
    }
}
