/*
 * Implements ViewBinding with a getRoot that returns null, so it exposes no root view.
 */
package com.belrotix.task.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TaskItemTitleLayoutBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
