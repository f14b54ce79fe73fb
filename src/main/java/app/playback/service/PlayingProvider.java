/*
 * Returns the playlist manager's current isPlaying LiveData value each time it is invoked; this is
 * null if that LiveData was never set.
 */
package app.playback.service;

import com.example.commponent_play.player.PlaybackService;

import kotlin.jvm.functions.Function0;

/**
 * 播放状态更新回调
 */
public final class PlayingProvider implements Function0<Boolean> {
    public final PlaybackService service;

    public PlayingProvider(PlaybackService service){
        this.service = service;
    }

    @Override
    public final Boolean invoke() {
        return service.playlistManager.isPlaying.getValue();
    }
}
