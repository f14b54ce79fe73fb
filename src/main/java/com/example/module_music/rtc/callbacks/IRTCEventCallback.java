package com.example.module_music.rtc.callbacks;

import com.example.module_music.model.HostSEIInfo;
import com.example.module_music.model.notify.NotifyCustomBroadcastInfo;
import com.example.module_music.model.notify.NotifyOrderListUpdateInfo;
import com.example.module_music.model.notify.NotifyPreOrderUpdateInfo;
import com.example.module_music.model.notify.NotifyRoomStateUpdateInfo;
import com.example.module_music.model.notify.NotifyUserListUpdateInfo;
import com.example.module_music.model.notify.NotifyUserStateUpdateInfo;

import im.zego.zegoexpress.constants.ZegoAudioRoute;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoNetworkSpeedTestQuality;
import im.zego.zegoexpress.entity.ZegoNetworkTimeInfo;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoStream;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Zego rtc event callback
 *
 */
public interface IRTCEventCallback {

    /**
     * User entry/exit notice
     *
     * @param notifyUserListUpdateInfo Notice content
     */
    void onUserListUpdateNotify(NotifyUserListUpdateInfo notifyUserListUpdateInfo);

    /**
     * Notice about a new song order
     *
     * @param notifyOrderListUpdateInfo Notice content
     */
    void onOrderListUpdate(NotifyOrderListUpdateInfo notifyOrderListUpdateInfo);

    /**
     * User status change notice
     *
     * @param notifyUserStateUpdateInfo Notice content
     */
    void onUserStateUpdateNotify(NotifyUserStateUpdateInfo notifyUserStateUpdateInfo);

    /**
     * Room status change notification
     *
     * @param notifyRoomStateUpdateInfo Notice content
     */
    void onRoomStateNotify(NotifyRoomStateUpdateInfo notifyRoomStateUpdateInfo);

    /**
     * Room close notification
     */
    void onRoomCloseNotify();

    /**
     * Pre-order update information notice
     *
     * @param notifyPreOrderUpdateInfo Notice content
     */
    void onPreOrderUpdateInfo(NotifyPreOrderUpdateInfo notifyPreOrderUpdateInfo);

    /**
     * Custom broadcast notification
     *
     * @param notifyCustomBroadcastInfo Notice content
     */
    void onCustomBroadCastUpdate(NotifyCustomBroadcastInfo notifyCustomBroadcastInfo);

    /**
     * Audio stream update notification callback
     *
     * @param roomID       Room ID
     * @param updateType   Streaming update type (increase/decrease)
     * @param streamList   List of streams to be updated
     * @param extendedData Extended field information
     */
    void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData);

    /**
     * Callback for Voice Route Change
     *
     * @param audioRoute audio device, see {@link ZegoAudioRoute}
     */
    void onAudioRouteChange(ZegoAudioRoute audioRoute);

    /**
     * SEI callback received from the stream
     *
     * @param streamID  Stream ID
     * @param seiInfo User-defined content, used here to indicate user listening pause status, playing progress, etc.
     */
    void onPlayerRecvSEI(String streamID, HostSEIInfo seiInfo);


    /**
     * Network speed test quality callback
     *
     * @param  zegoSpeedTest speed test quality info
     */
    void onNetworkSpeedTestQualityUpdate(ZegoNetworkSpeedTestQuality zegoSpeedTest);

    /**
     * Streaming network quality callback
     *
     * @param streamID Streaming ID
     * @param zegoPublishStatsInfo stream information
     * @param clockInfo Current UTC format timestamp related information
     */
    void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality zegoPublishStatsInfo, ZegoNetworkTimeInfo clockInfo);

    /**
     * Stream Network Quality Callback
     *
     * @param streamID Stream ID
     * @param zegoStatsInfo Streaming statistics, which include the audio/video streaming quality, network jitter
     *                      status, and other information such as frame rate and bit rate
     */
    void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality zegoStatsInfo);

    /**
     * Room reconnected
     *
     */
    void onRoomReconnected();

    /**
     * Notification of changes in the user's volume in the stream
     *
     * @param userVolume Volume values for the players in the stream, where the key is the UserID and the value is the volume value of the stream
     */
    void onUserVolumeUpdate(HashMap<String, Float> userVolume);
}
