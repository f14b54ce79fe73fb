package tracker.view.click.monitor;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

/**
 * Tracking hook the app calls first in its click, touch and page callbacks. It only logs at
 * debug level.
 */
public final class TouchMonitor {

    private static final String TAG = "TouchMonitor";

    private TouchMonitor() {
    }

    /**
     * A view was clicked, toggled or let go; view may be null.
     */
    public static void recordClick(View view) {
        Log.d(TAG, "click " + (view == null ? "null" : view.getClass().getSimpleName() + " #" + view.getId()));
    }

    /**
     * A touch reached an activity, before it is dispatched.
     */
    public static void handleTouch(MotionEvent event) {
        Log.d(TAG, "touch " + (event == null ? "null" : MotionEvent.actionToString(event.getActionMasked())));
    }

    public static void onPageStarted(WebView view, String url) {
        Log.d(TAG, "page started " + url);
    }

    public static void onPageFinished(WebView view, String url) {
        Log.d(TAG, "page finished " + url);
    }
}
