/*
 * Keeps lyrics in a map keyed by song ID, reached through an eagerly created singleton. putLyric
 * fills in a placeholder LRC line when the lyric is missing or has no KRC or LRC text. It then
 * stores the lyric and pushes it into the matching song from ZGKTVPlayerManager, which triggers
 * that song's update listener. The String overload parses JSON with Gson first. getLyric and
 * clearData read and empty the same map.
 */
package com.example.module_music.rtc;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import lyric.model.LyricData;

import java.util.HashMap;
import java.util.Map;

/**
 * 歌词管理器
 */
public class ZGKTVLyricManager {

    private static final String TAG = "ZGKTVLyricManager";

    /**
     * Created at class load, so the null check in getInstance only creates a new instance if this
     * field is set to null.
     */
    private volatile static ZGKTVLyricManager mInstance = new ZGKTVLyricManager();

    private Gson gson = new Gson();
    /**
     * 歌词数据
     * <歌曲id, 歌词>
     */
    private Map<String, LyricData> mLyricMap;

    private ZGKTVLyricManager() {
        // A plain HashMap with no locking; callers from different threads share it unsynchronised.
        mLyricMap = new HashMap<String, LyricData>();
    }

    public static ZGKTVLyricManager getInstance() {
        if (mInstance == null) {
            synchronized (ZGKTVLyricManager.class) {
                if (mInstance == null) {
                    mInstance = new ZGKTVLyricManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 放入歌词
     *
     * @param songId 歌曲id
     * @param lyric  歌词
     */
    public void putLyric(String songId, LyricData lyric) {
        String log = "putLyric :" + "songID:" + songId + "lyric 为空" + (lyric == null);
        if (null != log) {
            Log.d("commponent_file", log);
        }
        // 歌词为空时，默认设置为 未获得歌词
        if (lyric == null) {
            lyric = new LyricData();
            lyric.setLrcFormat("[00:00.00]未获得歌词");
        }
        //如果解析到的结果为空，进行补充
        if (TextUtils.isEmpty(lyric.getKrcFormat()) && TextUtils.isEmpty(lyric.getLrcFormat())) {
            lyric.setLrcFormat("[00:00.00]未获得歌词");
        }
        // A later put for the same song ID replaces the earlier lyric.
        mLyricMap.put(songId, lyric);
        // The song is updated only if the player manager already knows this ID. Otherwise the
        // lyric waits in the map until fetched.
        ZGKTVCopyrightedSong song = ZGKTVPlayerManager.getInstance().getSong(songId);
        if (song != null) {
            song.setLyric(lyric);
        }
    }

    /**
     * 放入歌词
     *
     * @param songId 歌曲id
     * @param lyric  歌词 JSON
     */
    public void putLyric(String songId, String lyric) {
        // If parsing throws, the exception is swallowed and nothing is stored, so getLyric keeps
        // its previous value. Parsing that yields null still goes through the placeholder path.
        try {
            LyricData lyricData = gson.fromJson(lyric, LyricData.class);
            putLyric(songId, lyricData);
        } catch (Exception e) {

        }


    }


    /**
     * 获取歌词
     *
     * @param songId 歌曲ID
     * @return 歌词
     */
    public LyricData getLyric(String songId) {
        return mLyricMap.get(songId);
    }

    /**
     * 清空
     */
    public void clearData() {
        mLyricMap.clear();
    }
}
