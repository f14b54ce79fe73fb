/*
 * Dismisses the AlertDialog held in a Ref.ObjectRef when its view is clicked. Because element is
 * only read at click time, the listener can be built before the dialog is stored in the ref.
 */
package app.setting.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Ref;

public final class DialogDismissListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        AppCompatDialog element = (AlertDialog) dialog.element;
        // If the ref is still empty when the click happens, nothing is done.
        if (element != null) {
            element.dismiss();
        }
    }

    public DialogDismissListener(Ref.ObjectRef objectRef) {
        this.dialog = objectRef;
    }

    public final Ref.ObjectRef dialog;
}
