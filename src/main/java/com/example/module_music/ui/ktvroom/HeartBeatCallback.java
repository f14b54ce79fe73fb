/*
 * Passes each heartbeat result to NetWorkKtvConManager while the user is in a room: 0 reports a
 * live connection, 80012 closes the room through onCloseRoom, and any other code reports a lost
 * connection.
 */
package com.example.module_music.ui.ktvroom;

import com.example.module_music.model.gochat.HeartbeatRespInfo;
import com.example.module_music.protocol.IHeartBeatCallback;

public class HeartBeatCallback
    implements IHeartBeatCallback {

    public final LoginInfoManager.HeartBeatTimerTask task;

    public HeartBeatCallback(LoginInfoManager.HeartBeatTimerTask task) {
        super();
        this.task = task;
    }

    @Override
    public void onHeartBeat(int code, HeartbeatRespInfo data) {
        // Results are ignored unless the user is in a KTV room.
        if (!LoginInfoManager.getInstance().isInRoom()) return;
        if (code == 0) {
            NetWorkKtvConManager.getInstance().onHeartBeatConnect();
        } else if (code == 80012) {
            NetWorkKtvConManager.getInstance().onCloseRoom();
        } else {
            NetWorkKtvConManager.getInstance().onHeartBeatDisconnect();
        }
    }
}
