/*
 * Wraps the song_item layout. inflate builds the tree and hands it to bind, which resolves the
 * playing icon, the select button, and the singer and song text views under a ConstraintLayout
 * root. These are held in final public fields for direct access. All access goes through the
 * static factories, because the constructor is private.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.module_music.R;

public final class SongItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView playingIcon;

  @NonNull
  public final Button selectSong;

  @NonNull
  public final TextView singerName;

  @NonNull
  public final TextView songName;

  private SongItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView playingIcon,
      @NonNull Button selectSong, @NonNull TextView singerName, @NonNull TextView songName) {
    this.rootView = rootView;
    this.playingIcon = playingIcon;
    this.selectSong = selectSong;
    this.singerName = singerName;
    this.songName = songName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from its XML layout attributes, so
    // a later addView falls back to the container's default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but not attaching returns the song_item root itself, which is the view
    // bind must search; the view is added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.song_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // Lookup order decides what is reported. For example, if both select_song and singerName are
    // absent, id is R.id.select_song at the break, so that name appears in the message because it
    // is checked first.
    missingId: {
      id = R.id.playing_icon;
      ImageView playingIcon = rootView.findViewById(id);
      if (playingIcon == null) {
        break missingId;
      }

      id = R.id.select_song;
      Button selectSong = rootView.findViewById(id);
      if (selectSong == null) {
        break missingId;
      }

      id = R.id.singerName;
      TextView singerName = rootView.findViewById(id);
      if (singerName == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = rootView.findViewById(id);
      if (songName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown here.
      return new SongItemBinding((ConstraintLayout) rootView, playingIcon, selectSong, singerName,
          songName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
