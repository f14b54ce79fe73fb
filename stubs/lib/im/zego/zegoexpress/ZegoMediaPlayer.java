// Stand-in for the ZEGO Express SDK (not served): a media player.
// It decodes no audio: it keeps the playing position on the uptime clock, so start/pause/resume/seek/stop
// and the end of a resource of known length give the same state and progress callbacks (on the main
// thread) as the real player. A resource of unknown length plays until it is stopped.
package im.zego.zegoexpress;

import android.media.MediaMetadataRetriever;
import android.os.SystemClock;

import java.io.File;

import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerSeekToCallback;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.internal.ZegoServiceLink;

/**
 * Play position is kept as mPosition at uptime mSince, and getCurrentProgress adds the uptime
 * elapsed while PLAYING, capped at a known length. mTick reposts itself through ZegoServiceLink,
 * reports progress to both the event handler and the module listener, and switches to PLAY_ENDED
 * once the length is reached. State reports go through setState, which posts them to both
 * receivers. The volume, audio-track and canvas setters only store their values, whereas the SDK's
 * player applies them to what is heard and shown.
 */
public class ZegoMediaPlayer {

    /** How the copyrighted-music module hears of this player's state and progress. */
    interface Listener {
        void onState(ZegoMediaPlayer player, ZegoMediaPlayerState state, int errorCode);

        void onProgress(ZegoMediaPlayer player, long millisecond);
    }

    private volatile IZegoMediaPlayerEventHandler mHandler;
    private volatile Listener mListener;
    private volatile ZegoMediaPlayerState mState = ZegoMediaPlayerState.NO_PLAY;
    private volatile boolean mLoaded;
    private volatile long mDuration;
    /** Position at mSince (uptime); while playing the position moves on with the clock. */
    private volatile long mPosition;
    private volatile long mSince;
    private long mProgressInterval = 1000;
    private int mVolume = 60;
    private int mPlayVolume = 60;
    private int mPublishVolume = 60;
    private int mAudioTrackIndex;
    private ZegoCanvas mCanvas;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mState != ZegoMediaPlayerState.PLAYING) {
                return;
            }
            long position = getCurrentProgress();
            if (mDuration > 0 && position >= mDuration) {
                mPosition = mDuration;
                setState(ZegoMediaPlayerState.PLAY_ENDED, 0);
                return;
            }
            IZegoMediaPlayerEventHandler handler = mHandler;
            if (handler != null) {
                handler.onMediaPlayerPlayingProgress(ZegoMediaPlayer.this, position);
            }
            Listener listener = mListener;
            if (listener != null) {
                listener.onProgress(ZegoMediaPlayer.this, position);
            }
            long next = mProgressInterval;
            if (mDuration > 0) {
                next = Math.min(next, Math.max(1, mDuration - position));
            }
            ZegoServiceLink.postDelayed(this, next);
        }
    };

    ZegoMediaPlayer() {
    }

    public void setEventHandler(IZegoMediaPlayerEventHandler handler) {
        mHandler = handler;
    }

    /** Loads a local file or a URL; the length of a local file is read when the platform can. */
    public void loadResource(String path, IZegoMediaPlayerLoadResourceCallback callback) {
        ZegoServiceLink.onMain(() -> {
            halt();
            boolean url = path != null && (path.startsWith("http://") || path.startsWith("https://"));
            boolean file = path != null && new File(path).isFile();
            // An http or https URL counts as loaded without being fetched, so an unreachable one
            // still reports 0 here, unlike the SDK, which loads the resource before answering.
            int errorCode = url || file ? 0 : ZegoServiceLink.STAND_IN_ERROR;
            long duration = 0;
            if (file) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path);
                    String text = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    duration = text == null ? 0 : Long.parseLong(text);
                } catch (RuntimeException ignored) {
                    // length unknown: plays until stopped
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
            }
            open(errorCode == 0, duration);
            if (callback != null) {
                ZegoServiceLink.post(() -> callback.onLoadResourceCallback(errorCode));
            }
        });
    }

    /** Opens a resource of the given length (0 = unknown) for playing; used by the copyrighted-music module. */
    void open(boolean loaded, long duration) {
        mLoaded = loaded;
        mDuration = duration;
        mPosition = 0;
    }

    void setListener(Listener listener) {
        mListener = listener;
    }

    boolean isLoaded() {
        return mLoaded;
    }

    public void start() {
        ZegoServiceLink.onMain(() -> {
            if (!mLoaded || mState == ZegoMediaPlayerState.PLAYING) {
                return;
            }
            if (mState == ZegoMediaPlayerState.PLAY_ENDED) {
                mPosition = 0;
            }
            mSince = SystemClock.uptimeMillis();
            setState(ZegoMediaPlayerState.PLAYING, 0);
            ZegoServiceLink.cancel(mTick);
            ZegoServiceLink.postDelayed(mTick, mProgressInterval);
        });
    }

    public void pause() {
        ZegoServiceLink.onMain(() -> {
            if (mState != ZegoMediaPlayerState.PLAYING) {
                return;
            }
            mPosition = getCurrentProgress();
            ZegoServiceLink.cancel(mTick);
            setState(ZegoMediaPlayerState.PAUSING, 0);
        });
    }

    public void resume() {
        ZegoServiceLink.onMain(() -> {
            if (mState != ZegoMediaPlayerState.PAUSING) {
                return;
            }
            mSince = SystemClock.uptimeMillis();
            setState(ZegoMediaPlayerState.PLAYING, 0);
            ZegoServiceLink.postDelayed(mTick, mProgressInterval);
        });
    }

    public void stop() {
        ZegoServiceLink.onMain(() -> {
            if (mState == ZegoMediaPlayerState.NO_PLAY) {
                return;
            }
            halt();
        });
    }

    /** Stops without unloading and reports NO_PLAY when something was playing or paused. */
    private void halt() {
        ZegoServiceLink.cancel(mTick);
        boolean wasActive = mState == ZegoMediaPlayerState.PLAYING || mState == ZegoMediaPlayerState.PAUSING;
        mPosition = 0;
        if (wasActive) {
            setState(ZegoMediaPlayerState.NO_PLAY, 0);
        } else {
            mState = ZegoMediaPlayerState.NO_PLAY;
        }
    }

    public void seekTo(long millisecond, IZegoMediaPlayerSeekToCallback callback) {
        ZegoServiceLink.onMain(() -> {
            int errorCode = 0;
            if (!mLoaded || millisecond < 0 || (mDuration > 0 && millisecond > mDuration)) {
                errorCode = ZegoServiceLink.STAND_IN_ERROR;
            } else {
                mPosition = millisecond;
                mSince = SystemClock.uptimeMillis();
            }
            if (callback != null) {
                int code = errorCode;
                ZegoServiceLink.post(() -> callback.onSeekToTimeCallback(code));
            }
        });
    }

    public long getCurrentProgress() {
        if (mState != ZegoMediaPlayerState.PLAYING) {
            return mPosition;
        }
        long position = mPosition + SystemClock.uptimeMillis() - mSince;
        return mDuration > 0 ? Math.min(position, mDuration) : position;
    }

    public long getTotalDuration() {
        return mDuration;
    }

    public ZegoMediaPlayerState getCurrentState() {
        return mState;
    }

    public void setProgressInterval(long millisecond) {
        mProgressInterval = Math.max(1, millisecond);
    }

    public void setVolume(int volume) {
        mVolume = volume;
        mPlayVolume = volume;
        mPublishVolume = volume;
    }

    public void setPlayVolume(int volume) {
        mPlayVolume = volume;
    }

    public void setPublishVolume(int volume) {
        mPublishVolume = volume;
    }

    public void setAudioTrackIndex(int index) {
        mAudioTrackIndex = index;
    }

    public void setPlayerCanvas(ZegoCanvas canvas) {
        mCanvas = canvas;
    }

    private void setState(ZegoMediaPlayerState state, int errorCode) {
        mState = state;
        ZegoServiceLink.post(() -> {
            IZegoMediaPlayerEventHandler handler = mHandler;
            if (handler != null) {
                handler.onMediaPlayerStateUpdate(this, state, errorCode);
            }
            Listener listener = mListener;
            if (listener != null) {
                listener.onState(this, state, errorCode);
            }
        });
    }
}
