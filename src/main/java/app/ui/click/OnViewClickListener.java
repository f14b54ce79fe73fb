package app.ui.click;

import android.view.View;

import com.common.click.ClickAction;

import tracker.view.click.monitor.TouchMonitor;

/**
 * Click action whose subclasses implement onViewClick(View); the click is tracked first.
 */
public abstract class OnViewClickListener extends ClickAction {

    @Override
    public void onClick(View v) {
        TouchMonitor.recordClick(v);
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
