/*
 * Click listener for the splash screen's launch control; it records the click and hands off to
 * SplashActivity.onClickLaunch.
 */
package app.ui.splash.listener;

import android.view.View;

import com.belrotix.music.ui.splash.SplashActivity;

import tracker.view.click.monitor.TouchMonitor;

public final class SplashActionClickListener implements View.OnClickListener {

    /**
     * Supplied at construction; each click calls onClickLaunch on this same activity.
     */
    public final SplashActivity activity;

    public SplashActionClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // TouchMonitor.recordClick runs before the launch action.
        TouchMonitor.recordClick(v);
        activity.onClickLaunch();
    }

}
