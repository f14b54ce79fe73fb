/*
 * Receives a dialog's confirm or cancel choice, together with that dialog.
 */
package app.upgrade.listener;

import android.content.DialogInterface;

/**
 * 信息确认框回调
 */
public interface ConfirmDialogListener {

    void onConfirm(DialogInterface dialog);

    void onCancel(DialogInterface dialog);

}
