/*
 * Sends one heartbeat for the logged-in user by reading the uid from the login info singleton and
 * calling the heartbeat API with a callback that wraps the owning timer task.
 */
package app.music.ui.ktvroom;

import com.example.module_music.protocol.LoginAPI;
import com.example.module_music.ui.ktvroom.LoginInfoManager;
import com.example.module_music.ui.ktvroom.HeartBeatCallback;

import java.util.Objects;

public final class HeartBeatRunnable implements Runnable {
    public final LoginInfoManager.HeartBeatTimerTask task;
    @Override
    public final void run() {
        LoginInfoManager.HeartBeatTimerTask task = this.task;
        // Throws NullPointerException at once if the runnable was built without a task.
        Objects.requireNonNull(task);
        long uid = LoginInfoManager.getInstance().getLoginInfo().getUid();
        LoginAPI.heartBeat(uid, new HeartBeatCallback(task));
    }

    public HeartBeatRunnable(LoginInfoManager.HeartBeatTimerTask task) {
        this.task = task;
    }
}
