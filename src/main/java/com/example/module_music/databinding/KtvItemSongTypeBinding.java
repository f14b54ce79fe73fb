/*
 * Binds the song type layout, whose ConstraintLayout root holds one required TextView,
 * tv_song_type. The inflate overloads build the tree from R.layout.ktv_item_song_type and pass it
 * to bind, which either returns the binding or throws a NullPointerException naming the missing
 * id.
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

public final class KtvItemSongTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSongType;

  private KtvItemSongTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSongType) {
    this.rootView = rootView;
    this.tvSongType = tvSongType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvItemSongTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvItemSongTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.ktv_item_song_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvItemSongTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.tv_song_type;
      TextView tvSongType = rootView.findViewById(id);
      if (tvSongType == null) {
        break missingId;
      }

      // Only reached when the text view was found. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new KtvItemSongTypeBinding((ConstraintLayout) rootView, tvSongType);
    }
    // With a single lookup, id can only be R.id.tv_song_type here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
