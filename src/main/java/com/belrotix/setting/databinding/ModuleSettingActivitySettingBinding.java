/*
 * Declares the abstract data-binding type for the settings layout, holding direct references to
 * its eleven table rows and a bindable SettingsViewModel. A generated subclass fills the row
 * fields from the inflated view tree in its constructor and implements setViewModel. That method
 * stores the model and schedules a rebind, which wires each row's click action.
 */
package com.belrotix.setting.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Placeholder;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belrotix.setting.ui.SettingsViewModel;

public abstract class ModuleSettingActivitySettingBinding extends ViewDataBinding {
  // Rows are named after their order in the layout.
  @NonNull
  public final TableRow fourthRow;

  @NonNull
  public final TableRow fifthRow;

  @NonNull
  public final TableRow thirdRow;

  @NonNull
  public final TableRow secondRow;

  @NonNull
  public final TableRow eleventhRow;

  @NonNull
  public final TableRow firstRow;

  @NonNull
  public final TableRow sixthRow;

  @NonNull
  public final TableRow eighthRow;

  @NonNull
  public final TableRow seventhRow;

  @NonNull
  public final TableRow ninthRow;

  @NonNull
  public final TableRow tenthRow;

  /**
   * Written only through setViewModel in the subclass, which also marks the binding dirty;
   * assigning the field directly would not trigger a rebind.
   */
  @Bindable
  public SettingsViewModel mViewModel;

  public ModuleSettingActivitySettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Placeholder bottomHolder, FrameLayout ivCheckVersion,
      RelativeLayout rlTitle, TableRow fourthRow, TableRow fifthRow, TableRow thirdRow, TableRow secondRow,
      TableRow eleventhRow, TableRow firstRow, TableRow sixthRow, TableRow eighthRow, TableRow seventhRow,
      TableRow ninthRow, TableRow tenthRow, TextView tvCheckVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fourthRow = fourthRow;
    this.fifthRow = fifthRow;
    this.thirdRow = thirdRow;
    this.secondRow = secondRow;
    this.eleventhRow = eleventhRow;
    this.firstRow = firstRow;
    this.sixthRow = sixthRow;
    this.eighthRow = eighthRow;
    this.seventhRow = seventhRow;
    this.ninthRow = ninthRow;
    this.tenthRow = tenthRow;
  }

  /**
   * The shown implementation stores the model, flags it as changed and requests a rebind; null is
   * accepted, and the next bind then passes null as every row's click action.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);
}
