/*
 * Holds typed references to the three child views of the module_music_effects_item layout, whose
 * root is a ConstraintLayout. Both inflate overloads pass the inflated root to bind, which looks
 * up each required child by ID and either returns a fully populated instance or throws naming the
 * first missing view, so every public field is non-null once an instance exists.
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

public final class ModuleMusicEffectsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView effectsBg;

  @NonNull
  public final ImageView ivEffects;

  @NonNull
  public final TextView tvEffectName;

  private ModuleMusicEffectsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView effectsBg, @NonNull ImageView ivEffects, @NonNull TextView tvEffectName) {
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
  public static ModuleMusicEffectsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMusicEffectsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still applies the parent's layout params, and the root itself is
    // returned rather than the parent; the addView below does the attaching, so attachToParent
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.module_music_effects_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMusicEffectsItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before each lookup, so a break leaves the ID of the first missing
    // view for the error message below.
    missingId: {
      id = R.id.effects_bg;
      ImageView effectsBg = (ImageView) rootView.findViewById(id);
      if (effectsBg == null) {
        break missingId;
      }

      id = R.id.iv_effects;
      ImageView ivEffects = (ImageView) rootView.findViewById(id);
      if (ivEffects == null) {
        break missingId;
      }

      id = R.id.tv_effect_name;
      TextView tvEffectName = (TextView) rootView.findViewById(id);
      if (tvEffectName == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ModuleMusicEffectsItemBinding((ConstraintLayout) rootView, effectsBg, ivEffects,
          tvEffectName);
    }
    // Reached only through a break; the numeric ID is turned into its resource name so the
    // exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
