package app.ui.splash.policy.listener;

import android.content.DialogInterface;
import android.view.View;

import com.example.base.config.AppConfig;
import com.belrotix.music.ui.splash.fragment.PolicyFragment;

import g.g.a.m.a_2;

public final class PolicyAgreeClickListener implements View.OnClickListener {

    public final PolicyFragment fragment;

    public PolicyAgreeClickListener(PolicyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        a_2.d(v);
        // The agreement is stored before dismissal and before the callback, so the listener runs
        // after it is recorded.
        AppConfig.putAgreement();
        fragment.dismissAllowingStateLoss();
        DialogInterface.OnDismissListener listener = fragment.agreeListener;
        if (listener != null) {
            listener.onDismiss(fragment.getDialog());
        }
    }

}
