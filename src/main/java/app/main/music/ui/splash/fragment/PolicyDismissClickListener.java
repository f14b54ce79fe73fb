package app.main.music.ui.splash.fragment;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrotix.music.ui.splash.fragment.AgreeConfirmDialogFragment;

/**
 * Second button of the policy dialogs: closes the dialog whose button was clicked and runs its
 * closeListener. The dialog is found from the clicked view, so one instance serves every dialog.
 */
public final class PolicyDismissClickListener implements View.OnClickListener {

    public static final PolicyDismissClickListener instance = new PolicyDismissClickListener();

    private PolicyDismissClickListener() {
    }

    @Override
    public void onClick(View v) {
        Fragment fragment = FragmentManager.findFragment(v);
        if (fragment instanceof AgreeConfirmDialogFragment) {
            AgreeConfirmDialogFragment dialog = (AgreeConfirmDialogFragment) fragment;
            dialog.dismissAllowingStateLoss();
            DialogInterface.OnDismissListener listener = dialog.closeListener;
            if (listener != null) {
                listener.onDismiss(dialog.getDialog());
            }
        }
    }
}
