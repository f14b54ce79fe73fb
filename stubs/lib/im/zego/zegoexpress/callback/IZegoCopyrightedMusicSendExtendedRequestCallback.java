// Stand-in for the ZEGO Express SDK (not served): answer of an extended (catalog) request.
package im.zego.zegoexpress.callback;

public interface IZegoCopyrightedMusicSendExtendedRequestCallback {
    void onSendExtendedRequestCallback(int errorCode, String command, String result);
}
