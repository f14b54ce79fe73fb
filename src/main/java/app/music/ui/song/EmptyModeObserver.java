/*
 * Reacts to emptyMode changes. Mode 0 loads the fragment's default content for the empty case. Any
 * other mode first clears the song list to an empty page and then requests page 1 using the
 * fragment's page size.
 */
package app.music.ui.song;

import android.view.View;

import androidx.lifecycle.Observer;

import com.example.module_music.repository.remote.entities.APIListData;
import com.example.module_music.ui.song.SongsFragment;

import java.util.Collections;

public final class EmptyModeObserver implements Observer {
    public final SongsFragment fragment;
    @Override
    public final void onChanged(Object t) {
        SongsFragment fragment = this.fragment;
        int value = (int) t;
        // Value 0 hides the play-all row as INVISIBLE, keeping its space; any other value
        // shows it.
        int visibility = value == 0 ? View.INVISIBLE : View.VISIBLE;
        fragment.fragmentSongsBinding.llPlayAll.setVisibility(visibility);
        if (value == 0) {
            fragment.loadDefaultForEmpty();
        } else {
            // Clearing before loading means the list shows nothing, rather than stale songs, until
            // page 1 arrives.
            fragment.getSongs().setValue(new APIListData(0, Collections.emptyList()));
            fragment.loadData(1, fragment.pageSize);
        }
    }

    public EmptyModeObserver(SongsFragment fragment) {
        this.fragment = fragment;
    }
}
