/*
 * Runs as a sticky started service that keeps companion work alive and passes system events to the
 * registered callbacks. onCreate registers the service with KeepAliveManager. When the old
 * mechanism is selected, it goes foreground and binds RemoteService. It also listens for screen,
 * battery and power broadcasts, starts InnerService below API 25, emits a once-a-minute time tick
 * and launches a KeepAliveRunnable thread. Callbacks receive code 1 on creation, 2 on destruction
 * and 0 for each broadcast. onDestroy undoes the registrations, guarded by the same Config flags.
 */
package com.example.keeplive.keeplive.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.aidl.KeepAliveInterface;

import app.keeplive.service.KeepAliveRunnable;

import com.example.keeplive.keeplive.config.Config;
import com.example.keeplive.keeplive.integrate.Callback;
import com.belrotix.music.R;

import daemon.alive.app.util.KeepAliveHelper;

import foreground.base.alive.app.receiver.TimeTickReceiver;
import foreground.base.alive.app.service.InnerService;

import guard.base.alive.app.manager.KeepAliveManager;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 本地服务
 */
public class LocalService extends Service {
    public static final int serviceId = 0;
    /**
     * Created in onCreate and returned from onBind, so it is null until the service has been
     * created.
     */
    public KeepAliveBinder binder;
    /**
     * Set true just before the worker thread starts and false in onDestroy; volatile makes the
     * write visible to other threads.
     */
    public volatile boolean running = true;
    public ScreenReceiver screenReceiver;
    public TimeTickReceiver timeTickReceiver;
    public Timer timer = null;
    /**
     * Runs on the Timer's own thread, not the main thread, and gives each callback a fresh Date. A
     * TimerTask can be scheduled only once, which holds because onCreate runs once per service
     * instance.
     */
    public TimerTask timeTickTask = new TimerTask() {
        @Override
        public void run() {
            List<Callback> callBack = Config.callBack;
            if (callBack != null && callBack.size() > 0) {
                for (Callback callback : Config.callBack) {
                    Date d = new Date();
                    callback.timeTick(getApplication(), d);
                }
            }
        }
    };

    /**
     * The system recreates the service after a kill, passing a null intent; the intent is not read
     * here.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 直接被kill会自启
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {


        int apiLevel = Build.VERSION.SDK_INT;
        super.onCreate();
        if (binder == null) {
            binder = new KeepAliveBinder();
        }
        // If registration throws, the manager is initialized with the application and registration
        // is tried once more; a second failure is ignored.
        try {
            KeepAliveManager.getInstance().register(this);
        } catch (Exception e) {
            try {
                KeepAliveManager.init(getApplication());
                KeepAliveManager.getInstance().register(this);
            } catch (Exception ex) {
                // ignore
            }
        }
        // The service goes foreground only under the old mechanism on API 26+, using a channel
        // with lights, vibration and sound turned off and notification id 9222.
        if (!Config.isUserNewKeepAlive) {
            if (apiLevel >= 26) {
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                Notification.Builder builder = new Notification.Builder(LocalService.this);
                String channelId = "key_dug_notification";
                NotificationChannel channel = new NotificationChannel(channelId, "d", NotificationManager.IMPORTANCE_HIGH);
                // 自定义color和闪灯
                channel.setLightColor(getColor(R.color.color_FFB000));
                // 自定义是否需要闪灯
                channel.enableLights(false);
                // 自定义是否需要振动
                channel.enableVibration(false);
                channel.setSound(null, null);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                // Creating a channel whose id already exists does not change its settings, so the
                // values above apply only the first time.
                manager.createNotificationChannel(channel);
                builder.setChannelId(channelId);
                startForeground(9222, builder.build());
            }
        }
        boolean onceNew = Config.isUserNewKeepAlive;
        Config.runMode = 1;
        // Screen and battery broadcasts reach only receivers registered at runtime. Because
        // BATTERY_CHANGED is sticky, registering delivers the current battery state at once, so
        // callbacks get one event straight away.
        if (Config.isUserLock) {
            if (screenReceiver == null) {
                screenReceiver = new ScreenReceiver();
            }
            IntentFilter screenFilter = new IntentFilter();
            screenFilter.addAction(Intent.ACTION_SCREEN_ON);
            screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
            screenFilter.addAction(Intent.ACTION_USER_PRESENT);
            screenFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            screenFilter.addAction(Intent.ACTION_BATTERY_LOW);
            screenFilter.addAction(Intent.ACTION_BATTERY_OKAY);
            screenFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
            screenFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
            registerReceiver((BroadcastReceiver) screenReceiver, screenFilter);
        }
        /*
         * 绑定远程Service互相保护
         */
        try {
            if (!Config.isUserNewKeepAlive) {
                // BIND_ABOVE_CLIENT ranks RemoteService as more important than this service. The
                // same flag check in onDestroy keeps it from unbinding a connection that was never
                // bound.
                bindService(new Intent(this, RemoteService.class), serviceConnection, Context.BIND_ABOVE_CLIENT);
            }
        } catch (Exception e) {
            // ignore
        }
        // API 25 以下
        if (apiLevel < 25) {
            try {
                startService(new Intent(this, InnerService.class));
            } catch (Exception e) {
                // ignore
            }
        }
        if (Config.callBack != null) {
            // Code 1 marks creation; onDestroy sends 2 and ScreenReceiver sends 0.
            KeepAliveHelper.notifyCallbacks(this, 1, "", null);
        }
        if (Config.mIsOpenTimeTick) {
            if (timer == null) {
                timer = new Timer();
            }
            // 转换成毫秒
            int second = Calendar.getInstance().get(Calendar.SECOND);
            // The first tick is aligned to the next whole minute. For example, at second 45 the
            // delay is 15 s and ticks then come every 60000 ms; at second 0 the first tick fires
            // immediately. Milliseconds are ignored, so the alignment is to within one second.
            if (second != 0) {
                second = 60 - second;
            }
            timer.schedule(timeTickTask, second * 1000, 60 * 1000);
        } else if (Config.mIsOpenTimeTickRece) {
            try {
                timeTickReceiver = new TimeTickReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_TIME_TICK);
                registerReceiver(timeTickReceiver, filter);
            } catch (Exception e) {

            }
        }
        // running is set before the worker thread starts so that it sees true.
        running = true;
        new Thread(new KeepAliveRunnable(this)).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        if (Config.callBack != null) {
            KeepAliveHelper.notifyCallbacks(this, 2, "", null);
        }
        boolean onceNew = Config.isUserNewKeepAlive;
        // All cleanup shares a single try, so one exception skips every later step, including
        // cancelling the timer.
        try {
            if (!Config.isUserNewKeepAlive) {
                if (serviceConnection != null) {
                    unbindService(serviceConnection);
                }
            }
            if (Config.isUserLock) {
                if (screenReceiver != null) {
                    unregisterReceiver((BroadcastReceiver) screenReceiver);
                }
            }
            if (timeTickReceiver != null) {
                unregisterReceiver(timeTickReceiver);
            }
            if (timer != null) {
                timer.cancel();
            }
            stopSelf();
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * startKeepAlive ignores its arguments and has no effect.
     */
    public final class KeepAliveBinder extends KeepAliveInterface.KeepAliveStub {
        @Override
        public void startKeepAlive(String title, String content, int icon) {
            boolean onceNew = Config.isUserNewKeepAlive;
        }
    }

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                KeepAliveInterface aidl = null;
                if (binder != null) {
                    if (service != null) {
                        // A binder from the same process returns the local object directly;
                        // otherwise a proxy is wrapped around it for cross-process calls.
                        IInterface iInterface = service.queryLocalInterface("com.example.keeplive.KeepAliveAidl");
                        if (iInterface != null && iInterface instanceof KeepAliveInterface) {
                            aidl = (KeepAliveInterface) iInterface;
                        } else {
                            aidl = new KeepAliveInterface.KeepAliveStub.KeepAliveProxy(service);
                        }
                    }
                    aidl.startKeepAlive("title", "CONTENT", R.mipmap.ic_launcher);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called when RemoteService's process dies; it restarts that service, using a
            // foreground start only under the old mechanism on API 26+.
            Intent intent = new Intent(LocalService.this, RemoteService.class);
            try {
                if (Config.isUserNewKeepAlive || Build.VERSION.SDK_INT < 26) {
                    startService(intent);
                } else {
                    startForegroundService(intent);
                }
            } catch (Exception e) {
                // ignore
            }
        }
    };

    public class ScreenReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every action in the screen filter is forwarded unchanged with code 0, together with
            // its intent.
            KeepAliveHelper.notifyCallbacks(context, 0, intent.getAction(), intent);
        }
    }

}
