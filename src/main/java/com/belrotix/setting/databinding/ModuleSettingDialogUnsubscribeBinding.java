package com.belrotix.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for layout {@code module_setting_dialog_unsubscribe.xml}
 */
public final class ModuleSettingDialogUnsubscribeBinding implements ViewBinding {
  /**
   * Exposes no child views; getRoot is its only member.
   */
  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
