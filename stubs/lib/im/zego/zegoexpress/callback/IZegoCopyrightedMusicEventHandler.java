// Stand-in for the ZEGO Express SDK (not served): events of the copyrighted-music module; override what you need.
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.ZegoCopyrightedMusic;
import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.constants.ZegoCopyrightedMusicPlaybackState;

public abstract class IZegoCopyrightedMusicEventHandler {
    public void onLoadProgressUpdate(ZegoCopyrightedMusic copyrightedMusic, String resourceID, float progressRate) {
    }

    public void onPlaybackProgressUpdate(ZegoCopyrightedMusic copyrightedMusic, ZegoMediaPlayer mediaPlayer, long progress) {
    }

    public void onPlaybackStateUpdate(ZegoCopyrightedMusic copyrightedMusic, ZegoMediaPlayer mediaPlayer, ZegoCopyrightedMusicPlaybackState state, int errorCode) {
    }
}
