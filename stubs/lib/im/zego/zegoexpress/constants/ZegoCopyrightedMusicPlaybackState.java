// Stand-in for the ZEGO Express SDK (not served): playback state of a copyrighted song, in the SDK's order.
package im.zego.zegoexpress.constants;

public enum ZegoCopyrightedMusicPlaybackState {
    NO_PLAY, PLAYING, PAUSING, PLAY_ENDED
}
