/*
 * When a splash dialog is dismissed, shows a new PolicyConfirmFragment whose confirm and close
 * callbacks both lead to the splash activity's proceed step.
 */
package app.ui.splash.listener;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import com.belrotix.music.ui.splash.SplashActivity;
import com.belrotix.music.ui.splash.fragment.PolicyConfirmFragment;

public final class PolicyDialogDismissListener implements DialogInterface.OnDismissListener {

    public final SplashActivity activity;

    public PolicyDialogDismissListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        PolicyConfirmFragment fragment = new PolicyConfirmFragment();
        // Both callbacks are set before show, so they are in place when a button dismisses the
        // confirm dialog.
        fragment.confirmListener = new SplashFinishDismissListener(activity);
        fragment.closeListener = new SplashNextDismissListener(activity);
        fragment.show(supportFragmentManager, "PolicyConfirmFragment");
    }

}
