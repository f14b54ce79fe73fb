package com.belrotix.music;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.example.commponent_file.download.DownloaderService;
import com.example.commponent_play.player.PlaybackService;

import org.robolectric.Robolectric;

/** The host's part that Robolectric leaves to the test: the system's service binding and the passing of time. */
public final class Host {

    private Host() {
    }

    /** Binds as Android would: a bind to one of the app's services creates it and hands its binder back. */
    public static void bindServices(Application app) {
        for (Class<? extends Service> type : java.util.List.of(PlaybackService.class, DownloaderService.class)) {
            Intent intent = new Intent(app, type);
            Service service = Robolectric.buildService(type, intent).create().get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type),
                    service.onBind(intent));
        }
    }

    /** Lets the main looper run what the app posted, while answers from the servers arrive. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the app has started an activity of the given class, and returns that intent (null if none came). */
    public static Intent started(Application app, Class<?> type) throws InterruptedException {
        for (int tries = 0; tries < 60; tries++) {
            settle(50);
            for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    return intent;
                }
            }
        }
        return null;
    }
}
