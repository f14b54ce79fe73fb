package com.belrotix.bean.song;

import java.io.Serializable;

/**
 * A song as the backend sends it (song lists, detail, likes, search). Song2 is its table copy:
 * the two are converted into each other through Gson, so the JSON names match its columns.
 */
public final class Song implements Serializable {
    private String musicId;
    private String musicName;
    private String musicType;
    private String status;
    private String lyricsText;
    private String albumName;
    private String albumId;
    private Integer musicTagId;
    /** 1 liked, 2 not liked (the likeType sent to the like endpoint). */
    private Integer isLike;
    /** Milliseconds. */
    private Long audioDuration;
    private String audioUrl;
    private String singerName;
    private String img;
    /** Bytes of the audio file. */
    private long fileSize;
    private String thirdHash;
    private Integer displayRange;

    public final String getMusicId() {
        return musicId;
    }

    public final void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public final String getMusicName() {
        return musicName;
    }

    public final void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public final String getMusicType() {
        return musicType;
    }

    public final String getStatus() {
        return status;
    }

    public final String getLyricsText() {
        return lyricsText;
    }

    public final Integer isLike() {
        return isLike;
    }

    public final Integer getLike() {
        return isLike;
    }

    public final void setLike(Integer like) {
        this.isLike = like;
    }

    public final Long getAudioDuration() {
        return audioDuration;
    }

    public final String getAudioUrl() {
        return audioUrl;
    }

    public final String getSingerName() {
        return singerName;
    }

    public final void setSingerName(String singerName) {
        this.singerName = singerName;
    }

    public final String getImg() {
        return img;
    }

    public final long getFileSize() {
        return fileSize;
    }

    public final String getThirdHash() {
        return thirdHash;
    }
}
