// Stand-in for the ZEGO Express SDK (not served): a stream of a room.
package im.zego.zegoexpress.entity;

public class ZegoStream {
    public ZegoUser user;
    public String streamID;
}
