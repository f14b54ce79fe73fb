/*
 * Upgrade confirmation dialog. onCreateDialog builds a themed window with a transparent background
 * and a width scaled by screen density, and onCreateView inflates the confirm layout into that
 * window. The version line and description come from updateInfo, which callers must assign before
 * the view is created; it is read only once, so later changes do not refresh the text.
 * UpgradeChecker.canFreeDownload decides which label the confirm button shows. The confirm and
 * cancel views each get a listener built with this fragment.
 */
package com.belrotix.upgrade.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.belrotix.commponent.upgrade.databinding.UpgradeDialogSecondConfirmBinding;
import com.belrotix.music.R;

import app.upgrade.repository.model.AppVersionInfo;
import app.upgrade.ui.listener.ConfirmDismissListener;
import app.upgrade.ui.listener.DismissClickListener;
import app.core.upgrade.manager.UpgradeChecker;

import kotlin.jvm.internal.Intrinsics;

public final class SecondConfirmDialogFragment extends DialogFragment {
    public static final int DEFAULT_STYLE = DialogFragment.STYLE_NORMAL;
    public DialogInterface.OnDismissListener cancelDismissListener;
    public UpgradeDialogSecondConfirmBinding binding;
    public DialogInterface.OnDismissListener dismissListener;
    /**
     * May be null. In that case the version and description views keep their layout text, but the
     * null value is still passed to canFreeDownload.
     */
    public AppVersionInfo updateInfo;

    /**
     * Throws Kotlin's UninitializedPropertyAccessException until onCreateView has assigned
     * binding. The `throw null` is never reached because the helper always throws.
     */
    public final UpgradeDialogSecondConfirmBinding getBinding() {
        UpgradeDialogSecondConfirmBinding upgradeDialogSecondConfirmBinding = this.binding;
        if (upgradeDialogSecondConfirmBinding != null) {
            return upgradeDialogSecondConfirmBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The parameter inflater is only null-checked, and the fragment's own getLayoutInflater()
        // does the inflation. Passing false for attachToParent leaves attaching the view to the
        // fragment machinery.
        ViewDataBinding inflate = DataBindingUtil.inflate(getLayoutInflater(), R.layout.upgrade_dialog_second_confirm, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            layoutInflater,\n            R.layout.upgrade_dialog_second_confirm,\n            container,\n            false\n        )");
        // The cast throws ClassCastException if this layout does not produce an
        // UpgradeDialogSecondConfirmBinding.
        UpgradeDialogSecondConfirmBinding setBinding = (UpgradeDialogSecondConfirmBinding) inflate;
        Intrinsics.checkNotNullParameter(setBinding, "<set-?>");
        this.binding = setBinding;
        AppVersionInfo appVersionInfo = this.updateInfo;
        if (appVersionInfo != null) {
            // stringPlus appends the version to a fixed prefix. For example, version "2.1" is
            // shown right after the "v", while a null version renders as the text "null".
            getBinding().updateText.setText(Intrinsics.stringPlus("最新版本：v", appVersionInfo.getAppVersion()));
            getBinding().freeDownloadText.setText(appVersionInfo.getUpdateDescription());
        }
        // The label is chosen once, at view creation. A true result shows the free-download label,
        // and anything else shows the standard label.
        if (UpgradeChecker.getInstance().canFreeDownload(this.updateInfo)) {
            getBinding().versionText.setText("免流量升级");
        } else {
            getBinding().versionText.setText("立即升级");
        }
        TextView textView = getBinding().versionText;
        if (textView != null) {
            // The confirm view gets a DismissClickListener and the cancel view a
            // ConfirmDismissListener; both hold a reference to this fragment.
            textView.setOnClickListener(new DismissClickListener(this));
        }
        TextView textView2 = getBinding().cancelText;
        if (textView2 != null) {
            textView2.setOnClickListener(new ConfirmDismissListener(this));
        }
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // DialogFragment calls this before onCreateView, so the window set up here hosts the view
        // returned there. The look comes from the R.style.DialogSecond theme.
        Dialog dialog = new Dialog(requireContext(), R.style.DialogSecond);
        // Density is multiplied before the cast, so the width keeps fractional densities. For
        // example, density 2.75 gives a width of 3575 px.
        int width = (int) (getResources().getDisplayMetrics().density * 1300);
        Window window = dialog.getWindow();
        // getWindow can be null, and then the width is not applied. The changed attributes only
        // take effect once they are passed back through setAttributes below.
        WindowManager.LayoutParams attributes = window == null ? null : window.getAttributes();
        if (attributes != null) {
            attributes.width = width;
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            window2.setAttributes(attributes);
        }
        Window window3 = dialog.getWindow();
        if (window3 != null) {
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            // Zero decor padding lets the layout reach the window edges.
            window3.setBackgroundDrawable(new ColorDrawable(0));
        }
        Window window4 = dialog.getWindow();
        if (window4 != null) {
            View decorView = window4.getDecorView();
            if (decorView != null) {
                decorView.setPadding(0, 0, 0, 0);
            }
        }
        return dialog;
    }
}
