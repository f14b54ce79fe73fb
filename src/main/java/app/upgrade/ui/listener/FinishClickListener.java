/*
 * Closes UpdateActivity on click, with no install or download step, leaving the upgrade screen as
 * it stands.
 */
package app.upgrade.ui.listener;

import android.view.View;

import com.belrotix.upgrade.ui.UpdateActivity;

/**
 * 点击时结束页面
 */
public final class FinishClickListener implements View.OnClickListener {
    public final UpdateActivity activity;

    public FinishClickListener(UpdateActivity updateActivity) {
        this.activity = updateActivity;
    }

    @Override
    public final void onClick(View view) {
        UpdateActivity updateActivity = this.activity;
        int i = UpdateActivity.DEFAULT_FLAG;
        updateActivity.finish();
    }
}
