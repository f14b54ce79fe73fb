/*
 * Keeps AppProvider's top activity pointing at the activity most recently resumed, and clears it
 * when that same activity is destroyed. Pausing or stopping leaves it set, so it can name an
 * activity no longer in front until another one resumes.
 */
package com.belrotix.core.callback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.music.core.AppProvider;

/**
 * Records the activity in front into the AppProvider.
 */
public final class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    public final AppProvider provider;

    public ActivityLifecycleHandler(AppProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resume is hooked rather than create, so going back to an older activity makes it the top
        // one again.
        provider.setTopActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the activity still recorded is cleared; a newer one in front stays.
        if (provider.getTopActivity() == activity) {
            provider.setTopActivity(null);
        }
    }
}
