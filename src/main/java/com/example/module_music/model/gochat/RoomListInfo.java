/*
 * Decodes a room list reply with Gson into a list of room entries. Each entry uses the same keys
 * as RoomInfo but also has setters, so entries can be built or edited in code. The outer object
 * only wraps the list.
 */
package com.example.module_music.model.gochat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomListInfo {

    /**
     * Mirrors RoomInfo field for field with plain getters and setters and no validation. Two
     * entries for the same room id are kept as separate objects.
     */
    public static class RoomListDTO {

        @SerializedName("create_time")
        private long createTime;
        @SerializedName("creator_id")
        private long creatorId;
        @SerializedName("creator_name")
        private String creatorName;
        @SerializedName("online_count")
        private int onlineCount;
        @SerializedName("room_id")
        private String roomId;
        @SerializedName("speak_count")
        private int speakCount;
        @SerializedName("subject")
        private String subject;

        public long getCreateTime() {
            return createTime;
        }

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

    /**
     * Null when the reply lacks the key, and an empty list when the array is empty. Callers must
     * handle both.
     */
    @SerializedName("room_list")
    private List<RoomListDTO> roomList;

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<RoomListDTO> getRoomList() {
        return roomList;
    }

    /**
     * Stores the given reference without copying it. Later changes by the caller therefore affect
     * this object.
     */
    public void setRoomList(List<RoomListDTO> roomList) {
        this.roomList = roomList;
    }
}
