/*
 * Records each click, then sends the MainActivity's task to the back rather than finishing the
 * activity.
 */
package app.ui.home.listener;

import android.view.View;

import com.belrotix.music.ui.home.MainActivity;

import tracker.view.click.monitor.TouchMonitor;

public final class BackPressClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public BackPressClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // TouchMonitor.recordClick runs before the task is sent to the back.
        TouchMonitor.recordClick(v);
        // Passing false moves the task only when this activity is the root of its task.
        activity.moveTaskToBack(false);
    }

}
