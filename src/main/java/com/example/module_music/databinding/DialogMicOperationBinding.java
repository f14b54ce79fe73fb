/*
 * Binds the dialog_mic_operation layout, a LinearLayout with two text views. bind looks up both by
 * ID and throws if either is absent, so a returned binding always has both set.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_music.R;

public final class DialogMicOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ID cancel is also used in DialogMsgBinding, where it is cast to Button. Here a TextView is
   * expected, and since Button extends TextView, either class satisfies this cast.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView leaveStage;

  private DialogMicOperationBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView leaveStage) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.leaveStage = leaveStage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMicOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMicOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it without a
    // check.
    View root = inflater.inflate(R.layout.dialog_mic_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMicOperationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.leave_stage;
      TextView leaveStage = (TextView) rootView.findViewById(id);
      if (leaveStage == null) {
        break missingId;
      }

      // Root cast to LinearLayout; a different root class fails with ClassCastException.
      return new DialogMicOperationBinding((LinearLayout) rootView, cancel, leaveStage);
    }
    // Turns the ID left in id into its resource name so the exception tells which of the two views
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
