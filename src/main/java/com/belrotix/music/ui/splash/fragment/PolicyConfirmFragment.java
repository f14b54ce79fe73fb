/*
 * Shows the follow-up prompt after the policy is declined, reusing the base dialog layout. onStart
 * swaps in an apology title, a confirm message and two button labels, lets the message height
 * follow its text, and wires the agree button to PolicyConfirmClickListener and the disagree
 * button to the shared PolicyDismissClickListener.
 */
package com.belrotix.music.ui.splash.fragment;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belrotix.music.R;

import app.ui.splash.policy.listener.PolicyConfirmClickListener;
import app.main.music.ui.splash.fragment.PolicyDismissClickListener;

public final class PolicyConfirmFragment extends AgreeConfirmDialogFragment {

    public static final int STATE_DEFAULT = 0;


    @Override
    public void onStart() {
        super.onStart();

        // Each view is looked up through a null check on binding, so onStart skips any part whose
        // view is absent.
        TextView textView = binding == null ? null : binding.titleText;
        if (textView != null) {
            textView.setText(getResources().getString(R.string.sorry));
        }

        textView = binding == null ? null : binding.contentsText;
        if (textView != null) {
            textView.setText(getResources().getString(R.string.agree_confirm_msg));
        }

        ViewGroup.LayoutParams layoutParams = binding == null || binding.contentsText == null ? null : binding.contentsText.getLayoutParams();
        if (layoutParams != null) {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the message box grows with the new
            // text.
            layoutParams.height = -2;
        }
        Button button = binding == null ? null : binding.disagreeButton;
        if (button != null) {
            button.setText(getResources().getString(R.string.consider_again));
        }

        button = binding == null ? null : binding.agreeButton;

        if (button != null) {
            button.setText(getResources().getString(R.string.back_and_check_again));
        }

        if (binding != null) {
            button = binding.agreeButton;
            if (button != null) {

                button.setOnClickListener(new PolicyConfirmClickListener(PolicyConfirmFragment.this));
            }
        }

        if (binding != null) {
            button = binding.disagreeButton;
            if (button != null) {

                // One shared listener instance is used rather than one bound to this fragment.
                button.setOnClickListener(PolicyDismissClickListener.instance);
            }
        }
    }
}
