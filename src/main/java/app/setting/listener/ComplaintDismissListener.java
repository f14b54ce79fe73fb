/*
 * Any click on the attached view dismisses the ComplaintDialog that was given at construction.
 */
package app.setting.listener;

import android.view.View;

import com.belrotix.setting.ui.ComplaintDialog;

public final class ComplaintDismissListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        dialog.dismiss();
    }

    public ComplaintDismissListener(ComplaintDialog dialog) {
        this.dialog = dialog;
    }

    public final ComplaintDialog dialog;
}
