// Stand-in for the ZEGO Express SDK (not served): network speed test config.
package im.zego.zegoexpress.entity;

public class ZegoNetworkSpeedTestConfig {
    public boolean testUplink;
    public int expectedUplinkBitrate;
}
