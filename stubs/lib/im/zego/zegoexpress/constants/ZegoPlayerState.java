// Stand-in for the ZEGO Express SDK (not served): play state of a stream, in the SDK's order.
package im.zego.zegoexpress.constants;

public enum ZegoPlayerState {
    NO_PLAY, PLAY_REQUESTING, PLAYING
}
