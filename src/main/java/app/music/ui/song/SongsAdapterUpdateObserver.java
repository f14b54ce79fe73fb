/*
 * On each new song-list value, tells the fragment's adapter to refresh through update; update
 * takes no argument, so the value is not handed to the adapter here.
 */
package app.music.ui.song;

import androidx.lifecycle.Observer;

import com.example.module_music.repository.remote.entities.APIListData;
import com.example.module_music.ui.song.SongsFragment;

public final class SongsAdapterUpdateObserver implements Observer {
    public final SongsFragment fragment;
    @Override
    public final void onChanged(Object t) {
        SongsFragment fragment = this.fragment;
        APIListData songs = (APIListData) t;
        fragment.recyclerViewAdapter.update();
    }

    public SongsAdapterUpdateObserver(SongsFragment fragment) {
        this.fragment = fragment;
    }
}
