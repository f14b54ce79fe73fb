/*
 * Gson-mapped payload for a song list update: an integer type code plus a list of song entries,
 * each with creator, ordering, status and token fields for one song. Both levels are plain holders
 * filled by Gson from the snake_case keys or by the setters. No method checks, sorts or derives
 * any value.
 */
package com.example.module_music.model.notify;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotifyOrderListUpdateInfo {

    /**
     * Left null by Gson when the payload has no "songs" key, so callers that iterate it must check
     * for null first.
     */
    @SerializedName("songs")
    private List<SongsDTO> songs;
    @SerializedName("type")
    private int type;

    public List<SongsDTO> getSongs() {
        return songs;
    }

    public int getType() {
        return type;
    }

    public void setSongs(List<SongsDTO> songs) {
        this.songs = songs;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * One song entry with the same keys as NotifyPreOrderUpdateInfo, plus krc_token and
     * ready_status.
     */
    public static class SongsDTO {
        @SerializedName("create_time")
        private long createTime;
        @SerializedName("creator")
        private long creator;
        @SerializedName("creator_nick_name")
        private String creatorNickName;
        @SerializedName("krc_token")
        private String krcToken;
        /**
         * Integer position value taken as sent; nothing here sorts the list by it, so list order
         * is the payload's array order.
         */
        @SerializedName("order")
        private int order;
        /**
         * Integer status code kept as sent; this class maps it to no named states.
         */
        @SerializedName("ready_status")
        private int readyStatus;
        @SerializedName("share_token")
        private String shareToken;
        @SerializedName("song_id")
        private String songId;
        /**
         * A missing key leaves this and the other string fields null, while missing numeric keys
         * leave 0.
         */
        @SerializedName("unique_id")
        private String uniqueId;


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
