// Stand-in for the ZEGO Express SDK (not served): config of a published stream.
package im.zego.zegoexpress.entity;

public class ZegoPublisherConfig {
    public String roomID;
    public int forceSynchronousNetworkTime;
}
