/*
 * Click listener that closes its dialog and then passes the same clicked view to an optional
 * second listener; with a null listener a click only dismisses the dialog.
 */
package app.dialog.click;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final View.OnClickListener clickListener;

    @Override
    public final void onClick(View it) {
        dialog.dismiss();
        if (this.clickListener != null) {
            clickListener.onClick(it);
        }
    }

    public DismissClickListener(Dialog dialog, View.OnClickListener clickListener) {
        this.dialog = dialog;
        this.clickListener = clickListener;
    }
}
