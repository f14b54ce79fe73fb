/*
 * Keeps each song's load state and progress rate up to date and forwards every change to one
 * listener. ZGKTVPlayerManager calls startLoad when it asks the SDK to load, loading on every
 * progress event and loadError on a failed load. Songs are looked up through the player manager,
 * and IDs it does not know are ignored.
 */
package com.example.module_music.rtc;

import com.example.module_music.rtc.callbacks.IZGKTVCopyrightedSongLoadCallback;

public class ZGKTVSongLoadManager {
    private final static String TAG = "ZGKTVSongLoadManager";
    private static volatile ZGKTVSongLoadManager mInstance = new ZGKTVSongLoadManager();

    /**
     * Single listener, replaced by setLoadCallback; when null, updates only change song state.
     */
    private IZGKTVCopyrightedSongLoadCallback callback;

    private ZGKTVSongLoadManager() {

    }

    public static ZGKTVSongLoadManager getInstance() {
        if (mInstance == null) {
            synchronized(ZGKTVSongLoadManager.class) {
                if (mInstance == null) {
                    mInstance = new ZGKTVSongLoadManager();
                }
            }
        }
        return mInstance;
    }

    public IZGKTVCopyrightedSongLoadCallback getLoadCallback(){
        return this.callback;
    }

    public void setLoadCallback(IZGKTVCopyrightedSongLoadCallback callback){
        this.callback = callback;
    }

    public void startLoad(String songID){
        ZGKTVCopyrightedSong song = ZGKTVPlayerManager.getInstance().getSong(songID);
        if(song!=null){
            song.setLoadState(ZGKTVSongLoadState.WAITING);
            if (callback!=null){
                callback.onLoadUpdate(songID,song.getLoadState(),song.getProgressRate());
            }
        }
    }

    public void loading(String songID,float progressRate){
        ZGKTVCopyrightedSong song = ZGKTVPlayerManager.getInstance().getSong(songID);
        if(song==null){
            return;
        }
        // Any rate of 1.0 or more marks the load complete; for example, 0.7 gives LOADING and 1.0
        // gives LOAD_COMPLETE.
        song.setLoadState(progressRate>=1.0f?ZGKTVSongLoadState.LOAD_COMPLETE:ZGKTVSongLoadState.LOADING);
        song.setProgressRate(progressRate);
        if(callback!=null){
            callback.onLoadUpdate(songID,song.getLoadState(),song.getProgressRate());
        }
    }

    public void loadError(String songID,int errorCode){
        ZGKTVCopyrightedSong song = ZGKTVPlayerManager.getInstance().getSong(songID);
        if(song==null){
            return;
        }
        // Only the state changes; the song keeps the last progress rate it reached, and that rate
        // is what the listener receives.
        song.setLoadState(ZGKTVSongLoadState.LOAD_ERROR);
        if(callback!=null){
            callback.onLoadUpdate(songID,song.getLoadState(),song.getProgressRate());
        }
    }
}
