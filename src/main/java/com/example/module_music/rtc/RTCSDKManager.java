/*
 * Wraps one ZegoExpressEngine instance for a room that has one host: it creates and configures the
 * engine, logs in and out of a room, publishes the local voice on the MAIN channel and a
 * media-player "_mv" stream on the AUX channel, and plays the streams of other users. Engine
 * callbacks arrive in mEventHandler, which decodes SEI and IM JSON into model objects, puts sound
 * levels under five-character keys and passes them to a single IRTCEventCallback. The role is
 * picked by comparing mHostID with the user ID. On the first CONNECTED state the host starts
 * publishing and then rebuilds a server mixer task whenever streams change. Other users play the
 * host's "_mix" stream and run an uplink speed test. init, setUserID and setHost have to run
 * before loginRoom, because the connect callback reads both IDs; logoutRoom and uninit undo this
 * state.
 */
package com.example.module_music.rtc;

import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.os.Environment;
import android.util.Log;

import com.example.module_music.model.HostSEIInfo;
import com.example.module_music.model.notify.NotifyCustomBroadcastInfo;
import com.example.module_music.model.notify.NotifyOrderListUpdateInfo;
import com.example.module_music.model.notify.NotifyPreOrderUpdateInfo;
import com.example.module_music.model.notify.NotifyRoomStateUpdateInfo;
import com.example.module_music.model.notify.NotifyUserListUpdateInfo;
import com.example.module_music.model.notify.NotifyUserStateUpdateInfo;
import com.example.module_music.protocol.APIBase;
import com.example.module_music.rtc.callbacks.IMediaPlayerEventCallback;
import com.example.module_music.rtc.callbacks.IRTCCommonCallback;
import com.example.module_music.rtc.callbacks.IRTCEventCallback;

import com.google.gson.internal.Primitives;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoMixerStartCallback;
import im.zego.zegoexpress.constants.ZegoAECMode;
import im.zego.zegoexpress.constants.ZegoANSMode;
import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoAudioCodecID;
import im.zego.zegoexpress.constants.ZegoAudioConfigPreset;
import im.zego.zegoexpress.constants.ZegoAudioRoute;
import im.zego.zegoexpress.constants.ZegoAudioSourceType;
import im.zego.zegoexpress.constants.ZegoLanguage;
import im.zego.zegoexpress.constants.ZegoMixerInputContentType;
import im.zego.zegoexpress.constants.ZegoNetworkMode;
import im.zego.zegoexpress.constants.ZegoNetworkSpeedTestType;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoReverbPreset;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoStreamAlignmentMode;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoCustomAudioConfig;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoMixerAudioConfig;
import im.zego.zegoexpress.entity.ZegoMixerInput;
import im.zego.zegoexpress.entity.ZegoMixerOutput;
import im.zego.zegoexpress.entity.ZegoMixerTask;
import im.zego.zegoexpress.entity.ZegoNetworkSpeedTestConfig;
import im.zego.zegoexpress.entity.ZegoNetworkSpeedTestQuality;
import im.zego.zegoexpress.entity.ZegoNetworkTimeInfo;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublisherConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RTC SDK Manager
 */
public class RTCSDKManager {

    private final static String TAG = "RTCSDKManager";
    // 10 million users at a time
    public final static int MAX_USER_COUNT = 10000000;
    /**
     * Initialization-on-demand holder: the JVM creates INSTANCE the first time getInstance touches
     * Holder, and class initialization is thread-safe, so no locking is needed here.
     */
    public static final class Holder {
        private static final RTCSDKManager INSTANCE = new RTCSDKManager();

        private Holder() {
        }
    }

    /**
     * Stored UI value for headphone monitor volume; setLoopBackVolume sends twice this value to
     * the engine, so the default 50 becomes 100.
     */
    private int mHeadphoneMonitorVolumeNum = 50;
    private int mCaptureVolumeNum = 100;
    private boolean mLoopbackSwitch = false;

    /**
     * Only a position number kept for callers through getVerbPresetPos; it is not derived from the
     * reverb preset actually applied.
     */
    private int mVerbPresetPos = 3;
    /**
     * Despite the name, this holds one listener: addListener replaces it and uninit sets it to
     * null, so every forwarding site checks for null first.
     */
    private IRTCEventCallback mEventCallbackList;

    private ZegoExpressEngine mSDKEngine = null;
    private ZegoUser mUserInfo = null;
    /**
     * Compared with Long.parseLong(mUserInfo.userID) in several callbacks to choose between host
     * behaviour (publish, mix) and audience behaviour (play the mix stream).
     */
    private long mHostID;
    private String mRoomID = null;
    /**
     * Written by onPublisherStateUpdate for any of this user's streams, MAIN or AUX, so it holds
     * whichever state was reported last; anything other than NO_PUBLISH makes onRoomStreamUpdate
     * play newly added remote streams.
     */
    private ZegoPublisherState mMyPublisherState = ZegoPublisherState.NO_PUBLISH;
    /**
     * Reconnect budget used by onRoomStateUpdate; loginRoom resets it to 3 and a CONNECTED state
     * sets it to 0.
     */
    private int mRetryTime = 3;
    /**
     * Maps a remote user ID to that user's plain stream ID (no underscore); it feeds
     * startPlayingExistedStreams, stopPlayingExistedStreams and the inputs of updateMixStream.
     */
    private final HashMap<Long, String> mUserStreamIDMap = new HashMap<>();
    /**
     * One map instance shared by three sound-level callbacks; each clears and refills it before
     * passing it on, so a listener that keeps the reference will see it change on the next
     * callback.
     */
    private final HashMap<String, Float> mUserVolumeMap = new HashMap<>();

    /**
     * Separates the first CONNECTED state after a login from later reconnects; logoutRoom clears
     * it so the next login runs the start-up branch again.
     */
    private boolean mHasFirstLoginRoom = false;
    private IMediaPlayerEventCallback mMediaPlayerEventCallback;

    private RTCSDKManager() {

    }

    public static RTCSDKManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     *IM message callback
     */
    private final IZegoEventHandler mEventHandler = new IZegoEventHandler() {
        @Override
        public void onPlayerRecvSEI(String streamID, byte[] data) {
            // SEI payload is decoded with the platform default charset and parsed as JSON into
            // HostSEIInfo; any parse or cast failure drops that frame without telling the
            // listener.
            try {
                String seiJS = new String(data);
                Object infoObj = APIBase.getGson().fromJson(seiJS, HostSEIInfo.class);
                HostSEIInfo hostSEIInfo = Primitives.wrap(HostSEIInfo.class).cast(infoObj);

                if (mEventCallbackList != null) {
                    mEventCallbackList.onPlayerRecvSEI(streamID, hostSEIInfo);
                }
            }
            catch (Exception ignored) {
            }
        }

        /**
         * The callback triggered when the room connection state changes
         */
        @Override
        public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
            // Only CONNECTED and DISCONNECTED are handled; other room states pass through with no
            // action.
            if (state == ZegoRoomState.CONNECTED) {
                mRetryTime = 0;
                // Checked before mHasFirstLoginRoom is set below, so exactly one of the two
                // branches runs for each CONNECTED state.
                boolean isFirstLoginRoom = !mHasFirstLoginRoom;
                if (isFirstLoginRoom) {
                    // Audience members play the mixed stream and test the uplink; the host
                    // publishes instead. userID parses as a long because setUserID builds it from
                    // one.
                    if (mHostID != Long.parseLong(mUserInfo.userID)) {
                        // play audio
                        startPlayingAux();
                        // Start monitoring your network
                        startNetworkMonitor();
                    } else {
                        // The host start publishing audio
                        startPublishMV(null);
                        // The AUX "_mv" stream is started before the MAIN voice stream; once
                        // either reports PUBLISHING, onPublisherStateUpdate rebuilds the mixer
                        // task.
                        startPublishAudio(null);
                    }
                    mHasFirstLoginRoom = true;
                }
                // Any CONNECTED state after the first one for this login is reported to the
                // listener as a reconnect and starts nothing again.
                boolean isReconnected = !isFirstLoginRoom;
                if (isReconnected) {
                    Log.d("commponent_file", "detect RTC Room reconnected");
                    if (mEventCallbackList != null) {
                        mEventCallbackList.onRoomReconnected();
                    }
                }
            } else if (state == ZegoRoomState.DISCONNECTED) {
                if (errorCode == 1002001) {
                    logoutRoom();
                }
                if (errorCode != 0) {
                    // Try to log in to the room again
                    if (mRetryTime-- > 0) {
                        int retryTime = mRetryTime;
                        loginRoom(roomID, null);
                        mRetryTime = retryTime;
                    }
                }

            }
        }

        /**
         * The callback when the audio route changes
         */
        @Override
        public void onAudioRouteChange(ZegoAudioRoute audioRoute) {
            if (mEventCallbackList != null) {
                mEventCallbackList.onAudioRouteChange(audioRoute);
            }
        }

        /**
         * The callback triggered during capturing of audio data for recording, containing capturing sound level data.
         */
        @Override
        public void onCapturedSoundLevelUpdate(float soundLevel) {
            // Deal with the situation after MUTE
            if (mSDKEngine.isMicrophoneMuted()) {
                return;
            }
            // The local level replaces everything in the shared map, so the listener gets a map
            // holding one entry, keyed by this user.
            mUserVolumeMap.clear();

            if(mUserInfo.userID == null){
                return;
            }
            int userIDLength = mUserInfo.userID.length();
            String leftStreamId = String.valueOf(mUserInfo.userID);
            String streamId = leftStreamId;
            // keep the last 5 chars
            if (userIDLength >= 5) {
                // Keeps the last five characters, matching the keys used in
                // onRemoteSoundLevelUpdate and the soundLevelID set in updateMixStream. Example:
                // userID "1234567" gives "34567".
                streamId = leftStreamId.substring(userIDLength - 5, userIDLength);
            }
            mUserVolumeMap.put(streamId, soundLevel);

            if (mEventCallbackList != null) {
                mEventCallbackList.onUserVolumeUpdate(mUserVolumeMap);
            }
        }

        /**
         * Error Callback
         */
        @Override
        public void onDebugError(int errorCode, String funcName, String info) {
            super.onDebugError(errorCode, funcName, info);
        }

        /**
         * Receive broadcast message callback
         */
        @Override
        public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {
            super.onIMRecvBroadcastMessage(roomID, messageList);
            if (messageList == null || messageList.size() == 0) {
                return;
            }
            // Each message is JSON with an int "cmd" and, for most commands, a "data" string that
            // Gson maps to the model class; unknown cmd values are ignored.
            for (ZegoBroadcastMessageInfo messageInfo : messageList) {
                try {
                    JSONObject resp = new JSONObject(messageInfo.message);
                    int cmd = resp.getInt("cmd");
                    if (cmd == 6002) {
                        // Changes in Wheat Users
                        NotifyUserStateUpdateInfo respData = APIBase.getGson().fromJson(resp.getString("data"), NotifyUserStateUpdateInfo.class);
                        if (mEventCallbackList != null) {
                            mEventCallbackList.onUserStateUpdateNotify(respData);
                        }
                    } else if (cmd == 6003) {
                        // ChangeMessage in the room user list
                        NotifyUserListUpdateInfo respData = APIBase.getGson().fromJson(resp.getString("data"), NotifyUserListUpdateInfo.class);
                        if (mEventCallbackList != null) {
                            mEventCallbackList.onUserListUpdateNotify(respData);
                        }
                    } else if (cmd == 6006) {
                        // Room Close
                        if (mEventCallbackList != null) {
                            mEventCallbackList.onRoomCloseNotify();
                        }
                    } else if (cmd == 6007) {
                        // Room Status Change
                        NotifyRoomStateUpdateInfo respData = APIBase.getGson().fromJson(resp.getString("data"), NotifyRoomStateUpdateInfo.class);
                        if (mEventCallbackList != null) {
                            mEventCallbackList.onRoomStateNotify(respData);
                        }
                    } else if (cmd == 6008) {
                        // Room Custom BroadcastChange information
                        NotifyCustomBroadcastInfo respData = APIBase.getGson().fromJson(resp.getString("data"), NotifyCustomBroadcastInfo.class);
                        if (mEventCallbackList != null) {
                            mEventCallbackList.onCustomBroadCastUpdate(respData);
                        }
                    } else if (cmd == 6009) {
                        // Ordered Countdown Change Information
                        NotifyOrderListUpdateInfo respData = APIBase.getGson().fromJson(resp.getString("data"), NotifyOrderListUpdateInfo.class);
                        if (mEventCallbackList != null) {
                            mEventCallbackList.onOrderListUpdate(respData);
                        }
                    } else if (cmd == 6010) {
                        // Ordered ListChange Message
                        NotifyPreOrderUpdateInfo respData = APIBase.getGson().fromJson(resp.getString("data"), NotifyPreOrderUpdateInfo.class);
                        if (mEventCallbackList != null) {
                            mEventCallbackList.onPreOrderUpdateInfo(respData);
                        }
                    }

                } catch (JSONException e) {
                    // A malformed message is logged and the loop goes on with the next message in
                    // the list.
                    e.printStackTrace();
                }
            }
        }

        /**
         * Receive custom indicators
         */
        @Override
        public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {
            super.onIMRecvCustomCommand(roomID, fromUser, command);
            try {
                JSONObject resp = new JSONObject(command);
                int cmd = resp.getInt("cmd");
                // Only cmd 6010 is handled on the custom-command path, and it reaches the same
                // listener method as the broadcast path.
                if (cmd == 6010) {
                    // Ordered ListChange Message
                    NotifyPreOrderUpdateInfo respData = APIBase.getGson().fromJson(resp.getString("data"), NotifyPreOrderUpdateInfo.class);
                    if (mEventCallbackList != null) {
                        mEventCallbackList.onPreOrderUpdateInfo(respData);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * The callback triggered when speaking volume of each mixed-stream audio is updated.
         */
        @Override
        public void onMixerSoundLevelUpdate(HashMap<Integer, Float> soundLevels) {
            // Mixer levels arrive keyed by the integer soundLevelID that updateMixStream derived
            // from stream IDs; formatting them back to five digits brings back leading zeros, so
            // "00123" parsed to 123 turns into "00123" again.
            mUserVolumeMap.clear();
            for (Map.Entry<Integer, Float> m : soundLevels.entrySet()) {
                // Keys here are the integer soundLevelID values set in updateMixStream, written
                // back as five-digit decimal strings, e.g. 1234 becomes "01234".
                mUserVolumeMap.put(String.format(Locale.ROOT, "%05d", m.getKey()), m.getValue());
            }
            if (mEventCallbackList != null) {
                mEventCallbackList.onUserVolumeUpdate(mUserVolumeMap);
            }
        }

        @Override
        public void onNetworkModeChanged(ZegoNetworkMode networkMode) {
            super.onNetworkModeChanged(networkMode);
        }

        /**
         *Speed test exception callback
         */
        @Override
        public void onNetworkSpeedTestError(int errorCode, ZegoNetworkSpeedTestType type) {
        }

        /**
         *Speed test quality callback
         */
        @Override
        public void onNetworkSpeedTestQualityUpdate(ZegoNetworkSpeedTestQuality quality, ZegoNetworkSpeedTestType type) {
            if (mEventCallbackList != null) {
                mEventCallbackList.onNetworkSpeedTestQualityUpdate(quality);
            }
        }

        /**
         * Callback for stream quality statistics
         */
        @Override
        public void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality quality) {
            if (mEventCallbackList != null) {
                mEventCallbackList.onPlayerQualityUpdate(streamID, quality);
            }
        }

        /**
         * The callback triggered when the first audio frame is received.
         */
        @Override
        public void onPlayerRecvAudioFirstFrame(String streamID) {
            super.onPlayerRecvAudioFirstFrame(streamID);

        }

        /**
         * The callback triggered when the first video frame is received.
         */
        @Override
        public void onPlayerRecvVideoFirstFrame(String streamID) {
            super.onPlayerRecvVideoFirstFrame(streamID);
        }

        /**
         * Play Status Change Callback
         */
        @Override
        public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {

        }

        /**
         * Callback of stream quality statistics
         */
        @Override
        public void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality quality) {
            if (mEventCallbackList != null) {
                ZegoNetworkTimeInfo zegoNetworkTimeInfo = mSDKEngine.getNetworkTimeInfo();
                mEventCallbackList.onPublisherQualityUpdate(streamID, quality, zegoNetworkTimeInfo);
            }
        }

        /**
         * Push Status ChangeCallback
         */
        @Override
        public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
            // One field for all channels, so a later state from the AUX stream overwrites an
            // earlier state from MAIN, and the reverse.
            mMyPublisherState = state;
            if (mMyPublisherState == ZegoPublisherState.PUBLISHING) {
                // The host rebuilds the mixer task each time one of its streams reaches
                // PUBLISHING, so both the MAIN and the AUX stream become available as mixer
                // inputs.
                if (mHostID == Long.parseLong(mUserInfo.userID)) {
                    // Mixed broadcasting
                    updateMixStream();
                }
            }

        }

        @Override
        public void onRecvExperimentalAPI(String content) {
            super.onRecvExperimentalAPI(content);
        }

        /**
         * The callback triggered when the speaking volume of remote streams is updated.
         */
        @Override
        public void onRemoteSoundLevelUpdate(HashMap<String, Float> soundLevels) {
            mUserVolumeMap.clear();

            for (Map.Entry<String, Float> m : soundLevels.entrySet()) {
                // The mixed stream carries everyone's audio and its per-user levels come from
                // onMixerSoundLevelUpdate, so its own level is left out here.
                if (m.getKey().endsWith("_mix")) {
                    continue;
                }
                // keep the last 5 chars
                String realStreamId = m.getKey();
                int streamIdLength = m.getKey().length();
                if (streamIdLength >= 5) {
                    realStreamId = m.getKey().substring(streamIdLength - 5, streamIdLength);
                }
                mUserVolumeMap.put(realStreamId, m.getValue());
            }
            if (mEventCallbackList != null) {
                mEventCallbackList.onUserVolumeUpdate(mUserVolumeMap);
            }
        }

        /**
         * Stream updates in the room
         */
        @Override
        public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
            // Updates that arrive with no engine, or after logoutRoom cleared mRoomID, are ignored
            // and not forwarded.
            if (mSDKEngine == null) {
                return;
            }
            if (mRoomID == null) {
                return;
            }
            // The listener gets the raw update before the local play, stop and mix handling runs.
            if (mEventCallbackList != null) {
                mEventCallbackList.onRoomStreamUpdate(roomID, updateType, streamList, extendedData);
            }
            for (ZegoStream zegoStream : streamList) {
                if (updateType == ZegoUpdateType.ADD) {
                    // The other party adds a stream
                    if (!zegoStream.streamID.contains("_")) {
                        // Remote streams are played only while this user is publishing; in other
                        // cases they are just recorded, and startPlayingExistedStreams can play
                        // them later.
                        if (mMyPublisherState != ZegoPublisherState.NO_PUBLISH) {
                            mSDKEngine.setPlayStreamBufferIntervalRange(zegoStream.streamID, 0, 30);
                            mSDKEngine.startPlayingStream(zegoStream.streamID, null);
                        }
                        // Keyed by the publishing user's numeric ID, so a second plain stream from
                        // the same user replaces the first entry.
                        mUserStreamIDMap.put(Long.parseLong(zegoStream.user.userID), zegoStream.streamID);
                    }
                } else if (updateType == ZegoUpdateType.DELETE) {
                    // The other party deletes the stream
                    if (!zegoStream.streamID.contains("_")) {
                        // Stop playback and remove it from the Wheat Position List
                        mSDKEngine.stopPlayingStream(zegoStream.streamID);
                        mUserStreamIDMap.remove(Long.parseLong(zegoStream.user.userID));
                    }
                }
            }
            // For the host, every add or delete rebuilds the mixer inputs from the updated
            // mUserStreamIDMap.
            if (mHostID == Long.parseLong(mUserInfo.userID)) {
                // Mixed broadcasting
                updateMixStream();
            }
        }
    };

    /**
     * Pre-configuration of SDK
     */
    private void preEngineConfig(Context context) {
        // Runs before createEngine in init, because the engine config is a static setting that
        // takes effect when the engine is created.
        ZegoEngineConfig engineConfig = new ZegoEngineConfig();
        // Logs go to external app storage when it is mounted and available, else to internal
        // files; when it is not mounted, logPath is left unset.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (context.getExternalFilesDir(null) != null) {
                engineConfig.logConfig.logPath = context.getExternalFilesDir(null).getAbsolutePath() +
                        File.separator + "zegologs";
            } else {
                engineConfig.logConfig.logPath = context.getFilesDir().getAbsolutePath() +
                        File.separator + "zegologs";
            }
        }
        engineConfig.advancedConfig.put("prefer_play_ultra_source", "1");
        engineConfig.advancedConfig.put("ultra_low_latency", "true");
        engineConfig.advancedConfig.put("enforce_audio_loopback_in_sync", "true");
        engineConfig.advancedConfig.put("prep_high_pass_filter", "false");
        engineConfig.advancedConfig.put("allow_verbose_print_high_frequency_content", "true");
        engineConfig.advancedConfig.put("enable_callback_verbose", "true");
        engineConfig.advancedConfig.put("publish_quality_interval", "500");
        engineConfig.advancedConfig.put("play_quality_interval", "500");
        // Applied once per engine creation; init skips this whole step when an engine already
        // exists.
        ZegoExpressEngine.setEngineConfig(engineConfig);
    }

    private void engineConfig(){
        // Runs after createEngine, since every call here needs mSDKEngine.
        mSDKEngine.startPerformanceMonitor(3000);

        mSDKEngine.enableCamera(false);
        // No video on AUX
        mSDKEngine.enableCamera(false, ZegoPublishChannel.AUX);
        // Enable mv-stream custom collection
        ZegoCustomAudioConfig customAudioConfig = new ZegoCustomAudioConfig();
        // The AUX channel takes its audio from a media player instead of the microphone; that is
        // the source of the "_mv" stream.
        customAudioConfig.sourceType = ZegoAudioSourceType.MEDIA_PLAYER;
        mSDKEngine.enableCustomAudioIO(true, customAudioConfig, ZegoPublishChannel.AUX);
        mSDKEngine.setDebugVerbose(true, ZegoLanguage.CHINESE);

        // Same audio config for the main channel and AUX
        ZegoAudioConfig audioConfig = new ZegoAudioConfig(ZegoAudioConfigPreset.HIGH_QUALITY);
        // MAIN and AUX share one config object, and updateMixStream uses the same LOW3 codec for
        // the mixed output.
        audioConfig.codecID = ZegoAudioCodecID.LOW3;
        mSDKEngine.setAudioConfig(audioConfig, ZegoPublishChannel.MAIN);
        mSDKEngine.setAudioConfig(audioConfig, ZegoPublishChannel.AUX);
    }

    /**
     * init rtc
     */
    public void init(Context context) {
        // A second init keeps the existing engine and only restarts the performance monitor, so
        // context changes are not applied.
        if (mSDKEngine != null) {
            mSDKEngine.startPerformanceMonitor(3000);
            return;
        }
        preEngineConfig(context);

        // When creating an engine object, pass in the application's appID
        ZegoEngineProfile profile = new ZegoEngineProfile();
        // delivered after registering and applying in the Zego console
        profile.appID = 0L; // placeholder
        // delivered after registering and applying in the Zego console
        profile.appSign = "YOUR_APP_SIGN";
        // similar to MUSIC, VOICECALL, etc.
        profile.scenario = ZegoScenario.GENERAL;
        // Application context
        profile.application = (Application) context.getApplicationContext();
        // Obtain the SDK engine object through the initialized configuration
        mSDKEngine = ZegoExpressEngine.createEngine(profile, mEventHandler);

        // Channel setup needs a live engine, so it has to follow createEngine.
        engineConfig();
    }

    /**
     * Init audio params
     */
    public void initAudioProcessParams() {
        // The setters also update the cached UI values, so the getters match what the engine was
        // told.
        setCaptureVolume(100);
        setLoopBackVolume(50);
        enableHeadphoneMonitor(false);

        mSDKEngine.enableAEC(true);
        mSDKEngine.enableAGC(false);
        mSDKEngine.enableANS(true);
        mSDKEngine.setAECMode(ZegoAECMode.MEDIUM);
        mSDKEngine.setANSMode(ZegoANSMode.MEDIUM);
        mSDKEngine.enableHeadphoneMonitor(false);

        mSDKEngine.setReverbPreset(ZegoReverbPreset.RECORDING_STUDIO);
    }

    /**
     * Replaces any earlier listener; only one listener receives events at a time.
     */
    public void addListener(IRTCEventCallback listener) {
        mEventCallbackList = listener;
    }

    /**
     * Login to ROOM
     */
    public void loginRoom(String roomID, final IRTCCommonCallback callback) {
        if (mSDKEngine == null) {
            return;
        }
        // Clears and then attaches mEventHandler, so this manager's handler is the one registered
        // before the login.
        mSDKEngine.setEventHandler(null);
        mSDKEngine.setEventHandler(mEventHandler);
        // The microphone starts muted
        mSDKEngine.muteMicrophone(true);
        initAudioProcessParams();
        // A login starts with a fresh budget of 3 retries; a retry from onRoomStateUpdate keeps
        // the budget left.
        mRetryTime = 3;
        if (mSDKEngine == null) {
            callback.onRTCCallback(5000001);
            return;
        }
        if (mUserInfo == null) {
            callback.onRTCCallback(5000002);
            return;
        }
        // Stream tracking starts empty for each login; onRoomStreamUpdate fills it as streams are
        // announced.
        mUserStreamIDMap.clear();
        mRoomID = roomID;
        ZegoRoomConfig roomConfig = new ZegoRoomConfig();
        // Uses the class-wide member limit, and user status notifications are turned on for the
        // room.
        roomConfig.maxMemberCount = MAX_USER_COUNT;
        roomConfig.isUserStatusNotify = true;
        mSDKEngine.loginRoom(roomID, mUserInfo,roomConfig);
        // 0 is reported as soon as the login request is sent; the connection result comes later
        // through onRoomStateUpdate.
        if (callback != null) {
            callback.onRTCCallback(0);
        }
        // Start Volume Monitoring
        mSDKEngine.startSoundLevelMonitor(500);
    }

    /**
     * Logout room
     */
    public void logoutRoom() {
        if (mSDKEngine == null) {
            return;
        }

        // Stop Network Monitoring
        stopNetworkMonitor();

        // Room state is reset only when a room was logged in, so calling this twice does no extra
        // room work.
        if (mRoomID != null) {
            mSDKEngine.logoutRoom(mRoomID);
            mRoomID = null;
            mUserStreamIDMap.clear();
            // With this flag reset, the next CONNECTED state is handled as a first login, which
            // starts publishing or playing again.
            mHasFirstLoginRoom = false;
        }
        if (mSDKEngine != null) {
            mSDKEngine.stopSoundLevelMonitor();
        }
    }

    /**
     * Uninit
     */
    public void uninit() {
        if (mSDKEngine == null) {
            return;
        }

        // Listeners are dropped first so engine callbacks during teardown reach no one.
        mEventCallbackList = null;
        mMediaPlayerEventCallback = null;
        mSDKEngine.setEventHandler(null);
        ZegoExpressEngine.destroyEngine(new IZegoDestroyCompletionCallback() {
            @Override
            public void onDestroyCompletion() {

            }
        });
        // Cleared right away without waiting for the destroy callback, so every public method that
        // checks mSDKEngine for null becomes a no-op afterwards and init can create a new engine.
        mSDKEngine = null;
    }

    /**
     * Start Network Monitoring
     */
    public void startNetworkMonitor() {
        // Uplink-only speed test at an expected bitrate of 128; results come back through
        // onNetworkSpeedTestQualityUpdate.
        ZegoNetworkSpeedTestConfig config = new ZegoNetworkSpeedTestConfig();
        config.testUplink = true;
        config.expectedUplinkBitrate = 128;
        mSDKEngine.startNetworkSpeedTest(config);
    }

    /**
     * Stop Network Monitoring
     */
    public void stopNetworkMonitor() {
        mSDKEngine.stopNetworkSpeedTest();
    }

    /**
     * Start playing the mixed stream
     */
    public void startPlayingAux() {
        // Ultra-low latency mode (play AUX mixed stream)
        mSDKEngine.setPlayStreamBufferIntervalRange(getMixStreamID(),-1,-1);
        // The mix stream is named after the host ID, so mHostID must be set before this runs; it
        // passes -1 for both buffer bounds, unlike the 0 to 30 used for single user streams.
        mSDKEngine.startPlayingStream(getMixStreamID(), null);
    }

    /**
     * Stop playing the mixed stream
     */
    public void stopPlayingAux() {
        mSDKEngine.stopPlayingStream(getMixStreamID());
    }

    /**
     * Current host ID
     */
    public long getHostID() {
        return mHostID;
    }

    public void setHost(long hostID) {
        mHostID = hostID;
    }

    /**
     * Set current user information
     */
    public void setUserID(long userID, String userName) {
        // The numeric ID is stored as a string; the host checks convert it back with
        // Long.parseLong, and it is also the MAIN stream ID.
        mUserInfo = new ZegoUser(String.valueOf(userID), userName);
    }

    /**
     * A method to start pushing audio streams (used after wheating, with a pushFlow module)
     */
    public void startPublishAudio(final IRTCCommonCallback callback) {
        // The uplink speed test is stopped before publishing on MAIN starts.
        stopNetworkMonitor();
        if (mSDKEngine == null) {
            callback.onRTCCallback(5000001);
            return;
        }
        if (mUserInfo == null) {
            callback.onRTCCallback(5000002);
            return;
        }
        // Publishing needs a room: with no mRoomID the callback gets 5000003 and nothing is
        // published.
        if (mRoomID != null) {
            // Both channels use alignment 1 with forced network time, so the MAIN voice and the
            // AUX "_mv" stream carry network time that the mixer's TRY alignment can match.
            mSDKEngine.setStreamAlignmentProperty(1, ZegoPublishChannel.MAIN);
            ZegoPublisherConfig config = new ZegoPublisherConfig();
            config.forceSynchronousNetworkTime = 1;//enforce enabling network time
            config.roomID = mRoomID;
            mSDKEngine.startPublishingStream(getMainStreamId(), config, ZegoPublishChannel.MAIN);
            if (callback != null) {
                callback.onRTCCallback(0);
            }
        } else {
            if (callback != null) {
                callback.onRTCCallback(5000003);
            }
        }
    }

    /**
     * Same checks and result codes as startPublishAudio, but it publishes the "_mv" stream on the
     * AUX channel and leaves the speed test running.
     */
    public void startPublishMV(final IRTCCommonCallback callback) {
        if (mSDKEngine == null) {
            callback.onRTCCallback(5000001);
            return;
        }
        if (mUserInfo == null) {
            callback.onRTCCallback(5000002);
            return;
        }
        if (mRoomID != null) {
            mSDKEngine.setStreamAlignmentProperty(1, ZegoPublishChannel.AUX);
            ZegoPublisherConfig config = new ZegoPublisherConfig();
            config.forceSynchronousNetworkTime = 1;//enforce enabling network time
            config.roomID = mRoomID;
            mSDKEngine.startPublishingStream(getMVStreamId(), config, ZegoPublishChannel.AUX);
            if (callback != null) {
                callback.onRTCCallback(0);
            }
        } else {
            if (callback != null) {
                callback.onRTCCallback(5000003);
            }
        }
    }

    /**
     * The method to stop pushing audio streams (stopped after leaving the Wheat)
     */
    public void stopPublishAudio(final IRTCCommonCallback callback) {
        if (mSDKEngine == null) {
            if (callback != null) {
                callback.onRTCCallback(5000001);
            }
            return;
        }
        // Uses the overload with no channel argument; the AUX "_mv" stream is stopped explicitly
        // only in restartMvStream.
        mSDKEngine.stopPublishingStream();
        if (callback != null) {
            callback.onRTCCallback(0);
        }
    }

    /**
     * @return the stream ID of publishing stream
     */
    public String getMainStreamId() {
        // A user's MAIN stream ID is the bare user ID; onRoomStreamUpdate relies on it having no
        // underscore.
        return mUserInfo.userID;
    }

    public String getMixStreamID() {
        // Example: host 1234567 gives "1234567_mix", which is both the mixer task ID and its
        // output stream.
        return mHostID + "_mix";
    }

    public String getMVStreamId() {
        String suffix = "_mv";
        // Example: user 1234567 gives "1234567_mv".
        return String.format("%s%s", mUserInfo.userID, suffix);
    }

    /**
     * The method to start pull streams after entering the room
     */
    public void startPlayingExistedStreams() {
        // Plays every tracked remote stream with the same 0 to 30 buffer range that
        // onRoomStreamUpdate uses.
        for (String streamId : mUserStreamIDMap.values()) {
            mSDKEngine.setPlayStreamBufferIntervalRange(streamId, 0, 30);
            mSDKEngine.startPlayingStream(streamId, null);
        }
    }

    /**
     * Stop existing station stream
     */
    public void stopPlayingExistedStreams() {
        for (String streamId : mUserStreamIDMap.values()) {
            mSDKEngine.stopPlayingStream(streamId);
        }
    }

    /**
     * Dynamic update mix-stream method
     */
    private void updateMixStream() {
        // The task is rebuilt in full on every call with the same ID, from the host's MAIN and AUX
        // streams plus every stream in mUserStreamIDMap at that moment.
        ZegoMixerTask mixerTask = new ZegoMixerTask(getMixStreamID());
        // Mix flow sound level push status callback
        mixerTask.enableSoundLevel(true);
        // TRY alignment works with the network-time alignment set on the published channels.
        mixerTask.setStreamAlignmentMode(ZegoStreamAlignmentMode.TRY);
        ZegoMixerAudioConfig audioConfig = new ZegoMixerAudioConfig();
        audioConfig.bitrate = 128;
        audioConfig.codecID = ZegoAudioCodecID.LOW3;
        audioConfig.channel = ZegoAudioChannel.STEREO;
        mixerTask.setAudioConfig(audioConfig);
        ArrayList<ZegoMixerInput> mixerInputList = new ArrayList<>();
        // Mix streams can only be audio streams
        Rect rect = new Rect(0, 0, 0, 0);
        // Audio-only input, so the empty rect is never used for layout; the five-digit
        // soundLevelID ties mixer levels back to the same keys used in onRemoteSoundLevelUpdate.
        ZegoMixerInput input = new ZegoMixerInput(getMainStreamId(), ZegoMixerInputContentType.AUDIO, rect);
        int streamLength = getMainStreamId().length();
        // IDs shorter than five characters keep the default soundLevelID; longer numeric IDs use
        // their last five digits, so "1234567" becomes 34567.
        if (streamLength >= 5) {
            // keep the last 5 chars
            input.soundLevelID = Integer.parseInt(getMainStreamId().substring(streamLength - 5, streamLength));
        }
        mixerInputList.add(input);

        // mv mix stream Layout
        mixerInputList.add(new ZegoMixerInput(getMVStreamId(), ZegoMixerInputContentType.AUDIO, rect));

        // 上麦需要播放的音频Flow
        for (String streamID : mUserStreamIDMap.values()) {
            // Each remote user stream is added with its own soundLevelID, built the same way as
            // the host's.
            input = new ZegoMixerInput(streamID, ZegoMixerInputContentType.AUDIO, rect);
            streamLength = streamID.length();
            if (streamLength >= 5) {
                // keep the last 5 chars
                input.soundLevelID = Integer.parseInt(streamID.substring(streamLength - 5, streamLength));
            }

            mixerInputList.add(input);
        }
        mixerTask.setInputList(mixerInputList);
        // The output is pushed under the mix stream ID, the same stream that audience members play
        // in startPlayingAux.
        ZegoMixerOutput output = new ZegoMixerOutput(getMixStreamID());
        ArrayList<ZegoMixerOutput> outputList = new ArrayList<>();
        outputList.add(output);
        mixerTask.setOutputList(outputList);
        // Finally, start the mixing flow server
        mSDKEngine.startMixerTask(mixerTask, new IZegoMixerStartCallback() {
            @Override
            public void onMixerStartResult(int errorCode, JSONObject extendedData) {
            }
        });
    }

    public int getHeadphoneMonitorVolumeNum() {
        return mHeadphoneMonitorVolumeNum;
    }

    public boolean isLoopbackSwitch() {
        return mLoopbackSwitch;
    }

    public int getCaptureVolumeNum() {
        return mCaptureVolumeNum;
    }

    /**
     * Mute or unmute the microphone
     */
    public void muteMicphone(boolean bMic) {
        mSDKEngine.muteMicrophone(bMic);
    }

    /**
     * Open/Close Headset Monitoring
     */
    public void enableHeadphoneMonitor(boolean loopbackSwitch) {
        mLoopbackSwitch = loopbackSwitch;
        mSDKEngine.enableHeadphoneMonitor(mLoopbackSwitch);
    }

    public void setLoopBackVolume(int loopBackVolume) {
        mHeadphoneMonitorVolumeNum = loopBackVolume;
        // The engine gets double the stored value, so a UI value of 50 is sent as 100.
        mSDKEngine.setHeadphoneMonitorVolume(loopBackVolume*2);
    }
    
    public void setCaptureVolume(int captureVolume) {
        mCaptureVolumeNum = captureVolume;
        mSDKEngine.setCaptureVolume(captureVolume);
    }

    /**
     * Get current network Time
     */
    public long getNetworkTime() {
        // Returns 0 when the engine has no network time info.
        ZegoNetworkTimeInfo timeInfo = mSDKEngine.getNetworkTimeInfo();
        if (timeInfo != null) {
            return timeInfo.timestamp;
        }
        return 0;
    }

    public void setVerbPresetMode(ZegoReverbPreset mode, int pos) {
        // The position is only stored for getVerbPresetPos; the engine gets only the preset.
        mVerbPresetPos = pos;
        mSDKEngine.setReverbPreset(mode);
    }

    public int getVerbPresetPos() {
        return mVerbPresetPos;
    }

    public void enableANS(boolean isOpen) {
        mSDKEngine.enableANS(isOpen);
    }

    public void enableAEC(boolean isOpen) {
        mSDKEngine.enableAEC(isOpen);
    }

    public void enableAGC(boolean isOpen) {
        mSDKEngine.enableAGC(isOpen);
    }

    public void restartMvStream() {
        // Only the host republishes; for other users this returns before touching the engine.
        if (mHostID != Long.parseLong(mUserInfo.userID)) {
            return;
        }
        // Stops and then restarts the AUX "_mv" stream with the same alignment settings as
        // startPublishMV, then rebuilds the mixer task so it takes the new stream as input.
        mSDKEngine.stopPublishingStream(ZegoPublishChannel.AUX);
        mSDKEngine.setStreamAlignmentProperty(1, ZegoPublishChannel.AUX);
        ZegoPublisherConfig config = new ZegoPublisherConfig();
        config.forceSynchronousNetworkTime = 1;//enforce enabling network time
        config.roomID = mRoomID;
        mSDKEngine.startPublishingStream(getMVStreamId(), config, ZegoPublishChannel.AUX);
        updateMixStream();
    }

}
