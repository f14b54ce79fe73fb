package app.contract;

/**
 * 播放器回调
 */
public interface PlaybackCallback {

}
