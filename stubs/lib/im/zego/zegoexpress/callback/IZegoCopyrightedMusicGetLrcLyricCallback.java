// Stand-in for the ZEGO Express SDK (not served): answer of an LRC lyric request.
package im.zego.zegoexpress.callback;

public interface IZegoCopyrightedMusicGetLrcLyricCallback {
    void onGetLrcLyricCallback(int errorCode, String lyrics);
}
