/*
 * Callback delivering a result code and the heartbeat response data.
 */
package com.example.module_music.protocol;

import com.example.module_music.model.gochat.HeartbeatRespInfo;

public interface IHeartBeatCallback {
    void onHeartBeat(int errorCode, HeartbeatRespInfo data);
}
