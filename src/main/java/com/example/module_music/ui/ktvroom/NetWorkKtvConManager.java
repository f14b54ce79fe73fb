/*
 * Watches network and heartbeat health while the user is in a KTV room, and closes the room if
 * either stays down too long. registerNetworkCallback must be called on entering the room: it
 * installs the system network listener, binds a SafetyHandler to the activity and marks the user
 * as in a room. Until then no close timer can be posted. A loss, either networkOnLost or
 * onHeartBeatDisconnect, tells the callback and posts a close-room runnable 90 seconds out. A
 * recovery cancels that runnable and asks the callback to reload the stage list. clearData undoes
 * all of this when leaving the room.
 */
package com.example.module_music.ui.ktvroom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.example.module_music.ui.ktvroom.callback.INetworkKtvCallback;
import com.example.module_music.utils.NetworkKtvCallbackImpl;
import com.example.module_music.utils.SafetyHandler;

import java.util.concurrent.atomic.AtomicBoolean;

public class NetWorkKtvConManager {
    private final static String TAG = "NetWorkConManager";
    /**
     * 90 * 1000 ms, a 90-second grace period before the room is closed.
     */
    private static final long DEFAULT_DELAY_TIME = 90 * 1000;
    private static volatile NetWorkKtvConManager mInstance;
    private INetworkKtvCallback mCallback;
    private Runnable delayRunnable = () -> {
        if (mCallback != null) {
            mCallback.networkOnLostCloseRoom();
        }
    };
    /**
     * Does the same work as delayRunnable, but as a separate object so network recovery and
     * heartbeat recovery each cancel only their own pending close.
     */
    private Runnable delayHeartBeatRunnable = () -> {
        if (mCallback != null) {
            mCallback.networkOnLostCloseRoom();
        }
    };
    private SafetyHandler safetyHandler;
    private AtomicBoolean startFirst = new AtomicBoolean(true); //标记第一次进来
    /**
     * True means no heartbeat outage is being timed; false means a close countdown is already
     * running.
     */
    private AtomicBoolean heartBeatDisconnect = new AtomicBoolean(true); //心跳标记第一次触发
    //注册网络监听用的
    private NetworkKtvCallbackImpl networkCallback;
    private ConnectivityManager connMgr;

    public static NetWorkKtvConManager getInstance() {
        if (mInstance == null) {
            synchronized (NetWorkKtvConManager.class) {
                if (mInstance == null) {
                    mInstance = new NetWorkKtvConManager();
                }
            }
        }
        return mInstance;
    }

    private void unregisterNetworkCallback() {
        //解除网络监听
        if (null != connMgr && null != networkCallback) {
            connMgr.unregisterNetworkCallback(networkCallback);
        }
    }

    public void clearData() {
        setStartFirst(true);
        // Every runnable checks mCallback, so dropping the callback also makes any close still
        // pending do nothing.
        heartBeatDisconnect.set(true);
        setCallBack(null);
        LoginInfoManager.getInstance().setInRoom(false);
        unregisterNetworkCallback();
        if (safetyHandler != null) {
            safetyHandler.onDestroy();
        }

    }

    public void networkOnAvailable(boolean available) {
        // The first availability event after a reset only clears startFirst, with no callbacks.
        // Only a later one counts as a recovery. For example: register, available (flag cleared),
        // lost (90 s close posted), available (close cancelled, stage list reloaded).
        if (available && !startFirst.get()) {
            setStartFirst(false);
            if (safetyHandler != null) {
                safetyHandler.removeCallbacks(delayRunnable);
            }
            if (mCallback != null) {
                mCallback.onStageList();
            }
        }
        if (startFirst.get()) {
            setStartFirst(false);
        }
    }

    public void networkOnLost() {
        if (mCallback != null) {
            mCallback.networkOnLost();
        }
        if (safetyHandler != null) {
            // Removing before posting makes repeated losses restart the 90-second window instead
            // of stacking several closes.
            safetyHandler.removeCallbacks(delayRunnable);
            safetyHandler.postDelayed(delayRunnable, DEFAULT_DELAY_TIME);
        }
    }

    public void onCloseRoom() {
        if (mCallback != null) {
            mCallback.networkOnLostCloseRoom();
        }
    }

    public void onHeartBeatConnect() {
        // Acts only if a disconnect was recorded, so routine successful heartbeats cost nothing.
        if (!heartBeatDisconnect.get()) {
            heartBeatDisconnect.set(true);
            if (safetyHandler != null) {
                safetyHandler.removeCallbacks(delayHeartBeatRunnable);
            }
            if (mCallback != null) {
                mCallback.onStageList();
            }
        }
    }

    public void onHeartBeatDisconnect() {
        // Only the first disconnect of an outage starts the countdown; later misses are ignored,
        // so the 90 seconds run from the first missed heartbeat.
        if (safetyHandler != null && heartBeatDisconnect.get()) {
            if (mCallback != null) {
                mCallback.networkOnLost();
            }
            heartBeatDisconnect.set(false);
            safetyHandler.removeCallbacks(delayHeartBeatRunnable);
            safetyHandler.postDelayed(delayHeartBeatRunnable, DEFAULT_DELAY_TIME);
        }
    }

    /**
     * 注册网络变化监听 进入房间
     */
    @SuppressLint("MissingPermission")
    public void registerNetworkCallback(Context context) {
        networkCallback = new NetworkKtvCallbackImpl();
        // No extra criteria are added to the request.
        NetworkRequest request = new NetworkRequest.Builder()
                .build();

        connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr != null) {
            connMgr.registerNetworkCallback(request, networkCallback);
        }
        // The context passed in must be a FragmentActivity, or this cast throws
        // ClassCastException.
        safetyHandler = SafetyHandler.with((FragmentActivity) context);
        //标记在KTV房间中，心跳回调据此决定是否处理
        LoginInfoManager.getInstance().setInRoom(true);
    }

    public void setCallBack(INetworkKtvCallback callback) {
        this.mCallback = callback;
    }

    public void setStartFirst(boolean startFirst) {
        this.startFirst.set(startFirst);
    }
}
