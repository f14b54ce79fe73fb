/*
 * Immutable request body for SongAPI.like that pairs a music id with an integer like type.
 */
package com.example.module_music.repository.remote.entities;

public final class LikeBean {
    private final String musicId;
    private final int likeType;

    /**
     * Both fields are final, so each request needs a new bean, and musicId is stored as given even
     * when it is null.
     */
    public LikeBean(String musicId, int likeType) {
        this.musicId = musicId;
        this.likeType = likeType;
    }

    public final int getLikeType() {
        return this.likeType;
    }

    public final String getMusicId() {
        return this.musicId;
    }
}
