/*
 * Runs the karaoke room screen, where the host plays a licensed song and other users sing along in
 * sync. onCreate binds the views and installs a placeholder user record, then wires listeners on
 * the player, order-list, room, network and RTC managers. It then requests the user list, whose
 * GET_ONSTAGE_USERS success replaces that record and finishes setup. While a song plays, each
 * progress callback sends an SEI JSON message with the song ID, progress and network time. Stage
 * guests read these messages to correct their player offset and start playback, and audience
 * members use them to drive the lyric view and progress bar. Network-quality samples are kept in
 * per-stream histories of up to ten entries and turned into a good, fine or bad rating.
 */
package com.example.module_music.ui.ktvroom;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.example.commponent.ui.music.lyric.KTVLyricView;
import com.example.module_music.R;
import com.example.module_music.base.Constants;
import com.example.module_music.base.NetworkQuality;
import com.example.module_music.model.AdjustTypeBean;
import com.example.module_music.model.HostSEIInfo;
import com.example.module_music.model.LoginInfo;
import com.example.module_music.model.OrderedSongInfo;
import com.example.module_music.model.RoomInfo;
import com.example.module_music.model.SongInfo;
import com.example.module_music.model.UserDataMonitorInfo;
import com.example.module_music.model.UserInfo;
import com.example.module_music.model.notify.NotifyCustomBroadcastInfo;
import com.example.module_music.model.notify.NotifyOrderListUpdateInfo;
import com.example.module_music.model.notify.NotifyPreOrderUpdateInfo;
import com.example.module_music.model.notify.NotifyRoomStateUpdateInfo;
import com.example.module_music.model.notify.NotifyUserListUpdateInfo;
import com.example.module_music.model.notify.NotifyUserStateUpdateInfo;
import com.example.module_music.protocol.ICommonResponseCallback;
import com.example.module_music.protocol.IGetOrderedSongListCallback;
import com.example.module_music.protocol.IGetUserInfoCallback;
import com.example.module_music.protocol.RoomAPI;
import com.example.module_music.rtc.RTCSDKManager;
import com.example.module_music.rtc.ZGKTVCopyrightedMusicManager;
import com.example.module_music.rtc.ZGKTVCopyrightedSong;
import com.example.module_music.rtc.ZGKTVLyricManager;
import com.example.module_music.rtc.ZGKTVPlayerManager;
import com.example.module_music.rtc.ZGKTVSongLoadState;
import com.example.module_music.rtc.ZGKTVSongState;
import com.example.module_music.rtc.callbacks.IRTCEventCallback;
import com.example.module_music.rtc.callbacks.IZGKTVCopyrightedSongUpdateListener;
import com.example.module_music.rtc.callbacks.IZGKTVPlayerUpdateListener;
import com.example.module_music.ui.ktvroom.adapter.KTVRoomStageGuestAdapter;
import com.example.module_music.ui.ktvroom.callback.IExecuteCallback;
import com.example.module_music.ui.ktvroom.callback.INetworkKtvCallback;
import com.example.module_music.ui.ktvroom.callback.IOrderSongListUpdate;
import com.example.module_music.ui.ktvroom.callback.IPlayingSongUpdateCallback;
import com.example.module_music.ui.ktvroom.callback.IRoomSongStateUpdateListener;
import com.example.module_music.ui.ktvroom.callback.ISongInfoUpdateListener;
import com.example.module_music.ui.ktvroom.custom.AdjustVolumeDialog;
import com.example.module_music.ui.ktvroom.custom.EffectsFragment;
import com.example.module_music.ui.ktvroom.custom.MessageDialog;
import com.example.module_music.ui.ktvroom.custom.MusicPlayerMenu;
import com.example.module_music.ui.ktvroom.custom.SongListDialog;
import com.example.module_music.ui.ktvroom.custom.VolumeFragment;
import com.example.module_music.ui.ktvroom.download.FileDownloadManager;
import com.example.module_music.ui.ktvroom.viewmodel.KTVRoomViewModel;
import com.example.module_music.utils.CheckDoubleClick;
import com.example.module_music.utils.GlideImageLoader;
import com.example.module_music.utils.PermissionHelper;
import com.example.module_music.utils.SharedPreferencesUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import tracker.view.click.monitor.TouchMonitor;
import app.toast.ToastUtils;
import lyric.model.LyricData;

import im.zego.zegoexpress.ZegoCopyrightedMusic;
import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.constants.ZegoAudioRoute;
import im.zego.zegoexpress.constants.ZegoCopyrightedMusicPlaybackState;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoNetworkSpeedTestQuality;
import im.zego.zegoexpress.entity.ZegoNetworkTimeInfo;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoStream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class KTVRoomActivity extends AppCompatActivity implements IRTCEventCallback, View.OnClickListener, IZGKTVCopyrightedSongUpdateListener {

    private static final String TAG = "KTVRoomActivity";

    /**
     * Built in initView around mNetworkQualityMap. The adapter and this activity therefore read
     * and clear the same per-stream quality histories.
     */
    private KTVRoomStageGuestAdapter stateGuestAdapter;

    private RecyclerView guestRecyclerView;

    private TextView subject;
    private ImageView micTalking;
    private TextView mic;
    private TextView nextSong;
    private TextView adjust;
    private TextView effects;
    private TextView volume;
    private TextView reset;
    private View adjustCancelView;
    private LinearLayout adjustView;

    private ArrayList<String> mSongFilePaths = new ArrayList<>();

    private FragmentManager mFragmentManager;
    private EffectsFragment mEffectsFragment;
    private VolumeFragment mVolumeFragment;

    private View vBottomLineVolume, vBottomLineEffects;

    /**
     * Bottom-sheet dialog for taking a user off a seat. It is reset to null on dismiss so the next
     * tap rebuilds it for the newly tapped seat.
     */
    private Dialog mMicOperationDialog;
    //保存本地已有的歌曲信息
    public static final ArrayList<SongInfo> mLocalSonglist = new ArrayList<>();

    private TextView selectOnstage;
    private TextView selectSong;
    /**
     * Starts as muted. switchMic(boolean, ...) overwrites it with its first argument before the
     * mute request is sent, and the MIC success toast reads it afterwards.
     */
    private boolean mIsMicMuted = true;

    private SongListDialog songListDialog;

    private KTVLyricView lyricView;

    private ImageView hostAvatar;
    private TextView hostNickName;
    private ImageView networkQuality;
    private TextView networkQualityContent;

    private TextView dataMonitor;
    private TextView songNum;
    /**
     * Toggled by dataMonitorSwitch and forwarded to the guest adapter, which decides whether
     * per-seat monitor data is shown.
     */
    private boolean mIsDataMonitorOpen = false;

    private AnimationDrawable mAnimationDrawable;
    private MessageDialog messageDialog;
    private UserInfo mMyInfo;
    /**
     * The local user's latest RTT, packet loss, NTP deviation and quality rating. It is filled
     * both by the speed test and by publish-quality callbacks, and pushed to the view model.
     */
    private UserDataMonitorInfo mMyMonitorInfo = new UserDataMonitorInfo();
    /**
     * Rating from the previous ten-sample check of the publish stream. Comparing against it shows
     * the bad-network toast only when the rating turns BAD; because it starts as null, the first
     * BAD result also triggers the toast.
     */
    private NetworkQuality mMyNetworkQuality;
    /**
     * Created lazily by countMsd to hold the offset it measures. onPlayerQualityUpdate later
     * replaces the object but copies the stored offset across, so the value survives each quality
     * refresh.
     */
    private UserDataMonitorInfo mHostMonitorInfo;
    /**
     * Rolling history of the local user's own samples, chosen in addToNetworkList when the key
     * equals the user's ID.
     */
    private LinkedList<UserDataMonitorInfo> myNetworkQualityList = new LinkedList<>();
    /**
     * Per-stream rolling histories for remote users, keyed by stream ID. Entries are dropped when
     * a stream is deleted, and the whole map is cleared when the local user leaves the stage.
     */
    private HashMap<String, LinkedList<UserDataMonitorInfo>> mNetworkQualityMap;

    private MusicPlayerMenu mMusicPlayerMenu;

    private KTVRoomViewModel mViewModel;

    /**
     * Progress in milliseconds from the last host SEI an audience member accepted. The lyric timer
     * reads this value, so for audiences the lyric only moves when a new SEI arrives.
     */
    private long mCurrentSEIProgress = 0;
    /**
     * Device wall-clock time at which mCurrentSEIProgress was recorded.
     */
    private long mCurrentSEITimeMillis;

    private MessageDialog onlostDialog;

    /**
     * Returns the song object the player manager holds for this ID, or whatever the manager
     * returns for an unknown ID. It does not return an index.
     */
    public static ZGKTVCopyrightedSong convertIdToSongIndex(String songID) {
        return ZGKTVPlayerManager.getInstance().getSong(songID);
    }


    /**
     * Periodic lyric refresher, rescheduled at 30 ms from both the SEI path and the player
     * progress callback. It takes the position from the host's SEI progress for audience members
     * and from the local player for everyone else.
     */
    private CustomProgressTimer mRefreshLyricProgressTimer = new CustomProgressTimer(new Runnable() {
        @Override
        public void run() {
            if (lyricView == null) {
                return;
            }
            long currentPosition;
            // Relies on mMyInfo being set, which onCreate guarantees before any scheduling
            // happens.
            if (mMyInfo.isAudience()) {
                currentPosition = mCurrentSEIProgress;
            } else {
                currentPosition = ZGKTVPlayerManager.getInstance().getCurrentProgress();
            }
            lyricView.setCurrentTimeMillis(currentPosition);
        }
    });
    /**
     * Set to true only when the host confirms the close-room dialog.
     */
    private boolean hostCloseRoom = false;

    /**
     * Maps a rating to an icon. A null rating or UNKNOWN returns without touching the image, so
     * the previous icon stays; callers hide the view separately for UNKNOWN.
     */
    public static void setNetworkQuality(ImageView networkQuality, NetworkQuality quality) {
        if (quality == null) {
            return;
        }
        switch (quality) {
            case GRATE:
                networkQuality.setImageResource(R.mipmap.great_network);
                break;
            case FINE:
                networkQuality.setImageResource(R.mipmap.fine_network);
                break;
            case BAD:
                networkQuality.setImageResource(R.mipmap.bad_network);
                break;
            case UNKNOWN:
            default:
                return;
        }
    }

    /**
     * Maps a rating to a status text. UNKNOWN sets the "speed test in progress" text and then
     * falls through to the default return; a null rating leaves the text unchanged.
     */
    public static void setNetworkQualityContent(TextView textView, NetworkQuality quality) {
        if (quality == null) {
            return;
        }
        switch (quality) {
            case GRATE:
                textView.setText("本机网络好");
                break;
            case FINE:
                textView.setText("本机网络中");
                break;
            case BAD:
                textView.setText("本机网络差");
                break;
            case UNKNOWN:
                textView.setText("本机网络测速中...");
            default:
                return;
        }
    }

    /**
     * Last playback state an audience member received in host SEI. switchMusicPlayerMenu and the
     * lyric path show playing only when it equals 1.
     */
    private int mKState = 0;
    /**
     * ID of the song this activity is registered on as update listener. It is kept so the listener
     * can be detached from that song when the room song changes.
     */
    private String songId;
    /**
     * Non-null only while startHostProgressSyncTask's timer runs. startDataMonitorSync and
     * onDestroy both cancel it and set it back to null.
     */
    private Timer mHostSyncProgressTimer;

    /**
     * Starting at 14 lets the offset be measured on the second SEI (14 to 15 is skipped, 16
     * passes). After that, reset to 0 means only every sixteenth SEI passes.
     */
    private int seiCount = 14;
    /**
     * Local player progress from the latest playback-progress callback. countMsd pairs it with
     * mZegoNetworkTime.
     */
    private long mPlayProgress;
    /**
     * Network time captured alongside mPlayProgress, or by the broadcast runnable. A value of 0
     * makes countMsd skip its work.
     */
    private long mZegoNetworkTime;

    /**
     * Measures the offset between the local and host song start instants on every sixteenth SEI.
     * Example: local network time 10000 ms and progress 4000 put the local start at 6000. Host
     * point time 10050 and progress 4100 put the host start at 5950. The offset is 10000-4000-5950
     * = 50, which exceeds 30, so the player is shifted by 50 ms. The offset reaches the guest
     * adapter for every stream, but only role-3 messages change playback.
     */
    private void countMsd(String streamId, HostSEIInfo hostSEIInfo, String songId) {
        seiCount++;
        if (seiCount < 16)
            return;
        seiCount = 0;

        // A zero host point time or no local network time yet would make the offset meaningless,
        // so both skip the measurement.
        if (hostSEIInfo.getPointTimeKey() == 0 || mZegoNetworkTime == 0) {
            return;
        }
        // Role 3 is the kRole value startDataMonitorSync writes when the local user is host. Only
        // those messages are logged and used for correction.
        if (hostSEIInfo.getRole() == 3) {
            String timeContext111111111 = "countMsd:" + mZegoNetworkTime;
            if (!TextUtils.isEmpty(timeContext111111111)){
                Log.d("commponent_file", timeContext111111111);
                String curContext = "countMsd:" + mPlayProgress;
                if (!TextUtils.isEmpty(curContext)){
                    Log.d("commponent_file", curContext);
                    String kContext = "countMsd:" + hostSEIInfo.getPointTimeKey();
                    if (!TextUtils.isEmpty(kContext)){
                        Log.d("commponent_file", kContext);
                        String pContext = "countMsd:" + hostSEIInfo.getProcessMillis();
                        if (!TextUtils.isEmpty(pContext)){
                            Log.d("commponent_file", pContext);
                        }
                    }
                }
            }
        }

        // Both sides reduce to a song start instant, network time minus progress, and their
        // difference is the offset in milliseconds.
        long msd = mZegoNetworkTime - mPlayProgress - (hostSEIInfo.getPointTimeKey() - hostSEIInfo.getProcessMillis());

        if (hostSEIInfo.getRole() == 3) {
            String msdContext = "countMsd:" + msd;
            if (!TextUtils.isEmpty(msdContext)){
                Log.d("commponent_file", msdContext);
            }
        }

        if (hostSEIInfo.getRole() == 3) {
            // Lazily creates the host monitor record so the offset can be stored before the first
            // quality callback arrives.
            if (mHostMonitorInfo == null)
                mHostMonitorInfo = new UserDataMonitorInfo();
            mHostMonitorInfo.setMsd(msd);
            if (Math.abs(msd) > 30) { // 大于30 mS， 就调用sdk， 小于30 mS时， 不用调用sdk
                String timeContext1111 = "syncProgress:" + mZegoNetworkTime;
                if (!TextUtils.isEmpty(timeContext1111)){
                    Log.d("commponent_file", timeContext1111);
                    String curContext = "syncProgress:" + mPlayProgress;
                    if (!TextUtils.isEmpty(curContext)){
                        Log.d("commponent_file", curContext);
                        String kContext = "syncProgress:" + hostSEIInfo.getPointTimeKey();
                        if (!TextUtils.isEmpty(kContext)){
                            Log.d("commponent_file", kContext);
                            String pContext = "syncProgress:" + hostSEIInfo.getProcessMillis();
                            if (!TextUtils.isEmpty(pContext)){
                                Log.d("commponent_file", pContext);
                            }
                        }
                    }
                }
                // Uses the parameter songId, the current room song passed in by onPlayerRecvSEI,
                // not the field of the same name.
                ZGKTVPlayerManager.getInstance().syncProgress(songId, msd);
            }
        }
        // The stream ID must be numeric. This path only receives non-mix streams; a non-numeric ID
        // would throw NumberFormatException here.
        long uid = Long.parseLong(streamId);
        stateGuestAdapter.updateGuestMsd(uid, msd);
    }


    /**
     * Single callback shared by every room-manager request. Results come back through onFailed and
     * onSuccess, keyed by operation type.
     */
    private IExecuteCallback mIExecuteCallback;
    /**
     * Registers this activity on the current room song so its load progress reaches
     * onZGKTVCopyrightedSongUpdate. If the player manager has no entry yet, an empty song with
     * only the ID is created and stored. This lets the listener be attached before any download
     * begins. The field songId is overwritten so the listener can be detached later.
     */
    private void setSongUpdateListener() {
        songId = RoomInfoHelp.getSongId();
        if (!TextUtils.isEmpty(songId)) {
            ZGKTVCopyrightedSong song = ZGKTVPlayerManager.getInstance().getSong(songId);
            if (song == null) {
                song = new ZGKTVCopyrightedSong();
                song.setSongID(songId);
                String string11 = "putSong111 :  : : " + song.getLoadState();
                if (!TextUtils.isEmpty(string11)){
                    Log.d("commponent_file", string11);
                }
                ZGKTVPlayerManager.getInstance().putSong(songId, song);
            }
            song.setSongUpdateListener(this);
        }
    }

    /**
     * 设置ViewController发生变化时界面中各种按钮的显示状态
     */
    private void switchMusicPlayerMenu() {


        String textContext = "switchMusicPlayerMenu:"+RoomInfoHelp.isSongInfoExist();
        if (!TextUtils.isEmpty(textContext)){
            Log.d("commponent_file", textContext);
        }

        // The two roles use different tests for playing. Stage users need a loaded song with
        // lyrics and a playing local player; audience members need cached lyrics and a host SEI
        // state of 1.
        boolean isSongInfoExist = RoomInfoHelp.isSongInfoExist();
        String songId = RoomInfoHelp.getSongId();
        if (!mMyInfo.isAudience()) {//麦上用户
            if (isSongInfoExist) {
                ZGKTVCopyrightedSong song = ZGKTVPlayerManager.getInstance().getSong(songId);
                String songName = "";
                if (song != null) {
                    songName = song.getSongName();
                }
                boolean hasAccompany = song != null && song.isHasAccompany();
                boolean hasOriginal = song != null && song.isHasOriginal();
                if (song != null && song.getLyric() != null && song.getLoadState() == ZGKTVSongLoadState.LOAD_COMPLETE
                        && ZGKTVPlayerManager.getInstance().isPlaying()) {
                    mMusicPlayerMenu.startPlaying(songName, hasAccompany, hasOriginal);
                } else {
                    mMusicPlayerMenu.comingSoon(songName, hasAccompany, hasOriginal);
                }
                // The switch shows accompaniment as checked. It is set in code, so the isPressed
                // guard in its listener keeps this from sending a track-switch request.
                if (RoomInfoHelp.isAccompany()) {
                    mMusicPlayerMenu.getSongSwitch().setChecked(true);
                } else {
                    mMusicPlayerMenu.getSongSwitch().setChecked(false);
                }
                mMusicPlayerMenu.setSongSwitchVisibility(true);
            } else {
                mMusicPlayerMenu.orderSong();
            }
            selectSong.setVisibility(View.VISIBLE);

            // The order-count badge is shown only to stage users and only when the order list is
            // non-empty.
            if (KTVRoomOrderSongManager.getInstance().getOrderList() != null && KTVRoomOrderSongManager.getInstance().getOrderList().size() > 0) {
                songNum.setVisibility(View.VISIBLE);
            } else {
                songNum.setVisibility(View.GONE);
            }

            selectOnstage.setVisibility(View.GONE);
        } else {
            if (isSongInfoExist) {
                ZGKTVCopyrightedSong song = ZGKTVPlayerManager.getInstance().getSong(songId);
                String songName = "";
                if (song != null) {
                    songName = song.getSongName();
                }
                boolean hasAccompany = song != null && song.isHasAccompany();
                boolean hasOriginal = song != null && song.isHasOriginal();
                if (ZGKTVLyricManager.getInstance().getLyric(songId) != null && mKState == 1) {
                    mMusicPlayerMenu.startPlaying(songName, hasAccompany, hasOriginal);
                } else {
                    mMusicPlayerMenu.comingSoon(songName, hasAccompany, hasOriginal);
                }
                mMusicPlayerMenu.setSongSwitchVisibility(false);
            } else {
                mMusicPlayerMenu.offState();
            }
            selectSong.setVisibility(View.GONE);
            songNum.setVisibility(View.GONE);
            selectOnstage.setVisibility(View.VISIBLE);
        }

        // Controls depend on role. The host gets next-song and adjust whenever the order list is
        // non-empty, with next-song at full strength. A stage guest gets them while a song exists.
        // Audience members get neither, and no mic button.
        if (mMyInfo.isHost()) {
            if (KTVRoomOrderSongManager.getInstance().getOrderList() != null && KTVRoomOrderSongManager.getInstance().getOrderList().size() != 0) {
                nextSong.setVisibility(View.VISIBLE);
                adjust.setVisibility(View.VISIBLE);
            } else {
                nextSong.setVisibility(View.GONE);
                adjust.setVisibility(View.GONE);
            }

            mic.setVisibility(View.VISIBLE);
            nextSong.setAlpha(1f);
            nextSong.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.next_song, 0, 0);
            if (!mIsMicMuted) {
                mic.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.mic, 0, 0);
            } else {
                mic.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.mute_mic, 0, 0);
            }
        } else if (mMyInfo.isStageGuest()) {
            mic.setVisibility(View.VISIBLE);
            if (isSongInfoExist) {
                nextSong.setVisibility(View.VISIBLE);
                adjust.setVisibility(View.VISIBLE);
            } else {
                nextSong.setVisibility(View.GONE);
                adjust.setVisibility(View.GONE);
            }
            if (mMyInfo.getUserID() == RoomInfoHelp.getSongCreatorId()) {//当前歌曲是自己点的歌
                nextSong.setAlpha(1f);
                nextSong.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.next_song, 0, 0);
            } else {
                // A guest who did not order the current song sees a dimmed next-song icon.
                // NextSong still checks permission itself.
                nextSong.setAlpha(0.5f);
                nextSong.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.nextsong_disable, 0, 0);
            }

            if (!mIsMicMuted) {
                mic.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.mic, 0, 0);
            } else {
                mic.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.mute_mic, 0, 0);
            }
        } else {
            nextSong.setVisibility(View.GONE);
            adjust.setVisibility(View.GONE);
            mic.setVisibility(View.GONE);

        }


    }

    /**
     * Starts synchronized playback for stage users when a PLAYING broadcast arrives. Messages
     * whose time is already past on the network clock are dropped, because starting in the past
     * cannot line up.
     */
    @Override
    public void onCustomBroadCastUpdate(NotifyCustomBroadcastInfo body) {
        if (mMyInfo.isAudience()) { //观众收到主播消息，统一由SEI处理

            return;
        }
        if (RTCSDKManager.getInstance().getNetworkTime() > body.getMillis()) {
            Log.d("commponent_file","onCustomBroadCastUpdate return ");
            return;
        }
        if (!RoomInfoHelp.isSongInfoExist()) {   //房间歌曲不存在
            return;
        }

        String songId = RoomInfoHelp.getSongId();
        if (body.getType() == Constants.MediaPlayerBehavior.PAUSE.value()) {

        } else if (body.getType() == Constants.MediaPlayerBehavior.PLAYING.value()) {
            RTCSDKManager.getInstance().restartMvStream();
            // Starts at the broadcast's network time so every stage user begins together. The five
            // posted runnables then send SEI over the next two seconds. Each carries the song ID
            // and current network time with zero progress and total.
            ZGKTVPlayerManager.getInstance().startInFuture(songId, RoomInfoHelp.isAccompany(), body.getMillis(),mMyInfo.isHost());
            mMusicPlayerMenu.post(runnable);
            mMusicPlayerMenu.postDelayed(runnable, 500);
            mMusicPlayerMenu.postDelayed(runnable, 1000);
            mMusicPlayerMenu.postDelayed(runnable, 1500);
            mMusicPlayerMenu.postDelayed(runnable, 2000);
        } else if (body.getType() == Constants.MediaPlayerBehavior.RESUME.value()) {

        }

    }

    /**
     * Refreshes mZegoNetworkTime and sends an SEI with zero progress and total. It is used as a
     * burst right after a PLAYING broadcast.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            mZegoNetworkTime = RTCSDKManager.getInstance().getNetworkTime();
            startDataMonitorSync(0, mZegoNetworkTime, 0);
        }
    };

    /**
     * Handles SEI for two roles. Audience members follow only the host's role-3 messages on the
     * mixed stream and use them for state, progress and lyrics. Stage users read per-user streams:
     * any song mismatch refreshes the order list, and matching messages feed offset measurement
     * and then start the local player.
     */
    @Override
    public void onPlayerRecvSEI(String streamId, HostSEIInfo hostSEIInfo) {

        if (mMyInfo.isAudience()) { //观众

            //1, 过滤不是混流的消息
            if (!streamId.endsWith("_mix")) {
                return;
            }
            //2, 判断是否是主播角色
            if (hostSEIInfo.getRole() != 3) {
                return;
            }
            //3，保证CustomBroadcastMessage和HostSEIInfo为空时，不做处理
            if (TextUtils.isEmpty(hostSEIInfo.getSongID())) {
                return;
            }
            //4，判断歌曲变化，如果变化则刷新歌单
            if (!hostSEIInfo.getSongID().equals(RoomInfoHelp.getSongId())) {
                String s = "11 RoomInfoHelp.getSongId():"+ RoomInfoHelp.getSongId() + " : info.getSongID() : "+hostSEIInfo.getSongID();
                if (!TextUtils.isEmpty(s)){
                    Log.d("commponent_file", s);
                }
                updateOrderList();
                return;
            }
            //5，根据state 播放或者暂停
            if (mKState != hostSEIInfo.getState()) {
                // A state change is stored before the menu is redrawn, because
                // switchMusicPlayerMenu reads mKState.
                mKState = hostSEIInfo.getState();
                switchMusicPlayerMenu();
            }
            //6，根据刷新进度条
            String songID = hostSEIInfo.getSongID();
            String currentSongId = RoomInfoHelp.getSongId();
            if (!currentSongId.equals(songID)) {
                updateOrderList();
            } else {
                mViewModel.setTotalTime(hostSEIInfo.getTotalDuration());
                mViewModel.setPlayTime(hostSEIInfo.getProcessMillis());
                LyricData lyricData = ZGKTVLyricManager.getInstance().getLyric(currentSongId);
                if (lyricData != null && mKState == 1) {
                    mMusicPlayerMenu.setLrc(currentSongId, lyricData);
                }

                // Repeated SEI calls keep asking for the 30 ms refresh, so the lyric view stays
                // driven while messages keep arriving.
                mRefreshLyricProgressTimer.scheduleAtFixedRate(0, 30);
                mCurrentSEIProgress = hostSEIInfo.getProcessMillis();
                mCurrentSEITimeMillis = System.currentTimeMillis();

                mMusicPlayerMenu.updateTime(hostSEIInfo.getProcessMillis(), hostSEIInfo.getTotalDuration());
            }

        } else { //麦上用户

            //1, 过滤混流的消息
            if (streamId.endsWith("_mix")) {
                return;
            }
            //2, 处理CustomBroadcastMessage和HostSEIInfo为空的情况
            if (TextUtils.isEmpty(hostSEIInfo.getSongID())) {
                return;
            }
            //3, 前后歌曲ID不相等，刷新歌单
            if (!hostSEIInfo.getSongID().equals(RoomInfoHelp.getSongId())) {
                updateOrderList();
                String s11 = "22 RoomInfoHelp.getSongId():"+ RoomInfoHelp.getSongId() + " : info.getSongID() : "+hostSEIInfo.getSongID();
                if (!TextUtils.isEmpty(s11)){
                    Log.d("commponent_file", s11);
                }
            }else {
                //4，过滤不是房主的消息
                countMsd(streamId, hostSEIInfo,RoomInfoHelp.getSongId());
                if (hostSEIInfo.getRole() != 3) {
                    return;
                }


                ZGKTVCopyrightedSong song = ZGKTVPlayerManager.getInstance().getSong(RoomInfoHelp.getSongId());
                // Lyrics are looked up by the field songId, the ID last registered in
                // setSongUpdateListener. The song itself uses RoomInfoHelp's current ID. When
                // lyrics are missing, a KRC fetch is requested with no callback.
                LyricData lyricData = ZGKTVLyricManager.getInstance().getLyric(this.songId);
                if (lyricData != null) {
                    mMusicPlayerMenu.setLrc(songId, lyricData);
                } else {
                    ZGKTVCopyrightedMusicManager.getInstance().getKrcLyricForSongID(hostSEIInfo.getSongID(), null);
                }

                if (song == null) {
                    String s = "SEI 未获取到歌曲信息";
                    if (!TextUtils.isEmpty(s)){
                        Log.d("commponent_file", s);
                    }
                } else if (song.getLoadState() == ZGKTVSongLoadState.NO_LOAD) {

                    String token = RoomInfoHelp.getToken();
                    String s = "SEI 未获取到歌曲信息token";
                    if (!TextUtils.isEmpty(s)){
                        Log.d("commponent_file", s);
                    }
                    FileDownloadManager.getInstance().downloadFileByToken(hostSEIInfo.getSongID(), token);

                }

                if (song == null) {
                    return;
                }

                if (song.getLoadState() != ZGKTVSongLoadState.LOAD_COMPLETE) {
                    return;
                }


                if (song.getLyric() == null) {
                    return;
                }

                // The local song state's value minus 2 is compared with the SEI state. A match
                // means the local player is already in the host's state, so it is not restarted.
                if (song.getState().value() - 2 == hostSEIInfo.getState()) {
                    return;
                }

                if (ZegoMediaPlayerState.getZegoMediaPlayerState(hostSEIInfo.getState()) != ZegoMediaPlayerState.PLAYING) {//非播放，忽略
                    return;
                }

                RTCSDKManager.getInstance().restartMvStream();

                 if (RoomInfoHelp.isAccompany()) {
                     mMusicPlayerMenu.getSongSwitch().setChecked(true);
                 } else {
                     mMusicPlayerMenu.getSongSwitch().setChecked(false);
                 }
                // Starts the loaded song from the host's point time and progress, so the guest
                // joins at the host's position rather than at zero.
                ZGKTVPlayerManager.getInstance().startImmediateAfterLoad(song.getSongID(), RoomInfoHelp.isAccompany(), hostSEIInfo.getPointTimeKey(), hostSEIInfo.getProcessMillis());


            }
        }
    }

    @Override
    public void onRoomCloseNotify() {
        //房间被销毁

        Log.d("commponent_file","房间关闭");

    }

    /**
     * Type 2 carries seat changes. The local user's own record updates role, mic and stage state:
     * going on stage mutes the mic, and being moved off by the host clears quality data and resets
     * RTC publishing. The user list is then fetched again. Other types update each listed user in
     * the adapter and refresh the stored host record.
     */
    @Override
    public void onUserStateUpdateNotify(NotifyUserStateUpdateInfo body) {
        if (body.type == 2) { //本地用户麦位信息更新

            for (UserInfo userInfo : body.users) {
                if (userInfo.getUserID() == mMyInfo.getUserID()) {
                    if (mMyInfo.getOnstageState() != userInfo.getOnstageState()) {
                        if (userInfo.getOnstageState() == 2) {
                            // Passing true means muted, so a user who just reached the stage
                            // starts with the mic off. A null callback means no toast follows.
                            switchMic(true, null);
                            Toast.makeText(this, "上麦成功", Toast.LENGTH_SHORT).show();

                        } else if (userInfo.getOnstageState() == 1) {
                            if (body.operatorUid == KTVRoomManager.getInstance().getHostInfo().getUserID()) {
                                Toast.makeText(this, "主播已请你下麦", Toast.LENGTH_SHORT).show();
                                String ccc  = "主播已请你下麦:"+userInfo.isAudience();
                                if (!TextUtils.isEmpty(ccc)){
                                    Log.d("commponent_file", ccc);
                                }
                                offStageAdapter();
                                KTVRoomManager.getInstance().stageOperationSetRtc();

                            }

                        }
                        // The local record is replaced only after the old onstage state has been
                        // compared, and the view model sees the new role.
                        mMyInfo = userInfo;
                        mViewModel.setMyInfo(mMyInfo);
                    } else if (mMyInfo.getMicIndex() != userInfo.getMicIndex()) {//麦位改变
                        Toast.makeText(this, "已成功切换麦位", Toast.LENGTH_SHORT).show();
                        mMyInfo = userInfo;
                    }
                    KTVRoomManager.getInstance().setMyUserInfo(mMyInfo);
                    break;
                }
            }

            pullUserList();

        } else {
            for (UserInfo userInfo : body.users) {
                if (userInfo.getUserID() == KTVRoomManager.getInstance().getHostInfo().getUserID()) {
                    mViewModel.setHostUser(userInfo);
                    KTVRoomManager.getInstance().setHostUserInfo(userInfo);
                }
                stateGuestAdapter.onUserStateChange(userInfo);
            }
        }
    }

    /**
     * 添加网络节流数据
     */
    private LinkedList<UserDataMonitorInfo> addToNetworkList(String streamID, UserDataMonitorInfo monitorInfo) {
        LinkedList<UserDataMonitorInfo> networkQualityList;
        if (String.valueOf(mMyInfo.getUserID()).equals(streamID)) {
            networkQualityList = myNetworkQualityList;
        } else {
            if (mNetworkQualityMap.containsKey(streamID)) {
                networkQualityList = mNetworkQualityMap.get(streamID);
            } else {
                networkQualityList = new LinkedList<>();
                mNetworkQualityMap.put(streamID, networkQualityList);
            }
        }

        // Once a history reaches 10, the oldest entry is dropped before one is added. The list
        // then stays at 10 entries, so a check needing 10 passes on every sample.
        if (networkQualityList.size() >= 10) {
            networkQualityList.remove();
        }
        networkQualityList.add(monitorInfo);
        return networkQualityList;
    }

    /**
     * Takes loss in percent. Above 15 is BAD, below 10 is GRATE, and 10 through 15 is FINE; for
     * example, 12 gives FINE.
     */
    private int convertPacketLossToLevel(double packetLoss) {
        if (packetLoss > 15) {
            return NetworkQuality.BAD.value();
        } else if (packetLoss < 10) {
            return NetworkQuality.GRATE.value();
        } else {
            return NetworkQuality.FINE.value();
        }
    }

    /**
     * RTT in milliseconds. Above 60 is BAD, below 40 is GRATE, and 40 through 60 is FINE; for
     * example, 50 gives FINE.
     */
    private int convertRttToLevel(long rtt) {
        if (rtt > 60) {
            return NetworkQuality.BAD.value();
        } else if (rtt < 40) {
            return NetworkQuality.GRATE.value();
        } else {
            return NetworkQuality.FINE.value();
        }
    }

    /**
     * Animates the host mic indicator while the host's stream volume is above 1. The indicator is
     * stopped and reset to frame 0 when the host is missing, the host mic is closed, or the volume
     * is 1 or less. The first stream ID that matches the end of the host ID string decides the
     * result.
     */
    private void dealWithHostVolume(UserInfo hostInfo, HashMap<String, Float> volumeMap) {
        if (hostInfo == null || !hostInfo.isMicOpen() || volumeMap == null) {
            mAnimationDrawable.stop();
            mAnimationDrawable.selectDrawable(0);
            return;
        }
        for (String streamID : volumeMap.keySet()) {
            if (String.valueOf(hostInfo.getUserID()).endsWith(streamID)) {
                if (volumeMap.get(streamID) > 1) {
                    if (!mAnimationDrawable.isRunning()) {
                        mAnimationDrawable.start();
                    }
                } else {
                    mAnimationDrawable.stop();
                    mAnimationDrawable.selectDrawable(0);
                }
                break;
            }
        }
    }

    /**
     * Order matters here. lyricView comes from the player menu, so the menu must be found first,
     * and initView later styles that lyric view.
     */
    private void bindView() {
        subject = findViewById(R.id.subject);
        micTalking = findViewById(R.id.mic_talking);
        mic = findViewById(R.id.mic);
        nextSong = findViewById(R.id.next_song);
        adjust = findViewById(R.id.adjust);
        effects = findViewById(R.id.effects);
        volume = findViewById(R.id.volume);
        reset = findViewById(R.id.reset);
        adjustCancelView = findViewById(R.id.adjust_cancel_view);
        adjustView = (LinearLayout) findViewById(R.id.adjust_view);
        hostAvatar = (ImageView) findViewById(R.id.host_avatar);
        hostNickName = (TextView) findViewById(R.id.host_nick_name);
        networkQuality = findViewById(R.id.network_quality);
        networkQualityContent = findViewById(R.id.network_quality_content);
        vBottomLineVolume = findViewById(R.id.v_bottom_line_volume);
        vBottomLineEffects = findViewById(R.id.v_bottom_line_effects);
        selectOnstage = findViewById(R.id.select_onstage);
        selectSong = findViewById(R.id.select_song);
        mMusicPlayerMenu = (MusicPlayerMenu) findViewById(R.id.music_player_menu);
        lyricView = mMusicPlayerMenu.getLyricView();
        setNetworkQualityContent(networkQualityContent, mMyMonitorInfo.getNetworkQuality());
        dataMonitor = findViewById(R.id.data_monitor);
        songNum = findViewById(R.id.song_num);
    }

    /**
     * 根据网络数据获取网络综合表现
     */
    private NetworkQuality checkNetworkQuality(LinkedList<UserDataMonitorInfo> monitorInfos, int checkNum) {
        NetworkQuality networkQuality = NetworkQuality.UNKNOWN;

        if (monitorInfos.size() >= checkNum) {
            double packetSum = 0;
            double rttSum = 0;
            for (UserDataMonitorInfo item : monitorInfos) {
                packetSum += convertPacketLossToLevel((item.getPacketLoss() * 100));
                rttSum += convertRttToLevel(item.getRtt());
            }
            NetworkQuality pnq = NetworkQuality.getNetworkQuality((int) Math.round(packetSum / monitorInfos.size()));
            NetworkQuality rnq = NetworkQuality.getNetworkQuality((int) Math.round(rttSum / monitorInfos.size()));
            networkQuality = pnq.value() > rnq.value() ? rnq : pnq;
        }

        return networkQuality;
    }


    /**
     * Connects the player menu to this screen. It forwards the menu's buttons, handles the track
     * switch, and turns player progress into lyric, time and SEI updates. Playback errors trigger
     * a download retry. It also subscribes to song, room-song and order-list changes from the
     * managers.
     */
    private void initMediaPlayer() {
        mMusicPlayerMenu.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TouchMonitor.recordClick(v);
                selectSong.performClick();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TouchMonitor.recordClick(v);
                selectOnstage.performClick();
            }
        });
        mMusicPlayerMenu.getSongSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                TouchMonitor.recordClick(buttonView);
                String strContext ="buttonView:"+buttonView+":isChecked:"+isChecked;
                if (!TextUtils.isEmpty(strContext)){
                    Log.d("commponent_file", strContext);
                }
                // 只处理用户手动切换
                if (!buttonView.isPressed()) {
                    return;
                }

                if (RoomInfoHelp.isSongInfoExist()) {
                    if (mMyInfo.isHost()) {
                        RoomInfo roomInfo = KTVRoomManager.getInstance().getRoomInfo();
                        long songCreatorId = roomInfo.getCreatorId();
                        // The host asks the server to switch the track for the room. If that
                        // fails, the switch is set back to its previous position.
                        RoomAPI.setSwitchAudioTrack(mMyInfo.getUserID(), songCreatorId, roomInfo.getCreatorName(), !isChecked,
                                roomInfo.getSongInfo().getSongId(), roomInfo.getSongInfo().getCreateTime(), new ICommonResponseCallback() {
                                    @Override
                                    public void onResponse(final int errorCode) {
                                        if (errorCode == 0) {
                                            Toast.makeText(KTVRoomActivity.this, isChecked ? "切换伴奏成功" : "切换原唱成功", Toast.LENGTH_SHORT).show();
                                        } else {
                                            if (errorCode == -2) {
                                                ToastUtils.showLeftResToast("网络异常，请检查网络后重试");
                                            } else {
                                                Toast.makeText(KTVRoomActivity.this, isChecked ? "切换伴奏失败" : "切换原唱失败", Toast.LENGTH_SHORT).show();
                                            }
                                            mMusicPlayerMenu.getSongSwitch().setChecked(!isChecked);
                                        }
                                    }
                                });
                    } else if (mMyInfo.isStageGuest()) {
                        // A stage guest switches only its own player's track; no server request is
                        // made.
                        ZGKTVPlayerManager.getInstance().setAudioOrigin(isChecked);
                    }

                }
            }
        });

        ZGKTVPlayerManager.getInstance().setOnIZGKTVPlayerUpdateListener(new IZGKTVPlayerUpdateListener() {
            @Override
            public void onPlaybackProgressUpdate(ZegoCopyrightedMusic zegoCopyrightedMusic, ZegoMediaPlayer zegoMediaPlayer, long progress) {

                if (!RoomInfoHelp.isSongInfoExist()) {
                    return;
                }
                String songId = RoomInfoHelp.getSongId();
                LyricData lyricData = ZGKTVLyricManager.getInstance().getLyric(songId);
                if (lyricData != null) {
                    // The refresh timer and lyric position are updated only once lyrics exist, so
                    // an unloaded song does not drive an empty lyric view.
                    mRefreshLyricProgressTimer.scheduleAtFixedRate(0, 30);
                    lyricView.setCurrentTimeMillis(progress);
                }
                ZGKTVCopyrightedSong song = ZGKTVPlayerManager.getInstance().getSong(songId);
                long total = 0;
                if (song != null) {
                    total = song.getDuration();
                }
                // Song metadata is preferred for the total. The player's own duration is used when
                // the metadata reports 0.
                if (total == 0) {
                    total = zegoMediaPlayer.getTotalDuration();
                }
                mMusicPlayerMenu.updateTime(progress, total);

                // Stores the time and progress pair that countMsd uses. It then sends an SEI on
                // every progress callback, which is what listeners time their sync against.
                mZegoNetworkTime = RTCSDKManager.getInstance().getNetworkTime();
                mPlayProgress = progress;
                startDataMonitorSync(progress, mZegoNetworkTime,total);

            }

            @Override
            public void onPlaybackStateUpdate(ZegoCopyrightedMusic zegoCopyrightedMusic, ZegoMediaPlayer zegoMediaPlayer, ZegoCopyrightedMusicPlaybackState state, int errorCode) {

                // For this fixed set of player error codes the song is downloaded again. The host
                // also schedules a room resync 3000 ms after the current network time.
                if (errorCode == 1017013 || errorCode == 1017014 || errorCode == 1017015 ||
                        errorCode == 1017044 || errorCode == 1017045 || errorCode == 1017034) {
                    if (RoomInfoHelp.getSongId() != null) {
                        FileDownloadManager.getInstance().downloadFile(RoomInfoHelp.getSongId());
                        if (mMyInfo.isHost()) {
                            long targetTime = RTCSDKManager.getInstance().getNetworkTime() + 3000;
                            KTVRoomManager.getInstance().syncTime(targetTime, 0);
                        }
                    } else {
                        ToastUtils.showLeftResToast("歌曲信息获取失败，请重试");
                    }
                }

                if (errorCode == 0 || errorCode == -888) {

                    if (!RoomInfoHelp.isSongInfoExist()) {
                        return;
                    }
                    String songId = RoomInfoHelp.getSongId();
                    // The menu is redrawn before and after lyrics are attached, so it reflects
                    // both the new playing state and the lyric.
                    if (state == ZegoCopyrightedMusicPlaybackState.PLAYING) {
                        switchMusicPlayerMenu();

                        LyricData lyricData = ZGKTVLyricManager.getInstance().getLyric(songId);
                        if (lyricData != null) {
                            mMusicPlayerMenu.setLrc(songId, lyricData);
                        }

                        switchMusicPlayerMenu();
                    } else if (state == ZegoCopyrightedMusicPlaybackState.PLAY_ENDED) {
                        // When playback ends with -888 on the host's device, the host asks for the
                        // next song with no result callback.
                        if (mMyInfo.getUserID() == KTVRoomManager.getInstance().getHostInfo().getUserID()) {
                            if (errorCode == -888) {
                                KTVRoomManager.getInstance().switchSong(null);
                            }
                        }
                    }
                }
            }
        });
        KTVRoomOrderSongManager.getInstance().setPlayingSongUpdateCallback(new IPlayingSongUpdateCallback() {
            @Override
            public void onPlayingSongUpdateCallback(RoomInfo roomInfo) {
                RoomInfoHelp.updateRoomInfo(roomInfo);
            }
        });
        KTVRoomOrderSongManager.getInstance().setSongInfoUpdateListener(new ISongInfoUpdateListener() {
            @Override
            public void onSongInfoUpdate() {
                if (!RoomInfoHelp.isSongInfoExist()) {
                    mMusicPlayerMenu.setSongName(null);
                    return;
                }
                String songId = RoomInfoHelp.getSongId();
                ZGKTVCopyrightedSong song = ZGKTVPlayerManager.getInstance().getSong(songId);
                if (song != null) {
                    mMusicPlayerMenu.setSongName(song.getSongName());
                }
            }
        });
        setSongUpdateListener();
        // When the room's song changes, the listener is removed from the old song before it is
        // attached to the new one. Otherwise a stale song could still redraw the menu.
        KTVRoomManager.getInstance().setRoomSongStateUpdateListener(new IRoomSongStateUpdateListener() {
            @Override
            public void onRoomSongStateUpdate() {
                if (!TextUtils.isEmpty(songId)) {
                    ZGKTVCopyrightedSong song = ZGKTVPlayerManager.getInstance().getSong(songId);
                    if (song != null) {
                        song.setSongUpdateListener(null);
                    }
                }
                setSongUpdateListener();
            }
        });
        KTVRoomOrderSongManager.getInstance().setKTVOrderSongListUpdate(new IOrderSongListUpdate() {
            @Override
            public void OrderSongListUpdate(List<OrderedSongInfo.OrderedSongItemInfo> list) {
                int size = 0;
                if (list != null) {
                    size = list.size();
                }
                if (size == 0) {
                    songNum.setVisibility(View.GONE);
                } else if (!mMyInfo.isAudience()) {
                    songNum.setVisibility(View.VISIBLE);
                }
                if (size > 99) {
                    songNum.setText("99+");

                } else {
                    songNum.setText(String.valueOf(size));
                }
            }
        });
    }

    /**
     * Registers for connectivity changes. The lost-connection dialog appears only when no other
     * dialog is held. The room-close dialog appears once recovery gives up, and a recovered
     * connection reloads user state.
     */
    private void initNetwork() {
        NetWorkKtvConManager.getInstance().registerNetworkCallback(this);
        NetWorkKtvConManager.getInstance().setCallBack(new INetworkKtvCallback() {
            @Override
            public void cancleToastOnLost() {
                if (onlostDialog != null) {
                    onlostDialog.dismiss();
                    onlostDialog = null;
                }
            }

            @Override
            public void networkOnLost() {
                if (messageDialog == null && onlostDialog == null) {
                    showNetworkOnLostDialog();
                }
            }

            @Override
            public void networkOnLostCloseRoom() {
                cancleToastOnLost();
                showRoomCloseAlertDialog("网络异常", "网络无法连接，请离开房间后再试。");
            }

            @Override
            public void onStageList() {
                cancleToastOnLost();
                reLoadApi();
            }
        });
    }


    private void initRTCSDKListener() {
        RTCSDKManager.getInstance().addListener(this);
    }


    /**
     * 业务方面的异步接口调用的回调闭包
     */
    private void initServerCallback() {
        mIExecuteCallback = new IExecuteCallback() {
            @Override
            public void onFailed(int errorCode, Constants.OperationType type) {
                if (errorCode == 80012) {
                    showRoomCloseAlertDialog("网络异常", "网络无法连接，请离开房间后再试。");
                    return;
                }
                switch (type) {
                    case OFF_STAGE:
                        if (errorCode == 80012) {
                            showRoomCloseAlertDialog("网络异常", "网络无法连接，请离开房间后再试。");
                        }
                        break;
                    case ON_STAGE:
                        String message;
                        if (errorCode == 80018) {
                            message = "上麦失败，麦位已满";
                        } else {
                            if (mMyInfo.isOnstage()) {
                                message = "切换麦位失败";
                            } else {
                                message = "上麦失败";
                            }
                        }
                        ToastUtils.showLeftResToast(message);
                        break;
                }
            }

            @Override
            public void onSuccess(Constants.OperationType type) {
                String tip;
                switch (type) {
                    case MIC:
                        // mIsMicMuted is updated before the request is sent, so the toast names
                        // the state that was just set.
                        tip = mIsMicMuted ? "麦克风已关闭" : "麦克风已打开";
                        ToastUtils.showLeftResToast(tip);
                        break;
                    case ON_STAGE:
                        tip = "上麦成功";
                        ToastUtils.showLeftResToast(tip);
                        // Moves the SEI counter so the first offset measurement after joining
                        // comes on the next or second SEI instead of after up to sixteen.
                        if (seiCount < 14){
                            seiCount = 14;
                        }
                        updateOrderList();
                        switchMusicPlayerMenu();
                        break;
                    case OFF_STAGE:
                        tip = "下麦成功";
                        ToastUtils.showLeftResToast(tip);
                        // The host only sees the toast here. For a guest, quality data is cleared
                        // and playback stopped before the menu is redrawn.
                        if (mMyInfo.getUserID() == KTVRoomManager.getInstance().getHostInfo().getUserID()) {//主播
                            return;
                        }
                        offStageAdapter();

                        ZGKTVPlayerManager.getInstance().stopTimerTask();
                        ZGKTVPlayerManager.getInstance().stop();
                        switchMusicPlayerMenu();
                        break;
                    case GET_ONSTAGE_USERS:
                        //登录房间成功
                        mMyInfo = KTVRoomManager.getInstance().getmMyUserInfo();


                        onRoomInitSuccess();
                        break;
                    case NEXT_SONG:
                        tip = "切歌成功";
                        ToastUtils.showLeftResToast(tip);
                        break;
                    case ORDER_SONG:
                        tip = "点歌成功,已加入队列";
                        ToastUtils.showLeftResToast(tip);
                        break;
                    case CLOSE_ROOM:
                        finish();
                        break;
                }
            }
        };
    }

    /**
     * Setup order matters. The view model is registered before views are bound, and the
     * placeholder user is set before initView. initView creates the adapter and quality map, which
     * RTC callbacks need, before initRTCSDKListener registers them.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_ktv_room);

        mViewModel = new ViewModelProvider(this).get(KTVRoomViewModel.class);
        KTVRoomManager.getInstance().setViewModel(mViewModel);

        bindView();
        subject.setText(KTVRoomManager.getInstance().getRoomInfo().getSubject());

        mFragmentManager = getSupportFragmentManager();

        // Casts the mic indicator's background, so the layout must give that view an
        // AnimationDrawable background.
        mAnimationDrawable = (AnimationDrawable) micTalking.getBackground();

        LoginInfo loginInfo = SharedPreferencesUtil.getLoginInfo();
        // A placeholder record with state 1 is used until the user list arrives, so role checks made
        // earlier still have a user to read.
        mMyInfo = new UserInfo(loginInfo.getUid(), loginInfo.getNickName(), 1);
        KTVRoomManager.getInstance().setMyLoginInfo(loginInfo);
        mViewModel.setMyInfo(mMyInfo);
        KTVRoomManager.getInstance().setMyUserInfo(mMyInfo);


        initView();
        initMediaPlayer();
        initServerCallback();
        initRTCSDKListener();
        //进入房间就拉取一次用户列表
        pullUserList();
        initNetwork();
        // Runs only when the check finds the local user is not the host; the host's order list
        // comes with the room data.
        if (!mMyInfo.isHost()) {
            updateOrderList();
        }
    }

    /**
     * Stops the lyric timer, the mic animation and the host timer. It then passes null to the RTC
     * listener registration and clears the network manager's data before the activity goes away.
     */
    @Override
    public void onDestroy() {
        mRefreshLyricProgressTimer.cancel();

        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
        }

        if (mHostSyncProgressTimer != null) {

            mHostSyncProgressTimer.cancel();
            mHostSyncProgressTimer = null;
        }

        RTCSDKManager.getInstance().addListener(null);
        NetWorkKtvConManager.getInstance().clearData();
        super.onDestroy();
    }

    /**
     * The back key-up reports as handled without calling super; all other keys report unhandled.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    /**
     * Stores each speed-test sample in the local history and rates once three samples exist.
     * Because the history holds up to ten samples, later checks average over up to ten.
     */
    @Override
    public void onNetworkSpeedTestQualityUpdate(ZegoNetworkSpeedTestQuality quality) {
        mMyMonitorInfo.setRtt(quality.rtt);
        mMyMonitorInfo.setPacketLoss(quality.packetLostRate);
        UserDataMonitorInfo sample = new UserDataMonitorInfo();
        sample.setRtt(quality.rtt);
        sample.setPacketLoss(quality.packetLostRate);

        LinkedList<UserDataMonitorInfo> networkQualityList = addToNetworkList(String.valueOf(mMyInfo.getUserID()), sample);

        if (networkQualityList.size() >= 3) {
            mMyMonitorInfo.setNetworkQuality(checkNetworkQuality(networkQualityList, 3));
            mViewModel.setMyMonitorInfoMutableLiveData(mMyMonitorInfo);
            setNetworkQuality(networkQuality, mMyMonitorInfo.getNetworkQuality());
            setNetworkQualityContent(networkQualityContent, mMyMonitorInfo.getNetworkQuality());
            // The icon is hidden while the rating is UNKNOWN, since setNetworkQuality leaves the
            // old image in place for that value.
            networkQuality.setVisibility(mMyMonitorInfo.getNetworkQuality().equals(NetworkQuality.UNKNOWN) ? View.GONE : View.VISIBLE);
        }
    }


    @Override
    public void onOrderListUpdate(NotifyOrderListUpdateInfo body) {
        // The update is applied on the UI thread because it changes player state and menu views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (body.getType() == 1) {//添加
                    KTVRoomOrderSongManager.getInstance().addOrderSongListForNotify(body.getSongs());
                } else if (body.getType() == 2) {//删除
                    KTVRoomOrderSongManager.getInstance().cancelOrderSongListForNotify(body.getSongs());
                } else if (body.getType() == 3) {//重新排序
                    KTVRoomOrderSongManager.getInstance().reorderSongListForNotify(body.getSongs());
                } else if (body.getType() == 4) {//下一首
                    // A next-song notification with no songs while a song is set skips and removes
                    // the current song and stops the player.
                    if (null == body.getSongs() || body.getSongs().size() == 0) {
                        if (RoomInfoHelp.isSongInfoExist()) {
                            String songId = RoomInfoHelp.getSongId();
                            KTVRoomOrderSongManager.getInstance().skipSong(songId);
                            RoomInfoHelp.removeSongInfo();
                            ZGKTVPlayerManager.getInstance().stopTimerTask();
                            ZGKTVPlayerManager.getInstance().stop();
                            mMusicPlayerMenu.updateTime(null, null);
                        }
                    }
                    for (NotifyOrderListUpdateInfo.SongsDTO songsDTO : body.getSongs() == null ? new ArrayList<NotifyOrderListUpdateInfo.SongsDTO>() : body.getSongs()) {
                        RoomInfoHelp.updateSongInfo(songsDTO);
                        // Each song DTO updates the room song first. Ready status 1 stops
                        // playback. Status 2 also stops it, and on the host schedules a sync 3000
                        // ms ahead.
                        if (songsDTO.getReadyStatus() == 1) {
                            ZGKTVPlayerManager.getInstance().stopTimerTask();
                            ZGKTVPlayerManager.getInstance().stop();
                            mMusicPlayerMenu.updateTime(null, null);
                        } else if (songsDTO.getReadyStatus() == 2) {
                            ZGKTVPlayerManager.getInstance().stopTimerTask();
                            ZGKTVPlayerManager.getInstance().stop();
                            mMusicPlayerMenu.updateTime(null, null);
                            if (mMyInfo.isHost()) {
                                long targetTime = RTCSDKManager.getInstance().getNetworkTime() + 3000;
                                KTVRoomManager.getInstance().syncTime(targetTime, 0);
                            }
                        }
                    }
                    switchMusicPlayerMenu();
                    KTVRoomOrderSongManager.getInstance().playOrderSongListForNotify(body.getSongs());
                }
            }
        });
    }

    /**
     * Builds a remote-stream monitor sample. Example: peer-to-peer delay 150, RTT 40 and delay 50
     * give an RTT of (150-20-50)*2 = 160. Packet loss is the peer-to-peer rate minus the local
     * rate. Stage users rate the stream after ten samples, and the host's rating keeps its
     * measured offset; audience members pass the host's raw sample through.
     */
    @Override
    public void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality zegoPlayStreamQuality) {

        UserDataMonitorInfo monitorInfo = new UserDataMonitorInfo();
        monitorInfo.setRtt((zegoPlayStreamQuality.peerToPeerDelay - zegoPlayStreamQuality.rtt / 2 - zegoPlayStreamQuality.delay) * 2);
        monitorInfo.setPacketLoss(zegoPlayStreamQuality.peerToPeerPacketLostRate - zegoPlayStreamQuality.packetLostRate);
        monitorInfo.setPeerToPeerDelay(zegoPlayStreamQuality.peerToPeerDelay);

        if (!mMyInfo.isAudience()) {
            LinkedList<UserDataMonitorInfo> networkQualityList = addToNetworkList(streamID, monitorInfo);
            if (networkQualityList.size() >= 10) {
                monitorInfo.setNetworkQuality(checkNetworkQuality(networkQualityList, 10));
                if (streamID.startsWith(String.valueOf(KTVRoomManager.getInstance().getHostInfo().getUserID()))) {
                    if (mHostMonitorInfo != null) {
                        monitorInfo.setMsd(mHostMonitorInfo.getMsd());
                    }
                    mHostMonitorInfo = monitorInfo;
                    mViewModel.setHostMonitorInfoMutableLiveData(mHostMonitorInfo);
                }
            }
        } else {
            if (streamID.startsWith(String.valueOf(KTVRoomManager.getInstance().getHostInfo().getUserID()))) {
                mViewModel.setHostMonitorInfoMutableLiveData(monitorInfo);
            }
        }

        stateGuestAdapter.updateGuestPlayQuality(streamID, monitorInfo);

    }

    /**
     * Handles a pre-order notification for stage users only. The download by share token starts in
     * this call and does not wait for the acknowledgement. After a successful acknowledgement, the
     * song is reported as downloaded if it is already fully loaded with lyrics.
     */
    @Override
    public void onPreOrderUpdateInfo(NotifyPreOrderUpdateInfo body) {
        if (body == null) {
            return;
        }
        if (!mMyInfo.isAudience()) {//仅上麦用户
            KTVRoomOrderSongManager.getInstance().orderSongNotifyAck(mMyInfo.getUserID(), body.getSongId(), body.getUniqueId(), new ICommonResponseCallback() {
                @Override
                public void onResponse(int errorCode) {
                    if (errorCode == 0) {
                        ZGKTVCopyrightedSong song = ZGKTVPlayerManager.getInstance().getSong(body.getSongId());
                        if (song != null && song.getLoadState() == ZGKTVSongLoadState.LOAD_COMPLETE && song.getLyric() != null) {
                            //上麦用户歌曲资源下载成功,上报已完成下载
                            KTVRoomOrderSongManager.getInstance().songDownloadReport(mMyInfo.getUserID(), body.getSongId());
                        }
                    }
                }
            });
            //收到预备点歌消息后，下载资源
            FileDownloadManager.getInstance().downloadFileByToken(body.getSongId(), body.getShareToken());
        }
    }

    /**
     * Handles the local publish stream's quality. Stream IDs containing "_" are skipped, so only
     * the plain user stream counts. After ten samples the rating updates the local record, the
     * adapter and, on the host, the host view-model entry. A toast warns once when the rating
     * turns BAD.
     */
    @Override
    public void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality zegoPublishStreamQuality, ZegoNetworkTimeInfo zegoNetworkTimeInfo) {

        if (streamID.contains("_")) {
            return;
        }

        UserDataMonitorInfo monitorInfo = new UserDataMonitorInfo();
        monitorInfo.setRtt(zegoPublishStreamQuality.rtt);
        monitorInfo.setNtpDeviation(zegoNetworkTimeInfo.maxDeviation);
        monitorInfo.setPacketLoss(zegoPublishStreamQuality.packetLostRate);

        mMyMonitorInfo.setRtt(zegoPublishStreamQuality.rtt);
        mMyMonitorInfo.setNtpDeviation(zegoNetworkTimeInfo.maxDeviation);
        mMyMonitorInfo.setPacketLoss(zegoPublishStreamQuality.packetLostRate);

        LinkedList<UserDataMonitorInfo> networkQualityList = addToNetworkList(streamID, monitorInfo);

        if (networkQualityList.size() >= 10) {//10次综合统计
            NetworkQuality curNetworkQuality = checkNetworkQuality(networkQualityList, 10);
            if (!NetworkQuality.BAD.equals(mMyNetworkQuality) && NetworkQuality.BAD.equals(curNetworkQuality)) {//网络较前一刻差，主动提示
                Toast.makeText(this, "网络状态不佳，影响合唱效果，请切换网络", Toast.LENGTH_SHORT).show();
            }
            mMyNetworkQuality = curNetworkQuality ;
            monitorInfo.setNetworkQuality(curNetworkQuality);
            mMyMonitorInfo.setNetworkQuality(curNetworkQuality);

            if (mMyInfo.isHost()) {
                mViewModel.setHostMonitorInfoMutableLiveData(monitorInfo);
            }

            stateGuestAdapter.updateGuestPlayQuality(streamID, monitorInfo);

            mViewModel.setMyMonitorInfoMutableLiveData(mMyMonitorInfo);
            setNetworkQuality(networkQuality, mMyMonitorInfo.getNetworkQuality());
            setNetworkQualityContent(networkQualityContent, mMyMonitorInfo.getNetworkQuality());
            networkQuality.setVisibility(mMyMonitorInfo.getNetworkQuality().equals(NetworkQuality.UNKNOWN) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Creates the lost-network dialog only once. The dialog stays in onlostDialog until
     * cancleToastOnLost dismisses it and clears the field, which is what networkOnLost checks.
     */
    private void showNetworkOnLostDialog() {

        if (isFinishing()) {
            return; //activity可能已结束
        }

        if (onlostDialog == null) {
            onlostDialog = new MessageDialog(this, R.layout.ktv_dialog_toast);
        }
    }


    @Override
    public void onRoomReconnected() {//网络重连
        reLoadApi();
    }


    /**
     * Applies the room's track choice for stage users. An origin-play value of 0 checks the switch
     * (accompaniment) and sets the local player the same way; RoomInfoHelp stores the value too.
     */
    @Override
    public void onRoomStateNotify(NotifyRoomStateUpdateInfo body) {
        if (mMyInfo.isAudience()) {
            return;
        }

        mMusicPlayerMenu.getSongSwitch().setChecked(body.getOriginPlay() == 0);
        RoomInfoHelp.updateOriginPlay(body.getOriginPlay());
        ZGKTVPlayerManager.getInstance().setAudioOrigin(body.getOriginPlay() == 0);

    }

    @Override
    public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
        // Histories for deleted streams are removed so the shared map does not keep departed
        // users.
        if (updateType == ZegoUpdateType.DELETE) {
            for (ZegoStream item : streamList) {
                mNetworkQualityMap.remove(item.streamID);
            }
        }
    }


    /**
     * One user-list fetch covers all departures in this batch; the loop stops at the first stage
     * guest with delta -1.
     */
    @Override
    public void onUserListUpdateNotify(NotifyUserListUpdateInfo body) {
        for (NotifyUserListUpdateInfo.UserUpdateInfo userUpdateInfo : body.users) {

            if (userUpdateInfo.delta == -1 && userUpdateInfo.isStageGuest()) {
                pullUserList();
                break;
            }
        }
    }

    @Override
    public void onUserVolumeUpdate(HashMap<String, Float> volumeMap) {
        if (stateGuestAdapter != null) {
            stateGuestAdapter.onUserVolumeUpdated(volumeMap);
        }
        dealWithHostVolume(KTVRoomManager.getInstance().getHostInfo(), volumeMap);
    }

    @Override
    public void onAudioRouteChange(ZegoAudioRoute audioRoute) {
        // 耳机、蓝牙（序号1、2）时关闭回声消除
        int ordinal = audioRoute.ordinal();
        RTCSDKManager.getInstance().enableAEC(ordinal != 1 && ordinal != 2);
    }

    @Override
    public void onZGKTVCopyrightedSongUpdate(ZGKTVCopyrightedSong song) {
        // Only updates for the song currently set in the room redraw the name and menu.
        if (song != null && RoomInfoHelp.getSongId() != null && song.getSongID().equals(RoomInfoHelp.getSongId())) {
            mMusicPlayerMenu.setSongName(song.getSongName());
            switchMusicPlayerMenu();
        }
    }

    /**
     * 点击切歌的回调
     */
    public void NextSong(View view) {
        //判断是否可以点击
        if (mMyInfo.getUserID() != KTVRoomManager.getInstance().getHostInfo().getUserID()
                && mMyInfo.getUserID() != RoomInfoHelp.getSongCreatorId()) {
            Toast.makeText(this, "你没有切歌权限", Toast.LENGTH_SHORT).show();
        } else {
            KTVRoomManager.getInstance().switchSong(mIExecuteCallback);
        }
    }

    /**
     * Resets every guest's rating and the host's rating to UNKNOWN. It then clears the shared
     * history map, so ratings start again from empty lists.
     */
    private void offStageAdapter() {
        if (stateGuestAdapter != null) {
            stateGuestAdapter.updateGuestPlayQuality(NetworkQuality.UNKNOWN);
        }

        if (mHostMonitorInfo != null) {
            mHostMonitorInfo.setNetworkQuality(NetworkQuality.UNKNOWN);
        }

        mNetworkQualityMap.clear();
    }


    /**
     * Runs after each user-list success. The host gets the complete host record, and the host's
     * avatar and name are shown. If the local user is missing from the user map, it is treated as
     * off stage and RTC publishing is reset.
     */
    private void onRoomInitSuccess() {

        stateGuestAdapter.initUserList();


        UserInfo hostInfo = KTVRoomManager.getInstance().getHostInfo();
        if (hostInfo.getUserID() == mMyInfo.getUserID()) {
            mMyInfo = hostInfo;
            mViewModel.setMyInfo(hostInfo);
        }
        mViewModel.setHostUser(hostInfo);



        GlideImageLoader.getInstance().displayImageByAvatar(hostInfo.getAvatar(), hostAvatar);
        hostNickName.setText(hostInfo.getNickName());

        if (!KTVRoomManager.getInstance().getUserModelMap().containsKey(mMyInfo.getUserID())) {

            if (mMyInfo.isOnstage()) {
                mMyInfo.setOnstageState(1);
            }
            offStageAdapter();
            KTVRoomManager.getInstance().stageOperationSetRtc();
        }

        switchMusicPlayerMenu();

    }

    /**
     * 重新请求用户列表
     **/
    private void pullUserList() {
        // The result returns through mIExecuteCallback as GET_ONSTAGE_USERS.
        KTVRoomManager.getInstance().getUserList(mMyInfo.getUserID(), mIExecuteCallback);
    }


    /**
     * 网络恢复后重新获取用户信息
     */
    private void reLoadApi() {

        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        RoomInfo curRoomInfo = KTVRoomManager.getInstance().getRoomInfo();

        if (curRoomInfo != null) {
            RoomAPI.getUserInfo(mMyInfo.getUserID(), curRoomInfo.getRoomId(), new IGetUserInfoCallback() {
                @Override
                public void onGetUserInfo(int errorCode, UserInfo userInfo) {

                    String content = "room reLogin, errorCode:" + errorCode;
                    if (!TextUtils.isEmpty(content)) {
                        Log.d("commponent_file",content);
                    }

                    if (errorCode == 0) {
                        //成功后取消弹窗对话框
                        if (messageDialog != null) {
                            messageDialog.dismiss();
                            messageDialog = null;
                        }
                        mMyInfo = userInfo;
                        KTVRoomManager.getInstance().setMyUserInfo(mMyInfo);
                        pullUserList();
                        updateOrderList();
                    } else if (errorCode == 80012 ||
                            errorCode == 80002) {
                        showRoomCloseAlertDialog("网络异常", "网络无法连接，请离开房间后再试。");
                    }


                }


            });
        }
    }

    /**
     * 弹出房间关闭弹窗
     */
    private void showRoomCloseAlertDialog(String title, String content) {
        // While a dialog is already held, later calls keep it as is, including its original title
        // and text.
        if (isFinishing()) {
            return; //activity可能已结束
        }
        if (messageDialog == null) {
            messageDialog = new MessageDialog(this, R.layout.dialog_msg_single_button);
            messageDialog.setMsgTitle(title);
            messageDialog.setMsgContent(content);
            messageDialog.setSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TouchMonitor.recordClick(v);
                    // The field is cleared before leaving, so nothing keeps a dismissed dialog.
                    messageDialog.dismiss();
                    messageDialog = null;
                    KTVRoomManager.getInstance().logoutRoom(true);
                    finish();
                }
            });
        }
    }

    public void exitRoom(View view) {
        showExitRoomDialog();
    }

    /**
     * Only users on stage may open the volume and effects dialog.
     */
    public void adjustEffects(View view) {
        if (!mMyInfo.isOnstage()) {
            Toast.makeText(this, "请上麦后操作", Toast.LENGTH_SHORT).show();
            return;
        }
        AdjustVolumeDialog adjustVolumeDialog = new AdjustVolumeDialog();
        adjustVolumeDialog.show(getSupportFragmentManager(), adjustVolumeDialog.getTag());
    }

    /**
     * Unmuting goes through the microphone permission check first. Muting flips the flag and sends
     * the request straight away.
     */
    public void switchMic(View view) {
        if (!mMyInfo.isOnstage()) {
            Toast.makeText(this, "请上麦后操作", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mIsMicMuted) {
            micPermission();
        } else {
            mIsMicMuted = !mIsMicMuted;
            switchMic(true, mIExecuteCallback);
        }
    }

    /**
     * Flips the flag, updates the icon and tells the adapter whether to show per-seat data.
     */
    public void dataMonitorSwitch(View view) {
        mIsDataMonitorOpen = !mIsDataMonitorOpen;
        dataMonitor.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(!mIsDataMonitorOpen ? R.mipmap.mute_data : R.mipmap.data), null, null);
        stateGuestAdapter.setDataMonitorShowStatus(mIsDataMonitorOpen);
    }

    /**
     * Volume and effects share one container. Each tab sends its adjust type (1 or 2), shows its
     * fragment and hides the other. Reset restores the engine's audio defaults and both fragments'
     * controls.
     */
    @Override
    public void onClick(View v) {
        TouchMonitor.recordClick(v);

        if (v.getId() == R.id.volume) {
            mViewModel.setAdjustType(new AdjustTypeBean(true, 1));
            vBottomLineVolume.setVisibility(View.VISIBLE);
            vBottomLineEffects.setVisibility(View.GONE);
            FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
            fragmentTransaction.show(mVolumeFragment);
            fragmentTransaction.hide(mEffectsFragment);
            fragmentTransaction.commit();
        } else if (v.getId() == R.id.effects) {
            mViewModel.setAdjustType(new AdjustTypeBean(true, 2));
            vBottomLineVolume.setVisibility(View.GONE);
            vBottomLineEffects.setVisibility(View.VISIBLE);
            FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
            fragmentTransaction.show(mEffectsFragment);
            fragmentTransaction.hide(mVolumeFragment);
            fragmentTransaction.commit();
        } else if (v.getId() == R.id.adjust_cancel_view) {
            mViewModel.setNeedShowAdjustView(false);
            adjustView.setVisibility(View.GONE);
        } else if (v.getId() == R.id.reset) {
            RTCSDKManager.getInstance().initAudioProcessParams();
            mVolumeFragment.resetParams();
            mEffectsFragment.resetParams();
            Toast.makeText(this, "已恢复系统默认", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets up lyric styling and adds both adjust fragments to the same container; onClick then
     * switches between them by show and hide. It also creates the quality map and the four-column
     * seat grid that share it, and the seat-click rules.
     */
    private void initView() {
        LoginInfoManager.getInstance().heartBeat(mMyInfo.getUserID());
        setNetworkQualityContent(networkQualityContent, mMyMonitorInfo.getNetworkQuality());

        //歌词自定义
        lyricView.setHighLightTextSizeSp(20);
        lyricView.setDefaultTextSizeSp(12);
        lyricView.setShaderTextSizeSp(12);
        lyricView.setLineSpaceDp(12);
        lyricView.setHintTextSizeSp(12);
        lyricView.setLabel(" ");

        guestRecyclerView = findViewById(R.id.rv_guest_list);

        mEffectsFragment = new EffectsFragment();
        mVolumeFragment = new VolumeFragment();
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.selector_item, mVolumeFragment, null);
        fragmentTransaction.add(R.id.selector_item, mEffectsFragment, null);
        fragmentTransaction.commit();

        mNetworkQualityMap = new HashMap<>();
        stateGuestAdapter = new KTVRoomStageGuestAdapter(mNetworkQualityMap);
        guestRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        guestRecyclerView.setAdapter(stateGuestAdapter);
        // 更新数据不闪烁问题
        ((SimpleItemAnimator) guestRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);


        effects.setOnClickListener(this);
        volume.setOnClickListener(this);
        reset.setOnClickListener(this);
        adjustCancelView.setOnClickListener(this);
        //解决布局可以点击穿透问题
        adjustView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        stateGuestAdapter.setOnclickItemListner(new KTVRoomStageGuestAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, UserInfo info) {

                // An occupied seat (state 2) may be vacated by its own user or by the host, except
                // seat 0, the host's seat.
                if (info.getOnstageState() == 2) {

                    if (info.getUserID() == mMyInfo.getUserID() || mMyInfo.getUserID() == KTVRoomManager.getInstance().getHostInfo().getUserID()) {
                        //自己可点下麦，房主可帮下麦
                        if (pos == 0) {//房主麦位
                            return;
                        }
                        // The dialog's buttons capture info and pos from the click that built it.
                        // Clearing the field whenever the dialog is dismissed makes the next open
                        // rebuild it for the newly tapped seat.
                        if (mMicOperationDialog == null) {
                            mMicOperationDialog = new BottomSheetDialog(KTVRoomActivity.this, R.style.BottomSheetDialog);
                            mMicOperationDialog.setContentView(R.layout.dialog_mic_operation);
                            mMicOperationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    if (mMicOperationDialog == dialog) {
                                        mMicOperationDialog = null;
                                    }
                                }
                            });
                            mMicOperationDialog.findViewById(R.id.leave_stage).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    TouchMonitor.recordClick(v);
                                    KTVRoomManager.getInstance().offStageOperation(mMyInfo.getUserID(), info.getUserID(), pos, mIExecuteCallback);
                                    mMicOperationDialog.dismiss();
                                    mMicOperationDialog = null;
                                }
                            });
                            mMicOperationDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    TouchMonitor.recordClick(v);
                                    mMicOperationDialog.dismiss();
                                    mMicOperationDialog = null;
                                }
                            });


                        }

                        mMicOperationDialog.show();
                    }

                } else {

                    // Joining an empty seat needs a measured rating that is not BAD. An on-stage
                    // guest tapping an empty seat moves to it; the host may not move.
                    if (!mMyInfo.isOnstage()) {
                        NetworkQuality networkQuality = mViewModel.getMyMonitorInfoMutableLiveData().getValue().getNetworkQuality();
                        if (NetworkQuality.BAD == networkQuality) {
                            Toast.makeText(KTVRoomActivity.this, "当前网络较差，无法支持KTV合唱", Toast.LENGTH_SHORT).show();
                        } else if (NetworkQuality.UNKNOWN != networkQuality) {
                            KTVRoomManager.getInstance().onStageOperation(mMyInfo.getUserID(), mMyInfo.getUserID(), pos, mIExecuteCallback);
                        } else {
                            Toast.makeText(KTVRoomActivity.this, "请等待测速完成", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (mMyInfo.getUserID() == KTVRoomManager.getInstance().getHostInfo().getUserID()) {//主播
                            Toast.makeText(KTVRoomActivity.this, "房主不可切换麦位", Toast.LENGTH_SHORT).show();
                        } else {
                            KTVRoomManager.getInstance().onStageOperation(mMyInfo.getUserID(), mMyInfo.getUserID(), pos, mIExecuteCallback);
                        }
                    }


                }

            }
        });

        mViewModel.getMyInfo().observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo info) {
            }
        });

    }

    /**
     * 申请麦克风权限
     */
    private void micPermission() {
        PermissionHelper.onAudioPermissionGranted(this, new PermissionHelper.GrantResult() {
            @Override
            public void onGrantResult(boolean granted) {
                if (granted) {
                    mIsMicMuted = !mIsMicMuted;
                    switchMic(false, mIExecuteCallback);
                } else {
                    MessageDialog messageDialog = new MessageDialog(KTVRoomActivity.this, R.layout.dialog_msg);
                    messageDialog.setMsgTitle("无法使用麦克风");
                    messageDialog.setMsgContent("请在系统设置中开启麦克风的使用权限");
                    messageDialog.setRightBtnContent("去设置");
                    messageDialog.setLeftBtnContent("取消");
                    messageDialog.setSureListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TouchMonitor.recordClick(v);
                            messageDialog.dismiss();
                            Toast.makeText(KTVRoomActivity.this, "打开麦克风失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                    messageDialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TouchMonitor.recordClick(v);
                            messageDialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    .setData(Uri.fromParts("package", getPackageName(), null));
                            startActivityForResult(intent, 666);
                        }
                    });

                }
            }
        });
    }

    /**
     * The host must confirm, and closing the room ends with finish() on CLOSE_ROOM success. Anyone
     * else logs out and leaves at once.
     */
    private void showExitRoomDialog() {
        if (mMyInfo.getUserID() == KTVRoomManager.getInstance().getHostInfo().getUserID()) {
            MessageDialog messageDialog = new MessageDialog(this, R.layout.dialog_msg);
            messageDialog.setMsgTitle("是否退出歌房");
            messageDialog.setMsgContent("你是房主，退出房间后其他人也将一起退出。");
            messageDialog.setSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TouchMonitor.recordClick(v);
                    hostCloseRoom = true;
                    messageDialog.dismiss();
                    KTVRoomManager.getInstance().closeRoom(mMyInfo.getUserID(), mIExecuteCallback);
                }
            });
            messageDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TouchMonitor.recordClick(v);
                    messageDialog.dismiss();
                }
            });
        } else {//不是房主，直接退出
            KTVRoomManager.getInstance().logoutRoom(true);
            finish();
        }
    }

    /**
     * 请求已点歌单
     */
    private void updateOrderList() {
        final String roomId = RoomInfoHelp.getUniqueId();
        KTVRoomOrderSongManager.getInstance().getOrderSongList(mMyInfo.getUserID(), !mMyInfo.isAudience(), new IGetOrderedSongListCallback() {
            @Override
            public void onGetOrderedSongList(int errorCode, OrderedSongInfo songInfo) {
                if (errorCode == 0) {

                    String songId = RoomInfoHelp.getSongId();
                    String newRoomId = RoomInfoHelp.getUniqueId();
                    ZGKTVCopyrightedSong song = ZGKTVPlayerManager.getInstance().getSong(songId);
                    if (song != null) {
                        mMusicPlayerMenu.setSongName(song.getSongName());
                    }
                    if (mMyInfo.isStageGuest()) { //麦上观众切歌清空本地秒级定时， 等待下次收到SEI 或者 customMessage 再启动
                        ZGKTVPlayerManager.getInstance().stopTimerTask();
                        ZGKTVPlayerManager.getInstance().stop();
                    }
                    if (mMyInfo.isHost()) { //主播播放音乐
                        if (songId == null) {
                            ZGKTVPlayerManager.getInstance().stopTimerTask();
                            ZGKTVPlayerManager.getInstance().stop();
                        } else if (newRoomId.equals(roomId)) { //相同歌曲，未在播放时才播放

                            ZGKTVCopyrightedSong song0 = ZGKTVPlayerManager.getInstance().getSong(songId);
                            if (song0 != null && song0.getState() != ZGKTVSongState.PLAYING) {
                                startPlaySong();
                            }

                        } else {//主播播放歌曲
                            startPlaySong();
                        }
                    }

                    switchMusicPlayerMenu();
                }
            }
        });

    }

    /**
     * Stops local playback and asks the room manager to sync 3000 ms ahead. For example, network
     * time 100000 gives a target of 103000. Playback is not started here.
     */
    private void startPlaySong() {
        ZGKTVPlayerManager.getInstance().stopTimerTask();
        ZGKTVPlayerManager.getInstance().stop();
        long targetTime = RTCSDKManager.getInstance().getNetworkTime() + 3000;
        KTVRoomManager.getInstance().syncTime(targetTime, 0);
    }

    /**
     * The boolean is the new muted state, not a toggle. The icon changes before the request goes
     * out, and the callback may be null.
     */
    private void switchMic(boolean isSwitch, IExecuteCallback executeCallback) {
        mIsMicMuted = isSwitch;
        mic.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(!mIsMicMuted ? R.mipmap.mic : R.mipmap.mute_mic), null, null);
        KTVRoomManager.getInstance().switchMic(mMyInfo.getUserID(), mIsMicMuted, executeCallback);
    }

    /**
     * 选择上麦
     */
    public void selectOnstage(View view) {
        NetworkQuality networkQuality = mMyMonitorInfo.getNetworkQuality();
        if (NetworkQuality.BAD == networkQuality) {
            Toast.makeText(this, "当前网络较差，无法支持KTV合唱", Toast.LENGTH_SHORT).show();
        } else if (NetworkQuality.UNKNOWN != networkQuality) {
            if (mMyInfo.getUserID() != KTVRoomManager.getInstance().getHostInfo().getUserID()) {
                KTVRoomManager.getInstance().onStageOperation(mMyInfo.getUserID(), mMyInfo.getUserID(), 0, mIExecuteCallback);
            }

        } else {
            Toast.makeText(this, "请等待测速完成", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 拉取歌单
     */
    public void selectSong(View view) {
        if (!mMyInfo.isOnstage()) {
            ToastUtils.showLeftResToast("请上麦后点歌");
            return;
        }
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        SongListDialog songListDialog = new SongListDialog();
        songListDialog.show(getSupportFragmentManager(), songListDialog.getTag());
    }


    /**
     * Cancels any host timer, then sends one SEI with the song ID, progress, total and network
     * time. kState and kRole 3 are added only on the host, which is how receivers tell the host's
     * messages from others. Nothing is sent when no song is set, and a JSONException stops the
     * send without reporting anything.
     */
    public void startDataMonitorSync(long playProgress1,long timeNTP1,long totalDuration) {


        if (mHostSyncProgressTimer != null) {
            mHostSyncProgressTimer.cancel();
            mHostSyncProgressTimer = null;
        }
        if (!RoomInfoHelp.isSongInfoExist()) {
            return;
        }
        try {
            //Data数据体
            JSONObject seiObj = new JSONObject();
            if (mMyInfo.getUserID() == KTVRoomManager.getInstance().getHostInfo().getUserID()) {
                seiObj.put("kState", ZGKTVPlayerManager.getInstance().isPlaying() ? ZegoMediaPlayerState.PLAYING.value() : ZegoMediaPlayerState.PLAY_ENDED.value());
                seiObj.put("kRole", 3);
            }

            seiObj.put("kSongID", RoomInfoHelp.getSongId());
            seiObj.put("kProgressKey", playProgress1);
            seiObj.put("kTotalKey", totalDuration);
            seiObj.put("kPointTimeKey", timeNTP1);


            ZegoExpressEngine.getEngine().sendSEI(seiObj.toString().getBytes());

        } catch (JSONException e) {
        }
    }

    /**
     * Starts a one-second Timer task on the host, at most once. The timer is stopped by the next
     * startDataMonitorSync call or by onDestroy.
     */
    public void startHostProgressSyncTask() {
        if (mMyInfo.getUserID() != KTVRoomManager.getInstance().getHostInfo().getUserID()) {
            return;
        }
        if (mHostSyncProgressTimer != null) {
            return;
        }
        TimerTask mHostSyncProgressTask = new TimerTask() {
            @Override
            public void run() {
            }
        };
        if (mHostSyncProgressTimer == null) {
            mHostSyncProgressTimer = new Timer();
        }
        mHostSyncProgressTimer.scheduleAtFixedRate(mHostSyncProgressTask, 0, 1000);
    }
}
