// Stand-in for the ZEGO Express SDK (not served): result of one network speed test round.
package im.zego.zegoexpress.entity;

public class ZegoNetworkSpeedTestQuality {
    /** Round trip time in ms. */
    public int rtt;
    /** Lost share, 0.0 to 1.0. */
    public double packetLostRate;
}
