/*
 * Gson-mapped notification carrying a time value, read from the "time" key into millis, and an
 * integer type code, each with a read-only getter.
 */
package com.example.module_music.model.notify;

import com.google.gson.annotations.SerializedName;

public class NotifyCustomBroadcastInfo {

    @SerializedName("time")
    public long millis;

    @SerializedName("type")
    public int type;

    public long getMillis() {
        return millis;
    }

    public int getType() {
        return type;
    }
}
