/*
 * Actions a playback screen dispatches, one method per control; only play-mode selection receives
 * a View, passed as anchor.
 */
package com.example.module_music.listener;

import android.view.View;

public interface PlaybackUIEventHandler {

    void onSelectPlayMode(View anchor);

    void onRecite();

    void onTogglePlay();

    void onDownload();

    void onLike();

    void onPrevious();

    void onNext();

    void showMenu();

    void onShare();

    void onSeek();

    void onBack();

}
