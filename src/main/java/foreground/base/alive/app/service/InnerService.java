package foreground.base.alive.app.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by LocalService below API 25 in the same process: goes foreground with the keep-alive
 * notification id and stops again, which takes the notification away while the process keeps its
 * foreground rank.
 */
public class InnerService extends Service {

    /** The id LocalService uses with startForeground. */
    private static final int NOTIFICATION_ID = 9222;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            startForeground(NOTIFICATION_ID, new Notification());
        } catch (Exception e) {
            // ignore
        }
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
