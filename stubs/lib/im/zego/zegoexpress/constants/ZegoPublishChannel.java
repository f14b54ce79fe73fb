// Stand-in for the ZEGO Express SDK (not served): publish channel (constants the app uses).
package im.zego.zegoexpress.constants;

public enum ZegoPublishChannel {
    MAIN, AUX
}
