/*
 * On click, passes the fragment's home song view model to onSelectSong; while that view model is
 * null, clicks do nothing.
 */
package app.music.ui.song;

import android.view.View;

import com.example.module_music.ui.song.SongsFragment;

public final class SectionTitleClickListener implements View.OnClickListener {
    public final SongsFragment fragment;
    @Override
    public final void onClick(View view) {
        if (this.fragment.homeSongViewModel != null) {
            SongsFragment fragment = this.fragment;
            fragment.onSelectSong(fragment.homeSongViewModel);
        }
    }

    public SectionTitleClickListener(SongsFragment fragment) {
        this.fragment = fragment;
    }
}
