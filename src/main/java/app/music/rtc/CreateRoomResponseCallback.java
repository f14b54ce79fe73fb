package app.music.rtc;

import com.example.module_music.model.notify.NotifyRoomStateUpdateInfo;
import com.example.module_music.protocol.IAsyncPostCallback;
import com.example.module_music.protocol.ICreateRoomCallback;
import com.example.module_music.protocol.RoomAPI$2;
import com.example.module_music.rtc.RTCSDKManager;

/**
 * Handles the create-room reply. Only on code 0 does it record the creator as host and log into
 * the new room.
 */
public final class CreateRoomResponseCallback implements IAsyncPostCallback {
    public final ICreateRoomCallback callback;
    @Override
    public final void onResponse(int success, String str, Object t) {
        ICreateRoomCallback callback = this.callback;
        NotifyRoomStateUpdateInfo info = (NotifyRoomStateUpdateInfo) t;
        // Any non-zero code skips host setup and login.
        if (success == 0) {
            RTCSDKManager hostManager = RTCSDKManager.getInstance();
            hostManager.setHost(info.getCreatorId());
            RTCSDKManager loginManager = RTCSDKManager.getInstance();
            String roomId = info.getRoomId();
            RoomAPI$2 loginCallback = new RoomAPI$2();
            loginManager.loginRoom(roomId, loginCallback);
        }

        // The caller is told on every outcome, after loginRoom has been called on success.
        callback.onCreateRoom(success, info);

    }

    public CreateRoomResponseCallback(ICreateRoomCallback callback) {
        this.callback = callback;
    }
}
