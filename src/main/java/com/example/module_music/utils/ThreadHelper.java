package com.example.module_music.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;

/**
 * Runs work on a new thread or, delayed, on the UI thread.
 */
public class ThreadHelper {
    private static final String TAG = "ThreadHelper";
    private static final Handler sUiHandler = new Handler(Looper.getMainLooper());

    /**
     * Receives the result of a task on the UI thread.
     */
    public interface ResultCallback<T> {
        void onResult(T result);
    }

    /**
     * Runs task on a new thread and hands its result (null if it threw) to callback on the UI thread.
     */
    public static <T> void runOnNewThread(Callable<T> task, ResultCallback<T> callback) {
        new Thread(() -> {
            T result = null;
            try {
                result = task.call();
            } catch (Exception e) {
                Log.e(TAG, "task failed", e);
            }
            T delivered = result;
            if (callback != null) {
                sUiHandler.post(() -> callback.onResult(delivered));
            }
        }).start();
    }

    public static void runOnUiThreadDelay(Runnable runnable, int delayMillis) {
        sUiHandler.postDelayed(runnable, delayMillis);
    }
}
