// Stand-in for the ZEGO Express SDK (not served): audio codec (constants the app uses).
package im.zego.zegoexpress.constants;

public enum ZegoAudioCodecID {
    LOW3
}
