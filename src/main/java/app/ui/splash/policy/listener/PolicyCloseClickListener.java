/*
 * Close-button handler for the policy dialog: it records the click, closes the dialog without
 * saving any agreement, and then notifies the fragment's close listener.
 */
package app.ui.splash.policy.listener;

import android.content.DialogInterface;
import android.view.View;

import com.belrotix.music.ui.splash.fragment.PolicyFragment;

import tracker.view.click.monitor.TouchMonitor;

public final class PolicyCloseClickListener implements View.OnClickListener {

    public final PolicyFragment fragment;

    public PolicyCloseClickListener(PolicyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        TouchMonitor.recordClick(v);
        fragment.dismissAllowingStateLoss();
        DialogInterface.OnDismissListener listener = fragment.closeListener;
        // With no close listener set, closing only dismisses the dialog.
        if (listener != null) {
            listener.onDismiss(fragment.getDialog());
        }
    }

}
