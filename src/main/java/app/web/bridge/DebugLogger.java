/*
 * Logs str under tag ddebug only when the app is debuggable (ApplicationInfo flag bit 2). Any
 * exception while reading the flags, such as one caused by a null context, suppresses the log.
 */
package app.web.bridge;

import android.content.Context;
import android.util.Log;

public class DebugLogger {
    public static void debugLog(Context context, String str) {
        boolean z;
        try {
            if ((context.getApplicationInfo().flags & 2) != 0) {
                z = true;
            } else {
                z = false;
            }
        } catch (Exception unused) {
            z = false;
        }
        if (z) {
            Log.d("ddebug", str);
        }
    }
}
