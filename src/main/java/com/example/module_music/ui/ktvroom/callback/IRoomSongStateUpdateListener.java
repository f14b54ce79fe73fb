/*
 * A single no-argument notification that the room's song state has updated.
 */
package com.example.module_music.ui.ktvroom.callback;

public interface  IRoomSongStateUpdateListener{

    void onRoomSongStateUpdate();
}
