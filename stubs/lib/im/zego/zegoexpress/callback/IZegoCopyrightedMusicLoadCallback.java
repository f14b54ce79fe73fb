// Stand-in for the ZEGO Express SDK (not served): result of loading a copyrighted-music resource.
package im.zego.zegoexpress.callback;

public interface IZegoCopyrightedMusicLoadCallback {
    void onLoadCallback(int errorCode);
}
