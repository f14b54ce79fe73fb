/*
 * Holds a SongsFragment and, whichever view it is set on, asks that fragment to leave edit mode;
 * the clicked view itself is ignored.
 */
package app.core.music.ui.song;

import android.view.View;

import com.example.module_music.ui.song.SongsFragment;

/**
 * Forwards any click to the fragment's onCancelEditMode.
 */
public final class CancelEditClickListener implements View.OnClickListener {
    public final SongsFragment fragment;

    public CancelEditClickListener(SongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onCancelEditMode();
    }
}
