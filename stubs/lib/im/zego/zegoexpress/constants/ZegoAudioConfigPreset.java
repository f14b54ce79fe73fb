// Stand-in for the ZEGO Express SDK (not served): audio config preset (constants the app uses).
package im.zego.zegoexpress.constants;

public enum ZegoAudioConfigPreset {
    HIGH_QUALITY
}
