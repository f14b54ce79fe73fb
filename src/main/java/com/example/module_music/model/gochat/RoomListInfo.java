package com.example.module_music.model.gochat;

import g.j.c.t.b_2;

import java.util.List;

/**
 * Wraps a list of rooms; the list is null until something sets it.
 */
public class RoomListInfo {

    /**
     * Holds the same fields as RoomInfo, with plain names and with setters.
     */
    public static class RoomListDTO {

        @b_2("create_time")
        private long createTime;
        @b_2("creator_id")
        private long creatorId;
        @b_2("creator_name")
        private String creatorName;
        @b_2("online_count")
        private int onlineCount;
        @b_2("room_id")
        private String roomId;
        @b_2("speak_count")
        private int speakCount;
        @b_2("subject")
        private String subject;

        public long getCreateTime() {
            return createTime;
        }

        /**
         * Returns 0 when no creator id was set.
         */
        public long getCreatorId() {
            return creatorId;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public int getOnlineCount() {
            return onlineCount;
        }

        public String getRoomId() {
            return roomId;
        }

        public int getSpeakCount() {
            return speakCount;
        }

        public String getSubject() {
            return subject;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreatorId(long creatorId) {
            this.creatorId = creatorId;
        }

        public void setCreatorName(String creatorName) {
            this.creatorName = creatorName;
        }

        public void setOnlineCount(int onlineCount) {
            this.onlineCount = onlineCount;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setSpeakCount(int speakCount) {
            this.speakCount = speakCount;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }
    }

    @b_2("room_list")
    private List<RoomListDTO> roomList;

    /**
     * Returns the held list, not a copy, so changes through it reach this object.
     */
    public List<RoomListDTO> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<RoomListDTO> roomList) {
        this.roomList = roomList;
    }
}
