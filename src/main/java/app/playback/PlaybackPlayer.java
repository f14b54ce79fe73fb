/*
 * Extends SimpleExoPlayer with a listener that relays player events to the playback service. Each
 * handler reads callback, casts it to PlaybackHolder and works through holder.player and
 * holder.service: position discontinuities publish the current window index, playing changes and
 * item transitions update LiveData and the notification, and errors are reported and, where the
 * network allows, recovered by preparing again. createPlayer builds an instance with music audio
 * attributes.
 */
package app.playback;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Log;

import com.example.commponent_play.player.PlaybackService;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import app.error.ErrorType;
import app.contract.PlaybackCallback;
import app.listener.ErrorListener;
import app.playback.service.PlaybackHolder;

/**
 * Suppresses warnings for the deprecated SimpleExoPlayer type and the deprecated listener
 * callbacks overridden below.
 */
@SuppressWarnings("deprecation")
public class PlaybackPlayer extends SimpleExoPlayer {
    /**
     * While null, every listener handler returns without effect; when set it must be a
     * PlaybackHolder, because each handler casts it and another implementation would throw
     * ClassCastException.
     */
    public PlaybackCallback callback;

    public Player.Listener eventListener = new Player.Listener() {

        @Override
        public void onPositionDiscontinuity(int reason) {
            // The callback is read once into a local, so the null check and the later use see the
            // same value.
            PlaybackCallback callback = PlaybackPlayer.this.callback;
            if (callback != null) {
                PlaybackHolder holder = (PlaybackHolder) callback;
                //通知窗口序索引
                int currentWindowIndex = holder.player.getCurrentWindowIndex();
                // After a discontinuity the window index is pushed to durationLiveData, and the
                // same index goes into the debug message below along with the ExoPlayer reason
                // code.
                holder.service.durationLiveData.setValue(currentWindowIndex);
                Context context = holder.service;
                String message = "onPositionDiscontinuity  reason = " + reason
                        + " player.getCurrentWindowIndex() = " + holder.player.getCurrentWindowIndex();
                if (context != null && message != null) {
                    //仅在可调试版本中打印日志
                    boolean debuggable = false;
                    try {
                        // FLAG_DEBUGGABLE is set only for debuggable builds; if reading the
                        // application info throws, logging is skipped.
                        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                            debuggable = true;
                        }
                    } catch (Exception e) {
                        //视为不可调试
                    }
                    if (debuggable) {
                        Log.d("commponent_play", message);
                    }
                }
            }
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {}

        @Override
        public void onPlaybackStateChanged(int state) {}

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

        @Override
        public void onRepeatModeChanged(int repeatMode) {}

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            PlaybackCallback callback = PlaybackPlayer.this.callback;
            if (callback != null) {
                // Only TYPE_SOURCE errors, raised while loading media, go to the service's error
                // listener, tagged SourceError with the current item's mediaId; every error still
                // reaches the recovery check below.
                boolean isSourceError = error.type == ExoPlaybackException.TYPE_SOURCE;
                PlaybackHolder holder = (PlaybackHolder) callback;
                if (isSourceError) {
                    ErrorListener errorListener = holder.service.mediaControlBinderHolder;
                    if (errorListener != null) {
                        PlaybackPlayer player = holder.player;
                        errorListener.onError(ErrorType.SourceError, player.getCurrentMediaItem().mediaId);
                    }
                }
                if (holder.player != null) {
                    boolean connected = false;
                    Context context = holder.service;
                    // A network counts as present when an active one exists: getActiveNetwork on
                    // API 23 and later, getActiveNetworkInfo before; a missing ConnectivityManager
                    // leaves connected false.
                    Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (systemService instanceof ConnectivityManager) {
                        ConnectivityManager manager = (ConnectivityManager) systemService;
                        if (Build.VERSION.SDK_INT >= 23 ? manager.getActiveNetwork() != null : manager.getActiveNetworkInfo() != null) {
                            connected = true;
                        }
                    }
                    //出错。 自动修复
                    if (connected && holder.player.getPlaybackState() == Player.STATE_IDLE
                            && !(isSourceError && error.getSourceException() instanceof HttpDataSource.InvalidResponseCodeException)) {
                        // Recovery runs only with an active network and while the player has
                        // dropped to idle, and not for an HTTP error status, which a retry would
                        // only meet again. prepare() comes first, then the seek and resuming
                        // play, so the current window restarts from its default position.
                        holder.player.prepare();
                        holder.player.seekToDefaultPosition();
                        holder.player.setPlayWhenReady(true);
                    }
                }
            }

        }

        // Timeline changes are ignored here, as are the other events whose handlers have empty
        // bodies.
        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {

        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            PlaybackCallback callback = PlaybackPlayer.this.callback;
            if (callback != null) {
                PlaybackHolder holder = (PlaybackHolder) callback;
                // isPlaying follows the actual playing state, and the notification is redrawn with
                // the current song each time that state flips.
                holder.service.playlistManager.isPlaying.setValue(isPlaying);
                PlaybackService service = holder.service;
                service.updateNotification(service.notificationId, service.currentSongLiveData.getValue(), isPlaying);
            }
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onMediaItemTransition(MediaItem mediaItem, int reason) {
            PlaybackCallback callback = PlaybackPlayer.this.callback;
            if (callback != null) {
                // A null item or a null mediaId clears the current id to an empty string, and this
                // happens even while the service is muted.
                String id = mediaItem == null ? null : mediaItem.mediaId;

                PlaybackHolder holder = (PlaybackHolder) callback;
                if (id == null) {
                    holder.service.currentMusicIdLiveData.setValue("");
                } else {
                    PlaybackService service = holder.service;
                    // While isMuted is set, transitions to a real item leave currentMusicIdLiveData,
                    // currentSongLiveData and the notification untouched.
                    if (!service.isMuted) {
                        service.currentMusicIdLiveData.setValue(id);
                        // The song is looked up by the id just stored, so currentSongLiveData
                        // changes together with the id.
                        if (service.currentMusicIdLiveData.getValue() != null) {
                            service.currentSongLiveData.setValue(service.findSongById(service.currentMusicIdLiveData.getValue()));
                        }
                        // The notification is updated only once its controller exists, and it uses playWhenReady
                        // rather than the actual playing state.
                        if (service.notificationController != null) {
                            service.updateNotification(service.notificationId, service.currentSongLiveData.getValue(), service.player.getPlayWhenReady());
                        }
                    }
                }
            }
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}
    };

    /**
     * Builds a player tagged with media usage and music content; passing false to
     * setAudioAttributes means the player does not request or manage audio focus itself.
     */
    public static final PlaybackPlayer createPlayer(Context context) {
        //先建一个变量存储参数
        AudioAttributes audioOnly = new AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.CONTENT_TYPE_MUSIC).build();
        PlaybackPlayer player = new PlaybackPlayer(new SimpleExoPlayer.Builder(context));
        player.setAudioAttributes(audioOnly, false);
        return player;
    }

    /**
     * Takes the builder so that createPlayer can construct this subclass through SimpleExoPlayer's
     * builder constructor.
     */
    public PlaybackPlayer(SimpleExoPlayer.Builder builder) {
        super(builder);
    }
}
