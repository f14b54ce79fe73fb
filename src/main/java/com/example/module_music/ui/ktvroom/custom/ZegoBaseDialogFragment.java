/*
 * Base for bottom-anchored dialogs: subclasses supply the content through createView and can
 * override the style, gravity, size and cancel hooks. The lifecycle methods apply these in turn:
 * style in onCreate, gravity in onCreateView, cancel flags in onActivityCreated and size in
 * onStart. The showedBySelf flag is set by each show call that gets past its guard and cleared in
 * onDismiss. It blocks a second show of the same instance, gates dismiss and backs isShowing.
 */
package com.example.module_music.ui.ktvroom.custom;

import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.module_music.R;

/**
 * Base dialog that ignores repeated show calls and falls back to state-loss commits when a normal
 * show throws; a failed show with a given transaction is dropped, as that transaction is spent.
 */
abstract public class ZegoBaseDialogFragment extends DialogFragment {

    /**
     * Stays true from a show call until onDismiss, even before the fragment is attached, so
     * isShowing can report true while the add is still pending.
     */
    private boolean showedBySelf;
    private OnDismissListener dismissListener;

    public interface OnDismissListener {
        void onDismiss();
    }

    abstract public View createView(LayoutInflater inflater, @Nullable ViewGroup container);

    public float backgroundDimAmount() {
        return 0.15f;
    }

    public boolean canceledOnTouchOutside() {
        return true;
    }

    public boolean cancelable() {
        return true;
    }

    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public int getDialogStyle() {
        return R.style.DialogFragmentStyle;
    }

    /**
     * Null keeps the size the dialog style gives; otherwise the point is passed to
     * Window.setLayout as width and height.
     */
    public Point getDialogSize() {
        return null;
    }

    private boolean isFragmentAdded(@NonNull FragmentManager fragmentManager) {
        // Counting the flag covers a show whose transaction has been committed but not yet run,
        // when isAdded is still false.
        return isAdded() || fragmentManager.getFragments().contains(this) || showedBySelf;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set here, before the dialog is built, for the style to apply to it.
        setStyle(DialogFragment.STYLE_NO_TITLE, getDialogStyle());

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog already exists when onCreateView runs, so its window can be positioned before
        // the content is returned.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = getGravity();
        window.setAttributes(params);

        return createView(inflater, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside());
            getDialog().setCancelable(cancelable());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // set dialog size by height and width
            Point dialogSize = getDialogSize();
            if (dialogSize != null) {
                window.setLayout(dialogSize.x, dialogSize.y);
            }
        }
    }

    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        // Only isAdded is checked here, since no FragmentManager is passed in to inspect.
        if (isAdded()) {
            return 0;
        }
        showedBySelf = true;

        int ret = 0;
        try {
            ret = super.show(transaction, tag);
        } catch (Exception e) {
            // The transaction was already committed and its manager is not reachable from here.
            showedBySelf = false;
            ret = -1;
        }

        return ret;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (isFragmentAdded(manager)) {
            return;
        }
        showedBySelf = true;

        try {
            super.show(manager, tag);
        } catch (Exception e) {
            // A normal show can throw once the host has saved its state; this adds the fragment
            // with a commit that tolerates state loss.
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void showNow(@NonNull FragmentManager manager, @Nullable String tag) {
        if (isFragmentAdded(manager)) {
            return;
        }
        showedBySelf = true;

        try {
            super.showNow(manager, tag);
        } catch (Exception e) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            // Same fallback as show, but committed synchronously so showNow still takes effect at
            // once.
            ft.commitNowAllowingStateLoss();
        }
    }

    public boolean isShowing() {
        return showedBySelf;
    }

    @Override
    public void dismiss() {
        if (showedBySelf) {
            // Uses the state-loss variant so a dismiss after the host saved its state does not
            // throw; calls made while not shown are ignored.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The flag is cleared before the listener runs, so the listener can show this dialog
        // again.
        showedBySelf = false;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        dismissListener = onDismissListener;
    }
}
