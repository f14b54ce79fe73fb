/*
 * Holds an attendee list reply decoded by Gson. It carries the user list, its sequence number, the
 * global state sequence and the room id. Each accessor passes values through unchanged.
 */
package com.example.module_music.model.gochat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserInfoData
{
    // 用户列表
    @SerializedName("attendee_list")
    private List<UserInfo> attendeeList;
    /**
     * This is the list's version number, separate from the global state sequence below. It
     * defaults to 0 if absent.
     */
    @SerializedName("attendee_list_seq")
    private int attendeeListSeq;
    // 全局状态版本号
    @SerializedName("gb_personal_state_seq")
    private int gbPersonalStateSeq;
    @SerializedName("room_id")
    private String roomId;


    /**
     * Returns the stored list itself, which is null if the key was missing. Its elements compare
     * by uid.
     */
    public List<UserInfo> getAttendeeList() {
        return this.attendeeList;
    }

    public int getAttendeeListSeq()
    {
        return this.attendeeListSeq;
    }

    public int getGbPersonalStateSeq()
    {
        return this.gbPersonalStateSeq;
    }

    public String getRoomId()
    {
        return this.roomId;
    }

    /**
     * Stores the reference without copying, so the caller's list and this object share changes.
     */
    public void setAttendeeList(List<UserInfo> attendeeList)
    {
        this.attendeeList = attendeeList;
    }

    public void setAttendeeListSeq(int attendeeListSeq)
    {
        this.attendeeListSeq = attendeeListSeq;
    }

    public void setGbPersonalStateSeq(int gbPersonalStateSeq)
    {
        this.gbPersonalStateSeq = gbPersonalStateSeq;
    }

    public void setRoomId(String roomId)
    {
        this.roomId = roomId;
    }
}
