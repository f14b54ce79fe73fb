/*
 * Wraps the download delete popup layout, whose root FrameLayout is also the only exposed view,
 * deleteView. inflate parses module_music_fragment_download_delete_popup and passes the root to
 * bind. bind performs no ID lookups and only casts the root, so deleteView and getRoot return the
 * same object.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_music.R;

public final class ModuleMusicFragmentDownloadDeletePopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout deleteView;

  private ModuleMusicFragmentDownloadDeletePopupBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout deleteView) {
    this.rootView = rootView;
    this.deleteView = deleteView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMusicFragmentDownloadDeletePopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMusicFragmentDownloadDeletePopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below, and
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.module_music_fragment_download_delete_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMusicFragmentDownloadDeletePopupBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so a null root is rejected here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a FrameLayout.
    FrameLayout deleteView = (FrameLayout) rootView;

    return new ModuleMusicFragmentDownloadDeletePopupBinding((FrameLayout) rootView, deleteView);
  }
}
