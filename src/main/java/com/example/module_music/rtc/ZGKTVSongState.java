/*
 * Names the playback stages of a song, with fixed int codes 0 to 5 in the order a song passes
 * through them, from not loaded to finished.
 */
package com.example.module_music.rtc;

/**
 * 播放: 无加载->加载中->加载完成未播放->播放中->播放暂停中->播放完成
 */
public enum ZGKTVSongState {
    NO_LOAD(0),
    LOADING(1),
    /**
     * Code 2 is used by syncProgress as an offset, so that the later states line up with the media
     * player's own state values.
     */
    NO_PLAY(2),
    PLAYING(3),
    PAUSING(4),
    PLAY_ENDED(5)
    ;
    private int value;

    ZGKTVSongState(final int value) {
        this.value = value;
    }

    /**
     * Maps a code back to its constant; codes outside 0 to 5 return null.
     */
    public static ZGKTVSongState getZGKTVSongState(int value) {
        try {
            if (NO_LOAD.value() == value) {
                return NO_LOAD;
            } else if (LOADING.value() == value) {
                return LOADING;
            }else if (NO_PLAY.value( ) == value) {
                return NO_PLAY;
            } else if (PLAYING.value()== value) {
                return PLAYING;
            }else if (PAUSING.value() == value) {
                return PAUSING;
            }else if (PLAY_ENDED.value() == value) {
                return PLAY_ENDED;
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
