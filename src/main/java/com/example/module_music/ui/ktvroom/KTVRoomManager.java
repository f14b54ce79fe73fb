package com.example.module_music.ui.ktvroom;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.example.base.base.App;
import com.example.module_music.R;
import com.example.module_music.base.Constants;
import com.example.module_music.model.LoginInfo;
import com.example.module_music.model.OrderedSongInfo;
import com.example.module_music.model.RoomInfo;
import com.example.module_music.model.UserInfo;
import com.example.module_music.model.UserInfoData;
import com.example.module_music.model.notify.NotifyRoomStateUpdateInfo;
import com.example.module_music.protocol.ICommonResponseCallback;
import com.example.module_music.protocol.IGetUserListCallback;
import com.example.module_music.protocol.ILoginRoomCallback;
import com.example.module_music.protocol.RoomAPI;
import com.example.module_music.rtc.RTCSDKManager;
import com.example.module_music.rtc.ZGKTVCopyrightedMusicManager;
import com.example.module_music.rtc.ZGKTVPlayerManager;
import com.example.module_music.rtc.callbacks.IRTCCommonCallback;
import com.example.module_music.ui.ktvroom.callback.IExecuteCallback;
import com.example.module_music.ui.ktvroom.callback.IRoomSongStateUpdateListener;
import com.example.module_music.ui.ktvroom.download.FileDownloadManager;
import com.example.module_music.ui.ktvroom.viewmodel.KTVRoomViewModel;

import app.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KTVRoomManager {
    private static final String TAG = "KTVRoomManager";
    /**
     * volatile so another thread cannot see a reference to a partly built instance under the
     * double-checked lock in getInstance.
     */
    private static volatile KTVRoomManager singleton;
    private UserInfo mMyUserInfo;
    private UserInfo mHostUserInfo;
    private LoginInfo mMyLoginInfo;
    private RoomInfo mRoomInfo;
    private NotifyRoomStateUpdateInfo mNotifyRoomStateUpdateInfo;
    private KTVRoomViewModel mViewModel;
    private IRoomSongStateUpdateListener mRoomSongStateUpdateListener;
    /**
     * Keyed by user ID, rebuilt on every getUserList reply and cleared on logout; it is public and
     * also returned by reference from getUserModelMap.
     */
    public HashMap<Long, UserInfo> mUserModelMap = new HashMap<>();
    /**
     * Never reassigned or cleared here; getOrderedSongListData hands out this same list, so
     * callers share and can change it.
     */
    private List<OrderedSongInfo.OrderedSongItemInfo> mOrderedSongList = new ArrayList<>();

    private KTVRoomManager() {
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two threads from each creating one.
     */
    public static KTVRoomManager getInstance() {
        if (singleton == null) {
            synchronized (KTVRoomManager.class) {
                if (singleton == null) {
                    singleton = new KTVRoomManager();
                }
            }
        }
        return singleton;
    }

    /**
     * On success the session is torn down locally with logoutRoom(false), which skips the quitRoom
     * request; the callback fires only after that cleanup.
     */
    public void closeRoom(long roomId, IExecuteCallback callback) {
        RoomAPI.closeRoom(roomId, new ICommonResponseCallback() {
            @Override
            public void onResponse(int errorCode) {
                if (errorCode == 0) {
                    logoutRoom(false);
                    if (callback != null) {
                        callback.onSuccess(Constants.OperationType.CLOSE_ROOM);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailed(errorCode, Constants.OperationType.CLOSE_ROOM);
                    }
                }
            }
        });
    }

    public UserInfo getHostInfo() {
        return mHostUserInfo;
    }

    public LoginInfo getMyLoginInfo() {
        return mMyLoginInfo;
    }

    public List<OrderedSongInfo.OrderedSongItemInfo> getOrderedSongListData() {
        return mOrderedSongList;
    }

    public RoomInfo getRoomInfo() {
        return mRoomInfo;
    }

    /**
     * Each attendee whose user ID equals roomUid becomes mMyUserInfo, and each host attendee
     * becomes mHostUserInfo, so with several hosts the last one listed wins.
     */
    public void getUserList(long roomUid, IExecuteCallback callback) {
        RoomAPI.getUserList(roomUid, new IGetUserListCallback() {
            @Override
            public void onGetUserList(int errorCode, UserInfoData userInfoData) {
                // Cleared before the result is checked, so an error code or a null reply leaves
                // the map empty.
                mUserModelMap.clear();
                if (errorCode == 0 && userInfoData != null) {
                    for (UserInfo userInfo : userInfoData.getAttendeeList()) {
                        if (userInfo.isHost()) {
                            mHostUserInfo = userInfo;
                            if (userInfo.getUserID() == roomUid) {
                                mMyUserInfo = userInfo;
                            }
                        } else if (userInfo.getUserID() == roomUid) {
                            mMyUserInfo = userInfo;
                        }
                        mUserModelMap.put(userInfo.getUserID(), userInfo);
                    }
                    if (callback != null) {
                        callback.onSuccess(Constants.OperationType.GET_ONSTAGE_USERS);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailed(errorCode, Constants.OperationType.GET_ONSTAGE_USERS);
                    }
                }
            }
        });
    }

    public HashMap<Long, UserInfo> getUserModelMap() {
        return mUserModelMap;
    }

    public KTVRoomViewModel getViewModel() {
        return mViewModel;
    }

    public UserInfo getmMyUserInfo() {
        return mMyUserInfo;
    }

    /**
     * On success the room fields are copied from the server reply, the creator is registered as
     * RTC host, and then KTVRoomActivity is started. On failure only a toast is shown.
     */
    public void loginRoom(Context context, long roomUid, String roomID, String userName, String roomName) {
        RoomAPI.loginRoom(roomUid, roomID, userName, roomName, new ILoginRoomCallback() {
            @Override
            public void onLoginRoom(int errorCode, NotifyRoomStateUpdateInfo notifyRoomStateUpdateInfo) {
                if (errorCode == 0) {
                    RoomInfo roomInfo = new RoomInfo();
                    roomInfo.setRoomId(notifyRoomStateUpdateInfo.getRoomId());
                    roomInfo.setOriginPlay(notifyRoomStateUpdateInfo.getOriginPlay());
                    roomInfo.setCoverImg(notifyRoomStateUpdateInfo.getCoverImg());
                    roomInfo.setCreateTime(notifyRoomStateUpdateInfo.getCreateTime());
                    roomInfo.setCreatorName(notifyRoomStateUpdateInfo.getCreatorName());
                    roomInfo.setSubject(notifyRoomStateUpdateInfo.getSubject());
                    roomInfo.setCreatorId(notifyRoomStateUpdateInfo.getCreatorId());
                    RTCSDKManager.getInstance().setHost(notifyRoomStateUpdateInfo.getCreatorId());
                    // setRoomInfo also notifies the song-state listener if one is registered,
                    // before the activity is started.
                    setRoomInfo(roomInfo);
                    Intent intent = new Intent(context, KTVRoomActivity.class);
                    context.startActivity(intent);
                } else {
                    // Map the server error code to a message shown to the user
                    int msgId;
                    // -2 maps to the network failure message, and any code not listed here falls
                    // back to the common join-failure text.
                    if (errorCode == 80003) {
                        msgId = R.string.room_list_join_fail;
                    } else if (errorCode == 80004) {
                        msgId = R.string.room_list_join_fail_common;
                    } else if (errorCode == 80012) {
                        msgId = R.string.room_list_join_offline;
                    } else if (errorCode == -2) {
                        msgId = R.string.fail_network;
                    } else if (errorCode == 80002) {
                        msgId = R.string.room_list_not_exist;
                    } else {
                        msgId = R.string.room_list_join_fail_common;
                    }
                    ToastUtils.showResToast(msgId);
                }
            }
        });
    }

    /**
     * Stops publishing and leaves the RTC room first. Host, own user and login info and the
     * ordered song list are kept, so a later login can reuse the login info.
     */
    public void logoutRoom(boolean isClosed) {
        System.out.println("退出房间");
        RTCSDKManager.getInstance().stopPublishAudio(null);
        RTCSDKManager.getInstance().logoutRoom();
        if (isClosed) {
            // Reads mMyLoginInfo, so logoutRoom(true) needs setMyLoginInfo to have run; the null
            // callback means the quit result is not observed.
            RoomAPI.quitRoom(mMyLoginInfo.getUid(), null);
        }
        mUserModelMap.clear();
        mNotifyRoomStateUpdateInfo = null;
        mViewModel = null;
        mRoomSongStateUpdateListener = null;
        mRoomInfo = null;
        ZGKTVCopyrightedMusicManager.getInstance().clearData();
        FileDownloadManager.getInstance().clearData();
        KTVRoomOrderSongManager.getInstance().clearData();
    }

    /**
     * Sends stage status 1 for OFF_STAGE. On success the callback runs first, and only when the
     * caller takes itself off stage is local RTC switched back to listening via
     * stageOperationSetRtc.
     */
    public void offStageOperation(long myUid, long targetUid, int streamIndex, IExecuteCallback callback) {
        Log.d("commponent_file", "offStageOperation");
        RoomAPI.setStageStatus(myUid, targetUid, 1, streamIndex, Constants.OperationType.OFF_STAGE.value(), new ICommonResponseCallback() {
            @Override
            public void onResponse(int errorCode) {
                if (errorCode == 0) {
                    if (callback != null) {
                        callback.onSuccess(Constants.OperationType.OFF_STAGE);
                    }
                    if (myUid == targetUid) {
                        KTVRoomManager.this.stageOperationSetRtc();
                    }
                } else {
                    if (callback != null) {
                        callback.onFailed(errorCode, Constants.OperationType.OFF_STAGE);
                    }
                    String errorMsg = "onStageOperation errorcode = " + errorCode;
                    if (errorMsg != null) {
                        Log.d("commponent_file", errorMsg);
                    }
                }
            }
        });
    }

    /**
     * Sends stage status 2 for ON_STAGE. On success local RTC switches to singer mode: network
     * monitor and aux playback stop, existing streams play and audio publishing starts, then the
     * callback runs. This switch happens on any success, whether or not targetUid is the caller.
     */
    public void onStageOperation(long myUid, long targetUid, int streamIndex, IExecuteCallback callback) {
        Log.d("commponent_file", "onStageOperation");
        RoomAPI.setStageStatus(myUid, targetUid, 2, streamIndex, Constants.OperationType.ON_STAGE.value(), new ICommonResponseCallback() {
            @Override
            public void onResponse(int i) {
                if (i == 0) {
                    RTCSDKManager.getInstance().stopNetworkMonitor();
                    RTCSDKManager.getInstance().stopPlayingAux();
                    RTCSDKManager.getInstance().startPlayingExistedStreams();
                    RTCSDKManager.getInstance().startPublishAudio(new IRTCCommonCallback() {
                        @Override
                        public void onRTCCallback(int i) {
                        }
                    });
                    if (callback != null) {
                        callback.onSuccess(Constants.OperationType.ON_STAGE);
                    }
                } else if (callback != null) {
                    callback.onFailed(i, Constants.OperationType.ON_STAGE);
                }
            }
        });
    }

    /**
     * The caller's uid is sent as both operator and target along with its nickname. The callback
     * is used without a null check, so it must not be null. On -2 only a network toast appears and
     * the callback is not called.
     */
    public void selectSong(int action, long userID, IExecuteCallback callback) {
        RoomAPI.setSongStatus(mMyLoginInfo.getUid(), mMyLoginInfo.getUid(), mMyLoginInfo.getNickName(), action, Constants.OperationType.SELECT_SONG.value(), userID, new ICommonResponseCallback() {
            @Override
            public void onResponse(int i) {
                if (i == 0) {
                    callback.onSuccess(Constants.OperationType.SELECT_SONG);
                } else if (i == -2) {
                    ToastUtils.showLeftResToast("网络异常，请检查网络后重试");
                } else {
                    callback.onFailed(i, Constants.OperationType.SELECT_SONG);
                }
            }
        });
    }

    public void setHostUserInfo(UserInfo userInfo) {
        mHostUserInfo = userInfo;
    }

    public void setMyLoginInfo(LoginInfo loginInfo) {
        mMyLoginInfo = loginInfo;
    }

    public void setMyUserInfo(UserInfo userInfo) {
        mMyUserInfo = userInfo;
    }

    /**
     * Only this setter fires the listener; logoutRoom nulls mRoomInfo directly after dropping the
     * listener, so no update is sent on logout.
     */
    public void setRoomInfo(RoomInfo roomInfo) {
        mRoomInfo = roomInfo;
        if (mRoomSongStateUpdateListener != null) {
            mRoomSongStateUpdateListener.onRoomSongStateUpdate();
        }

    }

    public void setRoomSongStateUpdateListener(IRoomSongStateUpdateListener iRoomSongStateUpdateListener) {
        mRoomSongStateUpdateListener = iRoomSongStateUpdateListener;
    }

    public void setViewModel(KTVRoomViewModel kTVRoomViewModel) {
        mViewModel = kTVRoomViewModel;
    }

    /**
     * Reverses the on-stage setup: aux playback restarts, remote stream playback and the local
     * song player stop, and publishing stops with its result ignored.
     */
    public void stageOperationSetRtc() {
        RTCSDKManager.getInstance().startPlayingAux();
        RTCSDKManager.getInstance().stopPlayingExistedStreams();
        ZGKTVPlayerManager.getInstance().stop();
        RTCSDKManager.getInstance().stopPublishAudio(new IRTCCommonCallback() {
            @Override
            public void onRTCCallback(int i) {
            }
        });
    }

    /**
     * Server mic status is 1 when muting and 2 otherwise; e.g. isMicMuted true sends 1, then mutes
     * the local microphone. The local mute is applied only after the server accepts, and after the
     * callback runs.
     */
    public void switchMic(long myUid, boolean isMicMuted, IExecuteCallback callback) {
        RoomAPI.setMicStatus(myUid, myUid, isMicMuted ? 1 : 2, new ICommonResponseCallback() {
            @Override
            public void onResponse(int i) {
                if (i == 0) {
                    if (callback != null) {
                        callback.onSuccess(Constants.OperationType.MIC);
                    }
                    RTCSDKManager.getInstance().muteMicphone(isMicMuted);
                } else if (callback != null) {
                    callback.onFailed(i, Constants.OperationType.MIC);
                }
            }
        });
    }

    /**
     * NEXT_SONG is sent with action 0 and user ID 0L, acting as the caller taken from
     * mMyLoginInfo.
     */
    public void switchSong(IExecuteCallback callback) {
        RoomAPI.setSongStatus(mMyLoginInfo.getUid(), mMyLoginInfo.getUid(), mMyLoginInfo.getNickName(), 0, Constants.OperationType.NEXT_SONG.value(), 0L, new ICommonResponseCallback() {
            @Override
            public void onResponse(int i) {
                if (i == 0) {
                    if (callback != null) {
                        callback.onSuccess(Constants.OperationType.NEXT_SONG);
                    }
                } else if (callback != null) {
                    callback.onFailed(i, Constants.OperationType.NEXT_SONG);
                }
            }
        });
    }

    /**
     * Sends the broadcast without any callback; a -2 reply shows a network toast, and any other
     * error code is silently ignored.
     */
    public void syncTime(long userID, int action) {
        RoomAPI.setBroadcastMsg(mMyLoginInfo.getUid(), userID, action, new ICommonResponseCallback() {
            @Override
            public void onResponse(int i) {
                if (i == 0) {
                    return;
                }
                if (i == -2) {
                    ToastUtils.showLeftToast(App.getContext(),"网络异常，播放歌曲失败，请检查网络后重试");
                }
            }
        });
    }
}
