/*
 * Gives the upgrade screens a debug log through Logger and a confirm dialog built with
 * AlertDialog.Builder, whose two buttons report back through a ConfirmDialogListener.
 */
package app.feature.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import app.music.util.Logger;
import app.upgrade.listener.ConfirmDialogListener;

/**
 * Helpers of the upgrade screens.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    public static void log(String message) {
        Logger.log(message);
    }

    /**
     * Two-button dialog; confirm and cancel go to the listener with the dialog. An empty title shows
     * none.
     */
    public static void showConfirmDialog(Activity activity, String message, final ConfirmDialogListener listener,
                                         boolean cancelable, String title, String cancelText, String confirmText) {
        // With cancelable true, back or an outside tap closes the dialog without calling either
        // listener method, because only the buttons call them.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is used without a null check, so a null listener fails only
                        // when a button is pressed.
                        listener.onCancel(dialog);
                    }
                })
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirm(dialog);
                    }
                });
        // A null title and an empty title both leave the dialog untitled.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // The dialog is not returned, so callers can react only through the listener.
        builder.show();
    }
}
