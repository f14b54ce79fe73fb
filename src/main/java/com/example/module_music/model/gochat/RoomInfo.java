package com.example.module_music.model.gochat;

import g.j.c.t.b_2;

/**
 * 直播间信息实体
 */
public class RoomInfo {

    /**
     * This class has no setters; unset ids and counts read as 0 and strings as null.
     */
    @b_2("create_time")
    private long mCreateTime;

    @b_2("creator_id")
    private long mCreatorID;

    @b_2("creator_name")
    private String mCreatorName;

    @b_2("online_count")
    private int mOnlineCount;

    @b_2("room_id")
    private String mRoomID;

    @b_2("speak_count")
    private int mSpeakCount;

    @b_2("subject")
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

    /**
     * The online count is kept as an int and reads 0 when unset.
     */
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
