/*
 * Dismiss callback that ignores which dialog closed and simply lets the splash activity continue
 * by calling proceed.
 */
package app.ui.splash.listener;

import android.content.DialogInterface;

import com.belrotix.music.ui.splash.SplashActivity;

public final class SplashFinishDismissListener implements DialogInterface.OnDismissListener {

    public final SplashActivity activity;

    public SplashFinishDismissListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        activity.proceed();
    }

}
