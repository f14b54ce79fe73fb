package app.web.bridge;

import android.os.Handler;
import android.os.Looper;

public class AsyncCallbacks {


    public static final int DEFAULT_CODE = 0;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Receives the result of a task on the main thread.
    public interface FinishCallback<R> {

        public void onFinished(R result);
    }
}
