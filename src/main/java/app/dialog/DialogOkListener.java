/*
 * Adapts a dialog button click into a ConfirmDialogListener callback: a click calls the held
 * listener's onCancel with the dialog, ignoring the button index, and does nothing when no
 * listener was given.
 */
package app.dialog;

import android.content.DialogInterface;

import app.upgrade.listener.ConfirmDialogListener;

public final class DialogOkListener implements DialogInterface.OnClickListener {
    public final ConfirmDialogListener listener;

    public DialogOkListener(ConfirmDialogListener confirmDialogListener) {
        this.listener = confirmDialogListener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i2) {
        ConfirmDialogListener confirmDialogListener = this.listener;
        if (confirmDialogListener != null) {
            confirmDialogListener.onCancel(dialogInterface);
        }
    }
}
