/*
 * Holds shared playback flags as LiveData, seeded so the first read gives false and 0 rather than
 * null.
 */
package app.state;

import androidx.lifecycle.MutableLiveData;

/**
 * 播放器状态容器
 */
public final class PlayerState {
    // 播放中
    public  MutableLiveData<Boolean> isPlaying = new MutableLiveData<>();
    // 播放模式
    public  MutableLiveData<Integer> playMode = new MutableLiveData<>();

    /**
     * LiveData.setValue requires the main thread, so this must be constructed there.
     */
    public PlayerState(){
        isPlaying.setValue(false);
        playMode.setValue(0);
    }
}
