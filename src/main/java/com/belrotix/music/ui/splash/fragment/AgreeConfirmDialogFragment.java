/*
 * Serves as the shared base for the splash policy dialogs. onCreateView inflates the policy layout
 * into binding, and onCreateDialog builds the window that holds it with a fixed width, a
 * see-through background and no decor padding. Subclasses fill in texts and button handlers in
 * onStart, which runs after the view exists, so binding is set by then.
 */
package com.belrotix.music.ui.splash.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.belrotix.music.R;
import com.belrotix.music.databinding.FragmentPolicyBinding;

public class AgreeConfirmDialogFragment extends DialogFragment {
    /**
     * Public listener slots that other code may set.
     */
    public DialogInterface.OnDismissListener confirmListener;

    public DialogInterface.OnDismissListener closeListener;

    public FragmentPolicyBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses read binding in onStart, so it must be assigned here.
        binding = FragmentPolicyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(requireContext(), R.style.Dialog);

        // Density scales the width with its fraction: 2.75 gives a width of 3575 px.
        float main_density = getResources().getDisplayMetrics().density;
        // Width is 1300dp converted to pixels.
        int main_width_size = (int)(1300.0F * main_density);
        WindowManager.LayoutParams params = dialog.getWindow() == null ? null : dialog.getWindow().getAttributes();
        if (params != null) {
            params.width = main_width_size;
        }

        Window window = dialog.getWindow();
        if (window != null) {
            window.setAttributes(params);
        }

        window = dialog.getWindow();
        if (window != null) {
            // Colour 0 is fully transparent, so only the layout's own background shows around the
            // content.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        window = dialog.getWindow();
        View dialog_decorView;
        if (window == null) {
            dialog_decorView = null;
        } else {
            dialog_decorView = window.getDecorView();
        }

        if (dialog_decorView != null) {
            // Clearing the decor padding lets the content use the full window width set above.
            dialog_decorView.setPadding(0, 0, 0, 0);
        }
        return dialog;
    }
}
