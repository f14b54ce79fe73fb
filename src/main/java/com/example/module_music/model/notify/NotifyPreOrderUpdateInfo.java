/*
 * Gson-mapped record for a single song entry, holding creator, order, token and identifier fields
 * with plain getters and setters and no derived logic.
 */
package com.example.module_music.model.notify;

import com.google.gson.annotations.SerializedName;

public class NotifyPreOrderUpdateInfo {

    @SerializedName("create_time")
    private long createTime;
    /**
     * Numeric creator id read as a JSON number; the display name arrives separately in
     * creator_nick_name.
     */
    @SerializedName("creator")
    private long creator;
    @SerializedName("creator_nick_name")
    private String creatorNickName;
    @SerializedName("order")
    private int order;
    @SerializedName("share_token")
    private String shareToken;
    @SerializedName("song_id")
    private String songId;
    /**
     * Absent keys leave this and the other strings null and the numeric fields 0, because Gson
     * sets only the fields present in the JSON.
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

    public int getOrder() {
        return order;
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
}
