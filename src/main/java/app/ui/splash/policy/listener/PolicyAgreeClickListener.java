/*
 * Agree-button handler for the policy dialog: it records the click, saves the agreement through
 * AppConfig, closes the dialog and then notifies the fragment's confirm listener.
 */
package app.ui.splash.policy.listener;

import android.content.DialogInterface;
import android.view.View;

import com.example.base.config.AppConfig;
import com.belrotix.music.ui.splash.fragment.PolicyFragment;

import tracker.view.click.monitor.TouchMonitor;

public final class PolicyAgreeClickListener implements View.OnClickListener {

    public final PolicyFragment fragment;

    public PolicyAgreeClickListener(PolicyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        TouchMonitor.recordClick(v);
        AppConfig.putAgreement();
        fragment.dismissAllowingStateLoss();
        // A null listener is skipped; otherwise it gets the fragment's dialog after the dismiss
        // call.
        DialogInterface.OnDismissListener listener = fragment.confirmListener;
        if (listener != null) {
            listener.onDismiss(fragment.getDialog());
        }
    }

}
