// Stand-in for the ZEGO Express SDK (not served): echo cancellation mode (constants the app uses).
package im.zego.zegoexpress.constants;

public enum ZegoAECMode {
    MEDIUM
}
