/*
 * When the current song id changes, publishes a pair of the latest playlist and the new id to
 * combinedPlaylistLiveData.
 */
package app.playback.service;

import androidx.core.util.Pair;
import androidx.lifecycle.Observer;

import com.example.commponent_play.player.PlaybackService;

/**
 * 当前播放 id 更新之后，合并播放列表与 id
 */
public final class PlaylistObserver implements Observer<String> {
    public final PlaybackService service;

    public PlaylistObserver(PlaybackService service){
        this.service = service;
    }

    @Override
    public final void onChanged(String songId) {
        // setValue must run on the main thread, which is where LiveData delivers observer
        // callbacks.
        service.combinedPlaylistLiveData.setValue(Pair.create(service.playlistLiveData.getValue(), songId));
    }
}
