/*
 * Sends the KTV room session requests (login, heartbeat and logout) as static calls. Each call
 * builds a request string with APIBase.builder(), posts it through APIBase.asyncPost and hands the
 * status code to the caller's callback. Login and heartbeat also pass the parsed reply. Only the
 * heartbeat reads shared state: the current room held by the KTVRoomManager singleton.
 */
package com.example.module_music.protocol;

import com.example.module_music.model.LoginInfo;
import com.example.module_music.model.gochat.HeartbeatRespInfo;
import com.example.module_music.model.gochat.NoInfo;
import com.example.module_music.ui.ktvroom.KTVRoomManager;

import java.util.Map;

public class LoginAPI {

    public static void heartBeat(long uid, IHeartBeatCallback callback) {
        // room_id defaults to an empty string, so a heartbeat sent while KTVRoomManager holds no
        // room info still goes out with the uid alone.
        String roomId = "";
        if (KTVRoomManager.getInstance().getRoomInfo() != null) {
            roomId = KTVRoomManager.getInstance().getRoomInfo().getRoomId();
        }
        String params = APIBase.builder()
                .addParams("uid", uid)
                .addParams("room_id", roomId)
                .build();
        APIBase.asyncPost("/ktv_room/heartbeat", params, HeartbeatRespInfo.class, new IAsyncPostCallback<HeartbeatRespInfo>() {
            @Override
            public void onResponse(int code, String message, HeartbeatRespInfo data) {
                if (callback != null) {
                    callback.onHeartBeat(code, data);
                }
            }
        });
    }

    public static void login(String nickName, String avatar, ILoginCallback<LoginInfo> callback) {
        String params = APIBase.builder()
                .addParams("nick_name", nickName)
                .addParams("avatar", avatar)
                .build();
        APIBase.asyncPost("/ktv_room/login", params, LoginInfo.class, new IAsyncPostCallback<LoginInfo>() {
            @Override
            public void onResponse(int code, String message, LoginInfo data) {
                if (callback != null) {
                    callback.onLogin(code, data);
                }
            }
        });
    }

    /**
     * room_id is always sent empty whatever room the user is in. The reply is parsed as NoInfo,
     * and only its code reaches the callback.
     */
    public static void logout(Long uid, ICommonResponseCallback callback) {
        String params = APIBase.builder()
                .addParams("uid", uid)
                .addParams("room_id", "")
                .build();
        APIBase.asyncPost("/ktv_room/logout", params, NoInfo.class, new IAsyncPostCallback<NoInfo>() {
            @Override
            public void onResponse(int code, String message, NoInfo data) {
                if (callback != null) {
                    callback.onResponse(code);
                }
            }
        });
    }
}
