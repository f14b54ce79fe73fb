package com.example.module_music.model.notify;

import g.j.c.t.b_2;

public class NotifyRoomStateUpdateInfo {


    @b_2("cover_img")
    private String coverImg;
    @b_2("create_time")
    private long createTime;
    @b_2("creator_id")
    private long creatorId;
    @b_2("creator_name")
    private String creatorName;
    @b_2("cur_song_creator_id")
    private long curSongCreatorId;
    @b_2("cur_song_id")
    private String curSongId;
    @b_2("cur_song_status")
    private int curSongStatus;
    @b_2("extra_info")
    private ExtraInfoDTO extraInfo;
    @b_2("on_stage_count")
    private int onStageCount;
    @b_2("online_count")
    private int onlineCount;
    @b_2("origin_play")
    private int originPlay;
    @b_2("room_id")
    private String roomId;
    @b_2("subject")
    private String subject;
    @b_2("type")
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

    public static class ExtraInfoDTO {
        @b_2("create_time")
        private long createTime;
        @b_2("creator")
        private long creator;
        @b_2("creator_nick_name")
        private String creatorNickName;
        @b_2("order")
        private int order;
        @b_2("song_id")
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
