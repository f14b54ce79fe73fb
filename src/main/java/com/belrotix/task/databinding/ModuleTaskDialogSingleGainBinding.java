/*
 * Implements ViewBinding with no fields, and its getRoot returns null rather than a view.
 */
package com.belrotix.task.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ModuleTaskDialogSingleGainBinding implements ViewBinding {
  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
