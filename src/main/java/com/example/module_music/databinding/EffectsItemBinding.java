/*
 * Binds the effects_item layout: two ImageViews and a TextView under a ConstraintLayout root. Each
 * inflate overload inflates the layout and passes the root to bind. bind finds the three children
 * in a fixed order and either returns a binding or throws on the first one it cannot find.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.module_music.R;

public final class EffectsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView effectsBg;

  @NonNull
  public final ImageView ivEffects;

  @NonNull
  public final TextView tvEffectName;

  /**
   * Reached only from bind, once all three lookups have returned non-null views.
   */
  private EffectsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView effectsBg,
      @NonNull ImageView ivEffects, @NonNull TextView tvEffectName) {
    this.rootView = rootView;
    this.effectsBg = effectsBg;
    this.ivEffects = ivEffects;
    this.tvEffectName = tvEffectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EffectsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching. The view is added
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.effects_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectsItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Lookups run in the order effects_bg, iv_effects, tv_effect_name. The first null breaks out
    // with id set to that view's id, and later views are never searched.
    missingId: {
      id = R.id.effects_bg;
      ImageView effectsBg = rootView.findViewById(id);
      if (effectsBg == null) {
        break missingId;
      }

      id = R.id.iv_effects;
      ImageView ivEffects = rootView.findViewById(id);
      if (ivEffects == null) {
        break missingId;
      }

      id = R.id.tv_effect_name;
      TextView tvEffectName = rootView.findViewById(id);
      if (tvEffectName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new EffectsItemBinding((ConstraintLayout) rootView, effectsBg, ivEffects,
          tvEffectName);
    }
    // If only tv_effect_name is absent, the first two lookups pass and the message names
    // R.id.tv_effect_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
