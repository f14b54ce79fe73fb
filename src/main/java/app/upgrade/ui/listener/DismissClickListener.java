/*
 * Click handler that closes the second confirm dialog and then notifies its dismissListener.
 * ShowConfirmDialogClickListener sets that to UpgradeDismissListener, so this path runs the action
 * for the current button label.
 */
package app.upgrade.ui.listener;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.belrotix.upgrade.ui.SecondConfirmDialogFragment;

/**
 * 点击时关闭弹窗并回调 dismissListener
 */
public final class DismissClickListener implements View.OnClickListener {
    public final SecondConfirmDialogFragment dialog;

    @Override
    public final void onClick(View view) {
        SecondConfirmDialogFragment secondConfirmDialogFragment = dialog;
        int i = SecondConfirmDialogFragment.DEFAULT_STYLE;
        // dismissAllowingStateLoss avoids the exception plain dismiss throws once the activity
        // state is saved.
        secondConfirmDialogFragment.dismissAllowingStateLoss();
        DialogInterface.OnDismissListener onDismissListener = secondConfirmDialogFragment.dismissListener;
        if (onDismissListener != null) {
            Dialog dialog = secondConfirmDialogFragment.getDialog();
            onDismissListener.onDismiss(dialog);
        }
    }

    public DismissClickListener(SecondConfirmDialogFragment dialog) {
        this.dialog = dialog;
    }
}
