package com.example.module_music.rtc;

import android.util.Log;

import com.example.module_music.rtc.callbacks.IZGKTVPlayerUpdateListener;
import com.example.module_music.ui.ktvroom.KTVRoomManager;
import com.example.module_music.ui.ktvroom.download.FileDownloadManager;

import im.zego.zegoexpress.ZegoCopyrightedMusic;
import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicEventHandler;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicLoadCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicSeekToCallback;
import im.zego.zegoexpress.constants.ZegoCopyrightedMusicAudioTrackIndex;
import im.zego.zegoexpress.constants.ZegoCopyrightedMusicPlaybackState;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ZGKTVPlayerManager {
    private final static String TAG = "ZGKTVPlayerManager";
    /**
     * Replaces error code 0 in a PLAY_ENDED event when the song ended by itself rather than
     * through stop, so listeners can tell the two apart.
     */
    public final static int AUTO_PLAY_END_CODE = -888;
    /**
     * Created eagerly here, so the null checks in getInstance only matter if this field is ever
     * reset.
     */
    private static volatile ZGKTVPlayerManager mInstance = new ZGKTVPlayerManager();
    private ZegoMediaPlayer mediaPlayer;
    private ZegoCopyrightedMusic mCopyrightedMusic;
    private IZGKTVPlayerUpdateListener mIZGKTVPlayerUpdateListener;

    /**
     * Resource ID of the song handed to the SDK by play; null when nothing has been started or
     * after stop.
     */
    private String mResourceID;
    /**
     * True selects the accompaniment track and false the original vocal track; the choice is kept
     * even when nothing is playing, so startInFuture can reapply it.
     */
    private boolean enableAccompaniment = true;
    /**
     * Created in init; mTimerTask is the single task scheduled on it, cancelled before a new one
     * is set.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Last volume passed to setVolume, reported by getVolumeNum; 50 matches the default set in
     * init and restored by clearData.
     */
    private int mVolumeNum = 50;
    /**
     * Songs keyed by song ID; mResourceIDSongs maps an SDK resource ID to that song ID, and both
     * entries are needed for SDK events to find a song.
     */
    private Map<String, ZGKTVCopyrightedSong> mSongs = new HashMap<>();
    private Map<String, String> mResourceIDSongs = new HashMap<>();

    //sdk播放结束在自动结束和手动结束的回调时状态是一样的,所以需要加标志
    private boolean isStop = false;

    /**
     * Resets per-room state without releasing the media player: volume goes back to 50, the track
     * choice back to accompaniment, both song maps are emptied and any pending start is cancelled.
     * It calls setVolume on the media player, so init must have run.
     */
    public void clearData(){
        Log.d("commponent_file", "ZGKTVPlayerManager clearData");
        setVolume(50);
        this.mResourceID = null;
        this.mSongs.clear();
        this.enableAccompaniment = true;
        this.mResourceIDSongs.clear();
        if(mTimerTask!=null){
            mTimerTask.cancel();
            mTimer.purge();
        }
    }

    public void init() {
        Log.d("commponent_file", "ZGKTVPlayerManager init");
        mCopyrightedMusic = ZGKTVCopyrightedMusicManager.getInstance().getCopyrightedMusic();
        mediaPlayer = ZegoExpressEngine.getEngine().createMediaPlayer();
        mediaPlayer.setVolume(50);
        this.mCopyrightedMusic.setEventHandler(new IZegoCopyrightedMusicEventHandler() {
            @Override
            public void onLoadProgressUpdate(ZegoCopyrightedMusic music, String resourceID, float progressRate) {
                String log = "onLoadProgressUpdate:resourceID:"+resourceID+":progressRate:"+progressRate;
                if(log!=null){
                    Log.d("commponent_file",log);
                }
                // Load events carry their own resource ID, so loads of songs other than the
                // current one are still tracked.
                ZGKTVCopyrightedSong song = getSongByResourceID(resourceID);
                if(song!=null&&song.getCallback()!=null){
                    // Moves the song out of NO_LOAD on the first non-zero progress, and straight
                    // to NO_PLAY when that first report is already 1.0. For example, 0.4 then 1.0
                    // leaves it LOADING, because by the second report it is no longer NO_LOAD.
                    // This only happens when the song has a callback.
                    if(song.getState()==ZGKTVSongState.NO_LOAD&&progressRate!=0){
                        song.setState(ZGKTVSongState.LOADING);
                        if(progressRate==1.0f){
                            song.setState(ZGKTVSongState.NO_PLAY);
                        }
                    }
                    song.getCallback().onLoadProgressUpdate(progressRate);
                }
                if(song!=null){
                    // Load-state tracking runs for every known song, whether or not it has a
                    // callback.
                    ZGKTVSongLoadManager.getInstance().loading(song.getSongID(),progressRate);
                }
            }

            @Override
            public void onPlaybackProgressUpdate(ZegoCopyrightedMusic music, ZegoMediaPlayer mediaPlayer, long progress) {
                String log = "onPlaybackProgressUpdate:progress:"+progress;
                if(log!=null){
                    Log.d("commponent_file",log);
                }
                // Playback events are attributed to the current resource, since songs play one at
                // a time on this media player.
                ZGKTVCopyrightedSong song = getSongByResourceID(mResourceID);
                if(song!=null&&song.getCallback()!=null){
                    song.getCallback().onPlaybackProgressUpdate(progress);
                }
                if(mIZGKTVPlayerUpdateListener!=null){
                    mIZGKTVPlayerUpdateListener.onPlaybackProgressUpdate(music, mediaPlayer, progress);
                }
            }

            @Override
            public void onPlaybackStateUpdate(ZegoCopyrightedMusic music, ZegoMediaPlayer mediaPlayer, ZegoCopyrightedMusicPlaybackState state, int errorCode) {
                ZGKTVCopyrightedSong song = getSongByResourceID(mResourceID);
                String log = "onPlaybackStateUpdate:state:"+state+":errorCode:"+errorCode;
                if(log!=null){
                    Log.d("commponent_file",log);
                }
                if(song!=null){
                    // Marks a natural end: state PLAY_ENDED with code 0 while isStop is false and
                    // the song was not reset to NO_PLAY. stop sets both NO_PLAY and isStop before
                    // calling the SDK, so the end event of a manual stop keeps its original code.
                    if(song.getState()!=ZGKTVSongState.NO_PLAY&&state== ZegoCopyrightedMusicPlaybackState.PLAY_ENDED&&!isStop&&errorCode==0){
                        errorCode = ZGKTVPlayerManager.AUTO_PLAY_END_CODE;
                    }
                    if(state== ZegoCopyrightedMusicPlaybackState.PLAYING){
                        song.setState(ZGKTVSongState.PLAYING);
                    }else if(state== ZegoCopyrightedMusicPlaybackState.PAUSING){
                        song.setState(ZGKTVSongState.PAUSING);

                    }else if(state== ZegoCopyrightedMusicPlaybackState.PLAY_ENDED){
                        song.setState(ZGKTVSongState.PLAY_ENDED);
                    }
                    if(song.getCallback()!=null){
                        song.getCallback().onPlaybackStateUpdate(state,errorCode);
                    }
                }
                // The global listener is told even when no song is matched, and it receives the
                // possibly rewritten error code.
                if(mIZGKTVPlayerUpdateListener!=null){
                    mIZGKTVPlayerUpdateListener.onPlaybackStateUpdate(music, mediaPlayer, state, errorCode);
                }
            }
        });
        mTimer = new Timer();
    }

    public void uninit() {

    }


    /**
     * Two-step lookup, from resource ID to song ID to song; returns null if either mapping is
     * missing, for example after clearData.
     */
    public ZGKTVCopyrightedSong getSongByResourceID(String resourceID){
        String songID = mResourceIDSongs.get(resourceID);
        return mSongs.get(songID);
    }

    public ZGKTVCopyrightedSong getSong(String songID){
        return mSongs.get(songID);
    }


    public void putResourceIDSong(String resourceID, String songID){
          mResourceIDSongs.put(resourceID, songID);
    }

    public void putSong(String songID, ZGKTVCopyrightedSong song){
        Log.d("commponent_file", "putSong : " + songID + " : : "+song.getLoadState());
        mSongs.put(songID, song);
    }

    /**
     * Registers the load with the load tracker, which marks the song WAITING, then asks the SDK to
     * load the resource. A non-zero result marks the song LOAD_ERROR before the caller's callback
     * runs. The song must already be registered with putSong, since its resource ID is read from
     * it. Lyrics are fetched when not cached, even if the song has no resource ID.
     */
    public void load(String songID, IZegoCopyrightedMusicLoadCallback callback) {
        String resourceID = mSongs.get(songID).getResourceID();
        String log = " load :: songID " + songID + " resourceID " + resourceID;
        if (log != null) {
            Log.d("commponent_file", log);
        }
        if (resourceID != null) {
            ZGKTVSongLoadManager.getInstance().startLoad(songID);
            mCopyrightedMusic.load(resourceID, new IZegoCopyrightedMusicLoadCallback() {
                @Override
                public void onLoadCallback(int errorCode) {
                    String log = " load :: songID " + songID + " resourceID " + resourceID + "errorCode :" + errorCode;
                    if (log != null) {
                        Log.d("commponent_file", log);
                    }
                    if(errorCode!=0){
                        ZGKTVSongLoadManager.getInstance().loadError(songID,errorCode);
                    }
                    if (callback != null) {
                        callback.onLoadCallback(errorCode);
                    }
                }
            });
        }
        if (ZGKTVLyricManager.getInstance().getLyric(songID) == null) {
            ZGKTVCopyrightedMusicManager.getInstance().getKrcLyricForSongID(songID, null);
        }
    }

    public void load(String songID) {
        this.load(songID, null);
    }

    /**
     * Plays from position, which is passed unchanged to the SDK. If a different resource is
     * current, the pending scheduled start is cancelled and that resource is stopped first;
     * replaying the same resource skips the stop. isStop is cleared so the later end of this song
     * counts as natural. The song must be registered, or reading its resource ID fails.
     */
    public void play(String songID, long position) {
        String resourceID = getSong(songID).getResourceID();
        String log = "play: startPlay :songID:" + songID + ":position:" + position;
        if (log != null) {
            Log.d("commponent_file", log);
        }
        if (mResourceID != null&&!mResourceID.equals(resourceID)) {
            String log2 = "play: stop :mResourceID:"+mResourceID+":resourceID:"+resourceID;
            if (log2 != null) {
                Log.d("commponent_file", log2);
            }
            stopTimerTask();
            stop();
        }
        if (resourceID != null) {
            String log2 = "play: playing :songID:" + songID + ":position:" + position;
            if (log2 != null) {
                Log.d("commponent_file", log2);
            }
            mResourceID = resourceID;
            this.isStop = false;
            mCopyrightedMusic.play(resourceID, position, mediaPlayer);
        }
    }

    public void play(String songID) {
        this.play(songID, 0);
    }
    /**
     * Does nothing when no resource is current; the song state changes only when the SDK reports
     * PAUSING through the event handler.
     */
    public void pause() {
        String log = "pause: pause :mResourceID:"+mResourceID;
        if (log != null) {
            Log.d("commponent_file", log);
        }
        if (mResourceID != null) {
            mCopyrightedMusic.pause(mediaPlayer);
        }
    }

    public void resume() {
        String log = "resume: resume :mResourceID:"+mResourceID;
        if (log != null) {
            Log.d("commponent_file", log);
        }
        if (mResourceID != null) {
            mCopyrightedMusic.resume(mediaPlayer);
        }
    }

    public void seekTo(long timestamp) {
        String log = "seekTo: seekTo :mResourceID:"+mResourceID+":position:"+timestamp;
        if (log != null) {
            Log.d("commponent_file", log);
        }
        if (mResourceID != null) {
            // The result code passed to the seek callback is not acted on.
            mCopyrightedMusic.seekTo(mediaPlayer, timestamp, new IZegoCopyrightedMusicSeekToCallback() {
                @Override
                public void onSeekToCallback(int i) {
                }
            });
        }
    }

    /**
     * Always stores the choice, but the SDK track is switched only when a resource is current. A
     * choice made before play must therefore be applied again after it, as startInFuture and
     * startImmediateAfterLoad do.
     */
    public void setAudioOrigin(boolean enableAccompaniment) {
        this.enableAccompaniment = enableAccompaniment;
        if (mResourceID != null) {
            String log = "setAudioOrigin: setAudioOrigin :mResourceID:"+mResourceID+":enableAccompaniment:"+enableAccompaniment;
            if (log != null) {
                Log.d("commponent_file", log);
            }
            mCopyrightedMusic.setAudioTrackIndex(mediaPlayer, enableAccompaniment ? ZegoCopyrightedMusicAudioTrackIndex.ACCOMPANIMENT : ZegoCopyrightedMusicAudioTrackIndex.ORIGINAL_SONG);
        }
    }

    public void startImmediateAfterLoad(String songId, boolean isAccompany, long networkTime, long position) {
        String log = "startImmediateAfterLoad :songId:"+songId;
        if (log != null) {
            Log.d("commponent_file", log);
        }
        // Starts at the point a shared start would have reached by now: the network time elapsed
        // since networkTime, plus position. For example, now 10500, networkTime 10000 and position
        // 2000 give 2500. The offset is computed again for the seek, so it also covers the time
        // spent in play and the track switch.
        this.play(songId,RTCSDKManager.getInstance().getNetworkTime()-networkTime+position);
        this.setAudioOrigin(isAccompany);
        this.seekTo(RTCSDKManager.getInstance().getNetworkTime()-networkTime+position);
    }

    /**
     * Resets the song to NO_PLAY and sets isStop before the SDK stop, so the resulting PLAY_ENDED
     * event is not counted as a natural end; with no current resource it does nothing.
     */
    public void stop() {
        String log = "stop: stop :mResourceID:"+mResourceID;
        if (log != null) {
            Log.d("commponent_file", log);
        }
        if (mResourceID != null) {
            ZGKTVCopyrightedSong song = getSongByResourceID(mResourceID);
            if (song != null) {
                song.setState(ZGKTVSongState.NO_PLAY);
            }
            isStop = true;
            mCopyrightedMusic.stop(mediaPlayer);
            mResourceID = null;
        }
    }

    private ZGKTVPlayerManager() {
        ZGKTVCopyrightedMusicManager.getInstance().isInitialized();

    }


    public static ZGKTVPlayerManager getInstance() {
        if (mInstance == null) {
            synchronized (ZGKTVPlayerManager.class) {
                if (mInstance == null) {
                    mInstance = new ZGKTVPlayerManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Reads the media player directly, so it needs init and reflects the SDK's position rather
     * than any stored value.
     */
    public long getCurrentProgress() {
        return mediaPlayer.getCurrentProgress();
    }

    /**
     * Replaces any pending task with timerTask and runs it once at timestamp on the network clock.
     * For example, timestamp 15000 with network time 12000 runs it after 3000 ms. If timestamp has
     * already passed, it logs and returns without scheduling, though the new task is still stored.
     * The task runs on the Timer's background thread.
     */
    private void delayPerformWithTimestamp(long timestamp, TimerTask timerTask) {
        if (this.mTimerTask != null) {
            this.mTimerTask.cancel();
            mTimer.purge();
        }
        this.mTimerTask = timerTask;
        long networkTime = RTCSDKManager.getInstance().getNetworkTime();
        if(timestamp-networkTime<0){
            Log.e(TAG,"start time "+timestamp+"is smaller than current time"+networkTime);
            return;
        }
        mTimer.schedule(this.mTimerTask, timestamp-networkTime);
    }


    /**
     * Schedules a start at startTime. When the time comes, a song whose load is not complete is
     * not played: a never-loaded song is sent for download and, on the host, a new start time 3000
     * ms ahead is passed to the room's syncTime. A loaded song plays from the beginning, using the
     * original track only when the song has one and accompaniment is off. The song must be
     * registered by then.
     */
    public void startInFuture(String songId, boolean isAccompany, long startTime,boolean isHost) {
        delayPerformWithTimestamp(startTime, new TimerTask() {
            @Override
            public void run() {
                ZGKTVCopyrightedSong zgktvSong = getSong(songId);
                if(zgktvSong.getLoadState()!=ZGKTVSongLoadState.LOAD_COMPLETE){
                    Log.d("commponent_file", "startInFuture: load not complete");
                    if(zgktvSong.getLoadState()== ZGKTVSongLoadState.NO_LOAD){
                        FileDownloadManager.getInstance().downloadFile(songId);
                    }
                    if(isHost){
                        long delay = 3000;
                        KTVRoomManager.getInstance().syncTime(RTCSDKManager.getInstance().getNetworkTime()+delay,0);
                    }
                }else{
                    play(songId);
                    if(getSong(songId).isHasOriginal()&&!enableAccompaniment){
                        setAudioOrigin(false);
                    }else{
                        setAudioOrigin(true);
                    }
                }
            }
        });
    }

    /**
     * Cancels the pending scheduled start, if any; the field keeps the cancelled task.
     */
    public void stopTimerTask() {
        if (this.mTimerTask != null) {
            this.mTimerTask.cancel();
            mTimer.purge();
        }
    }

    // 在播放中调用此函数同步播放进度
    public void syncProgress(String songId,long networkTime){
        ZGKTVCopyrightedSong song = getSong(songId);
        if(song==null){
            return;
        }
        // Subtracting NO_PLAY's value (2) maps PLAYING 3 to 1, PAUSING 4 to 2 and PLAY_ENDED 5 to
        // 3, and the result is compared with the media player state's PLAYING value. Any other
        // result returns without seeking.
        if(song.getState().value()-ZGKTVSongState.NO_PLAY.value()!= ZegoMediaPlayerState.PLAYING.value()){
            return;
        }
        // Seeks forward from the player's current position by networkTime.
        this.seekTo(mediaPlayer.getCurrentProgress()+networkTime);
    }

    /**
     * Relies on the state kept by the event handler rather than querying the SDK; returns false
     * when nothing is current.
     */
    public boolean isPlaying() {
        ZGKTVCopyrightedSong song = this.getSongByResourceID(mResourceID);
        if (song == null) {
            return false;
        }
        return song.getState()== ZGKTVSongState.PLAYING;
    }

    /**
     * Needs init, since it calls the media player.
     */
    public void setVolume(int volume) {
        Log.i(TAG, "setVolume :volume:"+volume);
        this.mVolumeNum = volume;
        mediaPlayer.setVolume(volume);
    }

    public int getVolumeNum(){
        return this.mVolumeNum;
    }

    public void setOnIZGKTVPlayerUpdateListener(IZGKTVPlayerUpdateListener iZGKTVPlayerUpdateListener){
        this.mIZGKTVPlayerUpdateListener = iZGKTVPlayerUpdateListener;
    }
}
