package com.example.module_music.model.notify;

import g.j.c.t.b_2;

public class NotifyPreOrderUpdateInfo {

    @b_2("create_time")
    private long createTime;
    @b_2("creator")
    private long creator;
    @b_2("creator_nick_name")
    private String creatorNickName;
    @b_2("order")
    private int order;
    @b_2("share_token")
    private String shareToken;
    @b_2("song_id")
    private String songId;
    @b_2("unique_id")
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
