// Stand-in for the ZEGO Express SDK (not served): language of debug messages (constants the app uses).
package im.zego.zegoexpress.constants;

public enum ZegoLanguage {
    CHINESE
}
