package daemon.alive.app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.example.keeplive.keeplive.config.Config;
import com.example.keeplive.keeplive.integrate.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the keep-alive services: forwarding their events to Config.callBack and checking
 * their processes.
 */
public final class KeepAliveHelper {

    private KeepAliveHelper() {
    }

    /**
     * Tells every Config.callBack entry what happened: code 0 a screen, battery or power broadcast
     * (action and its intent), 1 the service runs, 2 the service stops.
     */
    public static void notifyCallbacks(Context context, int code, String action, Intent intent) {
        List<Callback> callbacks = Config.callBack;
        if (callbacks == null) {
            return;
        }
        for (Callback callback : new ArrayList<>(callbacks)) {
            if (code == 0) {
                callback.lockStateCallback(context, action, intent);
            } else if (code == 1) {
                callback.onRuning();
            } else if (code == 2) {
                callback.onStop();
            }
        }
    }

    /**
     * True when the process of LocalService (processName, e.g. "<package>:l") is running.
     */
    public static boolean isLocalProcessRunning(Context context, String processName) {
        return isProcessRunning(context, processName);
    }

    /**
     * True when the process of RemoteService (processName, e.g. "<package>:lockremote") is running.
     */
    public static boolean isRemoteProcessRunning(Context context, String processName) {
        return isProcessRunning(context, processName);
    }

    private static boolean isProcessRunning(Context context, String processName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (processName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }
}
