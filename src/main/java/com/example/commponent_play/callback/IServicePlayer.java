/*
 * Contract for a player service's local interface. It covers transport control, volume, position
 * and duration queries, playlist editing, a periodic watcher, and playback and repeat modes.
 * LiveData accessors expose the current song, key, window index, song list and repeat mode so
 * clients can observe changes. Extending IInterface lets a binder return an implementation from
 * queryLocalInterface.
 */
package com.example.commponent_play.callback;

import android.os.IInterface;

import androidx.core.util.Pair;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.listener.ErrorListener;
import app.state.PlayerState;

import com.belrotix.bean.song.Song;

import java.util.List;

public interface IServicePlayer extends IInterface {

    void start();

    void pause();

    void stop();

    void seek(int position);

    float getVolume();

    void setVolume(float volume);

    long getPosition();

    long getDuration();

    int getIndex();

    boolean isPlaying();

    boolean hasNext();

    boolean hasPrevious();

    void next();

    void prev();

    void resume();

    /**
     * Playback mode is a plain int, kept apart from the RepeatMode enum set through setRepeatMode.
     */
    void setPlaybackMode(int playbackMode);

    int getPlaybackMode();

    void insertSong(Song song, int index, String type);

    void insertSongToNext(Song song, String type);

    void deleteSongInList(int index);

    void clearSongList();

    void watcherClearState();

    void enablePeriodWatcher(boolean isEnable, int delay, int period);

    long getPeriodWatcherData(boolean isEnable);

    PlayerState getPlaybackStatus();

    void setPlayerExceptionCallBack(ErrorListener errorListener);

    void setRepeatMode(RepeatMode repeatMode);

    MutableLiveData<RepeatMode> getRepeatModeLiveData();

    MutableLiveData<Song> getCurrentPlayingSong();

    MutableLiveData<String> getCurrentPlayingKey();

    /**
     * A mediator that pairs the song list with a string, so one observer sees both together.
     */
    MediatorLiveData<Pair<List<Song>, String>> getCombinedPlayingListLiveData();

    MutableLiveData<List<Song>> getSongListLiveData();

    MutableLiveData<Integer> getCurrentWindowIndex();

    public void startPlayList(final List<? extends Song> names, int position, String type);

    void playSongInList(Song song);

    /**
     * The four repeat options used by setRepeatMode and emitted by getRepeatModeLiveData.
     */
    public enum RepeatMode {
        REPEAT_MODE_SINGLE_LOOP,
        REPEAT_MODE_PLAYLIST,
        REPEAT_MODE_RANDOM,
        REPEAT_MODE_LOOP

    }

}
