package app.setting.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.belrotix.home.repository.HomeRepository;
import com.belrotix.setting.ui.PrivacyActivity;

import kotlin.jvm.internal.Ref;
import tracker.view.click.monitor.TouchMonitor;

/**
 * Confirm button of the cancel-account dialog: asks the server to cancel the account, then closes
 * the dialog held in the shared reference.
 */
public final class CancelAccountConfirmListener implements View.OnClickListener {
    public final PrivacyActivity activity;
    public final Ref.ObjectRef dialog;

    public CancelAccountConfirmListener(PrivacyActivity activity, Ref.ObjectRef dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        TouchMonitor.recordClick(v);
        HomeRepository.Companion.getHomeRepository().cancellationUser();
        AlertDialog element = (AlertDialog) dialog.element;
        if (element != null) {
            element.dismiss();
        }
    }
}
