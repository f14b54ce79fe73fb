/*
 * Counterpart to PlaylistObserver: when the song list changes, publishes the new list paired with
 * the current song id, so either kind of update yields a fresh combined pair.
 */
package app.playback.service;

import androidx.core.util.Pair;
import androidx.lifecycle.Observer;

import com.example.commponent_play.player.PlaybackService;
import com.belrotix.bean.song.Song;

import java.util.List;

/**
 * 播放列表更新之后，合并播放列表与当前播放 id
 */
public final class QueueObserver implements Observer<List<Song>> {
    public final PlaybackService service;

    public QueueObserver(PlaybackService service){
        this.service = service;
    }

    @Override
    public final void onChanged(List<Song> songs) {
        // The current id can be null before any song is chosen, and the pair then carries that
        // null.
        service.combinedPlaylistLiveData.setValue(Pair.create(songs,
                service.currentMusicIdLiveData.getValue()));
    }
}
