// Stand-in for the ZEGO Express SDK (not served): audio channel count (constants the app uses).
package im.zego.zegoexpress.constants;

public enum ZegoAudioChannel {
    STEREO
}
