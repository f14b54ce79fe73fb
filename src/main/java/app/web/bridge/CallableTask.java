/*
 * run() blocks its caller while the callable executes, then posts delivery to the main looper. The
 * callback therefore runs later even when run() is itself called on the main thread, and it cannot
 * tell a thrown exception from a callable that returned null.
 */
package app.web.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

// Runs a Callable and hands its result (null on failure) to the callback on the main thread.
public class CallableTask implements Runnable {

    public final Callable task;
    public final AsyncCallbacks.FinishCallback callback;

    public CallableTask(Callable task, final AsyncCallbacks.FinishCallback callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object result = null;
        try {
            result = this.task.call();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (callback != null) {
                // A final copy of the result is needed for the anonymous Runnable to capture it.
                final Object finalResult = result;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFinished(finalResult);
                    }
                });
            }
        }
    }
}
