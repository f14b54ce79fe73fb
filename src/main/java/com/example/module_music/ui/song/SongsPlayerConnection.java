package com.example.module_music.ui.song;

import android.content.ServiceConnection;

/**
 * Base of SongsFragment's player service connection; SongsMatchObserver, which it hands itself
 * to, reaches the fragment through its fragment field.
 */
public abstract class SongsPlayerConnection implements ServiceConnection {
    public final SongsFragment fragment;

    public SongsPlayerConnection(SongsFragment fragment) {
        this.fragment = fragment;
    }
}
