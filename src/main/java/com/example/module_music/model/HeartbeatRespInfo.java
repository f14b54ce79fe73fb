/*
 * Gson maps a heartbeat response's interval and two sequence numbers into this class; only the
 * interval has a getter.
 */
package com.example.module_music.model;

import com.google.gson.annotations.SerializedName;

public class HeartbeatRespInfo {
    @SerializedName("interval")
    private int interval;
    @SerializedName("attendee_list_seq")
    private int attendeeListSeq;
    @SerializedName("gb_personal_state_seq")
    private int gbPersonalStateSeq;

    public int getInterval() {
        return interval;
    }
}
