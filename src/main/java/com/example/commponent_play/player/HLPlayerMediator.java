/*
 * Adapts IServicePlayer calls onto a PlaybackService and its ExoPlayer instance. Playback
 * commands, repeat mode, volume and position queries pass through to service.player, and many of
 * them return a neutral value or do nothing while the player is null. The playlist is kept twice:
 * service.playlistLiveData holds Song objects, and the player holds MediaItems whose mediaId is
 * the song's musicId. The insert and delete methods change both at the same index. The LiveData
 * getters hand out the service's own instances, and enablePeriodWatcher starts or stops a
 * play-time stopwatch whose total getPeriodWatcherData reads from SharedPreferences.
 */
package com.example.commponent_play.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.example.commponent_play.callback.IServicePlayer;
import com.belrotix.bean.song.Song;

import org.jetbrains.annotations.NotNull;

import app.listener.ErrorListener;
import app.playback.service.PlayingProvider;
import app.playback.service.TimeReporter;
import app.state.PlayerState;
import app.stopwatch.Stopwatch;
import app.stopwatch.StopwatchTicker;

import com.google.android.exoplayer2.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

/**
 * Holds no playback state of its own: every call reads or writes fields of the service passed in,
 * and asBinder returns the binder passed in.
 */
public final class HLPlayerMediator implements IServicePlayer {
    private PlaybackService service;
    private IBinder binder;

    public HLPlayerMediator(PlaybackService service, IBinder binder) {
        this.service = service;
        this.binder = binder;
    }

    @Override
    public void startPlayList(@NotNull List<? extends Song> songs, int index, @NotNull String qualityLevel) {
        if(service.player != null) {
            int localIndex = index;
            // isMuted is true while a rebuild starting at a nonzero index is in progress; it is
            // reset to false only when the playlist is rebuilt below.
            service.isMuted = (0 != localIndex);
            // This is a reference comparison, so only a different list object triggers a rebuild.
            // Passing the same instance again skips straight to seeking and restarting at index.
            if(service.playlistLiveData.getValue() != songs) {
                ArrayList<Song> newArr = new ArrayList<>();
                service.player.stop(false);
                service.player.clearMediaItems();
                // Songs with a null musicId or an empty audioUrl are dropped, and each one dropped
                // before index moves localIndex down by one so it still points at the chosen song.
                // Example: [A, B(no url), C, D] with index 3 gives [A, C, D] and localIndex 2,
                // which is D. If the chosen song itself is dropped, localIndex lands on the next
                // kept song.
                for(int i = 0; i < songs.size(); i++) {
                    Song song = songs.get(i);
                    if(song.getMusicId() == null || TextUtils.isEmpty(song.getAudioUrl())) {
                        if(i < index) {
                            localIndex--;
                        }
                        continue;
                    }
                    newArr.add(song);
                }

                service.playlistLiveData.setValue(newArr);
                for(int i = 0; i < newArr.size(); i++) {
                    Song song = newArr.get(i);
                    String musicUrl = song.getAudioUrl();
                    if(!TextUtils.isEmpty(musicUrl)) {
                        String filePath = PlaybackService.buildMusicFilePath(song, qualityLevel);
                        if(!TextUtils.isEmpty(filePath)) {
                            // A downloaded copy at the quality-specific path is played from disk;
                            // otherwise the remote audio URL is used.
                            if(new File(filePath).exists()) {
                                musicUrl = "file://" + filePath;
                            }
                            MediaItem.Builder builder = new MediaItem.Builder();
                            builder.setUri(musicUrl);
                            // musicId is both the mediaId and the cache key here; playSongInList
                            // relies on the mediaId to find the item.
                            builder.setMediaId(song.getMusicId());
                            builder.setCustomCacheKey(song.getMusicId());
                            builder.setTag(song.getMusicName());
                            MediaItem media = builder.build();
                            service.player.addMediaItems(Collections.singletonList(media));
                        }
                    }
                }

                service.isMuted = false;
            }

            service.ensureForeground();
            // stop(false) keeps the media items, so the following seek and prepare restart
            // playback on the existing queue.
            service.player.stop(false);
            // A negative localIndex, which only a negative index can produce, skips the seek, and
            // playback resumes at whatever window is current.
            if(localIndex >= 0) {
                // Unset start position: play the window from its default position
                service.player.seekTo(localIndex, -9223372036854775807L);
            }
            service.player.prepare();
            service.player.setPlayWhenReady(true);
        }
    }

    @Override
    public void start() {
        if(service.player != null) {
            // The service is put in the foreground before playback is requested.
            service.ensureForeground();
            service.player.prepare();
            service.player.setPlayWhenReady(true);
        }
    }

    @Override
    public void stop() {
        if(service.player != null) {
            service.player.stop(false);
        }
    }

    @Override
    public void pause() {
        if(service.player != null) {
            service.player.setPlayWhenReady(false);
        }
    }

    @Override
    public void resume() {
        service.togglePlayback();
    }

    @Override
    public void next() {
        service.play();
    }

    @Override
    public void prev() {
        service.seekToWindowStart();
    }

    @Override
    public void setPlayerExceptionCallBack(@NotNull ErrorListener iPlayerCallBack) {
        service.mediaControlBinderHolder = iPlayerCallBack;
    }

    @Override
    public boolean isPlaying() {
        return service.player == null ? false : service.player.isPlaying();
    }

    @Override
    public MutableLiveData<Integer> getCurrentWindowIndex() {
        // Returns the service's durationLiveData instance itself, so observers see every value the
        // service posts.
        MutableLiveData<Integer> currentWindowIndex = service.durationLiveData;
        return currentWindowIndex;
    }

    @Override
    public MutableLiveData<Song> getCurrentPlayingSong() {
        MutableLiveData<Song> currentSong = service.currentSongLiveData;
        return currentSong;
    }

    @Override
    public MutableLiveData<String> getCurrentPlayingKey() {
        MutableLiveData<String> currentPlayingKey = service.currentMusicIdLiveData;
        return currentPlayingKey;
    }

    @Override
    public MutableLiveData<List<Song>> getSongListLiveData() {
        MutableLiveData<List<Song>> songList = service.playlistLiveData;
        return songList;
    }

    @Override
    public MutableLiveData<RepeatMode> getRepeatModeLiveData() {
        MutableLiveData<RepeatMode> repeatModeLiveData = service.repeatModeLiveData;
        return repeatModeLiveData;
    }

    @Override
    public MediatorLiveData<Pair<List<Song>, String>> getCombinedPlayingListLiveData() {
        MediatorLiveData<Pair<List<Song>, String>> combinedPlayingList = service.combinedPlaylistLiveData;
        return combinedPlayingList;
    }

    @Override
    public void setRepeatMode(@NotNull RepeatMode repeatMode) {
        if(service.player != null) {
            // Shuffle is reset to false first, so only REPEAT_MODE_RANDOM leaves it on. RANDOM and
            // LOOP both set repeat mode 2. Any other mode leaves it unchanged but is still published to
            // repeatModeLiveData.
            service.player.setShuffleModeEnabled(false);
            if(repeatMode == RepeatMode.REPEAT_MODE_LOOP) {
                // These are the ExoPlayer repeat constants: 2 repeats the whole queue, 1 repeats
                // the current item, and 0 plays through once.
                service.player.setRepeatMode(2);
            } else
            if(repeatMode == RepeatMode.REPEAT_MODE_SINGLE_LOOP) {
                service.player.setRepeatMode(1);
            } else
            if(repeatMode == RepeatMode.REPEAT_MODE_PLAYLIST) {
                service.player.setRepeatMode(0);
            } else
            if(repeatMode == RepeatMode.REPEAT_MODE_RANDOM) {
                service.player.setRepeatMode(2);
                service.player.setShuffleModeEnabled(true);
            }
            service.repeatModeLiveData.setValue(repeatMode);
        }
    }

    @Override
    public void setVolume(float v) {
        service.setPlayerVolume(v);
    }

    @Override
    public float getVolume() {
        // Reports 0 when no player exists.
        return service.player != null ? service.player.getVolume():0.0F;

    }

    @Override
    public int getPlaybackMode() {
        // Unboxes positionLiveData's value, so this throws a NullPointerException if nothing has
        // been set yet.
        return service.positionLiveData.getValue().intValue();
    }

    @Override
    public void setPlaybackMode(int v) {
        service.positionLiveData.setValue(v);
    }

    @Override
    public void seek(int position) {
        if(service.player != null) {
            // Seeks within the current window only; position is in milliseconds.
            service.player.seekTo(service.player.getCurrentWindowIndex(), position);
        }
    }

    @Override
    public long getPosition() {
        return service.player != null ? service.player.getCurrentPosition() : 0L;

    }

    @Override
    public long getDuration() {
        long duration = 0L;
        if(service.player != null) {
            // ExoPlayer reports a negative unset value while the duration is unknown, and this
            // clamps that to 0.
            long position = service.player.getDuration();
            if(position > 0L) {
                duration = position ;
            }
        }
        return duration;
    }

    @Override
    public int getIndex() {
        return service.player !=null ? service.player.getCurrentWindowIndex() : 0;

    }

    @Override
    public void watcherClearState() {
        if(service.sessionHelper != null) {
            service.sessionHelper.clearState();
        }
    }

    @Override
    public long getPeriodWatcherData(boolean b) {
        Context context = service;
        // Reads the accumulated "playtime" from the private "PlayStopWatch" preferences. With b
        // true, the key is removed after reading, so the next call starts again from 0.
        long time = context.getSharedPreferences("PlayStopWatch", 0).getLong("playtime", 0L);
        if(b) {
            SharedPreferences.Editor editor = context.getSharedPreferences("PlayStopWatch", 0).edit();
            editor.remove("playtime");
            editor.apply();
        }
        return time;
    }

    @Override
    public void enablePeriodWatcher(boolean enable, int field1, int field2) {
        if(enable) {
            // Enabling is a no-op while a stopwatch already exists, so later calls with different
            // field1/field2 values keep the first stopwatch's settings.
            if(service.sessionHelper == null) {
                Stopwatch stopwatch = new Stopwatch(service, field1, field2,
                        "playtime",
                        new PlayingProvider(service),
                        new TimeReporter(service));
                service.sessionHelper = stopwatch;
                // Replace any running timer with a daemon timer ticking every intervalSeconds
                Timer oldTimer = stopwatch.timer;
                if(oldTimer != null) {
                    oldTimer.cancel();
                }
                String timerName = stopwatch.timerName;
                // intervalSeconds is turned into milliseconds; for example, 30 seconds gives a
                // 30000 ms period. The first tick runs immediately, and the daemon timer does not
                // keep the process alive.
                long period = 1000 * stopwatch.intervalSeconds;
                Timer timer;
                if(timerName == null) {
                    timer = new Timer(true);
                } else {
                    timer = new Timer(timerName, true);
                }
                timer.scheduleAtFixedRate(new StopwatchTicker(stopwatch), 0L, period);
                stopwatch.timer = timer;
            }
        } else {
            // Cancels the timer and clears both references, so the next enable builds a fresh
            // stopwatch and timer.
            Stopwatch stopwatch = service.sessionHelper;
            if(stopwatch != null) {
                Timer timer = stopwatch.timer;
                if(timer != null) {
                    timer.cancel();
                }
                stopwatch.timer = null;
                service.sessionHelper = null;
            }
        }
    }

    @Override
    public void clearSongList() {
        // Stops the player and empties both the player queue and the published playlist; this does
        // nothing while the player is null.
        if(service.player != null) {
            service.player.stop(false);
            service.player.clearMediaItems();
            service.playlistLiveData.setValue(new ArrayList<>());
        }
    }

    @Override
    public void playSongInList(Song song) {
        int index;
        // This is a linear search comparing musicId with item.mediaId, which the insert paths fill from
        // musicId. If nothing matches, index ends equal to getMediaItemCount() and nothing happens.
        for(index = 0;index < service.player.getMediaItemCount();index++) {
            MediaItem item = service.player.getMediaItemAt(index);
            if(song.getMusicId().equals(item.mediaId)) {
                break;
            }
        }

        // The song plays from position 0, and its musicId is published as the current key.
        if(index < service.player.getMediaItemCount()) {
            service.player.seekTo(index, 0);
            service.currentMusicIdLiveData.setValue(song.getMusicId());
        }
    }

    @Override
    public void insertSong(Song song, int index, @NotNull String qualityLevel) {
        // Only service is checked for null here; song and the player are used without a check.
        Objects.requireNonNull(service);
        String audioUrl = song.getAudioUrl();
        String filePath = PlaybackService.buildMusicFilePath(song, qualityLevel);
        // The whole insert is skipped when no file path can be built for the song at this quality.
        if (!TextUtils.isEmpty(filePath)) {
            if(new File(filePath).exists()) {
                audioUrl = "file://" + filePath;
            }
            // The list held by the LiveData is changed in place and then set again so observers
            // are notified; this assumes the value is non-null.
            List<Song> songs = service.playlistLiveData.getValue();
            MediaItem.Builder builder = new MediaItem.Builder();
            builder.setUri(audioUrl);
            builder.setMediaId(song.getMusicId());
            builder.setCustomCacheKey(song.getThirdHash());
            builder.setTag(song.getMusicName());
            MediaItem media = builder.build();
            // An index at or past the end appends to both lists. For example, with 3 items an
            // index of 5 adds the song at position 3. Any other index inserts at the same position
            // in both.
            if(index >= service.player.getMediaItemCount()) {
                songs.add(song);
                service.playlistLiveData.setValue(songs);
                service.player.addMediaItems(Collections.singletonList(media));
            } else {
                songs.add(index, song);
                service.playlistLiveData.setValue(songs);
                service.player.addMediaItems(index, Collections.singletonList(media));
            }
        }

    }

    @Override
    public void insertSongToNext(Song song, @NotNull String qualityLevel) {
        Objects.requireNonNull(service);
        String audioUrl = song.getAudioUrl();
        String filePath = PlaybackService.buildMusicFilePath(song, qualityLevel);
        if (!TextUtils.isEmpty(filePath)) {
            File localFile = new File(filePath);
            // Unlike the other insert paths, the local file is used only when its length equals
            // getFileSize(), so a partly written file is streamed from the URL instead.
            if(localFile.exists() && (localFile.length() == song.getFileSize())) {
                audioUrl = "file://" + filePath;
            }
            List<Song> songs = service.playlistLiveData.getValue();
            MediaItem.Builder builder = new MediaItem.Builder();
            builder.setUri(audioUrl);
            builder.setMediaId(song.getMusicId());
            builder.setCustomCacheKey(song.getThirdHash());
            builder.setTag(song.getMusicName());
            MediaItem media = builder.build();
            // Inserts right after the current window. If the current window is 2, the song goes to
            // position 3, and if the current window is the last one it is appended.
            int index = service.player.getCurrentWindowIndex() + 1;
            if(index >= service.player.getMediaItemCount()) {
                songs.add(song);
                service.playlistLiveData.setValue(service.playlistLiveData.getValue() );
                service.player.addMediaItems(Collections.singletonList(media));
            } else {
                songs.add(index, song);
                service.playlistLiveData.setValue(service.playlistLiveData.getValue() );
                service.player.addMediaItem(index, media);
            }
            // Starts playback when the player is idle so that the queued song plays.
            if(!service.player.isPlaying()) {
                service.player.prepare();
                service.player.setPlayWhenReady(true);
            }
        }
    }

    @Override
    public void deleteSongInList(int index) {
        // The bounds check uses only the published list's size; the player item is removed only if
        // the player also has that index.
        if(index < service.playlistLiveData.getValue().size()) {
            // Whether the deleted song is the current one is captured before removal, because
            // removing an item shifts the current window index.
            Boolean isCurrent = (service.player.getCurrentWindowIndex() == index);
            if(index < service.player.getMediaItemCount()) {
                service.player.removeMediaItems(index, index + 1);
            }
            service.playlistLiveData.getValue().remove(index);
            service.playlistLiveData.setValue(service.playlistLiveData.getValue() );
            // When the current song is deleted under repeat mode 1, next() is called on the player.
            if(isCurrent && service.player.getRepeatMode() == 1) {
                service.player.next();
            }
            // If the current song was removed while playback had stopped, the player is prepared
            // again and started on the item now at that position.
            if(isCurrent && !service.player.isPlaying()) {
                service.player.prepare();
                service.player.setPlayWhenReady(true);
            }
        }
    }

    @Override
    public PlayerState getPlaybackStatus() {
        // Returns the service's playlistManager object itself, not a snapshot.
        PlayerState playbackStatus = service.playlistManager;
        return playbackStatus;
    }

    @Override
    public boolean hasNext() {
        return service.player == null ? false : service.player.hasNext();

    }

    @Override
    public boolean hasPrevious() {
        return service.player == null ? false : service.player.hasPrevious();

    }

    @Override
    public IBinder asBinder() {
        // Returns the binder given at construction.
        return binder;
    }
}
