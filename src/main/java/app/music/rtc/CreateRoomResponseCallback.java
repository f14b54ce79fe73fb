/*
 * Handles the create-room response. When the status code is 0, it records the room's creator as
 * host in the RTC manager and starts logging into the room. Whatever the status, it then passes
 * the status and room info on to the wrapped callback.
 */
package app.music.rtc;

import android.util.Log;

import com.example.module_music.model.notify.NotifyRoomStateUpdateInfo;
import com.example.module_music.protocol.IAsyncPostCallback;
import com.example.module_music.protocol.ICreateRoomCallback;
import com.example.module_music.rtc.RTCSDKManager;
import com.example.module_music.rtc.callbacks.IRTCCommonCallback;

public final class CreateRoomResponseCallback implements IAsyncPostCallback {
    public final ICreateRoomCallback callback;
    @Override
    public final void onResponse(int success, String str, Object t) {
        ICreateRoomCallback callback = this.callback;
        NotifyRoomStateUpdateInfo info = (NotifyRoomStateUpdateInfo) t;
        if (success == 0) {
            RTCSDKManager hostManager = RTCSDKManager.getInstance();
            hostManager.setHost(info.getCreatorId());
            RTCSDKManager loginManager = RTCSDKManager.getInstance();
            String roomId = info.getRoomId();
            // The login result is only logged with its error code; it never changes what the
            // wrapped callback receives.
            IRTCCommonCallback loginCallback = errorCode -> Log.d("RoomAPI", "rtc login_room errorCode:" + errorCode);
            loginManager.loginRoom(roomId, loginCallback);
        }

        callback.onCreateRoom(success, info);

    }

    public CreateRoomResponseCallback(ICreateRoomCallback callback) {
        this.callback = callback;
    }
}
