// Stand-in for the ZEGO Express SDK (not served): answer of a request by share token (the resource JSON).
package im.zego.zegoexpress.callback;

public interface IZegoCopyrightedMusicGetMusicByTokenCallback {
    void onGetMusicByTokenCallback(int errorCode, String resource);
}
