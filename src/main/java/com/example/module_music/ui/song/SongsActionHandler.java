package com.example.module_music.ui.song;

import com.example.module_music.ui.dialog.SongActionFragment;

/**
 * Base of SongsFragment's song action sheet handler; the helpers it hands itself to
 * (AppSettingsClickListener, SongDownloadFunctor, SongAddToNextFunctor) reach the fragment
 * through its fragment field.
 */
public abstract class SongsActionHandler implements SongActionFragment.SongActionFragmentEventHandler {
    public final SongsFragment fragment;

    public SongsActionHandler(SongsFragment fragment) {
        this.fragment = fragment;
    }
}
