/*
 * Adds the view_process layout to a caller's container and binds its progress bar and the plain
 * View v_pb_bg. parent is used as the root, so getRoot hands back that container. bind casts
 * nothing and accepts any View whose subtree has both ids.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.module_music.R;

import java.util.Objects;

/**
 *  进度条指示器
 */
public final class ViewProcessBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final View vPbBg;

  private ViewProcessBinding(@NonNull View rootView, @NonNull ProgressBar pbLoading,
      @NonNull View vPbBg) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.vPbBg = vPbBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProcessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException, because the views must be
    // attached somewhere to be found by the bind call below.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_process, parent);
    // Searching parent finds the freshly attached progress views.
    return bind(parent);
  }

  @NonNull
  public static ViewProcessBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // The progress bar is checked before the background view; with both missing, the message names
    // pb_loading.
    missingId: {
      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.v_pb_bg;
      View vPbBg = rootView.findViewById(id);
      if (vPbBg == null) {
        break missingId;
      }

      return new ViewProcessBinding(rootView, pbLoading, vPbBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
