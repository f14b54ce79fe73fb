/*
 * Holds a heartbeat reply that Gson fills by reflection from the annotated keys. Only the interval
 * has an accessor.
 */
package com.example.module_music.model.gochat;

import com.google.gson.annotations.SerializedName;

public class HeartbeatRespInfo
{
    // 心跳间隔
    @SerializedName("interval")
    private int interval;
    // 用户列表的版本号
    @SerializedName("attendee_list_seq")
    private int attendeeListSeq;
    // 全局状态版本号
    @SerializedName("gb_personal_state_seq")
    private int gbPersonalStateSeq;


    /**
     * Returns the interval as received, or 0 if the reply had no such key.
     */
    public int getInterval() {
        return interval;
    }
}
