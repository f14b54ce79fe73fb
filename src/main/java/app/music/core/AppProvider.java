package app.music.core;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;

/**
 * The application together with the activity currently in front, kept up to date by
 * ActivityLifecycleHandler.
 */
public final class AppProvider {

    public final Application application;

    private WeakReference<Activity> topActivity = new WeakReference<>(null);

    public AppProvider(Application application) {
        this.application = application;
    }

    public Activity getTopActivity() {
        return topActivity.get();
    }

    public void setTopActivity(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }
}
