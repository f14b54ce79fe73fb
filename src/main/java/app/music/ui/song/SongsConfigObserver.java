/*
 * When the fragment's configuration changes, calls the song adapter's update so the list is
 * refreshed; if the adapter has not been created yet, the change is dropped.
 */
package app.music.ui.song;

import androidx.lifecycle.Observer;

import com.example.module_music.ui.song.SongsFragment;

public final class SongsConfigObserver implements Observer {
    public final SongsFragment fragment;
    @Override
    public final void onChanged(Object t) {
        SongsFragment fragment = this.fragment;
        SongsFragment.SongsFragmentConfig config = (SongsFragment.SongsFragmentConfig) t;
        SongsFragment.SongAdapter recyclerViewAdapter = fragment.recyclerViewAdapter;
        if (recyclerViewAdapter != null) {
            recyclerViewAdapter.update();
        }

    }

    public SongsConfigObserver(SongsFragment fragment) {
        this.fragment = fragment;
    }
}
