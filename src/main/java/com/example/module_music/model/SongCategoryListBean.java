package com.example.module_music.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SongCategoryListBean {

    /**
     * total is held as a String, so callers must parse it before doing arithmetic.
     * Integer.parseInt on "12" gives 12, and a non-numeric value throws NumberFormatException.
     */
    @SerializedName("total")
    private String total; // 总数
    @SerializedName("songs")
    private List<SongListDTO> songsList;

    /**
     * Null when songs is absent from the JSON; otherwise it is the list Gson built.
     */
    public List<SongListDTO> getSongsList() {
        return songsList;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Both values are ints read from luyin and ciqu, and each is 0 when its key is missing.
     */
    public static class Copyright { // 版权信息
        @SerializedName("luyin")
        private int luyin;
        @SerializedName("ciqu")
        private int ciqu;

        public int getCiqu() {
            return ciqu;
        }

        public int getLuyin() {
            return luyin;
        }

        public void setCiqu(int ciqu) {
            this.ciqu = ciqu;
        }

        public void setLuyin(int luyin) {
            this.luyin = luyin;
        }
    }

    /**
     * The ids here (song_id, album_id, singer_id) are Strings, unlike the int id in SongInfo, so
     * the two cannot be compared directly.
     */
    public static class SongListDTO {
        @SerializedName("singer_img")
        private String singerImg;
        @SerializedName("album_name")
        private String albumName;
        @SerializedName("album_id")
        private String albumId;
        @SerializedName("singer_name")
        private String singerName; // 歌手名字
        /**
         * Stored as an int rather than a boolean, so any number from the JSON is kept; it is 0
         * when the key is absent.
         */
        @SerializedName("has_accompany")
        private int hasAccompany; // 是否有伴奏
        @SerializedName("song_id")
        private String songId;
        /**
         * The small and full album images come from separate keys; neither is derived from the
         * other.
         */
        @SerializedName("album_img_small")
        private String albumImgSmall;
        @SerializedName("album_img")
        private String albumImg;
        @SerializedName("singer_id")
        private String singerId;
        @SerializedName("copyright")
        private Copyright copyright; // 授权信息
        @SerializedName("song_name")
        private String songName;

        public String getAlbumId() {
            return albumId;
        }

        public String getAlbumImg() {
            return albumImg;
        }

        public String getAlbumImgSmall() {
            return albumImgSmall;
        }

        public String getAlbumName() {
            return albumName;
        }

        public Copyright getCopyright() {
            return copyright;
        }

        public int getHasAccompany() {
            return hasAccompany;
        }

        public String getSingerId() {
            return singerId;
        }

        public String getSingerImg() {
            return singerImg;
        }

        public String getSingerName() {
            return singerName;
        }

        public String getSongId() {
            return songId;
        }

        public String getSongName() {
            return songName;
        }

        public void setAlbumId(String albumId) {
            this.albumId = albumId;
        }

        public void setAlbumImg(String albumImg) {
            this.albumImg = albumImg;
        }

        public void setAlbumImgSmall(String albumImgSmall) {
            this.albumImgSmall = albumImgSmall;
        }

        public void setAlbumName(String albumName) {
            this.albumName = albumName;
        }

        public void setCopyright(Copyright copyright) {
            this.copyright = copyright;
        }

        public void setHasAccompany(int hasAccompany) {
            this.hasAccompany = hasAccompany;
        }

        public void setSingerId(String singerId) {
            this.singerId = singerId;
        }

        public void setSingerImg(String singerImg) {
            this.singerImg = singerImg;
        }

        public void setSingerName(String singerName) {
            this.singerName = singerName;
        }

        public void setSongId(String songId) {
            this.songId = songId;
        }

        public void setSongName(String songName) {
            this.songName = songName;
        }
    }
}
