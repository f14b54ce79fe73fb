// Stand-in for the ZEGO Express SDK (not served): noise suppression mode (constants the app uses).
package im.zego.zegoexpress.constants;

public enum ZegoANSMode {
    MEDIUM
}
