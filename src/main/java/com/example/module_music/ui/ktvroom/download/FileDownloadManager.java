package com.example.module_music.ui.ktvroom.download;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.example.base.base.App;
import com.example.module_music.rtc.ZGKTVCopyrightedMusicManager;
import com.example.module_music.rtc.ZGKTVCopyrightedSong;
import com.example.module_music.rtc.ZGKTVLyricManager;
import com.example.module_music.rtc.ZGKTVPlayerManager;
import com.example.module_music.rtc.ZGKTVSongLoadManager;
import com.example.module_music.rtc.ZGKTVSongLoadState;
import com.example.module_music.rtc.callbacks.IZGKTVCopyrightedSongLoadCallback;
import com.example.module_music.rtc.callbacks.IZGKTVGetLyricCallback;
import com.example.module_music.rtc.callbacks.IZGKTVRequestMusicCallback;
import com.example.module_music.ui.ktvroom.KTVRoomOrderSongManager;
import com.example.module_music.ui.ktvroom.LoginInfoManager;
import com.example.module_music.ui.ktvroom.download.delivery.BaseFileDownloadDelivery;
import com.example.module_music.ui.ktvroom.download.delivery.DefaultFileDownloadDelivery;
import com.example.module_music.ui.ktvroom.download.impl.FileDownloadStateListener;
import com.example.module_music.utils.ThreadHelper;

import app.toast.ToastUtils;
import lyric.model.LyricData;

import im.zego.zegoexpress.callback.IZegoCopyrightedMusicLoadCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class FileDownloadManager {

    private static final String TAG="FileDownloadManager";

    /**
     * Runs once, through getInstance. App.getContext() must return the Application object or the
     * cast fails. Of the lifecycle callbacks, only onActivityDestroyed does any work.
     */
    private FileDownloadManager() {
        ((Application) App.getContext()).registerActivityLifecycleCallbacks( new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removes every listener registered with this activity as its context, so a
                // destroyed screen is no longer called back and no longer held in contextMap.
                unRegisterDownloadListener(activity);
            }
        });
        // Called from the constructor so the load callback is in place before any caller can get
        // the instance and start a download.
        onLoadUpdate();
    }

    /**
     * volatile is needed for the double-checked locking in getInstance: without it, another thread
     * could see a reference to an instance that is not fully built.
     */
    private volatile static FileDownloadManager mInstance;

    public static FileDownloadManager getInstance() {
        if (mInstance == null) {
            synchronized (FileDownloadManager.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from building two managers.
                if (mInstance == null) {
                    mInstance = new FileDownloadManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Keeps the listener lists keyed by song id; it is the only place notifications are read from.
     */
    private BaseFileDownloadDelivery downloadDelivery = new DefaultFileDownloadDelivery();//文件下载监听消息分发

    /**
     * Maps each registering Context to the listeners it added, so
     * unRegisterDownloadListener(Context) can remove them together. Entries keep the Context
     * reachable until they are removed.
     */
    private ConcurrentHashMap<Context,ArrayList<FileDownloadStateListener>> contextMap=new ConcurrentHashMap<>();

    /**
     * Posts to the UI thread with no delay. Listeners are copied into a local list before any are
     * called, so a listener that unregisters during the callback does not change the list being
     * walked.
     */
    private void listenerCompleted(String songId){
        ThreadHelper.runOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                ArrayList<FileDownloadStateListener> allListeners=new ArrayList<>();
                // Only ids still tracked are notified. After clearData, or after an earlier
                // complete or error for the id, no listener is called, but the cleanup below still
                // runs.
                if (songKeyMap.containsKey(songId)){
                    List<FileDownloadStateListener> listeners=downloadDelivery.getFileDownloadListeners(songId);

                    if (listeners!=null && !listeners.isEmpty()){
                        for (FileDownloadStateListener listener:listeners){
                            allListeners.add(listener);
                        }
                    }

                }
                for (FileDownloadStateListener downloadStateListener:allListeners){
                    if (downloadStateListener!=null){
                        downloadStateListener.onDownloadState(ZGKTVSongLoadState.LOAD_COMPLETE);
                    }
                }
                Log.d(TAG, songId + "----listenerCompleted---" +songId);
                // Dropping the listeners and the tracked id together lets a later downloadFile or
                // downloadFileByToken for the same id pass its duplicate guard.
                downloadDelivery.removeFileDownloadListener(songId);
                songKeyMap.remove(songId);
            }
        },0);
    }

    /**
     * Same as listenerCompleted but reports LOAD_ERROR. It is reached from the load callback and
     * also directly from failed requests in the download methods.
     */
    private void listenerError(String songId){
        ThreadHelper.runOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                ArrayList<FileDownloadStateListener> allListeners=new ArrayList<>();
                if (songKeyMap.containsKey(songId)){
                    List<FileDownloadStateListener> listeners=downloadDelivery.getFileDownloadListeners(songId);

                    if (listeners!=null && !listeners.isEmpty()){
                        for (FileDownloadStateListener listener:listeners){
                            allListeners.add(listener);
                        }
                    }
                }
                for (FileDownloadStateListener downloadStateListener:allListeners){
                    if (downloadStateListener!=null){
                        downloadStateListener.onDownloadState(ZGKTVSongLoadState.LOAD_ERROR);
                    }
                }
                Log.d(TAG, songId + "----listenerError---" +songId);
                downloadDelivery.removeFileDownloadListener(songId);
                songKeyMap.remove(songId);
            }
        },0);
    }

    /**
     * Unlike completion and error, progress removes nothing. Each LOADING update sends the state
     * and then the rate, so listeners stay registered across many updates.
     */
    private void listenerProgress(float progress,String songId){
        ThreadHelper.runOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                ArrayList<FileDownloadStateListener> allListeners=new ArrayList<>();
                if (songKeyMap.containsKey(songId)){
                    List<FileDownloadStateListener> listeners=downloadDelivery.getFileDownloadListeners(songId);

                    if (listeners!=null && !listeners.isEmpty()){
                        for (FileDownloadStateListener listener:listeners){
                            allListeners.add(listener);
                        }
                    }
                }
                for (FileDownloadStateListener downloadStateListener:allListeners){
                    if (downloadStateListener!=null){
                        downloadStateListener.onDownloadState(ZGKTVSongLoadState.LOADING);
                        downloadStateListener.onDownloadProgress(progress);
                    }
                }
            }
        },0);
    }

    /**
     * Used as a concurrent set of in-flight song ids; each value is the same string as its key.
     * Entries are added by downloadFile(Context, String) and downloadFileByToken, and removed on
     * complete, on error or by clearData.
     */
    private ConcurrentHashMap<String,String> songKeyMap=new ConcurrentHashMap<>();

    private void onLoadUpdate(){
        ZGKTVSongLoadManager.getInstance().setLoadCallback(new IZGKTVCopyrightedSongLoadCallback() {
            @Override
            public void onLoadUpdate(String songID, ZGKTVSongLoadState songLoadState, float progressRate) {
                Log.d(TAG, songID + "---songID--" + progressRate + "---progressRate---" + songLoadState.value() + "---songLoadState-");

                // States other than these three are ignored.
                switch (songLoadState){
                    case LOADING:
                        listenerProgress(progressRate,songID);
                        break;
                    // If no lyric is cached for the song, the KRC lyric is fetched first and the
                    // download is reported from that callback; otherwise it is reported at once.
                    // Either way, listeners are told of completion without waiting for the lyric.
                    case LOAD_COMPLETE:
                        //下载完成回调
                        if (ZGKTVLyricManager.getInstance().getLyric(songID)==null)
                            requestKrcLyric(songID);
                        else
                            KTVRoomOrderSongManager.getInstance().songDownloadReport(LoginInfoManager.getInstance().getLoginInfo().getUid(),songID);
                        listenerCompleted(songID);
                        break;
                    case LOAD_ERROR:
                        //下载错误
                        listenerError(songID);
                        break;
                }
            }
        });
    }

    /**
     * Clears only the tracking set, not the listeners. Later updates for a cleared id notify
     * nobody, but they still remove that id's listeners.
     */
    public void clearData() {
        songKeyMap.clear();
    }

    /**
     * Duplicate guard: if the same song is tapped twice, the second call returns here until the
     * first one completes or fails.
     */
    public void downloadFile(Context context,String songId){
        if (songKeyMap.containsKey(songId)) return;
        // The id is marked before the asynchronous request starts, so a repeat call made while the
        // request is pending is also rejected.
        songKeyMap.put(songId,songId);
        ZGKTVCopyrightedMusicManager.getInstance().requestAccompaniment(songId, new IZGKTVRequestMusicCallback() {
            @Override
            public void onRequestMusicCallback(int errorCode, String message, ZGKTVCopyrightedSong copyrightedSong) {
                Log.d(TAG, songId + "----requestAccompaniment---" + errorCode);
                // On success, the load is started and the song is ordered with the song token and
                // KRC token from the response. Progress and the final state come through the load
                // callback installed by onLoadUpdate, not through this callback, which only shows
                // a toast for SDK error codes.
                if (errorCode==0){
                    ZGKTVPlayerManager.getInstance().load(songId, new IZegoCopyrightedMusicLoadCallback() {
                        @Override
                        public void onLoadCallback(int errorCode) {
                            if (ZGKTVCopyrightedMusicManager.isMusicSDKErrorCode(errorCode)) {
                                ToastUtils.showLeftToast(App.getContext(), ZGKTVCopyrightedMusicManager.getErrorInfo(errorCode));
                            }
                        }
                    });


                    KTVRoomOrderSongManager.getInstance().orderSong(LoginInfoManager.getInstance().getLoginInfo().getUid()
                            ,songId,copyrightedSong.getToken(),copyrightedSong.getKrcToken());
                } else {
                    // A failed request shows a toast only for SDK error codes, but always notifies
                    // listeners of the error, which also frees the id for a later attempt.
                    if (ZGKTVCopyrightedMusicManager.isMusicSDKErrorCode(errorCode)){
                        ToastUtils.showLeftToast(App.getContext(), ZGKTVCopyrightedMusicManager.getErrorInfo(errorCode));
                    }
                    listenerError(songId);
                }
            }
        });
    }

    /**
     * Neither checks nor adds to songKeyMap, and does not order the song. downloadFileByToken uses
     * it as a fallback while its id is still tracked, which the guarded overload would reject.
     */
    public void downloadFile(String songId){
        ZGKTVCopyrightedMusicManager.getInstance().requestAccompaniment(songId, new IZGKTVRequestMusicCallback() {
            @Override
            public void onRequestMusicCallback(int errorCode, String message, ZGKTVCopyrightedSong copyrightedSong) {
                Log.d(TAG, songId + "----requestAccompaniment---" + errorCode);
                if (errorCode==0){
                    ZGKTVPlayerManager.getInstance().load(songId, new IZegoCopyrightedMusicLoadCallback() {
                        @Override
                        public void onLoadCallback(int errorCode) {
                            if (ZGKTVCopyrightedMusicManager.isMusicSDKErrorCode(errorCode)) {
                                ToastUtils.showLeftToast(App.getContext(), ZGKTVCopyrightedMusicManager.getErrorInfo(errorCode));
                            }
                        }
                    });
                } else {
                    if (ZGKTVCopyrightedMusicManager.isMusicSDKErrorCode(errorCode)) {
                        ToastUtils.showLeftToast(App.getContext(), ZGKTVCopyrightedMusicManager.getErrorInfo(errorCode));
                    }
                    listenerError(songId);
                }
            }
        });
    }

    /**
     * Resolves the song from a token rather than by id, with the same duplicate guard and marking
     * as downloadFile(Context, String).
     */
    public void downloadFileByToken(String songId,String token){
        if (songKeyMap.containsKey(songId)) return;
        songKeyMap.put(songId,songId);
        ZGKTVCopyrightedMusicManager.getInstance().getMusicByToken(token, new IZGKTVRequestMusicCallback() {
            @Override
            public void onRequestMusicCallback(int errorCode, String message, ZGKTVCopyrightedSong copyrightedSong) {
                Log.d(TAG, songId + "----getMusicByToken---" + errorCode);
                if (errorCode==0){
                    ZGKTVPlayerManager.getInstance().load(songId, new IZegoCopyrightedMusicLoadCallback() {
                        @Override
                        public void onLoadCallback(int errorCode) {
                            // The load callback reports failure here. Error code 0 needs no
                            // action, since completion arrives through onLoadUpdate.
                            if (errorCode!=0){
                                // these codes fall back to requesting the song by its id
                                switch (errorCode){
                                    case 1017013:
                                    case 1017014:
                                    case 1017015:
                                    case 1017044:
                                    case 1017045:
                                    case 1017034:
                                        // The id stays in songKeyMap during the fallback, so
                                        // isDownloading keeps returning true and the final state
                                        // still reaches the same listeners.
                                        downloadFile(songId);
                                        ToastUtils.showLeftToast(App.getContext(),ZGKTVCopyrightedMusicManager.getErrorInfo(errorCode));
                                        break;
                                    // Any other load failure ends the attempt: a toast if the code
                                    // is an SDK error, then listeners receive LOAD_ERROR.
                                    default:
                                        if (ZGKTVCopyrightedMusicManager.isMusicSDKErrorCode(errorCode)){
                                            ToastUtils.showLeftToast(App.getContext(), ZGKTVCopyrightedMusicManager.getErrorInfo(errorCode));
                                        }
                                        listenerError(songId);
                                        break;
                                }
                            }
                        }
                    });
                } else {
                    // Token lookup failed before any load. The same fallback codes as in the load
                    // callback retry by id; 1017031 and all other codes end in listenerError.
                    switch (errorCode){
                        case 1017031:
                            // fails without a toast
                            listenerError(songId);
                            break;
                        case 1017013:
                        case 1017014:
                        case 1017015:
                        case 1017044:
                        case 1017045:
                        case 1017034:
                            downloadFile(songId);
                            ToastUtils.showLeftToast(App.getContext(),ZGKTVCopyrightedMusicManager.getErrorInfo(errorCode));
                            break;
                        default:
                            if (ZGKTVCopyrightedMusicManager.isMusicSDKErrorCode(errorCode)){
                                ToastUtils.showLeftToast(App.getContext(), ZGKTVCopyrightedMusicManager.getErrorInfo(errorCode));
                            }
                            listenerError(songId);
                            break;
                    }

                }
            }
        });
    }

    /**
     * The download is reported only after the lyric is retrieved with error code 0. A failed lyric
     * request reports nothing, although listeners have already been told the song is complete.
     */
    private void requestKrcLyric(final String songId){
        ZGKTVCopyrightedMusicManager.getInstance().getKrcLyricForSongID(songId, new IZGKTVGetLyricCallback() {
            @Override
            public void onGetLyricCallback(int errorCode, String lyricKrcData, LyricData lyricData) {
                if (errorCode==0){
                    KTVRoomOrderSongManager.getInstance().songDownloadReport(LoginInfoManager.getInstance().getLoginInfo().getUid(),songId);
                } else {
                    ZGKTVCopyrightedMusicManager.isMusicSDKErrorCode(errorCode);
                }
            }
        });
    }

    /**
     * A null or empty id counts as not downloading. Otherwise the answer is true from the moment a
     * guarded download starts until its complete or error cleanup, or until clearData.
     */
    public boolean isDownloading(String songId){
        if (TextUtils.isEmpty(songId)) return false;
        return songKeyMap.containsKey(songId) ? true : false;
    }

    /**
     * With a null context, the listener is registered only by song id and must be removed by
     * listener or by id. putIfAbsent settles a race between two first registrations for one
     * context by keeping whichever list was stored first.
     */
    public void registerDownloadListener(Context context, String songId,FileDownloadStateListener downloadStateListener){
        if (downloadStateListener!=null){
            if (context!=null){
                ArrayList<FileDownloadStateListener> listeners = contextMap.get(context);
                if (listeners==null){
                    listeners=new ArrayList<>();
                    ArrayList<FileDownloadStateListener> existing = contextMap.putIfAbsent(context,listeners);
                    if (existing != null) {
                        listeners = existing;
                    }
                }
                listeners.add(downloadStateListener);
            }
            // Every non-null listener is also registered by song id, because notifications are
            // only ever read from downloadDelivery.
            registerDownloadListener(songId, downloadStateListener);
        }
    }

    public void registerDownloadListener(String songId,FileDownloadStateListener downloadStateListener){
        if (downloadStateListener!=null){
            downloadDelivery.addFileDownloadListener(songId,downloadStateListener);
        }
    }

    /**
     * The context must not be null, since ConcurrentHashMap rejects null keys. Each listener is
     * removed from downloadDelivery before the context entry is dropped.
     */
    public void unRegisterDownloadListener(Context context){
        ArrayList<FileDownloadStateListener> downloadStateListeners=contextMap.get(context);
        if (downloadStateListeners!=null){
            for (FileDownloadStateListener downloadStateListener:downloadStateListeners){
                unRegisterDownloadListener(downloadStateListener);
            }
        }
        contextMap.remove(context);
    }

    /**
     * Removes the listener through the delivery's listener-based removal, whatever song it was
     * registered for.
     */
    public void unRegisterDownloadListener(FileDownloadStateListener downloadStateListener){
        downloadDelivery.removeFileDownloadListener(downloadStateListener);
    }

    /**
     * Removes every listener registered for the song id, but leaves the id in songKeyMap.
     */
    public void unRegisterDownloadListener(String songId){
        downloadDelivery.removeFileDownloadListener(songId);
    }

}
