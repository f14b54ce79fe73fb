package com.example.module_music.model;

import g.j.c.t.b_2;

/**
 * Only interval has an accessor here. It reads 0 if no value was ever stored.
 */
public class HeartbeatRespInfo {
    @b_2("interval")
    private int interval;
    @b_2("attendee_list_seq")
    private int attendeeListSeq;
    @b_2("gb_personal_state_seq")
    private int gbPersonalStateSeq;

    public int getInterval() {
        return interval;
    }
}
