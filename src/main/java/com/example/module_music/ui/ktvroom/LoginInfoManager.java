/*
 * Keeps the login record in shared preferences and runs one heartbeat timer per login. heartBeat
 * asks LoginAPI for an interval and then schedules a HeartBeatTimerTask, which posts a
 * HeartBeatRunnable to the main looper through sMainHandler. loginUser tears down any running
 * timer before starting a heartbeat for the new uid. logoutUser stops the timer once the server
 * answers. isInRoom is a plain flag that NetWorkKtvConManager sets on entering and leaving a room.
 */
package com.example.module_music.ui.ktvroom;

import android.os.Handler;
import android.os.Looper;

import com.example.module_music.model.LoginInfo;
import com.example.module_music.model.gochat.HeartbeatRespInfo;
import com.example.module_music.protocol.ICommonResponseCallback;
import com.example.module_music.protocol.IHeartBeatCallback;
import com.example.module_music.protocol.ILoginCallback;
import com.example.module_music.protocol.LoginAPI;
import com.example.module_music.utils.SharedPreferencesUtil;

import app.music.ui.ktvroom.HeartBeatRunnable;

import java.util.Timer;
import java.util.TimerTask;

public class LoginInfoManager {
    private volatile static LoginInfoManager singleton;
    /**
     * Created in the same locked block as the singleton, so it exists once getInstance has been
     * called; it lets timer-thread ticks run their work on the main thread.
     */
    private static Handler sMainHandler;
    private Timer mHeartTimer;

    private TimerTask sHeartBeatTimerTask;
    /**
     * Heartbeat period in seconds; the server's value replaces it on each successful heartbeat
     * response.
     */
    private long heartInterval = 30;
    private boolean isInRoom = false;

    public static LoginInfoManager getInstance() {
        if (singleton == null) {
            synchronized (LoginInfoManager.class) {
                if (singleton == null) {
                    singleton = new LoginInfoManager();
                    sMainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return singleton;
    }

    public void clearLoginInfo() {
        SharedPreferencesUtil.clearLoginInfo();
    }

    public LoginInfo getLoginInfo() {
        return SharedPreferencesUtil.getLoginInfo();
    }

    public void heartBeat(final long uid) {
        // A non-null timer means a heartbeat is already set up, so calling this again does nothing
        // until loginUser or logoutUser clears the timer.
        if (mHeartTimer == null) {
            final Timer timer = mHeartTimer = new Timer();
            final TimerTask task = sHeartBeatTimerTask = new HeartBeatTimerTask();
            LoginAPI.heartBeat(uid, new IHeartBeatCallback() {
                @Override
                public void onHeartBeat(int code, HeartbeatRespInfo data) {
                    // A login or logout since this request dropped its timer for a newer one.
                    if (code == 0 && timer == mHeartTimer) {
                        heartInterval = data.getInterval();
                        // Ticks 5 seconds sooner than the server asks, for example 30 becomes 25,
                        // so the timer fires every 25000 ms after a first delay of 25000 ms; an
                        // interval of 5 or less is used unchanged.
                        if (heartInterval > 5) {
                            heartInterval = heartInterval - 5;
                        }
                        timer.schedule(task, heartInterval * 1000, heartInterval * 1000);
                    }
                }
            });
        }
    }

    public boolean isInRoom() {
        return isInRoom;
    }

    public boolean isLogin() {
        return SharedPreferencesUtil.getLoginInfo().getUid() != 0;
    }

    public void loginUser(String userName, String userId, ILoginCallback<LoginInfo> loginCallback) {
        LoginAPI.login(userName, userId, new ILoginCallback<LoginInfo>() {
            @Override
            public void onLogin(int code, LoginInfo loginInfo) {
                if (code == 0) {
                    // The old timer must be cleared first, because heartBeat does nothing while
                    // mHeartTimer is non-null.
                    if (mHeartTimer != null && sHeartBeatTimerTask != null) {
                        sHeartBeatTimerTask.cancel();
                        mHeartTimer.cancel();
                        mHeartTimer = null;
                        sHeartBeatTimerTask = null;
                    }
                    heartBeat(loginInfo.getUid());
                }

                // The caller hears every result, success or failure, and on success only after the
                // new heartbeat has been requested.
                loginCallback.onLogin(code, loginInfo);
            }
        });
    }

    public void logoutUser(ICommonResponseCallback callback) {
        // With no stored login nothing is sent, and the caller's callback is never invoked.
        if (getLoginInfo() != null) {
            LoginAPI.logout(getLoginInfo().getUid(), new ICommonResponseCallback() {
                @Override
                public void onResponse(int code) {
                    if (callback != null) {
                        callback.onResponse(code);
                    }
                    if (mHeartTimer != null) {
                        sHeartBeatTimerTask.cancel();
                        mHeartTimer.cancel();
                        mHeartTimer = null;
                        sHeartBeatTimerTask = null;
                    }
                }
            });
            // Runs as soon as the request is sent, before the server replies, so isLogin and
            // getLoginInfo already see the cleared record inside the callback.
            getInstance().clearLoginInfo();
        }
    }

    public void setInRoom(boolean inRoom) {
        isInRoom = inRoom;
    }

    public void setLoginInfo(LoginInfo user) {
        SharedPreferencesUtil.cacheLoginInfo(user);
    }

    /**
     * Runs on the Timer's background thread and hands each tick to the main thread, passing itself
     * so the runnable can reach this task.
     */
    public class HeartBeatTimerTask extends TimerTask {
        private HeartBeatTimerTask() {
        }

        @Override
        public void run() {
            sMainHandler.post(new HeartBeatRunnable(this));
        }
    }
}
