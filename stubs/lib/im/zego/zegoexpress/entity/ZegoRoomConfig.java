// Stand-in for the ZEGO Express SDK (not served): config of a room login.
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {
    public int maxMemberCount;
    public boolean isUserStatusNotify;
}
