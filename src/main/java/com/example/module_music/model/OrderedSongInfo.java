/*
 * Models a queue of ordered songs that Gson fills from the songs_list key. Each item carries ids,
 * creator details, a creation time, an order number and two tokens. Song name, album image and
 * ready status are set on an item through its setters. Items sort by their order field through
 * compareTo.
 */
package com.example.module_music.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderedSongInfo {

    @SerializedName("songs_list")
    private List<OrderedSongItemInfo> songList;

    /**
     * Returns the stored list itself, so sorting or editing it changes this object; it is null
     * when the JSON had no songs_list.
     */
    public List<OrderedSongItemInfo> getSongList() {
        return songList;
    }

    public void setSongList(List<OrderedSongItemInfo> songList) {
        this.songList = songList;
    }

    /**
     * Being Comparable lets Collections.sort order items by order, smallest first. Two items with
     * the same order compare as equal, so a TreeSet would keep only one of them.
     */
    public static class OrderedSongItemInfo implements Comparable<OrderedSongItemInfo>{
        @SerializedName("song_id")
        private String songId;
        @SerializedName("unique_id")
        private String uniqueId;
        @SerializedName("creator")
        private long creator;
        @SerializedName("creator_nick_name")
        private String creatorNickName;
        @SerializedName("create_time")
        private long createTime;
        @SerializedName("order")
        private int order;
        @SerializedName("krc_token")
        private String krcToken;
        @SerializedName("share_token")
        private String shareToken;
        /**
         * These three fields carry no SerializedName tag, unlike the fields above. They change only through
         * their setters.
         */
        private String albumImageUri;
        private String songName;
        /**
         * Like the other primitive fields, readyStatus is 0 until a value is stored.
         */
        private int readyStatus;

        public void setAlbumImageUri(String albumImageUri) {
            this.albumImageUri = albumImageUri;
        }

        public void setSongName(String songName) {
            this.songName = songName;
        }

        public String getAlbumImageUri() {
            return albumImageUri;
        }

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

        public String getShareToken() {
            return shareToken;
        }

        public String getSongId() {
            return songId;
        }

        public String getSongName() {
            return songName;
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

        public void setShareToken(String shareToken) {
            this.shareToken = shareToken;
        }

        public void setSongId(String songId) {
            this.songId = songId;
        }

        public void setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
        }

        public void setReadyStatus(int readyStatus) {
            this.readyStatus = readyStatus;
        }

        public int getReadyStatus() {
            return readyStatus;
        }

        @Override
        public int compareTo(OrderedSongItemInfo or) {
            // The sign of the difference decides the order: order 2 against order 5 gives -3, so
            // the first item sorts earlier. The result is right only while the difference fits in
            // an int; for example, Integer.MIN_VALUE compared with 1 wraps to a positive value.
            return this.order - or.order;
        }
    }
}
