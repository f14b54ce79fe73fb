/*
 * Names the load stages of a song, from not loaded through waiting and loading to complete or
 * failed, each with a fixed int code from 0 to 4 in that order.
 */
package com.example.module_music.rtc;

/**
 * 加载: 无加载->等待->加载中->加载完成或加载失败
 */
public enum ZGKTVSongLoadState {
    NO_LOAD(0),
    WAITING(1),
    LOADING(2),
    LOAD_COMPLETE(3),
    LOAD_ERROR(4)
    ;
    private int value;

    ZGKTVSongLoadState(final int value) {
        this.value = value;
    }

    /**
     * Maps a code back to its constant; codes outside 0 to 4 give null rather than an error.
     */
    public static ZGKTVSongLoadState getZGKTVSongLoadState(int value) {
        try {
            if (NO_LOAD.value() == value) {
                return NO_LOAD;
            } else if (WAITING.value() == value) {
                return WAITING;
            }else if (LOADING.value( ) == value) {
                return LOADING;
            } else if (LOAD_COMPLETE.value()== value) {
                return LOAD_COMPLETE;
            }else if (LOAD_ERROR.value() == value) {
                return LOAD_ERROR;
            }else{
                return null;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
    }

    public int value() {
        return value;
    }
}
