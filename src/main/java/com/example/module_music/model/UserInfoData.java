package com.example.module_music.model;

import g.j.c.t.b_2;

import java.util.List;

/**
 * Attendee list with two sequence numbers. getAttendeeList returns the stored list itself and is
 * null until set.
 */
public class UserInfoData {

    @b_2("attendee_list")
    private List<UserInfo> attendeeList;
    @b_2("attendee_list_seq")
    private int attendeeListSeq;
    @b_2("gb_personal_state_seq")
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
