/*
 * Shows the complaint notice as a dialog fragment. onCreateDialog builds a styled Dialog whose
 * window is widened, made transparent and stripped of padding. onCreateView then inflates the
 * data-bound layout into it, makes links in the contents text clickable and wires the agree button
 * to a dismiss listener. The binding field is filled in onCreateView, so getBinding returns null
 * before that.
 */
package com.belrotix.setting.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.belrotix.music.R;
import com.belrotix.setting.databinding.FragmentComplaintBinding;

import app.setting.listener.ComplaintDismissListener;

public final class ComplaintDialog extends DialogFragment {

    public FragmentComplaintBinding binding;

    public final FragmentComplaintBinding getBinding() {
        FragmentComplaintBinding binding = this.binding;
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding viewDataBinding =
            DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_complaint, container, false);
        this.binding = (FragmentComplaintBinding) viewDataBinding;

        TextView textView = getBinding().tvContents;
        if (textView != null) {
            // LinkMovementMethod lets taps on link spans in the contents text be handled rather
            // than ignored.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        getBinding().btnAgree.setOnClickListener(new ComplaintDismissListener(this));

        // Inflated with attachToParent false, so the returned root is attached by the fragment as
        // the dialog's content.
        return getBinding().getRoot();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.DialogSecond);

        float density = getResources().getDisplayMetrics().density;
        // Density is multiplied before the cast, so the width keeps fractional densities. For
        // example, density 2.75 gives a width of 3575 px.
        int width = (int) (density * 1300);

        WindowManager.LayoutParams layoutParams = null;
        Window window = dialog.getWindow();

        if (window != null) {
            layoutParams = window.getAttributes();
        }
        // If the dialog has no window, layoutParams stays null and the width is never applied;
        // each later step repeats the window lookup with its own null check.
        if (layoutParams != null) {
            layoutParams.width = width;
        }
        Window subWindow = dialog.getWindow();
        if (subWindow != null) {
            subWindow.setAttributes(layoutParams);
        }

        Window mWindow = dialog.getWindow();
        if (mWindow != null) {
            // A ColorDrawable of color 0 is fully transparent, so only the layout's own background
            // shows.
            mWindow.setBackgroundDrawable(new ColorDrawable(0));
        }

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            View decorView = dialogWindow.getDecorView();
            if (decorView != null) {
                // Zero padding on the decor view lets the content reach the edges of the window.
                decorView.setPadding(0,0,0, 0);
            }
        }
        return dialog;
    }

    public static final int DIALOG_STYLE = 0;
}
