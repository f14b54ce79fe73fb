/*
 * Holds one ZegoCopyrightedMusic made from the Express engine and routes every SDK answer through
 * small handlers. Callers set the user first, then call init once the engine exists; the init
 * callback marks the module ready and starts ZGKTVPlayerManager the first time. Song requests and
 * token lookups both parse their resource JSON in onSongAnswer, which fills or reuses a
 * ZGKTVCopyrightedSong registered by song ID; getKrcLyricForSongID later reads that song's krc
 * token to choose the lyric call and stores the result in ZGKTVLyricManager. uninit destroys the
 * module and resets both flags, so a later init starts over.
 */
package com.example.module_music.rtc;

import android.content.Context;
import android.util.Log;

import com.example.module_music.rtc.callbacks.ISDKRequestCallback;
import com.example.module_music.rtc.callbacks.IZGKTVGetLyricCallback;
import com.example.module_music.rtc.callbacks.IZGKTVRequestMusicCallback;
import com.example.module_music.rtc.model.ZGKTVRequestSong;
import com.google.gson.Gson;

import im.zego.zegoexpress.ZegoCopyrightedMusic;
import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.entity.ZegoCopyrightedMusicConfig;
import im.zego.zegoexpress.entity.ZegoCopyrightedMusicRequestConfig;
import im.zego.zegoexpress.entity.ZegoUser;

import lyric.model.LyricData;

/**
 * Wraps the SDK's copyrighted-music module: catalog requests, song (accompaniment) requests, lyrics.
 * Songs answered by a request are registered with ZGKTVPlayerManager under their song ID.
 */
public class ZGKTVCopyrightedMusicManager {
    private static final String TAG = "ZGKTVCopyrightedMusic";

    /**
     * Double-checked lazy singleton; volatile makes the fully built instance visible to threads
     * that skip the lock.
     */
    private static volatile ZGKTVCopyrightedMusicManager mInstance;

    private final Gson mGson = new Gson();
    private ZegoCopyrightedMusic mCopyrightedMusic;
    private ZegoUser mUser;
    /**
     * Written in the SDK init callback; volatile so threads calling isInitialized read the latest
     * result.
     */
    private volatile boolean mInitialized;
    /**
     * Limits ZGKTVPlayerManager.init to once per init/uninit cycle; clearData checks it too, so
     * the player manager is not touched before it was set up.
     */
    private boolean mPlayerReady;

    private ZGKTVCopyrightedMusicManager() {
    }

    public static ZGKTVCopyrightedMusicManager getInstance() {
        if (mInstance == null) {
            synchronized (ZGKTVCopyrightedMusicManager.class) {
                if (mInstance == null) {
                    mInstance = new ZGKTVCopyrightedMusicManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Error codes of the copyrighted-music module are 1017xxx.
     */
    public static boolean isMusicSDKErrorCode(int errorCode) {
        // Example: 1017005 lies in [1017000, 1018000) and is logged; 1016999 and 1018000 are not
        // music errors.
        boolean isMusicError = errorCode >= 1017000 && errorCode < 1018000;
        if (isMusicError) {
            Log.e(TAG, "copyrighted music error " + errorCode);
        }
        return isMusicError;
    }

    public static String getErrorInfo(int errorCode) {
        // Builds the user-facing failure text with the code in parentheses; used for both song and
        // lyric failures.
        return "歌曲资源获取失败（" + errorCode + "）";
    }

    public void setUserID(long userID, String userName) {
        // Only stored here; init copies it into the config, so it must be set before init.
        mUser = new ZegoUser(String.valueOf(userID), userName);
    }

    /**
     * Needs the engine (RTCSDKManager.init) and the user (setUserID). The player manager is set up on
     * the first successful init.
     */
    public void init(Context context) {
        ZegoExpressEngine engine = ZegoExpressEngine.getEngine();
        if (engine == null) {
            Log.e(TAG, "init: no engine");
            return;
        }
        // The module is created once and reused when init runs again without uninit.
        if (mCopyrightedMusic == null) {
            mCopyrightedMusic = engine.createCopyrightedMusic();
        }
        ZegoCopyrightedMusicConfig config = new ZegoCopyrightedMusicConfig();
        config.user = mUser;
        mCopyrightedMusic.initCopyrightedMusic(config, errorCode -> {
            Log.d(TAG, "initCopyrightedMusic errorCode:" + errorCode);
            // A failed re-init clears the flag again, so isInitialized follows the latest attempt.
            mInitialized = errorCode == 0;
            if (mInitialized && !mPlayerReady) {
                mPlayerReady = true;
                ZGKTVPlayerManager.getInstance().init();
            }
        });
    }

    public boolean isInitialized() {
        return mInitialized;
    }

    public void uninit() {
        ZegoExpressEngine engine = ZegoExpressEngine.getEngine();
        if (engine != null && mCopyrightedMusic != null) {
            engine.destroyCopyrightedMusic(mCopyrightedMusic);
        }
        mCopyrightedMusic = null;
        mInitialized = false;
        mPlayerReady = false;
    }

    public ZegoCopyrightedMusic getCopyrightedMusic() {
        return mCopyrightedMusic;
    }

    /**
     * Drops the songs and lyrics of the room that was left.
     */
    public void clearData() {
        if (mPlayerReady) {
            ZGKTVPlayerManager.getInstance().clearData();
        }
        ZGKTVLyricManager.getInstance().clearData();
    }

    public void sendExtendedRequest(String command, String params, ISDKRequestCallback callback) {
        // Without a module the callback still fires, with -1, the command and an empty result, so
        // callers need no separate check.
        if (mCopyrightedMusic == null) {
            if (callback != null) {
                callback.onResponse(-1, command, "");
            }
            return;
        }
        mCopyrightedMusic.sendExtendedRequest(command, params, (errorCode, cmd, result) -> {
            if (callback != null) {
                callback.onResponse(errorCode, cmd, result);
            }
        });
    }

    public void requestAccompaniment(String songID, IZGKTVRequestMusicCallback callback) {
        if (mCopyrightedMusic == null) {
            // No module: the callback gets -1, the getErrorInfo text and a null song.
            onSongAnswer(songID, -1, null, callback);
            return;
        }
        ZegoCopyrightedMusicRequestConfig config = new ZegoCopyrightedMusicRequestConfig();
        config.songID = songID;
        mCopyrightedMusic.requestAccompaniment(config, (errorCode, resource) -> onSongAnswer(songID, errorCode, resource, callback));
    }

    public void getMusicByToken(String shareToken, IZGKTVRequestMusicCallback callback) {
        if (mCopyrightedMusic == null) {
            onSongAnswer(null, -1, null, callback);
            return;
        }
        // The song ID is not known here, so onSongAnswer takes it from the answer's data.
        mCopyrightedMusic.getMusicByToken(shareToken, (errorCode, resource) -> onSongAnswer(null, errorCode, resource, callback));
    }

    /**
     * Fetches the verbatim lyric with the song's krc token, or the LRC lyric when no token is known, and
     * stores it in ZGKTVLyricManager.
     */
    public void getKrcLyricForSongID(String songID, IZGKTVGetLyricCallback callback) {
        // Both cases return without calling the callback.
        if (mCopyrightedMusic == null || songID == null) {
            return;
        }
        ZGKTVCopyrightedSong song = ZGKTVPlayerManager.getInstance().getSong(songID);
        String krcToken = song == null ? null : song.getKrcToken();
        // A registered song with a non-empty krc token takes the verbatim path; a missing song or
        // token falls back to the LRC call keyed by song ID.
        if (krcToken != null && !krcToken.isEmpty()) {
            mCopyrightedMusic.getKrcLyricByToken(krcToken, (errorCode, lyrics) -> {
                if (errorCode == 0) {
                    ZGKTVLyricManager.getInstance().putLyric(songID, lyrics);
                }
                onLyricAnswer(songID, errorCode, lyrics, callback);
            });
        } else {
            mCopyrightedMusic.getLrcLyric(songID, (errorCode, lyrics) -> {
                if (errorCode == 0) {
                    // The LRC text is wrapped in a LyricData through setLrcFormat before it is
                    // stored.
                    LyricData lyricData = new LyricData();
                    lyricData.setLrcFormat(lyrics);
                    ZGKTVLyricManager.getInstance().putLyric(songID, lyricData);
                }
                onLyricAnswer(songID, errorCode, lyrics, callback);
            });
        }
    }

    private void onLyricAnswer(String songID, int errorCode, String lyrics, IZGKTVGetLyricCallback callback) {
        if (callback != null) {
            // Success passes the raw lyric text, failure the getErrorInfo text; the last argument
            // is whatever ZGKTVLyricManager holds for the song at that moment.
            callback.onGetLyricCallback(errorCode, errorCode == 0 ? lyrics : getErrorInfo(errorCode),
                    ZGKTVLyricManager.getInstance().getLyric(songID));
        }
    }

    /**
     * Turns the resource JSON of a song answer into the song registered with ZGKTVPlayerManager.
     */
    private void onSongAnswer(String songID, int errorCode, String resource, IZGKTVRequestMusicCallback callback) {
        ZGKTVCopyrightedSong song = null;
        String message = "";
        if (errorCode == 0) {
            try {
                ZGKTVRequestSong answer = mGson.fromJson(resource, ZGKTVRequestSong.class);
                ZGKTVRequestSong.DataDTO data = answer == null ? null : answer.getData();
                if (data == null || data.getResources() == null || data.getResources().isEmpty()) {
                    // An answer without resources becomes an error: the server's code when
                    // non-zero, else -1, so code 0 with an empty list yields -1 plus the server
                    // message.
                    errorCode = answer != null && answer.getCode() != 0 ? answer.getCode() : -1;
                    message = answer != null && answer.getMessage() != null ? answer.getMessage() : "";
                } else {
                    song = toSong(data.getSongId() != null ? data.getSongId() : songID, data);
                }
            } catch (RuntimeException e) {
                // Malformed JSON ends here as -1 with an empty message and no song.
                Log.e(TAG, "song answer: " + e.getMessage());
                errorCode = -1;
            }
        } else {
            // SDK-level failures get the generic text and no song.
            message = getErrorInfo(errorCode);
        }
        if (callback != null) {
            // The song is non-null exactly when the final error code is 0.
            callback.onRequestMusicCallback(errorCode, message, song);
        }
    }

    private ZGKTVCopyrightedSong toSong(String songID, ZGKTVRequestSong.DataDTO data) {
        // A song already registered is updated in place, so repeated requests for one ID keep a
        // single object in ZGKTVPlayerManager.
        ZGKTVCopyrightedSong song = ZGKTVPlayerManager.getInstance().getSong(songID);
        if (song == null) {
            song = new ZGKTVCopyrightedSong();
            song.setSongID(songID);
            ZGKTVPlayerManager.getInstance().putSong(songID, song);
        }
        song.setSongID(songID);
        // A zero duration in the answer keeps the previously known duration instead of erasing it.
        if (data.getDuration() != 0) {
            song.setDuration(data.getDuration());
        }
        // The answer marks these flags with 1; any other value counts as false.
        song.setHasOriginal(data.getHasOriginal() == 1);
        song.setHasAccompany(data.getIsAccompany() == 1);
        song.setKrcToken(data.getKrcToken());
        // Only the first resource is used; onSongAnswer makes sure the list is non-empty before
        // calling here.
        ZGKTVRequestSong.DataDTO.ResourcesDTO resource = data.getResources().get(0);
        song.setToken(resource.getShareToken());
        // songID is set first: setResourceID maps the resource to it
        song.setResourceID(resource.getResourceId());
        return song;
    }
}
