/*
 * Runs a callback repeatedly on the Android main thread: a background Timer task posts the stored
 * runnable to a main-looper Handler on each tick. The isRunning flag allows scheduling only once
 * per instance.
 */
package com.example.module_music.ui.ktvroom;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;

public class CustomProgressTimer {
    private final static Handler HANDLER = new Handler(Looper.getMainLooper());

    private Timer timer = new Timer();
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            HANDLER.post(runnable);
        }
    };
    private final Runnable runnable;
    private boolean isRunning = false;

    public CustomProgressTimer(Runnable runnable) {
        this.runnable = runnable;
    }

    public void cancel() {
        timer.cancel();
    }

    public void scheduleAtFixedRate(long delay, long period) {
        // A TimerTask can be scheduled only once, so a repeat call returns here instead of making
        // Timer throw.
        if (isRunning) {
            return;
        }
        isRunning = true;
        timer.scheduleAtFixedRate(timerTask, delay, period);
    }
}
