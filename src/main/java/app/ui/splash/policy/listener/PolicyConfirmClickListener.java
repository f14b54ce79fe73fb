package app.ui.splash.policy.listener;

import android.content.DialogInterface;
import android.view.View;

import com.belrotix.music.ui.splash.fragment.PolicyConfirmFragment;

import g.g.a.m.a_2;

public final class PolicyConfirmClickListener implements View.OnClickListener {

    public final PolicyConfirmFragment fragment;

    public PolicyConfirmClickListener(PolicyConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        a_2.d(v);
        // Dismissal comes before the callback. A missing confirmListener means the dialog just
        // closes.
        fragment.dismissAllowingStateLoss();
        DialogInterface.OnDismissListener listener = fragment.confirmListener;
        if (listener != null) {
            listener.onDismiss(fragment.getDialog());
        }
    }

}
