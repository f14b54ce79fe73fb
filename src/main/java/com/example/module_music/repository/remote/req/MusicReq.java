/*
 * Holds the user token and song code list for a remote song request. genKey returns the same fixed
 * string whatever the fields hold, so every instance yields the same key.
 */
package com.example.module_music.repository.remote.req;

import java.util.List;

public final class MusicReq {
    private String userToken;

    private List<String> songCodeList;

    public MusicReq(String userToken, List<String> songCodes) {
        this.userToken = userToken;
        this.songCodeList = songCodes;
    }

    /**
     * The key is a constant and does not depend on the token or the song codes.
     */
    public final String genKey()

    {
        return "music_song";
    }

    public final List<String> getSongCodeList() {
        return this.songCodeList;
    }

    public final String getUserToken() {
        return this.userToken;
    }

    public final void setSongCodeList(List<String> songCodeList) {
        this.songCodeList = songCodeList;
    }

    public final void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
