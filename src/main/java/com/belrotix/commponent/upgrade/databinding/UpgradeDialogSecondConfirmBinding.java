/*
 * Gives dialog code typed handles to the dialog's four text views. A subclass finds them in the
 * inflated layout and passes them in once, and the final fields never change afterwards.
 */
package com.belrotix.commponent.upgrade.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of upgrade_dialog_second_confirm: version and notes texts, the upgrade text button and
 * the cancel text button.
 */
public abstract class UpgradeDialogSecondConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView freeDownloadText;

  @NonNull
  public final TextView updateText;

  @NonNull
  public final TextView versionText;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields this binding
   * watches.
   */
  public UpgradeDialogSecondConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelText, TextView freeDownloadText, TextView updateText,
      TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.freeDownloadText = freeDownloadText;
    this.updateText = updateText;
    this.versionText = versionText;
  }
}
