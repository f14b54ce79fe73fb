// Stand-in for the ZEGO Express SDK (not served): result of initialising the copyrighted-music module.
package im.zego.zegoexpress.callback;

public interface IZegoCopyrightedMusicInitCallback {
    void onInitCallback(int errorCode);
}
