// Stand-in for the ZEGO Express SDK (not served): config of a song request.
package im.zego.zegoexpress.entity;

public class ZegoCopyrightedMusicRequestConfig {
    public String songID;
}
