/*
 * Click handler that closes the second confirm dialog and then notifies its cancelDismissListener.
 * ShowConfirmDialogClickListener sets that to FinishOnDismissListener, so this path ends
 * UpdateActivity without an upgrade action.
 */
package app.upgrade.ui.listener;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.belrotix.upgrade.ui.SecondConfirmDialogFragment;

/**
 * 点击时关闭弹窗并回调 cancelDismissListener
 */
public final class ConfirmDismissListener implements View.OnClickListener {
    public final SecondConfirmDialogFragment dialog;

    @Override
    public final void onClick(View v) {
        SecondConfirmDialogFragment secondConfirmDialogFragment = dialog;
        int i = SecondConfirmDialogFragment.DEFAULT_STYLE;
        // dismissAllowingStateLoss avoids the exception plain dismiss throws once the activity
        // state is saved.
        secondConfirmDialogFragment.dismissAllowingStateLoss();
        DialogInterface.OnDismissListener onDismissListener = secondConfirmDialogFragment.cancelDismissListener;
        // Without a cancelDismissListener the dialog is simply closed.
        if (onDismissListener != null) {
            Dialog dialog = secondConfirmDialogFragment.getDialog();
            onDismissListener.onDismiss(dialog);
        }
    }

    public ConfirmDismissListener(SecondConfirmDialogFragment dialog) {
        this.dialog = dialog;
    }
}
