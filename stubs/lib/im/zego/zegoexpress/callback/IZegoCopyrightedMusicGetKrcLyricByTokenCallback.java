// Stand-in for the ZEGO Express SDK (not served): answer of a verbatim (KRC) lyric request.
package im.zego.zegoexpress.callback;

public interface IZegoCopyrightedMusicGetKrcLyricByTokenCallback {
    void onGetKrcLyricByTokenCallback(int errorCode, String lyrics);
}
