// Stand-in for the ZEGO Express SDK (not served): result of a copyrighted-music seek.
package im.zego.zegoexpress.callback;

public interface IZegoCopyrightedMusicSeekToCallback {
    void onSeekToCallback(int errorCode);
}
