// Stand-in for the ZEGO Express SDK (not served): mixer input content (constants the app uses).
package im.zego.zegoexpress.constants;

public enum ZegoMixerInputContentType {
    AUDIO
}
