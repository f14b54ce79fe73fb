/*
 * Confirm-button handler for PolicyConfirmFragment: it records the click, dismisses the fragment
 * allowing state loss, then passes its dialog to confirmListener when one is set.
 */
package app.ui.splash.policy.listener;

import android.content.DialogInterface;
import android.view.View;

import com.belrotix.music.ui.splash.fragment.PolicyConfirmFragment;

import tracker.view.click.monitor.TouchMonitor;

public final class PolicyConfirmClickListener implements View.OnClickListener {

    public final PolicyConfirmFragment fragment;

    public PolicyConfirmClickListener(PolicyConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        TouchMonitor.recordClick(v);
        // Dismissal comes first, so the listener runs after the fragment has been asked to close.
        fragment.dismissAllowingStateLoss();
        DialogInterface.OnDismissListener listener = fragment.confirmListener;
        if (listener != null) {
            listener.onDismiss(fragment.getDialog());
        }
    }

}
