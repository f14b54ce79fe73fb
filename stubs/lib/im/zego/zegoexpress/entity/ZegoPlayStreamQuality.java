// Stand-in for the ZEGO Express SDK (not served): quality of a played stream.
package im.zego.zegoexpress.entity;

public class ZegoPlayStreamQuality {
    public int rtt;
    public double packetLostRate;
    public int delay;
    public int peerToPeerDelay;
    public double peerToPeerPacketLostRate;
}
