/*
 * Gson fills songs from the answer's songs array, one SongsDTO per returned song, each read from
 * the JSON keys named in its annotations; the getters only hand back what Gson filled in.
 */
package com.example.module_music.model.ktv;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson bean of the "data" of /song/infos: details of the songs asked for.
 */
public class SongInfoInfo {
    /**
     * Stays null when the answer has no songs key, since Gson leaves absent fields at their
     * default.
     */
    @SerializedName("songs")
    private List<SongsDTO> songs;

    public List<SongsDTO> getSongs() {
        return songs;
    }

    /**
     * duration defaults to 0 and the string fields to null when their keys are missing from an
     * entry.
     */
    public static class SongsDTO {
        @SerializedName("song_id")
        private String songId;
        @SerializedName("song_name")
        private String songName;
        @SerializedName("singer_name")
        private String singerName;
        @SerializedName("album_id")
        private String albumId;
        @SerializedName("album_name")
        private String albumName;
        @SerializedName("album_img_mini")
        private String albumImgMini;
        /**
         * Length in ms.
         */
        @SerializedName("duration")
        private long duration;

        public String getSongId() {
            return songId;
        }

        public String getSongName() {
            return songName;
        }

        public String getSingerName() {
            return singerName;
        }

        public String getAlbumId() {
            return albumId;
        }

        public String getAlbumName() {
            return albumName;
        }

        public String getAlbumImgMini() {
            return albumImgMini;
        }

        public long getDuration() {
            return duration;
        }
    }
}
