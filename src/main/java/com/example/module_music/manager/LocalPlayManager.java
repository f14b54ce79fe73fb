/*
 * Plays a single on-device audio file through one PlaybackPlayer created in the constructor,
 * keeping the current file path in a LiveData that starts as an empty string. startPlay acts as a
 * toggle: the same path pauses while playing and resumes otherwise, while a new path replaces the
 * player's queue with that one file and starts it. Every player call is null-checked because
 * release sets the player to null and nothing rebuilds it, so later calls become no-ops.
 * setPlayerListener hands the player a PlaybackCallback and attaches the player's own event
 * listener.
 */
package com.example.module_music.manager;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.contract.PlaybackCallback;
import app.playback.PlaybackPlayer;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.belrotix.bean.song.ExternalSong;

import java.io.File;
import java.util.Collections;
import java.util.Objects;

public final class LocalPlayManager {
    private final Context context;

    /**
     * Used through SimpleExoPlayer and BasePlayer variables below; null after release.
     */
    private PlaybackPlayer localPlayer;
    /**
     * Path of the most recently selected song, which startPlay compares against to choose between
     * toggling and loading.
     */
    private MutableLiveData<String> currentPlayingKey;

    public final void pause() {
        SimpleExoPlayer exoPlayer = this.localPlayer;
        if (exoPlayer != null) {
            // Only clears play-when-ready, so the item and position stay loaded for resume.
            exoPlayer.setPlayWhenReady(false);
        }

    }

    public final void release() {
        SimpleExoPlayer exoPlayer = this.localPlayer;
        if (exoPlayer != null) {
            // Stops, empties the queue and releases the player in that order; a released player
            // cannot be reused, so the field is nulled.
            exoPlayer.stop(false);
        }
        SimpleExoPlayer exoPlayer1 = this.localPlayer;
        if (exoPlayer1 != null) {
            exoPlayer1.clearMediaItems();
        }
        SimpleExoPlayer exoPlayer2 = this.localPlayer;
        if (exoPlayer2 != null) {
            exoPlayer2.release();
        }
        localPlayer = null;

    }

    public final void resume() {
        SimpleExoPlayer exoPlayer = this.localPlayer;
        // A player in STATE_READY continues directly; in any other state it goes through prepare()
        // first so that setPlayWhenReady can start it.
        boolean z =
            exoPlayer != null && exoPlayer.getPlaybackState() == Player.STATE_READY;
        boolean flag = z;
        if (!flag) {
            SimpleExoPlayer exoPlayer1 = this.localPlayer;
            if (exoPlayer1 != null) {
                exoPlayer1.prepare();
            }
        }
        SimpleExoPlayer exoPlayer2 = this.localPlayer;
        if (exoPlayer2 != null) {
            exoPlayer2.setPlayWhenReady(true);

        }


    }

    public final void setPlayerListener(PlaybackCallback playbackCallback) {
        PlaybackPlayer exoPlayer = this.localPlayer;
        // Does nothing when either the player or the callback is null.
        if (exoPlayer != null && playbackCallback != null) {
            exoPlayer.callback = playbackCallback;
            exoPlayer.addListener(exoPlayer.eventListener);

        }


    }

    public final void startPlay(ExternalSong song) {
        String path;
        // A null song or a song without a path is ignored.
        if (song != null && (path = song.path) != null) {
            // Example: while "/a.mp3" is the key and playing, startPlay for it pauses; called
            // again while paused, it resumes; a song at "/b.mp3" takes the final branch.
            if (Objects.equals(getCurrentPlayingKey().getValue(), path) && isPlaying()) {
                pause();
            } else {
                if (Objects.equals(getCurrentPlayingKey().getValue(), path)) {
                    resume();
                } else {
                    // The key is set before the file check, so for a missing file the key changes
                    // while the previous item is left as it was.
                    getCurrentPlayingKey().setValue(path);
                    //检测本地路径不在直接返回
                    if (!new File(path).exists()) return;
                    String url = "file://" + path;
                    MediaItem.Builder factory =
                        (new MediaItem.Builder()).setUri(url).setMediaId(path).setCustomCacheKey(path).setTag(song.song);
                    MediaItem mediaItem = factory.build();
                    SimpleExoPlayer exoPlayer = this.localPlayer;
                    if (exoPlayer != null) {
                        // The old item is stopped and cleared so the queue holds only the new file
                        // when prepare runs.
                        exoPlayer.stop(false);
                    }
                    SimpleExoPlayer exoPlayer1 = this.localPlayer;
                    if (exoPlayer1 != null) {
                        exoPlayer1.clearMediaItems();
                    }
                    SimpleExoPlayer exoPlayer2 = this.localPlayer;
                    if (exoPlayer2 != null) {
                        exoPlayer2.setMediaItems(Collections.singletonList(mediaItem));
                    }

                    SimpleExoPlayer exoPlayer3 = this.localPlayer;
                    if (exoPlayer3 != null) {
                        exoPlayer3.prepare();
                    }

                    SimpleExoPlayer exoPlayer4 = this.localPlayer;
                    if (exoPlayer4 != null) {
                        exoPlayer4.setPlayWhenReady(true);

                    }
                }
            }


        }


    }

    public LocalPlayManager(Context context) {
        this.context = context;
        // The player is created once here; nothing re-creates it after release.
        localPlayer = PlaybackPlayer.createPlayer(context);
        // Starts empty so no song path matches before the first startPlay.
        currentPlayingKey = new MutableLiveData<>("");
    }

    public final Context getContext() {
        return this.context;
    }

    public final MutableLiveData<String> getCurrentPlayingKey() {
        return this.currentPlayingKey;
    }

    public final long getCurrentPosition() {
        SimpleExoPlayer exoPlayer = this.localPlayer;
        // Returns 0 once the player has been released.
        return exoPlayer == null ? 0L : exoPlayer.getCurrentPosition();
    }

    public final boolean isPlaying() {
        BasePlayer exoPlayer = this.localPlayer;
        return exoPlayer != null && exoPlayer.isPlaying();
    }

    public final void setCurrentPlayingKey(MutableLiveData<String> currentPlayingKey) {
        // Observers of the previous LiveData stop seeing key changes made by startPlay after this
        // swap.
        this.currentPlayingKey = currentPlayingKey;
    }


}
