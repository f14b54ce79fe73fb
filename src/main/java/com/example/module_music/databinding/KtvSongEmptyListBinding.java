/*
 * Builds a typed holder for the ktv_song_empty_list layout. inflate turns the layout into a view
 * tree, and bind then finds the two TextViews by id under its root and stores them with the root
 * in final fields. Callers reach the text views through the public fields and the root through
 * getRoot. If either view is missing, binding stops with an exception that names that view's
 * resource.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.module_music.R;

public final class KtvSongEmptyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNoRoom;

  @NonNull
  public final TextView tvReloading;

  private KtvSongEmptyListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNoRoom,
      @NonNull TextView tvReloading) {
    this.rootView = rootView;
    this.tvNoRoom = tvNoRoom;
    this.tvReloading = tvReloading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvSongEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvSongEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so only addView below attaches it. When
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.ktv_song_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvSongEmptyListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to one shared error path. Because id
    // still holds the last id tried, the message names the first missing view.
    missingId: {
      id = R.id.tv_no_room;
      TextView tvNoRoom = rootView.findViewById(id);
      if (tvNoRoom == null) {
        break missingId;
      }

      id = R.id.tv_reloading;
      TextView tvReloading = rootView.findViewById(id);
      if (tvReloading == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws a
      // ClassCastException.
      return new KtvSongEmptyListBinding((ConstraintLayout) rootView, tvNoRoom, tvReloading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
