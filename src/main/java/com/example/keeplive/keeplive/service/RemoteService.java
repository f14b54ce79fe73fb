package com.example.keeplive.keeplive.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import app.aidl.KeepAliveInterface;

import com.example.keeplive.keeplive.config.Config;

/**
 * 远程服务: the other half of the keep-alive pair, in the ":lockremote" process. LocalService binds
 * it and calls startKeepAlive; it binds LocalService back and starts it again when that process
 * dies.
 */
public class RemoteService extends Service {
    public RemoteBinder binder;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (binder == null) {
            binder = new RemoteBinder();
        }
        try {
            if (!Config.isUserNewKeepAlive) {
                // As in LocalService: connects once LocalService runs, without creating it.
                bindService(new Intent(this, LocalService.class), serviceConnection, Context.BIND_ABOVE_CLIENT);
            }
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (!Config.isUserNewKeepAlive) {
                unbindService(serviceConnection);
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Returned from onBind. In the old mode startKeepAlive puts this service in the foreground with
     * the keep-alive notification showing title, content and icon.
     */
    public final class RemoteBinder extends KeepAliveInterface.KeepAliveStub {
        @Override
        public void startKeepAlive(String title, String content, int icon) {
            if (Config.isUserNewKeepAlive || Build.VERSION.SDK_INT < 26) {
                return;
            }
            String channelId = "key_dug_notification";
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(channelId, "d", NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null, null);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            manager.createNotificationChannel(channel);
            Notification notification = new Notification.Builder(RemoteService.this, channelId)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(icon)
                    .build();
            // The same id as LocalService's notification, so one keep-alive notification shows.
            startForeground(9222, notification);
        }
    }

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The local process died: start LocalService again.
            Intent intent = new Intent(RemoteService.this, LocalService.class);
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
}
