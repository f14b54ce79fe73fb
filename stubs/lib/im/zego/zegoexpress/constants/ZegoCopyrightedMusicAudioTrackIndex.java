// Stand-in for the ZEGO Express SDK (not served): audio track of a copyrighted song (index = ordinal).
package im.zego.zegoexpress.constants;

public enum ZegoCopyrightedMusicAudioTrackIndex {
    ORIGINAL_SONG, ACCOMPANIMENT
}
