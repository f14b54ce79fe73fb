/*
 * Holds song progress, total length, state, role, a time point and a song id in public fields;
 * progress and total start at -1.
 */
package com.example.module_music.model;

public class HostSEIInfo {
    public long kProgressKey = -1;
    public long kTotalKey = -1;
    public int kState;
    public int kRole;
    public long kPointTimeKey;
    public String kSongID;

    /**
     * The song id starts empty rather than null, so getSongID returns null only if the public
     * field is reassigned.
     */
    public HostSEIInfo() {
        kSongID = "";
    }


    public long getPointTimeKey() {
        return kPointTimeKey;
    }

    public long getProcessMillis(){
        return kProgressKey;
    }

    public int getRole(){
        return kRole;
    }

    public String getSongID(){
        return kSongID;
    }

    public int getState(){
        return kState;
    }

    public void setRole(int role){
        this.kRole = role;
    }

    /**
     * A negative total, such as the initial -1, is reported as 0; getProcessMillis has no such
     * clamp and can return -1.
     */
    public long getTotalDuration() {
        if (kTotalKey < 0) {
            return 0;
        }
        return kTotalKey;
    }

}
