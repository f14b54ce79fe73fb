package com.example.module_music.ui.song;

import com.example.module_music.ui.dialog.SongActionFragment;

/**
 * Base of SongsFragment's song action sheet handler; the helpers it hands itself to
 * (AppSettingsClickListener, SongDownloadFunctor, SongAddToNextFunctor) reach the fragment
 * through this$0.
 */
public abstract class SongsFragment$1 implements SongActionFragment.SongActionFragmentEventHandler {
    public final SongsFragment this$0;

    public SongsFragment$1(SongsFragment fragment) {
        this.this$0 = fragment;
    }
}
