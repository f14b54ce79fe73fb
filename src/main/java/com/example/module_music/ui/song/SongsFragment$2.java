package com.example.module_music.ui.song;

import android.content.ServiceConnection;

/**
 * Base of SongsFragment's player service connection; SongsMatchObserver, which it hands itself
 * to, reaches the fragment through this$0.
 */
public abstract class SongsFragment$2 implements ServiceConnection {
    public final SongsFragment this$0;

    public SongsFragment$2(SongsFragment fragment) {
        this.this$0 = fragment;
    }
}
