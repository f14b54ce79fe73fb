/*
 * Opens a new second confirm dialog over UpdateActivity on each click. It wires both exits of that
 * dialog: the dismissListener, UpgradeDismissListener, runs the action for the current label, and
 * the cancelDismissListener, FinishOnDismissListener, just ends the activity.
 */
package app.upgrade.ui.listener;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belrotix.upgrade.ui.SecondConfirmDialogFragment;
import com.belrotix.upgrade.ui.UpdateActivity;

/**
 * 点击时显示二次确认弹窗
 */
public final class ShowConfirmDialogClickListener implements View.OnClickListener {
    public final UpdateActivity activity;

    public ShowConfirmDialogClickListener(UpdateActivity updateActivity) {
        this.activity = updateActivity;
    }

    @Override
    public final void onClick(View view) {
        UpdateActivity updateActivity = this.activity;
        int i = UpdateActivity.DEFAULT_FLAG;
        FragmentManager supportFragmentManager = updateActivity.getSupportFragmentManager();
        SecondConfirmDialogFragment secondConfirmDialogFragment = new SecondConfirmDialogFragment();
        secondConfirmDialogFragment.dismissListener = new UpgradeDismissListener(updateActivity);
        secondConfirmDialogFragment.cancelDismissListener = new FinishOnDismissListener(updateActivity);
        // Assigned at click time, so reassigning downloadInfo later does not reach a dialog
        // already open.
        secondConfirmDialogFragment.updateInfo = updateActivity.downloadInfo;
        // Fields are set before show so they are in place when the dialog appears; repeated clicks
        // add further fragments under the same tag.
        secondConfirmDialogFragment.show(supportFragmentManager, "SecondConfirmDialogFragment");
    }
}
