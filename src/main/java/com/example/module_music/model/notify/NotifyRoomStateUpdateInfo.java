/*
 * Gson-mapped snapshot of a room: its identity, its creator, the current song and its status, the
 * online and on-stage counts, and a nested song entry in extraInfo. ICreateRoomCallback and
 * ILoginRoomCallback both hand this type to their listeners, so one shape serves room creation and
 * room login results. Fields are filled by Gson or by the setters, and no method validates or
 * derives a value.
 */
package com.example.module_music.model.notify;

import com.google.gson.annotations.SerializedName;

public class NotifyRoomStateUpdateInfo {


    @SerializedName("cover_img")
    private String coverImg;
    @SerializedName("create_time")
    private long createTime;
    /**
     * Numeric id of the room's creator; curSongCreatorId is a separate id for whoever added the
     * current song.
     */
    @SerializedName("creator_id")
    private long creatorId;
    @SerializedName("creator_name")
    private String creatorName;
    @SerializedName("cur_song_creator_id")
    private long curSongCreatorId;
    /**
     * String id of the current song; it is null when the key is missing, while curSongStatus and
     * the counts fall back to 0.
     */
    @SerializedName("cur_song_id")
    private String curSongId;
    /**
     * Integer status code kept as sent; no method here maps it to named states.
     */
    @SerializedName("cur_song_status")
    private int curSongStatus;
    /**
     * Nested object parsed into ExtraInfoDTO; it stays null if the payload omits extra_info or
     * sends it as null.
     */
    @SerializedName("extra_info")
    private ExtraInfoDTO extraInfo;
    /**
     * Counts are plain ints taken from the payload; nothing here recomputes them or checks one
     * against the other.
     */
    @SerializedName("on_stage_count")
    private int onStageCount;
    @SerializedName("online_count")
    private int onlineCount;
    /**
     * Integer value taken as sent; this class gives its values no meaning.
     */
    @SerializedName("origin_play")
    private int originPlay;
    /**
     * Room id is a String here, while UserUpdateInfo in NotifyUserListUpdateInfo reads room_id as
     * a long, so code that joins the two must convert.
     */
    @SerializedName("room_id")
    private String roomId;
    @SerializedName("subject")
    private String subject;
    @SerializedName("type")
    private int type;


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

    public long getCurSongCreatorId() {
        return curSongCreatorId;
    }

    public String getCurSongId() {
        return curSongId;
    }

    public int getCurSongStatus() {
        return curSongStatus;
    }

    public ExtraInfoDTO getExtraInfo() {
        return extraInfo;
    }

    public int getOnStageCount() {
        return onStageCount;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public int getOriginPlay() {
        return originPlay;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSubject() {
        return subject;
    }

    public int getType() {
        return type;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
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

    public void setCurSongCreatorId(long curSongCreatorId) {
        this.curSongCreatorId = curSongCreatorId;
    }

    public void setCurSongId(String curSongId) {
        this.curSongId = curSongId;
    }

    public void setCurSongStatus(int curSongStatus) {
        this.curSongStatus = curSongStatus;
    }

    public void setExtraInfo(ExtraInfoDTO extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setOnStageCount(int onStageCount) {
        this.onStageCount = onStageCount;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public void setOriginPlay(int originPlay) {
        this.originPlay = originPlay;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Song entry nested under extra_info; its keys match NotifyPreOrderUpdateInfo without
     * share_token and unique_id.
     */
    public static class ExtraInfoDTO {
        @SerializedName("create_time")
        private long createTime;
        @SerializedName("creator")
        private long creator;
        @SerializedName("creator_nick_name")
        private String creatorNickName;
        @SerializedName("order")
        private int order;
        @SerializedName("song_id")
        private String songId;


        public long getCreateTime() {
            return createTime;
        }

        public long getCreator() {
            return creator;
        }

        public String getCreatorNickName() {
            return creatorNickName;
        }

        public int getOrder() {
            return order;
        }

        public String getSongId() {
            return songId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreator(long creator) {
            this.creator = creator;
        }

        public void setCreatorNickName(String creatorNickName) {
            this.creatorNickName = creatorNickName;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setSongId(String songId) {
            this.songId = songId;
        }
    }
}
