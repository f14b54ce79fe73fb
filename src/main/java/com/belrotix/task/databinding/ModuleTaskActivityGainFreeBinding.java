/*
 * Abstract binding base for the free gain dialog layout. Of the seven views its constructor
 * receives, only remainingTime is kept in a field. mViewModel holds the WelfareViewModel from
 * which the concrete binding reads the remaining-time text.
 */
package com.belrotix.task.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belrotix.task.ui.task.view_model.WelfareViewModel;

public abstract class ModuleTaskActivityGainFreeBinding extends ViewDataBinding {
  @NonNull
  public final TextView remainingTime;

  @Bindable
  public WelfareViewModel mViewModel;

  public ModuleTaskActivityGainFreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOk, LinearLayout dialogGain, LinearLayout llContainer,
      TextView mTaskGoldLabel, TextView mTaskNameLabel, TextView remainingTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remainingTime = remainingTime;
  }
}
