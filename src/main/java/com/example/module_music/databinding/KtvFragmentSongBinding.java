/*
 * Binds the ktv_fragment_song layout: a RecyclerView for content, plus a ConstraintLayout
 * clLoadBtn, an ImageView and two TextViews, all under a ConstraintLayout root. inflate inflates
 * the layout and passes the root to bind. bind looks up the five children in a fixed order and
 * constructs the binding only if all are found. A missing one raises a NullPointerException that
 * names its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.module_music.R;

public final class KtvFragmentSongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id inside the root, distinct from the root that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clLoadBtn;

  @NonNull
  public final ImageView ivNoneData;

  @NonNull
  public final RecyclerView songListContent;

  @NonNull
  public final TextView tvNoRoom;

  @NonNull
  public final TextView tvReloading;

  private KtvFragmentSongBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoadBtn, @NonNull ImageView ivNoneData,
      @NonNull RecyclerView songListContent, @NonNull TextView tvNoRoom,
      @NonNull TextView tvReloading) {
    this.rootView = rootView;
    this.clLoadBtn = clLoadBtn;
    this.ivNoneData = ivNoneData;
    this.songListContent = songListContent;
    this.tvNoRoom = tvNoRoom;
    this.tvReloading = tvReloading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvFragmentSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvFragmentSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params; with attachToParent true a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.ktv_fragment_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvFragmentSongBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the latest lookup, so a break names the right view. For example, if tv_no_room is
    // absent, the three ids before it were found and the message names tv_no_room.
    missingId: {
      id = R.id.cl_load_btn;
      ConstraintLayout clLoadBtn = rootView.findViewById(id);
      if (clLoadBtn == null) {
        break missingId;
      }

      id = R.id.iv_none_data;
      ImageView ivNoneData = rootView.findViewById(id);
      if (ivNoneData == null) {
        break missingId;
      }

      id = R.id.song_list_content;
      RecyclerView songListContent = rootView.findViewById(id);
      if (songListContent == null) {
        break missingId;
      }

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

      // Reached only after all five lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new KtvFragmentSongBinding((ConstraintLayout) rootView, clLoadBtn, ivNoneData,
          songListContent, tvNoRoom, tvReloading);
    }
    // Runs only after a break; the resource name makes the error point to the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
