// Stand-in for the ZEGO Express SDK (not served): audio route; the app reads the ordinal (1 headphone, 2 bluetooth), so the SDK's order is kept.
package im.zego.zegoexpress.constants;

public enum ZegoAudioRoute {
    SPEAKER, HEADPHONE, BLUETOOTH
}
