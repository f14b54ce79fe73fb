/*
 * Shows the KTV room's player panel in one of four states: a prompt to go on stage, a prompt to
 * order a song, an upcoming-song banner, or lyrics with play time. Each public state method sets
 * state and caches the song fields, then calls updateData to fill texts and icons and switchState
 * to set which areas are visible. The single prompt button forwards its click to the off-stage or
 * order listener according to the current state. Play time is kept as nullable millisecond values
 * and shown as "mm:ss / mm:ss".
 */
package com.example.module_music.ui.ktvroom.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.commponent.ui.music.lyric.KTVLyricView;
import com.example.module_music.R;

import tracker.view.click.monitor.TouchMonitor;

import lyric.model.LyricData;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class MusicPlayerMenu extends ConstraintLayout {

    /**
     * Set through setListener; while one is null, a click in its state does nothing.
     */
    public View.OnClickListener mOrderListener;
    public View.OnClickListener mOffStageListener;

    // 下麦
    public static final int OFF_STAGE = 1;
    // 点歌
    public static final int ORDER_SONG = 2;
    // 马上播放
    public static final int COMING_SOON = 3;
    // 开始播放
    public static final int START_PLAYING = 4;

    /**
     * Starts at OFF_STAGE, and init renders that state when the view is built.
     */
    private int state = OFF_STAGE;

    private ConstraintLayout mLyricArea;
    private KTVLyricView mZegoLyricView;
    private TextView mSongName;
    private TextView mPlayTime;
    private SongSwitchView mSongSwitch;


    private ConstraintLayout mNoSongArea;
    private TextView mSongTips;
    private TextView mSelectWhenNoSong;

    private ConstraintLayout mComingSong;
    private TextView mSongNameTips;


    /**
     * Cached song fields that updateData reads when it renders COMING_SOON and START_PLAYING;
     * clearData resets them.
     */
    private String songName;
    /**
     * Id of the song whose lyrics were last loaded; setLrc skips loading when given the same id,
     * and COMING_SOON resets it to null.
     */
    private String songId;
    private boolean hasAccompany;
    private boolean hasOriginal;
    /**
     * Boxed so null can mean "no time known yet", which setTime shows as "00:00 / 00:00".
     */
    private Long playTime;
    private Long totalTime;

    public MusicPlayerMenu(@NonNull Context context) {
        this(context, null);
    }

    public MusicPlayerMenu(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicPlayerMenu(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, 0);
    }

    /**
     * Inflation must come first because initView looks up the inflated children, and the listener
     * and render calls use the fields initView fills. updateData and switchState then draw the
     * starting OFF_STAGE state.
     */
    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        View.inflate(context, R.layout.ktv_music_player_menu, this);
        initView();
        initListener();
        updateData(state);
        switchState(state);
    }

    public void setListener(OnClickListener orderListener, OnClickListener offStageListener) {
        mOrderListener = orderListener;
        mOffStageListener = offStageListener;
    }

    /**
     * GONE rather than INVISIBLE, so the hidden switch gives up its layout space.
     */
    public void setSongSwitchVisibility(boolean show) {
        mSongSwitch.setVisibility(show ? VISIBLE : GONE);
    }

    private void initListener() {
        // The button's action depends on state: OFF_STAGE goes to the off-stage listener and
        // ORDER_SONG to the order listener. In the other two states switchState hides the area and
        // a click does nothing.
        mSelectWhenNoSong.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is recorded before dispatch, so it is logged even when no listener is
                // set.
                TouchMonitor.recordClick(v);
                if (state == OFF_STAGE) {
                    if (mOffStageListener == null) {
                        return;
                    }
                    mOffStageListener.onClick(mSelectWhenNoSong);
                } else if (state == ORDER_SONG) {
                    if (mOrderListener == null) {
                        return;
                    }
                    mOrderListener.onClick(mSelectWhenNoSong);
                }
            }
        });
    }

    private void initView() {
        mLyricArea = findViewById(R.id.lyric_area);
        mZegoLyricView = findViewById(R.id.lyric_view);
        mSongName = findViewById(R.id.song_name);
        mPlayTime = findViewById(R.id.play_time);
        mSongSwitch = findViewById(R.id.song_switch);

        mNoSongArea = findViewById(R.id.no_song_area);
        mSongTips = findViewById(R.id.song_tips);
        mSelectWhenNoSong = findViewById(R.id.select_when_no_song);

        mComingSong = findViewById(R.id.coming_song);
        mSongNameTips = findViewById(R.id.song_name_tips);
    }

    /**
     * Caches both values so that a later updateData redraw shows the same time.
     */
    public void updateTime(Long playTime, Long totalTime) {
        this.playTime = playTime;
        this.totalTime = totalTime;
        setTime(mPlayTime, playTime, totalTime);
    }

    /**
     * Negative input is clamped to 0. The "mm" pattern is minute-within-hour, so hours are
     * dropped: 65,000 ms gives "01:05", and 3,725,000 ms (1 h 2 min 5 s) gives "02:05".
     */
    @SuppressLint("SimpleDateFormat")
    private static String millisToString(long milliSeconds) {
        if (milliSeconds < 0) {
            milliSeconds = 0;

        }
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        // 使用 GMT 格式化，使时长不受本地时区影响
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(milliSeconds);
    }

    /**
     * If either value is null, both halves show the "00:00" placeholder.
     */
    private static void setTime(TextView mTimeTotal, Long playTime, Long totalTime) {
        if (playTime == null || totalTime == null) {
            mTimeTotal.setText(String.format("%s / %s", "00:00", "00:00"));
        } else {
            mTimeTotal.setText(String.format("%s / %s", millisToString(playTime), millisToString(totalTime)));
        }
    }

    /**
     * The cache is cleared after rendering. That order is harmless because the OFF_STAGE and
     * ORDER_SONG content does not read the song fields.
     */
    public void offState() {
        Log.e("APIBase", "offState");
        state = OFF_STAGE;
        updateData(OFF_STAGE);
        switchState(state);
        clearData();
    }

    public void orderSong() {
        Log.e("APIBase", "orderSong");
        state = ORDER_SONG;
        updateData(ORDER_SONG);
        switchState(state);
        clearData();
    }

    /**
     * Resets only the cached fields. The view texts and songId are left as they are, and both
     * song-type flags go back to true.
     */
    public void clearData() {
        songName = null;
        hasAccompany = true;
        hasOriginal = true;
        playTime = null;
        totalTime = null;
    }

    /**
     * The fields are stored before updateData reads them. Play time is not reset here, so the last
     * updateTime values are shown, or the placeholder after clearData.
     */
    public void comingSoon(String songName, boolean hasAccompany, boolean hasOriginal) {
        Log.e("APIBase", "comingSoon");
        state = COMING_SOON;
        this.songName = songName;
        this.hasAccompany = hasAccompany;
        this.hasOriginal = hasOriginal;
        updateData(COMING_SOON);
        switchState(state);
    }

    /**
     * Same flow as comingSoon, but it keeps songId and the lyric view content, so lyrics already
     * loaded through setLrc stay.
     */
    public void startPlaying(String songName, boolean hasAccompany, boolean hasOriginal) {
        Log.e("APIBase", "startPlaying");
        state = START_PLAYING;
        this.songName = songName;
        this.hasAccompany = hasAccompany;
        this.hasOriginal = hasOriginal;
        updateData(START_PLAYING);
        switchState(state);
    }

    /**
     * Each branch sets all four areas explicitly, so nothing from the previous state stays
     * visible. A value outside the four constants leaves visibility unchanged.
     */
    private void switchState(int state) {
        // NoSongArea 可见
        if (state == OFF_STAGE || state == ORDER_SONG) {
            mNoSongArea.setVisibility(VISIBLE);
            mLyricArea.setVisibility(GONE);
            mZegoLyricView.setVisibility(GONE);
            mComingSong.setVisibility(GONE);
        } else if (state == COMING_SOON) {  // comingSong 可见
            mComingSong.setVisibility(VISIBLE);
            mLyricArea.setVisibility(VISIBLE);
            mZegoLyricView.setVisibility(GONE);
            mNoSongArea.setVisibility(GONE);
        } else if (state == START_PLAYING) {  // 歌词可见
            mZegoLyricView.setVisibility(VISIBLE);
            mLyricArea.setVisibility(VISIBLE);
            mNoSongArea.setVisibility(GONE);
            mComingSong.setVisibility(GONE);
        }
    }

    private void updateData(int state) {
        if (state == OFF_STAGE) {
            mSongTips.setText("欢迎体验星歌KTV，请上麦后点播歌曲");
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // its intrinsic minimum size first.
            Drawable drawable = this.getResources().getDrawable(R.mipmap.ktv_onstage_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mSelectWhenNoSong.setCompoundDrawables(drawable, null, null, null);
            mSelectWhenNoSong.setText("上麦");
        } else if (state == ORDER_SONG) {
            mSongTips.setText("立即点歌体验KTV实时合唱");
            Drawable drawable = this.getResources().getDrawable(R.mipmap.karaoka);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mSelectWhenNoSong.setCompoundDrawables(drawable, null, null, null);
            mSelectWhenNoSong.setText("点歌");
        } else if (state == COMING_SOON) {
            // Clears the lyric text and songId, so the next setLrc loads lyrics even for an id
            // that was loaded before.
            mZegoLyricView.setDefaultText("");
            songId = null;
            setTime(mPlayTime, playTime, totalTime);
            mSongName.setText(songName);
            mSongNameTips.setText(songName);
            mSongSwitch.setSongType(hasAccompany, hasOriginal);
        } else if (state == START_PLAYING) {
            mSongName.setText(songName);
            setTime(mPlayTime, playTime, totalTime);
            mSongSwitch.setSongType(hasAccompany, hasOriginal);
        }
    }


    /**
     * Updates both name labels without changing state.
     */
    public void setSongName(String songName) {
        this.songName = songName;
        mSongName.setText(songName);
        mSongNameTips.setText(songName);
    }

    /**
     * Loads lyrics only when the id differs from the last one loaded. For example, repeated calls
     * for the same id while a song plays set up the lyric view once.
     */
    public void setLrc(String songId, LyricData lyricData) {
        if (this.songId != null && this.songId.equals(songId)) {
            return;
        }
        this.songId = songId;
        mZegoLyricView.setupLyric(lyricData);
    }

    public SongSwitchView getSongSwitch() {
        return mSongSwitch;
    }

    public KTVLyricView getLyricView() {
        return mZegoLyricView;
    }

    public int getState() {
        return state;
    }
}
