/*
 * Models one room as Gson reads it: an id, the creator, a subject, a cover image, a creation time,
 * an origin_play number and the current song. The nested SongInfoDTO holds the same ordered-song
 * keys as OrderedSongItemInfo (ids, creator, order, tokens) and also ready_status. The two types
 * share keys but not a type, so one cannot be passed where the other is expected. Accessors only
 * copy values or references and validate nothing.
 */
package com.example.module_music.model;

import com.google.gson.annotations.SerializedName;

public class RoomInfo {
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
    // 房间创建时间
    @SerializedName("create_time")
    private long createTime;
    /**
     * Kept as the raw int from origin_play; this class attaches no meaning to its values.
     */
    @SerializedName("origin_play")
    private int originPlay;
    /**
     * Null when the room JSON has no song_info object, so callers of getSongInfo must check for
     * null.
     */
    @SerializedName("song_info")
    private SongInfoDTO songInfo;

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

    public int getOriginPlay() {
        return originPlay;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Returns the nested object itself, so setters called on it change this room's song.
     */
    public SongInfoDTO getSongInfo() {
        return songInfo;
    }

    public String getSubject() {
        return subject;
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

    public void setOriginPlay(int originPlay) {
        this.originPlay = originPlay;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Replaces the whole song object; passing null clears it.
     */
    public void setSongInfo(SongInfoDTO songInfoDTO) {
        this.songInfo = songInfoDTO;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Static, so Gson can build it without an enclosing RoomInfo instance.
     */
    public static class SongInfoDTO {
        @SerializedName("song_id")
        private String songId;
        @SerializedName("unique_id")
        private String uniqueId;
        @SerializedName("creator")
        private long creator;
        @SerializedName("creator_nick_name")
        private String creatorNickName;
        /**
         * This create_time belongs to the song entry and is stored separately from the room's own
         * create_time.
         */
        @SerializedName("create_time")
        private long createTime;
        // 点歌的顺序
        @SerializedName("order")
        private int order;
        // 用于加载歌词的token
        @SerializedName("krc_token")
        private String krcToken;
        /**
         * Read as a plain String from share_token; it is null when the key is absent.
         */
        @SerializedName("share_token")
        private String shareToken;
        // 歌曲准备状态
        @SerializedName("ready_status")
        private int readyStatus;

        /**
         * As with every getter here, a key missing from the JSON yields 0 for numbers and null for
         * Strings.
         */
        public long getCreateTime() {
            return createTime;
        }

        public long getCreator() {
            return creator;
        }

        public String getCreatorNickName() {
            return creatorNickName;
        }

        public String getKrcToken() {
            return krcToken;
        }

        public int getOrder() {
            return order;
        }

        public int getReadyStatus() {
            return readyStatus;
        }

        public String getShareToken() {
            return shareToken;
        }

        public String getSongId() {
            return songId;
        }

        public String getUniqueId() {
            return uniqueId;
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

        public void setKrcToken(String krcToken) {
            this.krcToken = krcToken;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setReadyStatus(int readyStatus) {
            this.readyStatus = readyStatus;
        }

        public void setShareToken(String shareToken) {
            this.shareToken = shareToken;
        }

        public void setSongId(String songId) {
            this.songId = songId;
        }

        public void setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
        }
    }
}
