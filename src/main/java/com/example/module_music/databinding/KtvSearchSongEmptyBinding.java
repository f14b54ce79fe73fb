/*
 * Binds the empty search result layout, which has no required children, so the binding holds only
 * its ConstraintLayout root. inflate builds the tree from R.layout.ktv_search_song_empty, and bind
 * wraps that root without any id lookup.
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

public final class KtvSearchSongEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private KtvSearchSongEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvSearchSongEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvSearchSongEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.ktv_search_song_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvSearchSongEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing id to report, so a null root is rejected by name
    // instead. A non-null root that is not a ConstraintLayout fails the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new KtvSearchSongEmptyBinding((ConstraintLayout) rootView);
  }
}
