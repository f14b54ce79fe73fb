// Stand-in for the ZEGO Express SDK (not served): the copyrighted-music (KTV) module.
// Requests are answered by the stand-in service through ZegoServiceLink (default: HTTP GET to the KTV
// stand-in server under /zego):
//   sendExtendedRequest(command, params)  -> /extended<command>?<params flattened>   answer: the envelope JSON
//   requestAccompaniment(config)          -> /request_accompaniment?song_id=&user_id= answer: the resource JSON
//   getMusicByToken(shareToken)           -> /music_by_token?share_token=&user_id=    answer: the resource JSON
//   getKrcLyricByToken(krcToken)          -> /krc_lyric?krc_token=                    answer: envelope, data = lyric JSON
//   getLrcLyric(songID)                   -> /lrc_lyric?song_id=                      answer: envelope, data = LRC text
//   load(resourceID)                      -> /resource?resource_id=                   any answer = loaded
// An envelope whose "code" is not 0 is reported as that error code. Playback of a loaded resource runs on a
// ZegoMediaPlayer; its events come back through IZegoCopyrightedMusicEventHandler on the main thread.
package im.zego.zegoexpress;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import im.zego.zegoexpress.callback.IZegoCopyrightedMusicEventHandler;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicGetKrcLyricByTokenCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicGetLrcLyricCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicGetMusicByTokenCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicInitCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicLoadCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicRequestAccompanimentCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicSeekToCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicSendExtendedRequestCallback;
import im.zego.zegoexpress.constants.ZegoCopyrightedMusicAudioTrackIndex;
import im.zego.zegoexpress.constants.ZegoCopyrightedMusicPlaybackState;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.entity.ZegoCopyrightedMusicConfig;
import im.zego.zegoexpress.entity.ZegoCopyrightedMusicRequestConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.internal.ZegoServiceLink;

/**
 * Unlike the SDK, which downloads the song's audio and plays it, this stub plays nothing: load
 * only asks the service for the resource and remembers its ID, and play opens the given media
 * player with the duration taken from the last song answer that named that resource, so the player
 * reports states and progress without any sound.
 */
public class ZegoCopyrightedMusic {

    private volatile IZegoCopyrightedMusicEventHandler mHandler;
    private volatile ZegoUser mUser;
    /** Length in ms of each resource, as the song answers give it. */
    private final Map<String, Long> mDurations = Collections.synchronizedMap(new HashMap<>());
    private final Set<String> mLoaded = Collections.synchronizedSet(new HashSet<>());

    private final ZegoMediaPlayer.Listener mPlayerListener = new ZegoMediaPlayer.Listener() {
        @Override
        public void onState(ZegoMediaPlayer player, ZegoMediaPlayerState state, int errorCode) {
            IZegoCopyrightedMusicEventHandler handler = mHandler;
            if (handler == null) {
                return;
            }
            ZegoCopyrightedMusicPlaybackState playbackState;
            if (state == ZegoMediaPlayerState.PLAYING) {
                playbackState = ZegoCopyrightedMusicPlaybackState.PLAYING;
            } else if (state == ZegoMediaPlayerState.PAUSING) {
                playbackState = ZegoCopyrightedMusicPlaybackState.PAUSING;
            } else {
                // stopping and reaching the end are both reported as the end of play
                playbackState = ZegoCopyrightedMusicPlaybackState.PLAY_ENDED;
            }
            handler.onPlaybackStateUpdate(ZegoCopyrightedMusic.this, player, playbackState, errorCode);
        }

        @Override
        public void onProgress(ZegoMediaPlayer player, long millisecond) {
            IZegoCopyrightedMusicEventHandler handler = mHandler;
            if (handler != null) {
                handler.onPlaybackProgressUpdate(ZegoCopyrightedMusic.this, player, millisecond);
            }
        }
    };

    ZegoCopyrightedMusic() {
    }

    public void initCopyrightedMusic(ZegoCopyrightedMusicConfig config, IZegoCopyrightedMusicInitCallback callback) {
        int errorCode = config != null && config.user != null && config.user.userID != null ? 0 : ZegoServiceLink.STAND_IN_ERROR;
        if (errorCode == 0) {
            mUser = config.user;
        }
        if (callback != null) {
            ZegoServiceLink.post(() -> callback.onInitCallback(errorCode));
        }
    }

    public void setEventHandler(IZegoCopyrightedMusicEventHandler handler) {
        mHandler = handler;
    }

    public void sendExtendedRequest(String command, String params, IZegoCopyrightedMusicSendExtendedRequestCallback callback) {
        ZegoServiceLink.async(() -> {
            int errorCode;
            String result = "";
            try {
                result = ZegoServiceLink.get("/extended" + command, flatten(params));
                errorCode = 0;
            } catch (Exception e) {
                errorCode = ZegoServiceLink.STAND_IN_ERROR;
            }
            int code = errorCode;
            String answer = result;
            if (callback != null) {
                ZegoServiceLink.post(() -> callback.onSendExtendedRequestCallback(code, command, answer));
            }
        });
    }

    public void requestAccompaniment(ZegoCopyrightedMusicRequestConfig config, IZegoCopyrightedMusicRequestAccompanimentCallback callback) {
        Map<String, String> query = userQuery();
        query.put("song_id", config.songID);
        requestResource("/request_accompaniment", query, (code, resource) -> callback.onRequestAccompanimentCallback(code, resource));
    }

    public void getMusicByToken(String shareToken, IZegoCopyrightedMusicGetMusicByTokenCallback callback) {
        Map<String, String> query = userQuery();
        query.put("share_token", shareToken);
        requestResource("/music_by_token", query, (code, resource) -> callback.onGetMusicByTokenCallback(code, resource));
    }

    public void getKrcLyricByToken(String krcToken, IZegoCopyrightedMusicGetKrcLyricByTokenCallback callback) {
        Map<String, String> query = new LinkedHashMap<>();
        query.put("krc_token", krcToken);
        requestData("/krc_lyric", query, (code, lyrics) -> callback.onGetKrcLyricByTokenCallback(code, lyrics));
    }

    public void getLrcLyric(String songID, IZegoCopyrightedMusicGetLrcLyricCallback callback) {
        Map<String, String> query = new LinkedHashMap<>();
        query.put("song_id", songID);
        requestData("/lrc_lyric", query, (code, lyrics) -> callback.onGetLrcLyricCallback(code, lyrics));
    }

    /** Fetches the resource from the service, then reports progress 1.0 and the result. */
    public void load(String resourceID, IZegoCopyrightedMusicLoadCallback callback) {
        ZegoServiceLink.async(() -> {
            int errorCode = 0;
            if (!mLoaded.contains(resourceID)) {
                Map<String, String> query = new LinkedHashMap<>();
                query.put("resource_id", resourceID);
                try {
                    ZegoServiceLink.get("/resource", query);
                    mLoaded.add(resourceID);
                } catch (Exception e) {
                    errorCode = ZegoServiceLink.STAND_IN_ERROR;
                }
            }
            int code = errorCode;
            ZegoServiceLink.post(() -> {
                IZegoCopyrightedMusicEventHandler handler = mHandler;
                if (code == 0 && handler != null) {
                    handler.onLoadProgressUpdate(this, resourceID, 1.0f);
                }
                if (callback != null) {
                    callback.onLoadCallback(code);
                }
            });
        });
    }

    /** Plays a loaded resource from startPosition (ms) on the player. */
    public void play(String resourceID, long startPosition, ZegoMediaPlayer mediaPlayer) {
        ZegoServiceLink.onMain(() -> {
            mediaPlayer.stop();
            mediaPlayer.setListener(mPlayerListener);
            if (!mLoaded.contains(resourceID)) {
                mediaPlayer.open(false, 0);
                IZegoCopyrightedMusicEventHandler handler = mHandler;
                if (handler != null) {
                    handler.onPlaybackStateUpdate(this, mediaPlayer, ZegoCopyrightedMusicPlaybackState.NO_PLAY, ZegoServiceLink.STAND_IN_ERROR);
                }
                return;
            }
            Long duration = mDurations.get(resourceID);
            mediaPlayer.open(true, duration == null ? 0 : duration);
            mediaPlayer.start();
            if (startPosition > 0) {
                mediaPlayer.seekTo(startPosition, null);
            }
        });
    }

    public void pause(ZegoMediaPlayer mediaPlayer) {
        mediaPlayer.pause();
    }

    public void resume(ZegoMediaPlayer mediaPlayer) {
        mediaPlayer.resume();
    }

    public void stop(ZegoMediaPlayer mediaPlayer) {
        mediaPlayer.stop();
    }

    public void seekTo(ZegoMediaPlayer mediaPlayer, long position, IZegoCopyrightedMusicSeekToCallback callback) {
        mediaPlayer.seekTo(position, errorCode -> {
            if (callback != null) {
                callback.onSeekToCallback(errorCode);
            }
        });
    }

    public void setAudioTrackIndex(ZegoMediaPlayer mediaPlayer, ZegoCopyrightedMusicAudioTrackIndex index) {
        mediaPlayer.setAudioTrackIndex(index.ordinal());
    }

    private interface Answer {
        void deliver(int errorCode, String text);
    }

    private Map<String, String> userQuery() {
        Map<String, String> query = new LinkedHashMap<>();
        ZegoUser user = mUser;
        if (user != null) {
            query.put("user_id", user.userID);
        }
        return query;
    }

    /** The whole answer is the resource JSON; the lengths of its resources are kept for playing. */
    private void requestResource(String path, Map<String, String> query, Answer answer) {
        ZegoServiceLink.async(() -> {
            int errorCode;
            String resource = "";
            try {
                resource = ZegoServiceLink.get(path, query);
                JSONObject json = new JSONObject(resource);
                errorCode = json.optInt("code", 0);
                JSONObject data = json.optJSONObject("data");
                JSONArray resources = data == null ? null : data.optJSONArray("resources");
                for (int i = 0; resources != null && i < resources.length(); i++) {
                    mDurations.put(resources.getJSONObject(i).optString("resource_id"), data.optLong("duration"));
                }
            } catch (Exception e) {
                errorCode = ZegoServiceLink.STAND_IN_ERROR;
            }
            int code = errorCode;
            String text = resource;
            ZegoServiceLink.post(() -> answer.deliver(code, text));
        });
    }

    /** The answer is an envelope; its data (JSON object or text) is handed on. */
    private void requestData(String path, Map<String, String> query, Answer answer) {
        ZegoServiceLink.async(() -> {
            int errorCode;
            String text = "";
            try {
                JSONObject json = new JSONObject(ZegoServiceLink.get(path, query));
                errorCode = json.optInt("code", 0);
                Object data = json.opt("data");
                text = data == null || data == JSONObject.NULL ? "" : data.toString();
            } catch (Exception e) {
                errorCode = ZegoServiceLink.STAND_IN_ERROR;
            }
            int code = errorCode;
            String result = text;
            ZegoServiceLink.post(() -> answer.deliver(code, result));
        });
    }

    /** Top-level fields of the JSON params as query parameters; arrays are joined with commas. */
    static Map<String, String> flatten(String params) throws Exception {
        Map<String, String> query = new LinkedHashMap<>();
        if (params == null || params.trim().isEmpty()) {
            return query;
        }
        JSONObject json = new JSONObject(params.trim());
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.get(key);
            if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                StringBuilder joined = new StringBuilder();
                for (int i = 0; i < array.length(); i++) {
                    if (i > 0) {
                        joined.append(',');
                    }
                    joined.append(array.get(i));
                }
                query.put(key, joined.toString());
            } else {
                query.put(key, String.valueOf(value));
            }
        }
        return query;
    }
}
