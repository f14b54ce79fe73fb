/*
 * Abstract binding for the privacy screen. It holds the PrivacyVM set through setViewModel and the
 * four clickable permission rows. The implementation passes every view to the constructor, but the
 * title, the placeholder, the recommendation and attention rows and their switches are not stored
 * here.
 */
package com.belrotix.setting.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Placeholder;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belrotix.setting.ui.PrivacyVM;

public abstract class ModuleSettingActivityPrivacyBinding extends ViewDataBinding {
  /**
   * Read by the implementation's executeBindings. Null is allowed and leaves every permission
   * showing its not-granted state.
   */
  @Bindable
  public PrivacyVM mViewModel;

  @NonNull
  public final RelativeLayout rowPhoneState;

  @NonNull
  public final RelativeLayout rowReadStorage;

  @NonNull
  public final RelativeLayout rowWriteStorage;

  @NonNull
  public final RelativeLayout rowPermissionSettings;

  public ModuleSettingActivityPrivacyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Placeholder bottomHolder, RelativeLayout rlTitle,
      RelativeLayout rowPhoneState, RelativeLayout rowAllowAttention, RelativeLayout rowAllowRecommendAd,
      RelativeLayout rowAllowRecommendContent, RelativeLayout rowReadStorage,
      RelativeLayout rowWriteStorage, RelativeLayout rowPermissionSettings, SwitchCompat switchAttention,
      SwitchCompat switchRecommendAd, SwitchCompat switchRecommendContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowPhoneState = rowPhoneState;
    this.rowReadStorage = rowReadStorage;
    this.rowWriteStorage = rowWriteStorage;
    this.rowPermissionSettings = rowPermissionSettings;
  }

  public abstract void setViewModel(@Nullable PrivacyVM viewModel);
}
