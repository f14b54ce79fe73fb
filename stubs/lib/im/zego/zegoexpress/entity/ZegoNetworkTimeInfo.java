// Stand-in for the ZEGO Express SDK (not served): the synchronised network time.
package im.zego.zegoexpress.entity;

public class ZegoNetworkTimeInfo {
    /** Network time in ms. */
    public long timestamp;
    /** Largest deviation of the time in ms. */
    public int maxDeviation;
}
