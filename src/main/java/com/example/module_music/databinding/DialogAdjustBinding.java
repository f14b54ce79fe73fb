/*
 * Binds the dialog_adjust layout, a ConstraintLayout holding three text views, a FrameLayout and
 * three plain views. It is used on its own through inflate, and also by ActivityKtvRoomBinding,
 * which calls bind on the included dialog_adjust subtree. The rules in bind therefore apply in
 * both places: all seven children must be present with their declared types, or it throws.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.module_music.R;

public final class DialogAdjustBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView effects;

  @NonNull
  public final TextView reset;

  /**
   * A FrameLayout container. The cast in bind fails if the layout declares another class under
   * this ID.
   */
  @NonNull
  public final FrameLayout selectorItem;

  /**
   * The three line views are typed as plain View, so bind performs no cast on them and only checks
   * that they exist.
   */
  @NonNull
  public final View vBottomLineEffects;

  @NonNull
  public final View vBottomLineVolume;

  @NonNull
  public final View vTopLine;

  @NonNull
  public final TextView volume;

  private DialogAdjustBinding(@NonNull ConstraintLayout rootView, @NonNull TextView effects,
      @NonNull TextView reset, @NonNull FrameLayout selectorItem,
      @NonNull View vBottomLineEffects, @NonNull View vBottomLineVolume, @NonNull View vTopLine,
      @NonNull TextView volume) {
    this.rootView = rootView;
    this.effects = effects;
    this.reset = reset;
    this.selectorItem = selectorItem;
    this.vBottomLineEffects = vBottomLineEffects;
    this.vBottomLineVolume = vBottomLineVolume;
    this.vTopLine = vTopLine;
    this.volume = volume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The dialog root is inflated detached. A given parent only supplies layout parameters, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.dialog_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdjustBinding bind(@NonNull View rootView) {
    // Each ID is written here before its lookup, so the error path can name the first one missing.
    int id;
    missingId: {
      // When reached from ActivityKtvRoomBinding, rootView is the included view, so lookups are
      // limited to that subtree.
      id = R.id.effects;
      TextView effects = (TextView) rootView.findViewById(id);
      if (effects == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = (TextView) rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.selector_item;
      FrameLayout selectorItem = (FrameLayout) rootView.findViewById(id);
      if (selectorItem == null) {
        break missingId;
      }

      id = R.id.v_bottom_line_effects;
      View vBottomLineEffects = rootView.findViewById(id);
      if (vBottomLineEffects == null) {
        break missingId;
      }

      id = R.id.v_bottom_line_volume;
      View vBottomLineVolume = rootView.findViewById(id);
      if (vBottomLineVolume == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = rootView.findViewById(id);
      if (vTopLine == null) {
        break missingId;
      }

      id = R.id.volume;
      TextView volume = (TextView) rootView.findViewById(id);
      if (volume == null) {
        break missingId;
      }

      // Root cast to ConstraintLayout: an include whose root has another type fails here even with
      // all children present.
      return new DialogAdjustBinding((ConstraintLayout) rootView, effects, reset, selectorItem,
          vBottomLineEffects, vBottomLineVolume, vTopLine, volume);
    }
    // The message names the missing view as package:type/entry. For example, a missing reset view
    // gives a name ending in id/reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
