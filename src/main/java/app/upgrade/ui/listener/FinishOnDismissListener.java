/*
 * Ends UpdateActivity whenever its dialog is dismissed. ShowConfirmDialogClickListener attaches it
 * as the second confirm dialog's cancelDismissListener, which ConfirmDismissListener calls after
 * closing that dialog.
 */
package app.upgrade.ui.listener;

import android.content.DialogInterface;

import com.belrotix.upgrade.ui.UpdateActivity;

/**
 * 弹窗关闭时结束页面
 */
public final class FinishOnDismissListener implements DialogInterface.OnDismissListener {
    public final UpdateActivity activity;

    public FinishOnDismissListener(UpdateActivity updateActivity) {
        this.activity = updateActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        UpdateActivity updateActivity = this.activity;
        int i = UpdateActivity.DEFAULT_FLAG;
        updateActivity.finish();
    }
}
