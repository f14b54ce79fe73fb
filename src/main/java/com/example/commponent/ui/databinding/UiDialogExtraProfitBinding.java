/*
 * Implements ViewBinding without view fields; getRoot returns null rather than a root view.
 */
package com.example.commponent.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class UiDialogExtraProfitBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
