package app.ui.home.listener;

import android.view.View;

import tracker.view.click.monitor.TouchMonitor;

/**
 * Shared stateless instance. It only passes the clicked view to TouchMonitor.recordClick.
 */
public final class TrackedClickListener implements View.OnClickListener {

    public static final TrackedClickListener instance = new TrackedClickListener();

    @Override
    public final void onClick(View v) {
        TouchMonitor.recordClick(v);
    }

}
