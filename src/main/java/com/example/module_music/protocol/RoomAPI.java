/*
 * Sends KTV room requests to a backend through APIBase and hands the results back to the caller's
 * callbacks. Each static method builds a parameter string with APIBase.builder(), posts it
 * asynchronously to a /ktv_room path together with the class the response should be parsed into,
 * and then passes the return code (and the parsed data, where there is any) to the callback. Most
 * methods read the room id from the KTVRoomManager singleton at call time, so that manager must
 * already hold the current room's info. Many room and song changes share the /ktv_room/set_status
 * path and differ only by the integer "type" parameter. loginRoom also logs into the RTC SDK after
 * a successful server login.
 */
package com.example.module_music.protocol;

import android.util.Log;

import com.example.module_music.model.NoInfo;
import com.example.module_music.model.OrderSongInfo;
import com.example.module_music.model.OrderedSongInfo;
import com.example.module_music.model.RoomInfo;
import com.example.module_music.model.RoomListInfo;
import com.example.module_music.model.UserInfo;
import com.example.module_music.model.UserInfoData;
import com.example.module_music.model.notify.NotifyRoomStateUpdateInfo;
import com.example.module_music.rtc.RTCSDKManager;
import com.example.module_music.rtc.callbacks.IRTCCommonCallback;
import com.example.module_music.ui.ktvroom.KTVRoomManager;

import app.music.rtc.CreateRoomResponseCallback;

/**
 * Holds no state other than the log tag; every member is static, so calls from different screens
 * share nothing here except KTVRoomManager's room info.
 */
public class RoomAPI {
    /**
     * Used only by loginRoom, to log the RTC login result.
     */
    private static final String TAG = "RoomAPI";

    /**
     * 主播关闭房间
     */
    public static void closeRoom(long uid, ICommonResponseCallback callback) {
        String url = "/ktv_room/close_room";
        // The room id is not a parameter; it comes from KTVRoomManager's current room, so this
        // closes whichever room that manager holds at the moment of the call.
        String content = APIBase.builder()
                .addParams("uid", uid)
                .addParams("room_id", KTVRoomManager.getInstance().getRoomInfo().getRoomId())
                .build();
        // NoInfo is the response type because only the return code matters here; retMessage and
        // the empty data are dropped and only retCode reaches the callback.
        APIBase.asyncPost(url, content, NoInfo.class, new IAsyncPostCallback<NoInfo>() {
            @Override
            public void onResponse(int retCode, String retMessage, NoInfo data) {
                if (callback != null) {
                    callback.onResponse(retCode);
                }
            }
        });
    }

    /**
     * 创建房间
     */
    public static void createRoom(long uid, String nickName, String avatar, String subject, String coverImg, ICreateRoomCallback callback) {
        // Unlike most methods here, this one does not read KTVRoomManager, because no room exists
        // yet; the request carries only the host's profile and the room's subject and cover.
        String url = "/ktv_room/create_room";
        String content = APIBase.builder()
                .addParams("uid", uid)
                .addParams("nick_name", nickName)
                .addParams("avatar", avatar)
                .addParams("subject", subject)
                .addParams("cover_img", coverImg)
                .build();
        // The parsed NotifyRoomStateUpdateInfo goes to CreateRoomResponseCallback, which wraps the
        // caller's ICreateRoomCallback instead of the inline anonymous adapter the other methods
        // use.
        APIBase.asyncPost(url, content, NotifyRoomStateUpdateInfo.class, new CreateRoomResponseCallback(callback));
    }

    /**
     * 获取已点、待唱列表
     */
    public static void getOrderedSongList(long uid, IGetOrderedSongListCallback callback) {
        String url = "/ktv_room/get_ordered_songs_list";
        // Identifies the list by the room held in KTVRoomManager and by the requesting uid; the
        // result comes back as one OrderedSongInfo object.
        String content = APIBase.builder()
                .addParams("room_id", KTVRoomManager.getInstance().getRoomInfo().getRoomId())
                .addParams("uid", uid)
                .build();
        APIBase.asyncPost(url, content, OrderedSongInfo.class, new IAsyncPostCallback<OrderedSongInfo>() {
            @Override
            public void onResponse(int retCode, String retMessage, OrderedSongInfo data) {
                if (callback != null) {
                    // The parsed OrderedSongInfo is passed on together with the code, so the
                    // callback should check retCode before it relies on data.
                    callback.onGetOrderedSongList(retCode, data);
                }
            }
        });
    }

    /**
     * 获取房间信息
     */
    public static void getRoomInfo(long uid, IGetRoomInfoCallback callback) {
        String url = "/ktv_room/get_room_info";
        // Refreshes the info of the room KTVRoomManager already knows about; the RoomInfo result
        // goes to the callback and is not written back into the manager here.
        String content = APIBase.builder()
                .addParams("uid", uid)
                .addParams("room_id", KTVRoomManager.getInstance().getRoomInfo().getRoomId())
                .build();
        APIBase.asyncPost(url, content, RoomInfo.class, new IAsyncPostCallback<RoomInfo>() {
            @Override
            public void onResponse(int retCode, String retMessage, RoomInfo data) {
                if (callback != null) {
                    callback.onGetRoomInfo(retCode, data);
                }
            }
        });
    }

    /**
     * 拉取房间列表
     */
    public static void getRoomList(long uid, int count, long beginTimestamp, IGetRoomListCallback callback) {
        String url = "/ktv_room/get_room_list";
        // count and beginTimestamp are sent exactly as given, with no range check, so paging
        // depends wholly on the values the caller passes.
        String content = APIBase.builder()
                .addParams("uid", uid)
                .addParams("count", count)
                .addParams("begin_timestamp", beginTimestamp)
                .build();
        APIBase.asyncPost(url, content, RoomListInfo.class, new IAsyncPostCallback<RoomListInfo>() {
            @Override
            public void onResponse(int retCode, String retMessage, RoomListInfo data) {
                if (callback != null) {
                    callback.onGetRoomList(retCode, data);
                }
            }
        });
    }

    /**
     * 获取用户信息
     *
     * @param targetUid targetUid
     * @param roomId    roomId
     * @param callback  callback
     */
    public static void getUserInfo(long targetUid, String roomId, IGetUserInfoCallback callback) {
        String url = "/ktv_room/get_user_info";
        // The target's uid goes out under the "uid" key, and the room id is an explicit argument
        // rather than read from KTVRoomManager, so this works for any room id the caller supplies.
        String content = APIBase.builder().addParams("uid", targetUid).addParams("room_id",roomId).build();
        APIBase.asyncPost(url, content, UserInfo.class, new IAsyncPostCallback<UserInfo>() {
            @Override
            public void onResponse(int i, String s, UserInfo info) {
                if (callback != null) {
                    // The parameter names i and s are retCode and retMessage under other names;
                    // only the code and the parsed UserInfo are forwarded.
                    callback.onGetUserInfo(i, info);
                }
            }
        });
    }

    /**
     * 获取台上用户列表
     */
    public static void getUserList(long uid, IGetUserListCallback callback) {
        // Asks for the attendees who are on stage in the current room; the result is parsed as
        // UserInfoData.
        String url = "/ktv_room/get_onstage_attendee_list";
        String content = APIBase.builder()
                .addParams("uid", uid)
                .addParams("room_id", KTVRoomManager.getInstance().getRoomInfo().getRoomId())
                .build();
        APIBase.asyncPost(url, content, UserInfoData.class, new IAsyncPostCallback<UserInfoData>() {
            @Override
            public void onResponse(int retCode, String retMessage, UserInfoData data) {
                if (callback != null) {
                    callback.onGetUserList(retCode, data);
                }
            }
        });
    }

    /**
     * 进入房间
     */
    public static void loginRoom(long uid, String roomId, String nickName, String avatar, ILoginRoomCallback callback) {
        String url = "/ktv_room/login_room";
        // roomId is an argument because KTVRoomManager cannot yet hold the room being entered; the
        // nick name and avatar let the server show the newcomer.
        String content = APIBase.builder()
                .addParams("uid", uid)
                .addParams("room_id", roomId)
                .addParams("nick_name", nickName)
                .addParams("avatar", avatar)
                .build();
        // Parsed as NotifyRoomStateUpdateInfo, the same type createRoom uses, so both calls report
        // room state in one shape.
        APIBase.asyncPost(url, content, NotifyRoomStateUpdateInfo.class, new IAsyncPostCallback<NotifyRoomStateUpdateInfo>() {
            @Override
            public void onResponse(int retCode, String retMessage, NotifyRoomStateUpdateInfo data) {
                // The RTC login only starts when the server accepted the request (code 0), and it
                // uses the room id from the server response rather than the roomId argument; data
                // must therefore be non-null on success.
                if (retCode == 0) {
                    RTCSDKManager.getInstance().loginRoom(data.getRoomId(), new IRTCCommonCallback() {
                        @Override
                        public void onRTCCallback(int code) {
                            // The RTC result is only logged; it is not passed to the caller, so
                            // callback.onLoginRoom reports the server result alone.
                            Log.d(TAG, "rtc login_room errorCode:" + code);
                        }
                    });
                }
                // This runs straight after the RTC login starts, without waiting for the RTC
                // callback, and unlike the other methods it has no null check, so a caller must
                // always pass a callback.
                callback.onLoginRoom(retCode, data);

            }
        });
    }

    /**
     * 点歌
     */
    public static void orderSong(long uid, String songId, String shareToken, String krcToken, IOrderSongCallback callback) {
        String url = "/ktv_room/order_song";
        // shareToken and krcToken are passed through unchanged with the song id; the server's
        // reply is parsed as OrderSongInfo.
        String content = APIBase.builder()
                .addParams("uid", uid)
                .addParams("room_id", KTVRoomManager.getInstance().getRoomInfo().getRoomId())
                .addParams("song_id", songId)
                .addParams("share_token", shareToken)
                .addParams("krc_token", krcToken)
                .build();
        APIBase.asyncPost(url, content, OrderSongInfo.class, new IAsyncPostCallback<OrderSongInfo>() {
            @Override
            public void onResponse(int retCode, String retMessage, OrderSongInfo data) {
                if (callback != null) {
                    callback.onOrderSong(retCode, data);
                }
            }
        });

    }

    /**
     * 开始唱歌 通知回复
     */
    public static void orderSongNotifyAck(long uid, String songUniId, ICommonResponseCallback callback) {
        // Acknowledges a start-singing notice for one queued song, identified by songUniId within
        // the current room.
        String url = "/ktv_room/order_song_notify_ack";
        String content = APIBase.builder()
                .addParams("uid", uid)
                .addParams("room_id", KTVRoomManager.getInstance().getRoomInfo().getRoomId())
                .addParams("song_uni_id", songUniId)
                .build();
        APIBase.asyncPost(url, content, NoInfo.class, new IAsyncPostCallback<NoInfo>() {
            @Override
            public void onResponse(int retCode, String retMessage, NoInfo data) {
                if (callback != null) {
                    callback.onResponse(retCode);
                }
            }
        });
    }

    /**
     * 退出房间
     */
    public static void quitRoom(long uid, ICommonResponseCallback callback) {
        String url = "/ktv_room/quit_room";
        // The room id is read from KTVRoomManager when the request is built, so this must be
        // called while the manager still holds the room being left.
        String content = APIBase.builder()
                .addParams("uid", uid)
                .addParams("room_id", KTVRoomManager.getInstance().getRoomInfo().getRoomId())
                .build();
        APIBase.asyncPost(url, content, NoInfo.class, new IAsyncPostCallback<NoInfo>() {
            @Override
            public void onResponse(int retCode, String retMessage, NoInfo data) {
                if (callback != null) {
                    callback.onResponse(retCode);
                }
            }
        });
    }

    /**
     * 设置公屏文本消息
     */
    public static void setBroadcastMsg(long uid, long time, int type, ICommonResponseCallback callback) {
        // The time and type fields are built into their own string first; that string then becomes
        // the value of the outer "message" parameter, so the message is nested inside the request
        // as one string value.
        String message = APIBase.builder()
                .addParams("time", time)
                .addParams("type", type)
                .build();
        String url = "/ktv_room/broadcast_message";
        String content = APIBase.builder()
                .addParams("uid", uid)
                .addParams("room_id", KTVRoomManager.getInstance().getRoomInfo().getRoomId())
                .addParams("message", message)
                .build();
        APIBase.asyncPost(url, content, NoInfo.class, new IAsyncPostCallback<NoInfo>() {
            @Override
            public void onResponse(int retCode, String retMessage, NoInfo data) {
                if (callback != null) {
                    callback.onResponse(retCode);
                }
            }
        });

    }

    /**
     * 取消点歌
     */
    public static void setCancelSong(long uid, long targetUid, String targetNickName, long songCreateTime,
                                     String songUniId, ICommonResponseCallback callback) {
        String url = "/ktv_room/set_status";
        // Cancel is type 7 on the shared set_status path; the song is named by songUniId and
        // songCreateTime, and the target user by uid and nick name.
        final int SONG_CANCEL = 7;
        String content = APIBase.builder()
                .addParams("uid", uid)
                .addParams("room_id", KTVRoomManager.getInstance().getRoomInfo().getRoomId())
                .addParams("target_uid", targetUid)
                .addParams("target_nick_name", targetNickName)
                .addParams("song_create_time", songCreateTime)
                .addParams("song_uni_id", songUniId)
                .addParams("type", SONG_CANCEL)
                .build();
        APIBase.asyncPost(url, content, NoInfo.class, new IAsyncPostCallback<NoInfo>() {
            @Override
            public void onResponse(int retCode, String retMessage, NoInfo data) {
                if (callback != null) {
                    callback.onResponse(retCode);
                }
            }
        });
    }

    /**
     * 设置用户麦克风状态
     */
    public static void setMicStatus(long uid, long targetUid, int mic, ICommonResponseCallback callback) {
        String url = "/ktv_room/set_status";
        // Type 1 changes a user's mic state; the caller's mic value is sent unchanged under "mic".
        final int MIC_STATUS = 1;
        String content = APIBase.builder()
                .addParams("uid", uid)
                .addParams("room_id", KTVRoomManager.getInstance().getRoomInfo().getRoomId())
                .addParams("target_uid", targetUid)
                .addParams("mic", mic)
                .addParams("type", MIC_STATUS)
                .build();
        APIBase.asyncPost(url, content, NoInfo.class, new IAsyncPostCallback<NoInfo>() {
            @Override
            public void onResponse(int retCode, String retMessage, NoInfo data) {
                if (callback != null) {
                    callback.onResponse(retCode);
                }
            }
        });
    }

    /**
     * 下麦
     */
    public static void setOffStage(long uid, long targetUid, ICommonResponseCallback callback) {
        String url = "/ktv_room/set_status";
        // Type 2 takes a user off stage and is always sent with onstage_state 1; setOnStage pairs
        // type 3 with onstage_state 2.
        final int MIC_OFF_STAGE = 2;
        String content = APIBase.builder()
                .addParams("uid", uid)
                .addParams("room_id", KTVRoomManager.getInstance().getRoomInfo().getRoomId())
                .addParams("target_uid", targetUid)
                .addParams("onstage_state", 1)
                .addParams("type", MIC_OFF_STAGE)
                .build();
        APIBase.asyncPost(url, content, NoInfo.class, new IAsyncPostCallback<NoInfo>() {
            @Override
            public void onResponse(int retCode, String retMessage, NoInfo data) {
                if (callback != null) {
                    callback.onResponse(retCode);
                }
            }
        });
    }

    /**
     * 上麦
     */
    public static void setOnStage(long uid, long targetUid, int micIndex, ICommonResponseCallback callback) {
        String url = "/ktv_room/set_status";
        // Besides the fixed type and onstage_state, the caller picks the seat through micIndex; no
        // range check is made on it here.
        final int MIC_ON_STAGE = 3;
        String content = APIBase.builder()
                .addParams("uid", uid)
                .addParams("room_id", KTVRoomManager.getInstance().getRoomInfo().getRoomId())
                .addParams("target_uid", targetUid)
                .addParams("onstage_state", 2)
                .addParams("mic_index", micIndex)
                .addParams("type", MIC_ON_STAGE)
                .build();
        APIBase.asyncPost(url, content, NoInfo.class, new IAsyncPostCallback<NoInfo>() {
            @Override
            public void onResponse(int retCode, String retMessage, NoInfo data) {
                if (callback != null) {
                    callback.onResponse(retCode);
                }
            }
        });
    }

    /**
     * 切歌
     */
    public static void setSkipSong(long uid, long targetUid, String targetNickName, int type, long songCreateTime,
                                   ICommonResponseCallback callback) {
        String url = "/ktv_room/set_status";
        // The caller's int parameter named type is sent under the "song_id" key, while the
        // request's own "type" is fixed at 5; for example, type = 3 gives song_id 3 and type 5.
        final int SONG_SKIP = 5;
        String content = APIBase.builder()
                .addParams("uid", uid)
                .addParams("room_id", KTVRoomManager.getInstance().getRoomInfo().getRoomId())
                .addParams("target_uid", targetUid)
                .addParams("target_nick_name", targetNickName)
                .addParams("song_create_time", songCreateTime)
                .addParams("song_id", type)
                .addParams("type", SONG_SKIP)
                .build();
        APIBase.asyncPost(url, content, NoInfo.class, new IAsyncPostCallback<NoInfo>() {
            @Override
            public void onResponse(int retCode, String retMessage, NoInfo data) {
                if (callback != null) {
                    callback.onResponse(retCode);
                }
            }
        });
    }

    /**
     * 切歌/重唱/切换音轨
     */
    public static void setSongStatus(long uid, long targetUid, String targetNickName, int songId, int type,
                                     long songCreateTime, ICommonResponseCallback callback) {
        // A general form of the song set_status calls: the caller supplies type, so this can send
        // the skip, replay or track-switch operations with the same song fields; songId is an int
        // here, but a String in setSwitchAudioTrack.
        String url = "/ktv_room/set_status";
        String content = APIBase.builder()
                .addParams("uid", uid)
                .addParams("room_id", KTVRoomManager.getInstance().getRoomInfo().getRoomId())
                .addParams("target_uid", targetUid)
                .addParams("target_nick_name", targetNickName)
                .addParams("song_create_time", songCreateTime)
                .addParams("song_id", songId)
                .addParams("type", type)
                .build();
        APIBase.asyncPost(url, content, NoInfo.class, new IAsyncPostCallback<NoInfo>() {
            @Override
            public void onResponse(int retCode, String retMessage, NoInfo data) {
                if (callback != null) {
                    callback.onResponse(retCode);
                }
            }
        });
    }

    /**
     * 设置上下麦状态
     */
    public static void setStageStatus(long uid, long targetUid, int onStageState, int micIndex, int type, ICommonResponseCallback callback) {
        // A general form of setOffStage and setOnStage: the caller gives onstage_state, mic_index
        // and type, so the constants that those two methods fix must be passed correctly by hand.
        String url = "/ktv_room/set_status";
        String content = APIBase.builder()
                .addParams("uid", uid)
                .addParams("room_id", KTVRoomManager.getInstance().getRoomInfo().getRoomId())
                .addParams("target_uid", targetUid)
                .addParams("onstage_state", onStageState)
                .addParams("mic_index", micIndex)
                .addParams("type", type)
                .build();
        APIBase.asyncPost(url, content, NoInfo.class, new IAsyncPostCallback<NoInfo>() {
            @Override
            public void onResponse(int retCode, String retMessage, NoInfo data) {
                if (callback != null) {
                    callback.onResponse(retCode);
                }
            }
        });
    }

    /**
     * 切换音轨
     */
    public static void setSwitchAudioTrack(long uid, long targetUid, String targetNickName, boolean originPlay,
                                           String songId, long songCreateTime, ICommonResponseCallback callback) {
        String url = "/ktv_room/set_status";
        // Type 4 on set_status switches the song's audio track; which track is chosen is carried
        // by origin_play.
        final int SONG_SWITCH_AUDIO_TRACK = 4;
        // The boolean is sent as 0 or 1: originPlay true gives origin_play 1, and false leaves it
        // at 0.
        int origin = 0;
        if (originPlay) {
            origin = 1;
        }
        String content = APIBase.builder()
                .addParams("uid", uid)
                .addParams("room_id", KTVRoomManager.getInstance().getRoomInfo().getRoomId())
                .addParams("target_uid", targetUid)
                .addParams("origin_play", origin)
                .addParams("target_nick_name", targetNickName)
                .addParams("song_create_time", songCreateTime)
                .addParams("song_id", songId)
                .addParams("type", SONG_SWITCH_AUDIO_TRACK)
                .build();
        APIBase.asyncPost(url, content, NoInfo.class, new IAsyncPostCallback<NoInfo>() {
            @Override
            public void onResponse(int retCode, String retMessage, NoInfo data) {
                if (callback != null) {
                    callback.onResponse(retCode);
                }
            }
        });
    }

    /**
     * 置顶
     */
    public static void setTopSong(long uid, long targetUid, String targetNickName, long songCreateTime,
                                  String songUniId, ICommonResponseCallback callback) {
        String url = "/ktv_room/set_status";
        // Type 8 moves one queued song to the top, named by songUniId and songCreateTime in the
        // same way as setCancelSong.
        final int SONG_TOP = 8;
        String content = APIBase.builder()
                .addParams("uid", uid)
                .addParams("room_id", KTVRoomManager.getInstance().getRoomInfo().getRoomId())
                .addParams("target_uid", targetUid)
                .addParams("target_nick_name", targetNickName)
                .addParams("song_create_time", songCreateTime)
                .addParams("song_uni_id", songUniId)
                .addParams("type", SONG_TOP)
                .build();
        APIBase.asyncPost(url, content, NoInfo.class, new IAsyncPostCallback<NoInfo>() {
            @Override
            public void onResponse(int retCode, String retMessage, NoInfo data) {
                if (callback != null) {
                    callback.onResponse(retCode);
                }
            }
        });
    }

    /**
     * 上报下载完成
     */
    public static void songDownloadReport(long uid, String songUniId, ICommonResponseCallback callback) {
        // Tells the server that the song named by songUniId has finished downloading in the
        // current room; only the return code comes back.
        String url = "/ktv_room/song_download_report";
        String content = APIBase.builder()
                .addParams("uid", uid)
                .addParams("room_id", KTVRoomManager.getInstance().getRoomInfo().getRoomId())
                .addParams("song_uni_id", songUniId)
                .build();
        APIBase.asyncPost(url, content, NoInfo.class, new IAsyncPostCallback<NoInfo>() {
            @Override
            public void onResponse(int retCode, String retMessage, NoInfo data) {
                if (callback != null) {
                    callback.onResponse(retCode);
                }
            }
        });
    }
}
