package com.example.module_music.model.ktv;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson bean of the "data" of /song/copyright: the rights of each song asked for.
 */
public class SongCopyrightInfo {
    @SerializedName("copyright")
    private List<CopyrightDTO> copyright;

    public List<CopyrightDTO> getCopyright() {
        return copyright;
    }

    public static class CopyrightDTO {
        @SerializedName("song_id")
        private String songId;
        @SerializedName("subright")
        private SubrightDTO subright;

        public String getSongId() {
            return songId;
        }

        public SubrightDTO getSubright() {
            return subright;
        }
    }

    /**
     * songLyric 0 means the song may not be sung with lyrics; channel tells where the song comes from.
     */
    public static class SubrightDTO {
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
