/*
 * Wraps the ordered_song_item layout. The inflate overloads build the view tree and pass it to
 * bind. bind finds the cancel button and the creator and song text views by id and stores them in
 * final public fields next to the ConstraintLayout root. The constructor is private, so callers
 * obtain an instance only through inflate or bind and then read the fields directly.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.module_music.R;

public final class OrderedSongItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelSong;

  @NonNull
  public final TextView creatorName;

  @NonNull
  public final TextView songName;

  private OrderedSongItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelSong,
      @NonNull TextView creatorName, @NonNull TextView songName) {
    this.rootView = rootView;
    this.cancelSong = cancelSong;
    this.creatorName = creatorName;
    this.songName = songName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderedSongItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderedSongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's XML layout attributes resolve against it. Passing false keeps
    // the returned view as the layout root rather than the parent, so bind searches the right
    // tree. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.ordered_song_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderedSongItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so one
    // throw serves all three views. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.cancel_song;
      Button cancelSong = rootView.findViewById(id);
      if (cancelSong == null) {
        break missingId;
      }

      id = R.id.creator_name;
      TextView creatorName = rootView.findViewById(id);
      if (creatorName == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = rootView.findViewById(id);
      if (songName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new OrderedSongItemBinding((ConstraintLayout) rootView, cancelSong, creatorName,
          songName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
