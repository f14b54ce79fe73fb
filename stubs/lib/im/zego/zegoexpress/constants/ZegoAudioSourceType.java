// Stand-in for the ZEGO Express SDK (not served): custom audio source (constants the app uses).
package im.zego.zegoexpress.constants;

public enum ZegoAudioSourceType {
    MEDIA_PLAYER
}
