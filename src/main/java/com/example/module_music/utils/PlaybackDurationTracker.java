/*
 * Measures how much of each song is played by observing the player's LiveData. startTrack
 * registers two observers with observeForever. The song observer, on each change, computes listen
 * time for the previous song, reports a music-count task and restarts timing. The status observer
 * accumulates paused time. Both share the timing fields, which reset on every song change. Because
 * observeForever is not tied to a lifecycle, stopTrack must be called with the player still stored
 * to detach them.
 */
package com.example.module_music.utils;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.example.commponent_play.callback.IServicePlayer;
import com.example.module_music.listener.OnTaskListener;
import com.example.module_music.manager.SingleSongManager;
import com.belrotix.bean.api.TaskVO;
import com.belrotix.bean.song.Song;

import app.state.PlayerState;

import java.text.DecimalFormat;
import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类名: {@link PlaybackDurationTracker}
 * 功能: 追踪歌曲播放时长
 * 详述: 通过 LiveData 观察歌曲变化，计算歌曲播放时长占歌曲总时长的百分比
 *       该类在不使用时需要手动调用 stopTrack 方法 ！
 */
public final class PlaybackDurationTracker {

    /**
     * Wall-clock milliseconds when the current song began; 0 means no song is being timed.
     */
    private long timeStart;
    private int timeRecents = 10;
    /**
     * Nonzero only while paused, holding the moment the pause began.
     */
    private long pauseStart;
    /**
     * Total milliseconds paused during the current song, subtracted from elapsed time.
     */
    private long pauseDuration;


    private Song lastSong;
    private IServicePlayer servicePlayer;
    private Observer<Song> songObserver;
    private Observer<Boolean> statusObserver;

    private void reset() {
        timeStart = 0;
        pauseStart = 0;
        pauseDuration = 0;
    }

    /**
     * 使用 IServicePlayer 启动追踪
     *
     * @param context   Context
     * @param player    IServicePlayer
     */
    public final void startTrack(Context context, IServicePlayer player) {

        servicePlayer = player;

        // Runs for every emission, including the current value LiveData delivers as soon as the
        // observer is registered.
        Observer<Song> songOb = song -> {

            // Example: start at t=0, 5000 ms paused, switch at t=65000 gives (65000-0-5000)/1000 =
            // 60 s. For a 240000 ms song that is 60/240 = 0.25, formatted as 0.250. A switch while
            // paused, or with no start time, yields -1 for both values.
            if (lastSong != null) {
                /* 歌曲播放时长（秒） */
                long listenSeconds = (timeStart > 0 && pauseStart == 0)
                        ? ((System.currentTimeMillis() - timeStart - pauseDuration) / 1000)
                        : -1;

                /* 歌曲时长（毫秒） */
                long songDuration = lastSong.getAudioDuration() == null ? 0 : lastSong.getAudioDuration();

                float percent = (songDuration != 0 && listenSeconds >= 0)
                        ? (listenSeconds / ((float) songDuration / 1000))
                        : -1;

                /* 格式化百分比的占位符 */
                DecimalFormat decimalFormat = new DecimalFormat("##0.000");
                String finishrate = decimalFormat.format(percent);

                JSONObject detailMsg = new JSONObject();
                try {
                    detailMsg.put("songid", lastSong.getMusicId());       /* 歌曲id */
                    detailMsg.put("timelength", (songDuration / 1000));     /* 实际歌曲时长(秒) */
                    detailMsg.put("songtime", String.valueOf(listenSeconds));   /* 实际播放时长(秒) */
                    detailMsg.put("finishrate", finishrate);
                } catch (JSONException e) {
                    throw rethrow(e);
                }

                // Fires once per song change that had a previous song, whatever the measured
                // listen time.
                OnTaskListener taskListener = SingleSongManager.getOnTaskListener();
                if(taskListener != null)
                    taskListener.onReport(TaskVO.TaskMusicCount, 1);
            }

            // reset
            reset();

            // A null song leaves timeStart at 0, so the next change computes a listen time of -1.
            if (song != null)
                timeStart = System.currentTimeMillis();

            lastSong = song;

        };

        player.getCurrentPlayingSong().observeForever(songOb);
        songObserver = songOb;

        // Resuming folds the open pause into pauseDuration. Pausing records a start only while a
        // song is loaded, so stop events with no song never open a pause.
        Observer<Boolean> statusOb = b -> {

            boolean isPlaying = (b);
            if (isPlaying && pauseStart != 0) {
                pauseDuration = pauseDuration + System.currentTimeMillis() - pauseStart;
                pauseStart = 0;
            } else {
                if (!isPlaying && player.getCurrentPlayingSong().getValue() != null)
                    pauseStart = System.currentTimeMillis();
            }

        };

        // The status observer is attached only when the player exposes a status object with a
        // non-null isPlaying LiveData; otherwise pauses are not counted.
        PlayerState ps = player.getPlaybackStatus();
        if(ps != null)
            Optional.ofNullable(ps.isPlaying).ifPresent(isPlaying -> isPlaying.observeForever(statusOb));

        statusObserver = statusOb;

    }

    /**
     * Removes each observer from whatever LiveData the stored player returns now. The fields are
     * then nulled, so a second call does nothing.
     */
    public final void stopTrack() {

        if (this.songObserver != null) {
            if (this.servicePlayer != null)
                Optional.ofNullable(this.servicePlayer.getCurrentPlayingSong()).ifPresent(e -> e.removeObserver(this.songObserver));
        }
        this.songObserver = null;

        if (this.statusObserver != null) {
            if (this.servicePlayer != null) {
                PlayerState ps = this.servicePlayer.getPlaybackStatus();
                if(ps != null)
                    Optional.ofNullable(ps.isPlaying).ifPresent(isPlaying -> isPlaying.removeObserver(this.statusObserver));
            }
        }
        this.statusObserver = null;

    }

    /* 将受检异常原样抛出，不做包装 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the checked JSONException propagates without
        // being declared. The RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }

}
