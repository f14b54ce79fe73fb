/*
 * Process-wide holder for the bound playback service. init creates the single instance around the
 * Application, and connectPlayerService starts the service in the foreground and binds to it. When
 * the binder arrives, the local IServicePlayer is pulled out, duration tracking starts, the init
 * listener is given the player, and the service's playing key and playing state are relayed to
 * every registered OnPlayListListener. Until that callback runs, player is null, so the
 * null-checked wrappers do nothing.
 */
package com.example.module_music.manager;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.example.commponent_play.callback.IServicePlayer;
import com.example.commponent_play.player.PlaybackService;
import com.example.module_music.listener.OnPlayInitListener;
import com.example.module_music.listener.OnPlayListListener;
import com.example.module_music.utils.PlaybackDurationTracker;
import com.belrotix.bean.song.Song;

import java.util.ArrayList;
import java.util.List;

public class CTPlayManager {
    private static CTPlayManager mInstance;
    public ArrayList<OnPlayListListener> listeners = new ArrayList<>();
    public IServicePlayer player;
    public ServiceConnection serviceConnection;
    private final Application application;
    public PlaybackDurationTracker playbackDurationTracker;
    private OnPlayInitListener onPlayInitListener;

    private CTPlayManager(Application application) {
        this.application = application;
    }

    /**
     * Returns null until init has run.
     */
    public static CTPlayManager getInstance() {
        return mInstance;
    }

    /**
     * Only the first call creates the instance; later calls ignore their Application and return
     * the existing one.
     */
    public static CTPlayManager init(Application application) {
        if (mInstance == null) mInstance = new CTPlayManager(application);
        return mInstance;
    }

    public void connectPlayerService() {
        Intent intent = new Intent(application, PlaybackService.class);
        ContextCompat.startForegroundService(application, intent);
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The binder must expose a local interface under the descriptor "player"; any
                // binder that yields null skips all of the setup below.
                player = (IServicePlayer) service.queryLocalInterface("player");
                if (player == null) return;
                playbackDurationTracker = new PlaybackDurationTracker();
                playbackDurationTracker.startTrack(application, player);
                // The listener is read at connection time, so it must be registered before the
                // service connects to receive the player.
                if (onPlayInitListener != null) {
                    onPlayInitListener.enablePeriodWatcher(player);
                }

                // forward the service's playback changes to the registered list listeners
                player.getCurrentPlayingKey().observeForever(key -> {
                    // observeForever has no lifecycle owner, so these relays stay attached as long
                    // as the service's LiveData lives, and the list is read on each change,
                    // picking up later registrations.
                    for (OnPlayListListener listener : listeners) {
                        listener.onPlaySwitch(key);
                    }
                });
                player.getPlaybackStatus().isPlaying.observeForever(playing -> {
                    for (OnPlayListListener listener : listeners) {
                        listener.onIsPlayingChanged(playing);
                    }
                });

            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the connection field is cleared; player and the tracker keep their previous
                // references.
                serviceConnection = null;
            }
        };
        Intent service = new Intent(application, PlaybackService.class);
        application.bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public IServicePlayer getPlayer() {
        return player;
    }

    public boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        }
        return false;
    }

    public boolean isPlaying(String musicId) {
        try {
            // Any exception while reading the current song, such as a null player or a null
            // LiveData value, is caught and reported as not playing; otherwise the result is true
            // only when the ids match and the player is playing.
            return TextUtils.equals(player.getCurrentPlayingSong().getValue().getMusicId(),musicId)&&isPlaying();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    /**
     * 这个只在service被连接的时候有回调
     */
    public void registerInitListener(OnPlayInitListener listener) {
        onPlayInitListener = listener;
    }

    public void registerPlayListener(OnPlayListListener listener) {
        // A listener already in the list, by equals, is not added again, so it gets one callback
        // per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void release() {
        // Stops and drops the duration tracker; the next service connection creates a fresh one.
        if (playbackDurationTracker != null) {
            playbackDurationTracker.stopTrack();
            playbackDurationTracker = null;
        }
    }

    public void resume() {
        if (player != null) {
            player.resume();
        }
    }

    public void setPlayList(List<Song> songs, int index, String playListKey) {
        // Requires a connected service, since player is dereferenced without a null check.
        player.startPlayList(songs, index, playListKey);
    }

    public void unRegisterPlayListener(OnPlayListListener listener) {
        listeners.remove(listener);
    }

}
