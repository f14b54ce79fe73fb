/*
 * Holds references to the views of the ktv_dialog_song layout: two TextViews, two plain Views and
 * the custom SongListView and WaitListView. inflate inflates the layout and passes the root to
 * bind. bind finds the seven children by id in a fixed order and builds the binding only if every
 * one is present. Otherwise it throws a NullPointerException naming the first id that was not
 * found.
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
import com.example.module_music.ui.ktvroom.custom.SongListView;
import com.example.module_music.ui.ktvroom.custom.WaitListView;

public final class KtvDialogSongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView songList;

  @NonNull
  public final SongListView songListView;

  @NonNull
  public final View vSongList;

  @NonNull
  public final View vTopLine;

  @NonNull
  public final View vWaitList;

  @NonNull
  public final TextView waitList;

  @NonNull
  public final WaitListView waitListView;

  /**
   * Private, so the only way in is bind, after all seven lookups have succeeded.
   */
  private KtvDialogSongBinding(@NonNull ConstraintLayout rootView, @NonNull TextView songList,
      @NonNull SongListView songListView, @NonNull View vSongList, @NonNull View vTopLine,
      @NonNull View vWaitList, @NonNull TextView waitList, @NonNull WaitListView waitListView) {
    this.rootView = rootView;
    this.songList = songList;
    this.songListView = songListView;
    this.vSongList = vSongList;
    this.vTopLine = vTopLine;
    this.vWaitList = vWaitList;
    this.waitList = waitList;
    this.waitListView = waitListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvDialogSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvDialogSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent supplies layout params while the attach, if asked for,
    // happens through addView; that call needs a non-null parent.
    View root = inflater.inflate(R.layout.ktv_dialog_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvDialogSongBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it pointing at the missing view. For
    // example, if v_top_line is absent, song_list, song_list_view and v_song_list were found, and
    // the message names v_top_line.
    missingId: {
      id = R.id.song_list;
      TextView songList = rootView.findViewById(id);
      if (songList == null) {
        break missingId;
      }

      id = R.id.song_list_view;
      // The assignment casts the found view to SongListView, so a view with this id of another
      // class throws ClassCastException, not the missing-id error.
      SongListView songListView = rootView.findViewById(id);
      if (songListView == null) {
        break missingId;
      }

      id = R.id.v_song_list;
      View vSongList = rootView.findViewById(id);
      if (vSongList == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = rootView.findViewById(id);
      if (vTopLine == null) {
        break missingId;
      }

      id = R.id.v_wait_list;
      View vWaitList = rootView.findViewById(id);
      if (vWaitList == null) {
        break missingId;
      }

      id = R.id.wait_list;
      TextView waitList = rootView.findViewById(id);
      if (waitList == null) {
        break missingId;
      }

      id = R.id.wait_list_view;
      WaitListView waitListView = rootView.findViewById(id);
      if (waitListView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so the layout's root element must be one or this
      // throws ClassCastException.
      return new KtvDialogSongBinding((ConstraintLayout) rootView, songList, songListView,
          vSongList, vTopLine, vWaitList, waitList, waitListView);
    }
    // Reached only by a break above; the resource name makes the thrown message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
