/*
 * Models an attendee list response: Gson fills a list of UserInfo entries together with two
 * sequence numbers, attendee_list_seq and gb_personal_state_seq.
 */
package com.example.module_music.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserInfoData {

    @SerializedName("attendee_list")
    private List<UserInfo> attendeeList;
    /**
     * HeartbeatRespInfo reads the same two sequence keys but gives no getter for them; here both
     * can be read and written.
     */
    @SerializedName("attendee_list_seq")
    private int attendeeListSeq;
    @SerializedName("gb_personal_state_seq")
    private int gbPersonalStateSeq;

    public List<UserInfo> getAttendeeList() {
        return attendeeList;
    }

    public int getAttendeeListSeq() {
        return attendeeListSeq;
    }

    public int getGbPersonalStateSeq() {
        return gbPersonalStateSeq;
    }

    public void setAttendeeList(List<UserInfo> attendeeList) {
        this.attendeeList = attendeeList;
    }

    public void setAttendeeListSeq(int attendeeListSeq) {
        this.attendeeListSeq = attendeeListSeq;
    }

    public void setGbPersonalStateSeq(int gbPersonalStateSeq) {
        this.gbPersonalStateSeq = gbPersonalStateSeq;
    }
}
