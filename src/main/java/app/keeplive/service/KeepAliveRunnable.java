package app.keeplive.service;

import android.os.SystemClock;

import com.example.keeplive.keeplive.service.LocalService;

/**
 * Blocks the calling thread in a loop. The running flag is checked only between sleeps, so a stop
 * can take up to one full sleep to be noticed.
 */
public final class KeepAliveRunnable implements Runnable {
    public final LocalService service;
    @Override
    public final void run() {
        LocalService service = this.service;
        // Wakes every 30 minutes for as long as the service keeps running.
        while (service.running) {
            long timeStamp = 1800000;
            SystemClock.sleep(timeStamp);
        }
    }

    public KeepAliveRunnable(LocalService service) {
        this.service = service;
    }
}
