/*
 * Wraps the root of `mine_home_page_fragment` as a FrameLayout. inflate builds the layout
 * unattached, optionally adds it to the parent, then delegates to bind, which only checks and
 * casts the root.
 */
package com.example.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrotix.music.R;

/**
 * A view binding for layout {@code mine_home_page_fragment}. The fragment finds the refresh
 * layout and the list by id, so only the root is held.
 */
public final class MineHomePageFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public MineHomePageFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineHomePageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, reaches bind; passing true for
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mine_home_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineHomePageFragmentBinding bind(@NonNull View rootView) {
    // A null root throws here before the cast, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout's root is not a FrameLayout.
    return new MineHomePageFragmentBinding((FrameLayout) rootView);
  }
}
