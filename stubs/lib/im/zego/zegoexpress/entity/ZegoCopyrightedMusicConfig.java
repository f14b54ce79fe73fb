// Stand-in for the ZEGO Express SDK (not served): config of the copyrighted-music module.
package im.zego.zegoexpress.entity;

public class ZegoCopyrightedMusicConfig {
    public ZegoUser user;
}
