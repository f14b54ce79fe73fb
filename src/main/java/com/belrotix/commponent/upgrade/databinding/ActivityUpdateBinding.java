package com.belrotix.commponent.upgrade.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belrotix.upgrade.ui.UpdateVM;

/**
 * Binding of activity_update. The activity finds the views by id and observes the vm itself, so
 * the binding only carries the vm variable.
 */
public abstract class ActivityUpdateBinding extends ViewDataBinding {
  @Bindable
  public UpdateVM mVm;

  public ActivityUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable UpdateVM vm);
}
