/*
 * Read-only room record filled by Gson from the annotated keys. It has no setters, so values
 * change only by decoding. Counts default to 0 and strings to null when keys are missing.
 */
package com.example.module_music.model.gochat;

import com.google.gson.annotations.SerializedName;

/**
 * 直播间信息实体
 */
public class RoomInfo {

    /**
     * Kept as the raw long from the JSON. No unit conversion is done here.
     */
    @SerializedName("create_time")
    private long mCreateTime;

    @SerializedName("creator_id")
    private long mCreatorID;

    @SerializedName("creator_name")
    private String mCreatorName;

    /**
     * This count and the speak count are separate fields; neither is derived from the other.
     */
    @SerializedName("online_count")
    private int mOnlineCount;

    @SerializedName("room_id")
    private String mRoomID;

    @SerializedName("speak_count")
    private int mSpeakCount;

    @SerializedName("subject")
    private String mSubject;

    public long getCreateTime() {
        return mCreateTime;
    }

    public long getCreatorID() {
        return mCreatorID;
    }

    public String getCreatorName() {
        return mCreatorName;
    }

    public int getOnlineCount() {
        return mOnlineCount;
    }

    public String getRoomID() {
        return mRoomID;
    }

    public int getSpeakCount() {
        return mSpeakCount;
    }

    public String getSubject() {
        return mSubject;
    }
}
