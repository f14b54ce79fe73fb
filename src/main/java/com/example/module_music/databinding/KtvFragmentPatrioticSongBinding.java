/*
 * Binds the ktv_fragment_patriotic_song layout, whose one referenced child is the RecyclerView
 * songListContent inside a ConstraintLayout root. inflate inflates the layout and calls bind on
 * the root. bind looks up that single id and returns a binding only when it is found; otherwise it
 * throws a NullPointerException naming the id.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.module_music.R;

public final class KtvFragmentPatrioticSongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null in a built instance, because bind throws before construction if the id is absent.
   */
  @NonNull
  public final RecyclerView songListContent;

  private KtvFragmentPatrioticSongBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView songListContent) {
    this.rootView = rootView;
    this.songListContent = songListContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvFragmentPatrioticSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvFragmentPatrioticSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets a non-null parent supply layout params without attaching; the attach
    // happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ktv_fragment_patriotic_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvFragmentPatrioticSongBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break can only come from song_list_content, so the message always names
    // that id.
    missingId: {
      id = R.id.song_list_content;
      RecyclerView songListContent = rootView.findViewById(id);
      if (songListContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new KtvFragmentPatrioticSongBinding((ConstraintLayout) rootView, songListContent);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
