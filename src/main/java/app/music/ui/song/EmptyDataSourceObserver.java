/*
 * Whatever value arrives, sets the emptyMode LiveData to 2 on every change; the incoming payload
 * itself is never read.
 */
package app.music.ui.song;

import androidx.lifecycle.Observer;

import com.example.module_music.ui.song.SongsFragment;

public final class EmptyDataSourceObserver implements Observer {
    public final SongsFragment fragment;
    @Override
    public final void onChanged(Object t) {
        this.fragment.vm.emptyMode.setValue(2);
    }

    public EmptyDataSourceObserver(SongsFragment fragment) {
        this.fragment = fragment;
    }
}
