/*
 * Empty OnPlayListListener implementation, so subclasses override only the callbacks they need.
 */
package com.example.module_music.listener;

public abstract class SimplePlayListListener implements OnPlayListListener {
    @Override
    public void onPlaySwitch(String currentPlayingKey) {

    }

    @Override
    public void onIsPlayingChanged(boolean isPlay) {

    }
}
