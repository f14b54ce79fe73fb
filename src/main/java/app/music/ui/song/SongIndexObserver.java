/*
 * Maps a changed song index to its adapter position and refreshes that one row, skipping the
 * refresh when no adapter exists yet or the index is -1.
 */
package app.music.ui.song;

import androidx.lifecycle.Observer;

import com.example.module_music.ui.song.SongsFragment;

public final class SongIndexObserver implements Observer {
    public final SongsFragment fragment;
    @Override
    public final void onChanged(Object t) {
        SongsFragment fragment = this.fragment;
        Integer value = (Integer) t;
        int itemIndex = fragment.getItemIndexBySongIndex(value);
        if (fragment.recyclerViewAdapter != null && value != -1) {
            // Only this row is rebound, not the whole list.
            fragment.recyclerViewAdapter.notifyItemChanged(itemIndex);
        }
    }

    public SongIndexObserver(SongsFragment fragment) {
        this.fragment = fragment;
    }
}
