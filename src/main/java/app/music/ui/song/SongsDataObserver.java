/*
 * Copies fetched song data into the fragment's song list only while emptyMode is 0; in any other
 * mode the incoming value is dropped.
 */
package app.music.ui.song;

import androidx.lifecycle.Observer;

import com.example.module_music.repository.remote.entities.APIListData;
import com.example.module_music.ui.song.SongsFragment;

public final class SongsDataObserver implements Observer {
    public final SongsFragment fragment;
    @Override
    public final void onChanged(Object t) {
        SongsFragment fragment = this.fragment;
        APIListData value = (APIListData) t;
        // equals against the boxed 0 matches only an Integer holding zero.
        if (fragment.vm.emptyMode.getValue().equals(0)) {
            fragment.getSongs().setValue(value);
        }
    }

    public SongsDataObserver(SongsFragment fragment) {
        this.fragment = fragment;
    }
}
