/*
 * Wraps the ktv_dialog_toast layout, whose binding exposes no child views, so the object holds
 * only the ConstraintLayout root. inflate inflates the layout and passes its root to bind, which
 * checks for null and casts the root.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.module_music.R;

public final class KtvDialogToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private KtvDialogToastBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvDialogToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvDialogToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.ktv_dialog_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvDialogToastBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this is the only null guard; it throws before the cast, so a
    // null root fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new KtvDialogToastBinding((ConstraintLayout) rootView);
  }
}
