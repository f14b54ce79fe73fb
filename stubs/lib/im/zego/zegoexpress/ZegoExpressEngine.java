// Stand-in for the ZEGO Express SDK (not served): the engine.
// No audio is captured, sent or played. Room login, publishing, playing, mixing and the network test keep
// their state here and answer through IZegoEventHandler on the main thread as the real service does:
// loginRoom -> onRoomStateUpdate CONNECTING, CONNECTED (a second room while in one -> DISCONNECTED 1002001);
// startPublishingStream -> onPublisherStateUpdate PUBLISH_REQUESTING, PUBLISHING, then onPublisherQualityUpdate;
// startPlayingStream -> onPlayerStateUpdate PLAY_REQUESTING (no other client's streams reach this process);
// startNetworkSpeedTest -> onNetworkSpeedTestQualityUpdate every 3 s.
// Network quality is measured by timing requests to the stand-in service (ZegoServiceLink "/ping").
// While in a room the engine asks the service for the room's messages ("/room/messages?room_id=&user_id=&after=",
// answer {"messages":[{"seq","type":"broadcast"|"command","message","from_user_id","from_user_name","send_time"}]})
// and hands them to onIMRecvBroadcastMessage / onIMRecvCustomCommand.
package im.zego.zegoexpress;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoMixerStartCallback;
import im.zego.zegoexpress.constants.ZegoAECMode;
import im.zego.zegoexpress.constants.ZegoANSMode;
import im.zego.zegoexpress.constants.ZegoLanguage;
import im.zego.zegoexpress.constants.ZegoNetworkSpeedTestType;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoReverbPreset;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoCustomAudioConfig;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoMixerTask;
import im.zego.zegoexpress.entity.ZegoNetworkSpeedTestConfig;
import im.zego.zegoexpress.entity.ZegoNetworkSpeedTestQuality;
import im.zego.zegoexpress.entity.ZegoNetworkTimeInfo;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublisherConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.internal.ZegoServiceLink;

/**
 * One engine per process holds the room, the published channels, the played stream IDs and the
 * timers. Unlike the SDK, no media flows and nothing reaches another client, so the settings
 * methods with empty bodies change nothing here, while the SDK applies them to capture, audio
 * processing or playback.
 */
public class ZegoExpressEngine {

    /** Error of a login while the user is already in another room (the SDK's room-count limit). */
    private static final int ROOM_COUNT_EXCEED = 1002001;
    private static final long SPEED_TEST_INTERVAL = 3000;
    private static final long MESSAGE_POLL_INTERVAL = 1000;

    private static volatile ZegoExpressEngine sEngine;
    private static ZegoEngineConfig sEngineConfig = new ZegoEngineConfig();

    private final ZegoEngineProfile mProfile;
    private volatile IZegoEventHandler mHandler;

    private String mRoomID;
    private ZegoUser mUser;
    private final Map<ZegoPublishChannel, String> mPublished = new EnumMap<>(ZegoPublishChannel.class);
    private final Set<String> mPlaying = new HashSet<>();
    private volatile boolean mMicMuted;
    private boolean mSpeedTesting;
    private int mSoundLevelInterval;
    private long mLastMessageSeq;
    private final Probe mProbe = new Probe();

    private ZegoExpressEngine(ZegoEngineProfile profile, IZegoEventHandler handler) {
        mProfile = profile;
        mHandler = handler;
    }

    public static ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler eventHandler) {
        if (sEngine == null) {
            sEngine = new ZegoExpressEngine(profile, eventHandler);
        }
        return sEngine;
    }

    public static ZegoExpressEngine getEngine() {
        return sEngine;
    }

    public static void destroyEngine(IZegoDestroyCompletionCallback callback) {
        ZegoExpressEngine engine = sEngine;
        sEngine = null;
        if (engine != null) {
            engine.mHandler = null;
            engine.leaveRoom();
        }
        if (callback != null) {
            ZegoServiceLink.post(callback::onDestroyCompletion);
        }
    }

    /** Takes effect for the next engine created. */
    public static void setEngineConfig(ZegoEngineConfig config) {
        sEngineConfig = config != null ? config : new ZegoEngineConfig();
    }

    public void setEventHandler(IZegoEventHandler eventHandler) {
        mHandler = eventHandler;
    }

    // ---- room

    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config) {
        ZegoServiceLink.onMain(() -> {
            if (mRoomID != null && !mRoomID.equals(roomID)) {
                event(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.DISCONNECTED, ROOM_COUNT_EXCEED, new JSONObject()));
                return;
            }
            boolean fresh = mRoomID == null;
            mRoomID = roomID;
            mUser = user;
            if (fresh) {
                mLastMessageSeq = 0;
                event(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTING, 0, new JSONObject()));
                ZegoServiceLink.postDelayed(mPollMessages, MESSAGE_POLL_INTERVAL);
            }
            event(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTED, 0, new JSONObject()));
        });
    }

    public void logoutRoom(String roomID) {
        ZegoServiceLink.onMain(() -> {
            if (mRoomID == null || !mRoomID.equals(roomID)) {
                return;
            }
            leaveRoom();
            event(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.DISCONNECTED, 0, new JSONObject()));
        });
    }

    /** Leaving a room ends its streams and tasks. */
    private void leaveRoom() {
        ZegoServiceLink.onMain(() -> {
            mRoomID = null;
            mPublished.clear();
            mPlaying.clear();
            mSpeedTesting = false;
            mSoundLevelInterval = 0;
            ZegoServiceLink.cancel(mPollMessages);
            ZegoServiceLink.cancel(mPublishQuality);
            ZegoServiceLink.cancel(mSpeedTest);
            ZegoServiceLink.cancel(mSoundLevel);
        });
    }

    // ---- publishing

    public void startPublishingStream(String streamID, ZegoPublisherConfig config, ZegoPublishChannel channel) {
        ZegoServiceLink.onMain(() -> {
            String room = config != null && config.roomID != null ? config.roomID : mRoomID;
            if (mRoomID == null || !mRoomID.equals(room)) {
                event(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, ZegoServiceLink.STAND_IN_ERROR, new JSONObject()));
                return;
            }
            mPublished.put(channel, streamID);
            event(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISH_REQUESTING, 0, new JSONObject()));
            event(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISHING, 0, new JSONObject()));
            ZegoServiceLink.cancel(mPublishQuality);
            ZegoServiceLink.postDelayed(mPublishQuality, advancedInterval("publish_quality_interval", 3000));
        });
    }

    public void stopPublishingStream() {
        stopPublishingStream(ZegoPublishChannel.MAIN);
    }

    public void stopPublishingStream(ZegoPublishChannel channel) {
        ZegoServiceLink.onMain(() -> {
            String streamID = mPublished.remove(channel);
            if (streamID != null) {
                event(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, 0, new JSONObject()));
            }
        });
    }

    /**
     * The SDK uses this property to align streams by timestamp when they are mixed; this stub
     * ignores both arguments.
     */
    public void setStreamAlignmentProperty(int alignment, ZegoPublishChannel channel) {
    }

    /** SEI travels inside the published stream; no other client in this process receives it. */
    public void sendSEI(byte[] data) {
    }

    /**
     * The SDK starts the mix on its servers; this stub mixes nothing, only checks that the task
     * has at least one output, and answers with an empty JSON object.
     */
    public void startMixerTask(ZegoMixerTask task, IZegoMixerStartCallback callback) {
        int errorCode = task != null && task.outputList != null && !task.outputList.isEmpty() ? 0 : ZegoServiceLink.STAND_IN_ERROR;
        if (callback != null) {
            ZegoServiceLink.post(() -> callback.onMixerStartResult(errorCode, new JSONObject()));
        }
    }

    // ---- playing

    public void setPlayStreamBufferIntervalRange(String streamID, int minBufferInterval, int maxBufferInterval) {
    }

    /** The stream is requested; only streams of other clients could reach PLAYING, and none reach this process. */
    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
        ZegoServiceLink.onMain(() -> {
            if (mRoomID == null) {
                event(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY, ZegoServiceLink.STAND_IN_ERROR, new JSONObject()));
                return;
            }
            if (mPlaying.add(streamID)) {
                event(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAY_REQUESTING, 0, new JSONObject()));
            }
        });
    }

    public void stopPlayingStream(String streamID) {
        ZegoServiceLink.onMain(() -> {
            if (mPlaying.remove(streamID)) {
                event(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY, 0, new JSONObject()));
            }
        });
    }

    // ---- devices and audio processing (no audio path here: the settings are only kept)

    public void muteMicrophone(boolean mute) {
        mMicMuted = mute;
    }

    public boolean isMicrophoneMuted() {
        return mMicMuted;
    }

    /**
     * The SDK turns the camera on or off; this stub ignores the call and captures nothing.
     */
    public void enableCamera(boolean enable) {
    }

    public void enableCamera(boolean enable, ZegoPublishChannel channel) {
    }

    public void enableCustomAudioIO(boolean enable, ZegoCustomAudioConfig config, ZegoPublishChannel channel) {
    }

    /**
     * The SDK prints extra debug logs in the given language; this stub ignores both arguments.
     */
    public void setDebugVerbose(boolean enable, ZegoLanguage language) {
    }

    public void setAudioConfig(ZegoAudioConfig config, ZegoPublishChannel channel) {
    }

    /**
     * The SDK turns these processing steps (echo cancellation, gain control, noise suppression)
     * and their modes on captured audio on or off; in this stub these methods and the capture
     * volume do nothing.
     */
    public void enableAEC(boolean enable) {
    }

    public void enableAGC(boolean enable) {
    }

    public void enableANS(boolean enable) {
    }

    public void setAECMode(ZegoAECMode mode) {
    }

    public void setANSMode(ZegoANSMode mode) {
    }

    /**
     * The SDK plays the captured sound back into the headphones at the given volume; this stub
     * ignores both calls.
     */
    public void enableHeadphoneMonitor(boolean enable) {
    }

    public void setHeadphoneMonitorVolume(int volume) {
    }

    public void setCaptureVolume(int volume) {
    }

    /**
     * The SDK applies the reverb to the captured voice; this stub ignores the preset.
     */
    public void setReverbPreset(ZegoReverbPreset preset) {
    }

    /**
     * The SDK then reports onPerformanceStatusUpdate at this interval; this stub starts nothing
     * and never sends that event.
     */
    public void startPerformanceMonitor(int millisecond) {
    }

    /** The captured level is reported while the main stream is published; nothing is captured, so it is 0. */
    public void startSoundLevelMonitor(int millisecond) {
        ZegoServiceLink.onMain(() -> {
            mSoundLevelInterval = Math.max(100, millisecond);
            ZegoServiceLink.cancel(mSoundLevel);
            ZegoServiceLink.postDelayed(mSoundLevel, mSoundLevelInterval);
        });
    }

    public void stopSoundLevelMonitor() {
        ZegoServiceLink.onMain(() -> {
            mSoundLevelInterval = 0;
            ZegoServiceLink.cancel(mSoundLevel);
        });
    }

    // ---- network

    public void startNetworkSpeedTest(ZegoNetworkSpeedTestConfig config) {
        ZegoServiceLink.onMain(() -> {
            mSpeedTesting = true;
            ZegoServiceLink.cancel(mSpeedTest);
            ZegoServiceLink.postDelayed(mSpeedTest, SPEED_TEST_INTERVAL);
        });
    }

    public void stopNetworkSpeedTest() {
        ZegoServiceLink.onMain(() -> {
            mSpeedTesting = false;
            ZegoServiceLink.cancel(mSpeedTest);
        });
    }

    /** The stand-in's network time is this device's clock. */
    public ZegoNetworkTimeInfo getNetworkTimeInfo() {
        ZegoNetworkTimeInfo info = new ZegoNetworkTimeInfo();
        info.timestamp = System.currentTimeMillis();
        info.maxDeviation = 0;
        return info;
    }

    // ---- modules

    public ZegoMediaPlayer createMediaPlayer() {
        return new ZegoMediaPlayer();
    }

    public void destroyMediaPlayer(ZegoMediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            mediaPlayer.setEventHandler(null);
            mediaPlayer.stop();
        }
    }

    public ZegoCopyrightedMusic createCopyrightedMusic() {
        return new ZegoCopyrightedMusic();
    }

    public void destroyCopyrightedMusic(ZegoCopyrightedMusic copyrightedMusic) {
        if (copyrightedMusic != null) {
            copyrightedMusic.setEventHandler(null);
        }
    }

    // ---- periodic work (main thread)

    private final Runnable mSpeedTest = new Runnable() {
        @Override
        public void run() {
            if (!mSpeedTesting) {
                return;
            }
            mProbe.measure(() -> {
                if (!mSpeedTesting) {
                    return;
                }
                if (mProbe.lastOk) {
                    ZegoNetworkSpeedTestQuality quality = new ZegoNetworkSpeedTestQuality();
                    quality.rtt = mProbe.lastRtt;
                    quality.packetLostRate = mProbe.lostRate();
                    event(h -> h.onNetworkSpeedTestQualityUpdate(quality, ZegoNetworkSpeedTestType.UPLINK));
                } else {
                    event(h -> h.onNetworkSpeedTestError(ZegoServiceLink.STAND_IN_ERROR, ZegoNetworkSpeedTestType.UPLINK));
                }
                ZegoServiceLink.postDelayed(mSpeedTest, SPEED_TEST_INTERVAL);
            });
        }
    };

    private final Runnable mPublishQuality = new Runnable() {
        @Override
        public void run() {
            if (mPublished.isEmpty()) {
                return;
            }
            mProbe.measure(() -> {
                ZegoPublishStreamQuality quality = new ZegoPublishStreamQuality();
                quality.rtt = mProbe.lastRtt;
                quality.packetLostRate = mProbe.lostRate();
                for (String streamID : new ArrayList<>(mPublished.values())) {
                    event(h -> h.onPublisherQualityUpdate(streamID, quality));
                }
                if (!mPublished.isEmpty()) {
                    ZegoServiceLink.postDelayed(mPublishQuality, advancedInterval("publish_quality_interval", 3000));
                }
            });
        }
    };

    private final Runnable mSoundLevel = new Runnable() {
        @Override
        public void run() {
            if (mSoundLevelInterval <= 0) {
                return;
            }
            if (mPublished.containsKey(ZegoPublishChannel.MAIN)) {
                event(h -> h.onCapturedSoundLevelUpdate(0f));
            }
            ZegoServiceLink.postDelayed(this, mSoundLevelInterval);
        }
    };

    private final Runnable mPollMessages = new Runnable() {
        @Override
        public void run() {
            String roomID = mRoomID;
            ZegoUser user = mUser;
            if (roomID == null) {
                return;
            }
            long after = mLastMessageSeq;
            ZegoServiceLink.async(() -> {
                JSONArray messages = null;
                try {
                    Map<String, String> query = new LinkedHashMap<>();
                    query.put("room_id", roomID);
                    query.put("user_id", user == null ? "" : user.userID);
                    query.put("after", String.valueOf(after));
                    messages = new JSONObject(ZegoServiceLink.get("/room/messages", query)).optJSONArray("messages");
                } catch (Exception ignored) {
                    // asked again on the next round
                }
                JSONArray received = messages;
                ZegoServiceLink.post(() -> {
                    if (!roomID.equals(mRoomID)) {
                        return;
                    }
                    deliver(roomID, received);
                    ZegoServiceLink.postDelayed(mPollMessages, MESSAGE_POLL_INTERVAL);
                });
            });
        }
    };

    private void deliver(String roomID, JSONArray messages) {
        if (messages == null) {
            return;
        }
        ArrayList<ZegoBroadcastMessageInfo> broadcasts = new ArrayList<>();
        for (int i = 0; i < messages.length(); i++) {
            JSONObject item = messages.optJSONObject(i);
            if (item == null || item.optLong("seq") <= mLastMessageSeq) {
                continue;
            }
            mLastMessageSeq = item.optLong("seq");
            ZegoUser from = new ZegoUser(item.optString("from_user_id"), item.optString("from_user_name"));
            if ("command".equals(item.optString("type"))) {
                String command = item.optString("message");
                event(h -> h.onIMRecvCustomCommand(roomID, from, command));
            } else {
                ZegoBroadcastMessageInfo info = new ZegoBroadcastMessageInfo();
                info.message = item.optString("message");
                info.messageID = mLastMessageSeq;
                info.sendTime = item.optLong("send_time");
                info.fromUser = from;
                broadcasts.add(info);
            }
        }
        if (!broadcasts.isEmpty()) {
            event(h -> h.onIMRecvBroadcastMessage(roomID, broadcasts));
        }
    }

    private long advancedInterval(String key, long fallback) {
        try {
            return Math.max(100, Long.parseLong(sEngineConfig.advancedConfig.get(key)));
        } catch (Exception e) {
            return fallback;
        }
    }

    private interface Event {
        void send(IZegoEventHandler handler);
    }

    /** Hands an event to the handler set at the time it is delivered, on the main thread. */
    private void event(Event event) {
        ZegoServiceLink.post(() -> {
            IZegoEventHandler handler = mHandler;
            if (handler != null) {
                event.send(handler);
            }
        });
    }

    /** Times requests to the stand-in service: at most one a second, the last ten kept for the lost share. */
    private static final class Probe {
        private final LinkedList<Boolean> mResults = new LinkedList<>();
        private final ArrayList<Runnable> mWaiting = new ArrayList<>();
        private long mMeasuredAt = -1;
        int lastRtt;
        boolean lastOk;

        /** Runs then (on the main thread) once a measurement not older than a second is known. */
        void measure(Runnable then) {
            if (!mWaiting.isEmpty()) {
                mWaiting.add(then);
                return;
            }
            long now = SystemClock.uptimeMillis();
            if (mMeasuredAt >= 0 && now - mMeasuredAt < 1000) {
                then.run();
                return;
            }
            mWaiting.add(then);
            ZegoServiceLink.async(() -> {
                long start = System.nanoTime();
                boolean ok;
                try {
                    ZegoServiceLink.get("/ping", new LinkedHashMap<>());
                    ok = true;
                } catch (Exception e) {
                    ok = false;
                }
                int rtt = (int) ((System.nanoTime() - start) / 1000000L);
                boolean result = ok;
                ZegoServiceLink.post(() -> {
                    mMeasuredAt = SystemClock.uptimeMillis();
                    lastOk = result;
                    if (result) {
                        lastRtt = rtt;
                    }
                    mResults.add(result);
                    while (mResults.size() > 10) {
                        mResults.removeFirst();
                    }
                    ArrayList<Runnable> waiting = new ArrayList<>(mWaiting);
                    mWaiting.clear();
                    for (Runnable runnable : waiting) {
                        runnable.run();
                    }
                });
            });
        }

        double lostRate() {
            if (mResults.isEmpty()) {
                return 0;
            }
            int lost = 0;
            for (Boolean ok : mResults) {
                if (!ok) {
                    lost++;
                }
            }
            return (double) lost / mResults.size();
        }
    }
}
