/*
 * Models a room list response: Gson fills room_list with RoomListDTO entries. Each entry holds a
 * room's id, creator, subject, cover, creation time and two head counts. Every accessor only reads
 * or writes its field.
 */
package com.example.module_music.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomListInfo {
    @SerializedName("room_list")
    private List<RoomListDTO> roomList;

    /**
     * Returns the list itself, or null when room_list is absent, so callers iterating it must
     * check for null.
     */
    public List<RoomListDTO> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<RoomListDTO> roomList) {
        this.roomList = roomList;
    }

    /**
     * Uses the same id, creator, subject, cover and time keys as RoomInfo but carries head counts
     * instead of a song, so the two types are not interchangeable.
     */
    public static class RoomListDTO {
        @SerializedName("room_id")
        private String roomId;
        @SerializedName("creator_id")
        private long creatorId;
        @SerializedName("creator_name")
        private String creatorName;
        @SerializedName("subject")
        private String subject;
        @SerializedName("cover_img")
        private String coverImg;
        @SerializedName("create_time")
        private long createTime;
        // 在麦人数
        @SerializedName("on_stage_count")
        private int stageCount;
        // 在线人数
        @SerializedName("online_count")
        private int onlineCount;

        public String getCoverImg() {
            return coverImg;
        }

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

        public int getStageCount() {
            return stageCount;
        }

        public String getSubject() {
            return subject;
        }

        public void setCoverImg(String cover) {
            this.coverImg = cover;
        }

        /**
         * The parameter name differs from the field, but the value is stored unchanged.
         */
        public void setCreateTime(long createAtTimestamp) {
            this.createTime = createAtTimestamp;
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

        public void setStageCount(int stageCount) {
            this.stageCount = stageCount;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }
    }
}
