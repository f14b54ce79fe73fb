/*
 * Holds process-wide keep-alive settings and the list of registered callbacks. Most settings are
 * static fields that the services read directly, so a change made from anywhere is seen by every
 * reader in the same process. A few options (one-pixel activity, silent music, app wake-up,
 * wake-up strategy, logging) are instance fields reached through the lazily created singleton.
 * LocalService reads the static flags when it is created and again when it is destroyed, so they
 * should keep the same values for the service's whole lifetime.
 */
package com.example.keeplive.keeplive.config;

import com.example.keeplive.keeplive.integrate.Callback;

import java.util.ArrayList;
import java.util.List;

public class Config {
    /**
     * The JVM initializes this holder class only on the first getInstance call and does it exactly
     * once, so the singleton is created lazily without explicit locking.
     */
    public static class SingletonHolder {
        private static Config instance = new Config();

        private SingletonHolder() {
        }
    }

    public static Config getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 当前锁机模式
     */
    public static int runMode;

    /**
     * 广播 Action
     */
    public static final String NEW_LIFEFORM_DETECTED = "com.broadcast.set.broadcast";

    /**
     * 是否打开账号保活
     */
    public static boolean isOpenAccountAlive = false;
    public static List<String> modelList = new ArrayList<>();
    /**
     * LocalService's per-minute timer calls timeTick on every entry here; an empty list means no
     * calls.
     */
    public static List<Callback> callBack = new ArrayList<>();
    /**
     * 是否监听锁屏、电量等系统广播
     */
    public static boolean isUserLock = true;
    /**
     * 是否启动新的保活机制
     */
    public static boolean isUserNewKeepAlive = true;
    /**
     * 是否监听时间事件
     */
    public static boolean mIsOpenTimeTick = false;
    /**
     * 是否通过广播监听时间事件
     */
    public static boolean mIsOpenTimeTickRece = false;

    /**
     * JobService开启间隔
     */
    public static int JOB_TIME = 1000;
    /**
     * JobService开启后无任务多少毫秒再次唤起 5.0无效
     */
    public static int JOB_SENCODE_TIME = 20000;
    public enum WakeupStrategy {
        Activity, Normal, All
    }

    // 是否启用1px activity
    private boolean useOnePxActivity = false;

    // 是否启用无声音乐服务
    private boolean useSilenceMusic = false;
    private boolean wakeUpApps = true;
    private WakeupStrategy wakeupStrategy = WakeupStrategy.Normal;
    private boolean logEnable = true;

    public WakeupStrategy getWakeupStrategy() {
        return wakeupStrategy;
    }

    public boolean isLogEnable() {
        return logEnable;
    }

    public boolean isUseOnePxActivity() {
        return useOnePxActivity;
    }

    public boolean isUseSilenceMusic() {
        return useSilenceMusic;
    }

    public boolean isWakeUpApps() {
        return wakeUpApps;
    }

    public static void setIsOpenAccountAlive(boolean isOpenAccountAlive) {
        Config.isOpenAccountAlive = isOpenAccountAlive;
    }

    /**
     * Although this is an instance method, it writes the static field, so calling it on any
     * instance changes the setting for every reader.
     */
    public void setIsOpenTimeTick(boolean isOpenTimeTick) {
        this.mIsOpenTimeTick = isOpenTimeTick;
    }

    public void setIsOpenTimeTickRece(boolean isOpenTimeTickRece) {
        this.mIsOpenTimeTickRece = isOpenTimeTickRece;
    }


    public void setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
    }


    public void setUseOnePxActivity(boolean useOnePxActivity) {
        this.useOnePxActivity = useOnePxActivity;
    }

    public void setUseSilenceMusic(boolean useSilenceMusic) {
        this.useSilenceMusic = useSilenceMusic;
    }

    public void setWakeUpApps(boolean wakeUpApps) {
        this.wakeUpApps = wakeUpApps;
    }

    public void setWakeupStrategy(WakeupStrategy wakeupStrategy) {
        this.wakeupStrategy = wakeupStrategy;
    }
}
