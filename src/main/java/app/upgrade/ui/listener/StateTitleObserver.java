/*
 * Writes each observed value into the tv_state_title view of UpdateActivity, looking the view up
 * again on every change.
 */
package app.upgrade.ui.listener;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.belrotix.music.R;
import com.belrotix.upgrade.ui.UpdateActivity;

/**
 * 更新状态标题
 */
public final class StateTitleObserver implements Observer {
    public final UpdateActivity activity;

    public StateTitleObserver(UpdateActivity updateActivity) {
        this.activity = updateActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        UpdateActivity updateActivity = this.activity;
        // The value must be a String or null; any other type throws ClassCastException.
        String str = (String) obj;
        int i = UpdateActivity.DEFAULT_FLAG;
        ((TextView) updateActivity.findViewById(R.id.tv_state_title)).setText(str);
    }
}
