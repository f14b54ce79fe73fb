package com.example.module_music.model.notify;

import g.j.c.t.b_2;

public class NotifyCustomBroadcastInfo {

    @b_2("time")
    public long millis;

    @b_2("type")
    public int type;

    public long getMillis() {
        return millis;
    }

    public int getType() {
        return type;
    }
}
