package com.example.module_music.model.ktv;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson bean of the "data" of a song list answer (/top/song, /search/song, /song/infos): one page of
 * songs and the total.
 */
public class TopSongInfo {
    @SerializedName("songs")
    private List<SongsDTO> songs;
    @SerializedName("total")
    private int total;

    public List<SongsDTO> getSongs() {
        return songs;
    }

    public void setSongs(List<SongsDTO> songs) {
        this.songs = songs;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class SongsDTO {
        @SerializedName("song_id")
        private String songId;
        @SerializedName("song_name")
        private String songName;
        @SerializedName("singer_name")
        private String singerName;
        @SerializedName("album_img_small")
        private String albumImgSmall;
        @SerializedName("copyright")
        private CopyrightData copyright;
        /**
         * Local download state (a ZGKTVSongLoadState value), not part of the answer.
         */
        private transient int loadState;

        public String getSongId() {
            return songId;
        }

        public String getSongName() {
            return songName;
        }

        public String getSingerName() {
            return singerName;
        }

        public String getAlbumImgSmall() {
            return albumImgSmall;
        }

        public CopyrightData getCopyright() {
            return copyright;
        }

        public int getLoadState() {
            return loadState;
        }

        public void setLoadState(int loadState) {
            this.loadState = loadState;
        }
    }

    /**
     * songLyric 0 means the song may not be sung with lyrics; channel tells where the song comes from.
     */
    public static class CopyrightData {
        @SerializedName("song_lyric")
        private int songLyric;
        @SerializedName("channel")
        private int channel;

        public int getSongLyric() {
            return songLyric;
        }

        public int getChannel() {
            return channel;
        }
    }
}
