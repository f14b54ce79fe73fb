/*
 * Dismiss callback that first runs the application's initApplication and then lets the splash
 * activity proceed.
 */
package app.ui.splash.listener;

import android.content.DialogInterface;

import com.belrotix.music.MusicApplication;
import com.belrotix.music.ui.splash.SplashActivity;

public final class SplashInitDismissListener implements DialogInterface.OnDismissListener {

    public final SplashActivity activity;

    public SplashInitDismissListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        // Initialization runs before proceed, so the next step starts with the application already
        // initialized.
        MusicApplication.instance.initApplication();
        activity.proceed();
    }

}
