/*
 * Mirrors the observed button label into tv_update and adjusts button visibility. The
 * background-update label hides tv_next, and every other label hands visibility to
 * UpdateActivity.updateButtonVisibility.
 */
package app.upgrade.ui.listener;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.belrotix.music.R;
import com.belrotix.upgrade.ui.UpdateActivity;

/**
 * 根据按钮文案更新按钮显示
 */
public final class UpdateTextObserver implements Observer {
    public final UpdateActivity activity;

    public UpdateTextObserver(UpdateActivity updateActivity) {
        this.activity = updateActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        UpdateActivity updateActivity = this.activity;
        String str = (String) obj;
        int i = UpdateActivity.DEFAULT_FLAG;
        ((TextView) updateActivity.findViewById(R.id.tv_update)).setText(str);
        // The value must be non-null here, because equals is called on it.
        if (str.equals("后台更新")) {
            TextView textView = (TextView) updateActivity.findViewById(R.id.tv_next);
            // findViewById returns null when the layout has no tv_next, and then nothing is
            // hidden.
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        } else {
            updateActivity.updateButtonVisibility();
        }
    }
}
