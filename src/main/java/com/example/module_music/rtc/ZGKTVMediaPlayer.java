/*
 * Wraps a single Zego media player as a process-wide singleton and is registered as that player's
 * event handler. It forwards progress and state events to one optional external handler.
 * mFirstPlay tracks whether a resource is currently loaded and playable: it is set only when a
 * load succeeds and is cleared before each reload and when the player reports NO_PLAY or
 * PLAY_ENDED. The start, pause and resume variants either act at once after loading or schedule a
 * TimerTask for a network-time timestamp. At most one task is pending, because scheduling a new
 * one or calling stop cancels the previous one. destroy releases the player and timer and clears
 * the instance, so the next getInstance builds a fresh player.
 */
package com.example.module_music.rtc;

import android.util.Log;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerSeekToCallback;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.entity.ZegoCanvas;

import java.util.Timer;
import java.util.TimerTask;

public class ZGKTVMediaPlayer extends IZegoMediaPlayerEventHandler {
    private static String TAG = "ZGKTVMediaPlayer";

    /**
     * Built at class initialisation, which requires ZegoExpressEngine.getEngine() to return an
     * engine by then.
     */
    private static ZGKTVMediaPlayer mInstance = new ZGKTVMediaPlayer();

    private ZegoMediaPlayer mZegoMediaPlayer;

    private String mMvPath;

    /**
     * Only one downstream handler is kept; setCallback replaces it.
     */
    private IZegoMediaPlayerEventHandler mCallback;

    /**
     * True only after a successful loadResource, and until a stop, a reload, or an end or no-play
     * state.
     */
    private boolean mFirstPlay;

    private Timer mTimer;

    private TimerTask mTimerTask;

    public ZGKTVMediaPlayer() {
        this.mZegoMediaPlayer = ZegoExpressEngine.getEngine().createMediaPlayer();
        // Progress events arrive every 1000 ms unless setProgressInterval changes it.
        mZegoMediaPlayer.setProgressInterval(1000);
        mZegoMediaPlayer.setEventHandler(this);
        mZegoMediaPlayer.setPublishVolume(50);
        mTimer = new Timer();
    }

    public static ZGKTVMediaPlayer getInstance() {
        if (mInstance == null) {
            synchronized (ZGKTVMediaPlayer.class) {
                if (mInstance == null) {
                    mInstance = new ZGKTVMediaPlayer();
                }
            }
        }
        return mInstance;
    }

    public void destroy() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        if (mTimer != null) {
            mTimer.purge();
            mTimer.cancel();
        }
        if (mZegoMediaPlayer != null) {
            mZegoMediaPlayer.stop();
            mZegoMediaPlayer.setEventHandler(null);
            ZegoExpressEngine.getEngine().destroyMediaPlayer(mZegoMediaPlayer);
            mZegoMediaPlayer = null;
        }
        // A cancelled java.util.Timer cannot schedule again, so clearing the instance makes
        // getInstance create a new player and timer.
        mInstance = null;
    }

    public long getCurrentDuration() {
        return mZegoMediaPlayer.getCurrentProgress();
    }

    public ZegoMediaPlayerState getCurrentState() {
        return mZegoMediaPlayer.getCurrentState();
    }

    public long getDuration() {
        return mZegoMediaPlayer.getTotalDuration();
    }

    public void load(String mvId, IZegoMediaPlayerLoadResourceCallback callback) {
        // Stops the previous resource before loading another one.
        if (mFirstPlay) {
            mZegoMediaPlayer.stop();
        }
        this.mMvPath = mvId;
        mFirstPlay = false;
        mZegoMediaPlayer.loadResource(mvId, new IZegoMediaPlayerLoadResourceCallback() {
            @Override
            public void onLoadResourceCallback(int errorCode) {
                // The caller's callback runs only on success. A failed load leaves mFirstPlay
                // false and reports nothing.
                if (errorCode == 0) {
                    mFirstPlay = true;
                    if (callback != null) {
                        callback.onLoadResourceCallback(errorCode);
                    }
                }
            }
        });
    }

    @Override
    public void onMediaPlayerPlayingProgress(ZegoMediaPlayer mediaPlayer, long millisecond) {
        if (mCallback != null) {
            mCallback.onMediaPlayerPlayingProgress(mediaPlayer, millisecond);
        }
    }

    @Override
    public void onMediaPlayerStateUpdate(ZegoMediaPlayer mediaPlayer, ZegoMediaPlayerState state, int errorCode) {
        if (mCallback != null) {
            mCallback.onMediaPlayerStateUpdate(mediaPlayer, state, errorCode);
        }
        // The end and no-play states mark the resource as needing a reload, so startInFuture
        // reloads mMvPath instead of calling start.
        if (state == ZegoMediaPlayerState.NO_PLAY || state == ZegoMediaPlayerState.PLAY_ENDED) {
            mFirstPlay = false;
        }
    }

    public void pauseImmediateAfterLoad(String mvId, long mediaPosition) {
        if (mFirstPlay) {
            mZegoMediaPlayer.stop();
        }
        mFirstPlay = false;
        // After loading, start, pause and seek run in that order, leaving the player paused at
        // mediaPosition and ready to resume.
        load(mvId, new IZegoMediaPlayerLoadResourceCallback() {
            @Override
            public void onLoadResourceCallback(int errorCode) {
                if (errorCode == 0) {
                    mZegoMediaPlayer.start();
                    mZegoMediaPlayer.pause();
                    mZegoMediaPlayer.seekTo(mediaPosition, new IZegoMediaPlayerSeekToCallback() {
                        @Override
                        public void onSeekToTimeCallback(int i) {
                        }
                    });
                }
            }
        });
    }

    public void pauseInFuture(long timestamp) {
        ZegoMediaPlayerState state = mZegoMediaPlayer.getCurrentState();
        if (state == ZegoMediaPlayerState.PAUSING) {
            // 已经暂停，不能再执行 pause
            return;
        }

        delayPerformWithTimestamp(timestamp, new TimerTask() {
            @Override
            public void run() {
                mZegoMediaPlayer.pause();
            }
        });
    }

    public void resumeInFuture(long timestamp) {
        ZegoMediaPlayerState state = mZegoMediaPlayer.getCurrentState();
        if (state == ZegoMediaPlayerState.PLAYING) {
            // 已经播放，不能再执行 resume
            return;
        }

        delayPerformWithTimestamp(timestamp, new TimerTask() {
            @Override
            public void run() {
                mZegoMediaPlayer.resume();
            }
        });

    }

    public void setAudioStream(int index) {
        mZegoMediaPlayer.setAudioTrackIndex(index);
    }

    public void setCallback(IZegoMediaPlayerEventHandler mediaPlayerEventHandler) {
        this.mCallback = mediaPlayerEventHandler;
    }

    public void setPlayVolume(int volume) {
        mZegoMediaPlayer.setPlayVolume(volume);
    }

    public void setProgressInterval(long millisecond) {
        mZegoMediaPlayer.setProgressInterval(millisecond);
    }

    public void setView(ZegoCanvas canvas) {
        mZegoMediaPlayer.setPlayerCanvas(canvas);
    }

    public void setVolume(int volume) {
        mZegoMediaPlayer.setVolume(volume);
    }

    public void startImmediateAfterLoad(String mvId, long referenceNtpTimestamp, long referencePosition) {
        if (mFirstPlay) {
            mZegoMediaPlayer.stop();
        }
        mFirstPlay = false;
        load(mvId, new IZegoMediaPlayerLoadResourceCallback() {
            @Override
            public void onLoadResourceCallback(int i) {

                mZegoMediaPlayer.start();
                // Seeks to where the reference playback would be now. For example, a reference
                // timestamp of 100000 with position 20000, when the network time is 103000, seeks
                // to 23000.
                mZegoMediaPlayer.seekTo(
                        RTCSDKManager.getInstance().getNetworkTime() - referenceNtpTimestamp + referencePosition,
                        new IZegoMediaPlayerSeekToCallback() {
                            @Override
                            public void onSeekToTimeCallback(int errorCode) {

                            }
                        });
            }
        });
    }

    /**
     * Not loaded: reloads the last path and starts only if that load succeeds, because load
     * suppresses failed callbacks.
     */
    public void startInFuture(long timestamp) {
        if (mZegoMediaPlayer.getCurrentState() == ZegoMediaPlayerState.PLAYING) {
            // already playing, cannot start repeatedly
            return;
        }

        delayPerformWithTimestamp(timestamp, new TimerTask() {
            @Override
            public void run() {
                if (mFirstPlay) {
                    mZegoMediaPlayer.start();
                } else {
                    mFirstPlay = false;
                    load(mMvPath, new IZegoMediaPlayerLoadResourceCallback() {
                        @Override
                        public void onLoadResourceCallback(int errorCode) {
                            mZegoMediaPlayer.start();
                        }
                    });
                }

            }
        });
    }

    /**
     * Starts, then seeks to the given position. When not loaded, it uses loadResource directly and
     * therefore sets mFirstPlay itself on success.
     */
    public void startInFuture(long timestamp, long position) {
        if (mZegoMediaPlayer.getCurrentState() == ZegoMediaPlayerState.PLAYING) {
            // already playing, cannot start repeatedly
            return;
        }

        delayPerformWithTimestamp(timestamp, new TimerTask() {
            @Override
            public void run() {
                if (mFirstPlay) {
                    mZegoMediaPlayer.start();
                    mZegoMediaPlayer.seekTo(position, new IZegoMediaPlayerSeekToCallback() {
                        @Override
                        public void onSeekToTimeCallback(int i) {

                        }
                    });
                } else {
                    mFirstPlay = false;
                    mZegoMediaPlayer.loadResource(mMvPath, new IZegoMediaPlayerLoadResourceCallback() {
                        @Override
                        public void onLoadResourceCallback(int errorCode) {
                            if (errorCode == 0) {
                                mFirstPlay = true;
                                mZegoMediaPlayer.start();
                                mZegoMediaPlayer.seekTo(position, new IZegoMediaPlayerSeekToCallback() {
                                    @Override
                                    public void onSeekToTimeCallback(int errorCode) {

                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }

    public void stop() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            // Purge removes the cancelled task from the timer queue. The timer itself stays
            // usable.
            mTimer.purge();
        }
        mZegoMediaPlayer.stop();
    }

    public void syncProgress(long moveTime) {
        ZegoMediaPlayerState state = mZegoMediaPlayer.getCurrentState();
        // Corrections apply only while playing. A paused or stopped player is left where it is.
        if (state != ZegoMediaPlayerState.PLAYING) {
            return;
        }

        // The offset is added to the current position, so a negative moveTime seeks back. For
        // example, progress 30000 with moveTime -200 seeks to 29800.
        long position = getCurrentDuration() + moveTime;
        mZegoMediaPlayer.seekTo(position, new IZegoMediaPlayerSeekToCallback() {
            @Override
            public void onSeekToTimeCallback(int errorCode) {
                Log.i(TAG, "seek result" + errorCode);
            }
        });
    }

    /**
     * 延迟执行某个任务，timestamp 为 ntp time
     *
     * @param timestamp 延时时间戳，ntp time
     * @param pendingWork 待延时执行的任务
     */
    private void delayPerformWithTimestamp(long timestamp, TimerTask pendingWork) {
        // Any earlier pending task is cancelled first, so only the latest scheduled action can
        // run.
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimer.purge();
        }
        mTimerTask = pendingWork;
        long networkTime = RTCSDKManager.getInstance().getNetworkTime();
        // A timestamp already in the past is logged and dropped. The task is still stored in
        // mTimerTask but never runs.
        if (timestamp - networkTime < 0) {
            Log.e(TAG, "start time " + timestamp + "is smaller than current time" + networkTime);
            return;
        }
        // The delay is the gap to the target time, used as milliseconds. For example, a timestamp
        // of 10500 when the network time is 10000 runs after 500 ms.
        mTimer.schedule(mTimerTask, timestamp - networkTime);
    }
}
