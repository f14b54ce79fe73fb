/*
 * Four no-argument notifications: networkOnLost, cancleToastOnLost, networkOnLostCloseRoom and
 * onStageList.
 */
package com.example.module_music.ui.ktvroom.callback;

public interface INetworkKtvCallback {
    void networkOnLost();

    void cancleToastOnLost();

    void networkOnLostCloseRoom();

    void onStageList();
}
