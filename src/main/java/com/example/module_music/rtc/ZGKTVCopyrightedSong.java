package com.example.module_music.rtc;

import com.example.module_music.rtc.callbacks.IZGKTVCopyrightedSongCallback;
import com.example.module_music.rtc.callbacks.IZGKTVCopyrightedSongUpdateListener;

import lyric.model.LyricData;

public class ZGKTVCopyrightedSong {


    /**
     * 歌曲ID
     */
    private String songID;

    /**
     * 歌曲名称
     */
    private String songName;

    /**
     * 歌手名
     */
    private String singerName;

    /**
     * 封面地址
     */
    private String albumImageUri;

    /**
     * 专辑名称
     */
    private String albumName;

    /**
     * 专辑ID
     */
    private String albumID;

    /**
     * 资源ID
     */
    private String resourceID;

    /**
     * 歌曲时长
     */
    private long duration;

    /**
     * 是否有原唱
     */
    private boolean hasOriginal;

    /**
     * 是否有伴奏
     */
    private boolean hasAccompany;

    /**
     * true: 当前为伴奏, false: 当前为原唱
     */
    private boolean audioTrackIsAccompany = true;

    /**
     * 播放进度
     */
    private float progressRate;

    /**
     * 歌词TOKEN
     */
    private String krcToken;

    /**
     * Separate from krcToken; nothing in this class reads it beyond its getter.
     */
    private String token;

    /**
     * Both state fields start at NO_LOAD and change only through their setters.
     */
    private ZGKTVSongState state = ZGKTVSongState.NO_LOAD;

    private ZGKTVSongLoadState loadState = ZGKTVSongLoadState.NO_LOAD;

    /**
     * Stored and returned but never invoked by this class.
     */
    private IZGKTVCopyrightedSongCallback mCallback;

    /**
     * Receives this object after its lyric or name changes, or after loading completes. When it is
     * null, those updates are silent.
     */
    private IZGKTVCopyrightedSongUpdateListener mSongUpdateListener;

    /**
     * Written by setLyric, but getLyric reads the lyric manager instead of this field.
     */
    private LyricData lyric;

    public ZGKTVCopyrightedSong() {

    }

    public String getAlbumID() {
        return albumID;
    }

    public void setAlbumID(String albumID) {
        this.albumID = albumID;
    }

    public String getAlbumImageUri() {
        return albumImageUri;
    }

    public void setAlbumImageUri(String albumImageUri) {
        this.albumImageUri = albumImageUri;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    /**
     * 切换原唱/伴奏
     */
    public void setAudioOrigin() {
        // Toggles relative to the current track, but only when the other track exists. If it does
        // not, the method returns before the player manager is told anything. For example, with
        // the accompaniment active and hasOriginal true, the flag becomes false and the player
        // gets false.
        if (audioTrackIsAccompany) {
            if (!hasOriginal) {
                // 不存在原唱
                return;
            }
            audioTrackIsAccompany = false;
        } else {
            if (!hasAccompany) {
                // 不存在伴奏
                return;
            }
            audioTrackIsAccompany = true;
        }
        // Receives the new flag: true selects accompaniment and false selects the original.
        ZGKTVPlayerManager.getInstance().setAudioOrigin(audioTrackIsAccompany);
    }

    /**
     * 开始下载歌曲
     */
    public void load() {
        // Passes only the ID. Load progress comes back through setLoadState, which fires the
        // listener on LOAD_COMPLETE.
        ZGKTVPlayerManager.getInstance().load(songID);
    }

    /**
     * 从指定位置播放歌曲
     */
    public void playAtPosition(long position) {
        // Position is handed to the player manager unchanged.
        ZGKTVPlayerManager.getInstance().play(songID, position);
    }

    /**
     * 暂停播放歌曲
     */
    public void pause() {
        ZGKTVPlayerManager.getInstance().pause();
    }

    /**
     * 恢复播放歌曲
     */
    public void resume() {
        ZGKTVPlayerManager.getInstance().resume();
    }

    /**
     * 停止播放歌曲
     */
    public void stop() {
        ZGKTVPlayerManager.getInstance().stop();
    }

    /**
     * 跳转歌曲到指定位置
     */
    public void seekToPosition(long position) {
        ZGKTVPlayerManager.getInstance().seekTo(position);
    }

    public ZGKTVSongLoadState getLoadState() {
        return loadState;
    }

    /**
     * 设置歌词
     *
     * @param lyric 歌词
     */
    public void setLyric(LyricData lyric) {
        // The field is set before notifying so the listener sees the change, although its getLyric
        // reads the lyric manager.
        this.lyric = lyric;
        if (mSongUpdateListener != null) {
            mSongUpdateListener.onZGKTVCopyrightedSongUpdate(this);
        }
    }

    public boolean isHasOriginal() {
        return hasOriginal;
    }

    public void setHasOriginal(boolean hasOriginal) {
        this.hasOriginal = hasOriginal;
    }

    public boolean isHasAccompany() {
        return hasAccompany;
    }

    public void setHasAccompany(boolean hasAccompany) {
        this.hasAccompany = hasAccompany;
        // The active track defaults to accompaniment exactly when one exists. Calling this after
        // the track has been toggled resets the selection.
        this.audioTrackIsAccompany = hasAccompany;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }


    public LyricData getLyric() {
        // Returns null until ZGKTVLyricManager.putLyric has stored lyrics for this songID.
        return ZGKTVLyricManager.getInstance().getLyric(songID);
    }

    public String getSongID() {
        return songID;
    }

    public void setSongID(String songID) {
        this.songID = songID;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
        if (mSongUpdateListener != null) {
            mSongUpdateListener.onZGKTVCopyrightedSongUpdate(this);
        }
    }

    public String getSingerName() {
        return singerName;
    }

    public void setSingerName(String singerName) {
        this.singerName = singerName;
    }

    public String getResourceID() {
        return resourceID;
    }

    public void setResourceID(String resourceID) {
        this.resourceID = resourceID;
        // Uses the current songID, so setSongID must come first or the mapping records a null
        // song.
        ZGKTVPlayerManager.getInstance().putResourceIDSong(resourceID, songID);
    }

    public float getProgressRate() {
        return progressRate;
    }

    public void setProgressRate(float progressRate) {
        this.progressRate = progressRate;
    }

    public ZGKTVSongState getState() {
        return state;
    }

    public void setState(ZGKTVSongState state) {
        this.state = state;
    }


    public String getKrcToken() {
        return krcToken;
    }

    public void setKrcToken(String krcToken) {
        this.krcToken = krcToken;
    }

    public void setLoadState(ZGKTVSongLoadState loadState) {
        this.loadState = loadState;
        // Only the complete state notifies the listener. Other load states update the field
        // silently.
        if (loadState == ZGKTVSongLoadState.LOAD_COMPLETE) {
            if (mSongUpdateListener != null) {
                mSongUpdateListener.onZGKTVCopyrightedSongUpdate(this);
            }
        }
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public IZGKTVCopyrightedSongUpdateListener getSongUpdateListener() {
        return mSongUpdateListener;
    }

    public void setSongUpdateListener(IZGKTVCopyrightedSongUpdateListener songUpdateListener) {
        this.mSongUpdateListener = songUpdateListener;
    }

    public IZGKTVCopyrightedSongCallback getCallback() {
        return mCallback;
    }

    public void setCallback(IZGKTVCopyrightedSongCallback callback) {
        this.mCallback = callback;
    }
}
