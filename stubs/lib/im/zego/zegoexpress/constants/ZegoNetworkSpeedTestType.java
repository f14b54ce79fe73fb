// Stand-in for the ZEGO Express SDK (not served): direction of a speed test.
package im.zego.zegoexpress.constants;

public enum ZegoNetworkSpeedTestType {
    UPLINK, DOWNLINK
}
