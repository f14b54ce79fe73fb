/*
 * Click listener that forwards every click to the songs fragment's onCheckAll, whichever view was
 * clicked.
 */
package app.music.ui.song;

import android.view.View;

import com.example.module_music.ui.song.SongsFragment;

public final class CheckAllClickListener implements View.OnClickListener {
    public final SongsFragment fragment;
    @Override
    public final void onClick(View view) {
        this.fragment.onCheckAll();
    }

    public CheckAllClickListener(SongsFragment fragment) {
        this.fragment = fragment;
    }
}
