/*
 * Binds the ktv_item_choose_song layout: two ImageViews, two TextViews, a nested ConstraintLayout
 * and a SongCoverImageView, under a ConstraintLayout root. inflate inflates the layout and passes
 * its root to bind. bind finds the six children by id and returns a binding only if every one is
 * present. Otherwise it throws a NullPointerException with the name of the first id not found.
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
import com.example.module_music.ui.ktvroom.custom.SongCoverImageView;

public final class KtvItemChooseSongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelSong;

  @NonNull
  public final TextView createName;

  /**
   * A ConstraintLayout inside the root, looked up by id; it is not the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout playingSong;

  /**
   * Declared as the custom SongCoverImageView, so the view with this id must be of that class.
   */
  @NonNull
  public final SongCoverImageView songCover;

  @NonNull
  public final TextView songName;

  @NonNull
  public final ImageView topSong;

  private KtvItemChooseSongBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelSong, @NonNull TextView createName,
      @NonNull ConstraintLayout playingSong, @NonNull SongCoverImageView songCover,
      @NonNull TextView songName, @NonNull ImageView topSong) {
    this.rootView = rootView;
    this.cancelSong = cancelSong;
    this.createName = createName;
    this.playingSong = playingSong;
    this.songCover = songCover;
    this.songName = songName;
    this.topSong = topSong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvItemChooseSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvItemChooseSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated view detached while still using a non-null parent for
    // layout params; addView then attaches only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.ktv_item_choose_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvItemChooseSongBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first miss. For example, if song_cover is
    // absent, cancel_song, create_name and playing_song were found and id is left at
    // R.id.song_cover.
    missingId: {
      id = R.id.cancel_song;
      ImageView cancelSong = rootView.findViewById(id);
      if (cancelSong == null) {
        break missingId;
      }

      id = R.id.create_name;
      TextView createName = rootView.findViewById(id);
      if (createName == null) {
        break missingId;
      }

      id = R.id.playing_song;
      ConstraintLayout playingSong = rootView.findViewById(id);
      if (playingSong == null) {
        break missingId;
      }

      id = R.id.song_cover;
      // The assignment casts to SongCoverImageView, so a view with this id of another class throws
      // ClassCastException.
      SongCoverImageView songCover = rootView.findViewById(id);
      if (songCover == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = rootView.findViewById(id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.top_song;
      ImageView topSong = rootView.findViewById(id);
      if (topSong == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a different root element throws ClassCastException.
      return new KtvItemChooseSongBinding((ConstraintLayout) rootView, cancelSong, createName,
          playingSong, songCover, songName, topSong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
