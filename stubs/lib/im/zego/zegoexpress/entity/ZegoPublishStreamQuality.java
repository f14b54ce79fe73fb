// Stand-in for the ZEGO Express SDK (not served): quality of a published stream.
package im.zego.zegoexpress.entity;

public class ZegoPublishStreamQuality {
    /** Round trip time in ms. */
    public int rtt;
    /** Lost share, 0.0 to 1.0. */
    public double packetLostRate;
}
