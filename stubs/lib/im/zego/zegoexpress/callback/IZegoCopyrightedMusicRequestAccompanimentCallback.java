// Stand-in for the ZEGO Express SDK (not served): answer of an accompaniment request (the resource JSON).
package im.zego.zegoexpress.callback;

public interface IZegoCopyrightedMusicRequestAccompanimentCallback {
    void onRequestAccompanimentCallback(int errorCode, String resource);
}
