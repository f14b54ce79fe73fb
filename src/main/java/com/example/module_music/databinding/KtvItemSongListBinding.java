/*
 * Holds direct references to the eight required child views of the song list item layout, along
 * with its ConstraintLayout root, so callers can reach them without repeated lookups. Either
 * inflate overload builds the view tree from R.layout.ktv_item_song_list and hands it to bind.
 * bind looks up each child by id in a fixed order and either returns a fully populated binding or
 * throws a NullPointerException naming the first id it could not find. An existing tree, such as a
 * recycled item view, can be passed to bind directly.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.module_music.R;
import com.example.module_music.ui.ktvroom.custom.SongCoverImageView;

public final class KtvItemSongListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SongCoverImageView ivSongImg;

  @NonNull
  public final ImageView ivYsdIcon;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final ProgressBar pbSongDown;

  @NonNull
  public final TextView selectSong;

  @NonNull
  public final TextView tvProgressTip;

  @NonNull
  public final TextView tvSinger;

  @NonNull
  public final TextView tvSongName;

  private KtvItemSongListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SongCoverImageView ivSongImg, @NonNull ImageView ivYsdIcon,
      @NonNull LinearLayout llName, @NonNull ProgressBar pbSongDown, @NonNull TextView selectSong,
      @NonNull TextView tvProgressTip, @NonNull TextView tvSinger, @NonNull TextView tvSongName) {
    this.rootView = rootView;
    this.ivSongImg = ivSongImg;
    this.ivYsdIcon = ivYsdIcon;
    this.llName = llName;
    this.pbSongDown = pbSongDown;
    this.selectSong = selectSong;
    this.tvProgressTip = tvProgressTip;
    this.tvSinger = tvSinger;
    this.tvSongName = tvSongName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvItemSongListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params. Callers that will put the root into a
    // container can use the three-argument overload instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvItemSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent's type without adding the root. Attaching is done separately below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ktv_item_song_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout lacking any required id fails here rather than on
    // first use.
    return bind(root);
  }

  @NonNull
  public static KtvItemSongListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_song_img;
      SongCoverImageView ivSongImg = rootView.findViewById(id);
      if (ivSongImg == null) {
        break missingId;
      }

      id = R.id.iv_ysd_icon;
      ImageView ivYsdIcon = rootView.findViewById(id);
      if (ivYsdIcon == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.pb_song_down;
      ProgressBar pbSongDown = rootView.findViewById(id);
      if (pbSongDown == null) {
        break missingId;
      }

      id = R.id.select_song;
      TextView selectSong = rootView.findViewById(id);
      if (selectSong == null) {
        break missingId;
      }

      id = R.id.tv_progress_tip;
      TextView tvProgressTip = rootView.findViewById(id);
      if (tvProgressTip == null) {
        break missingId;
      }

      id = R.id.tv_singer;
      TextView tvSinger = rootView.findViewById(id);
      if (tvSinger == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      TextView tvSongName = rootView.findViewById(id);
      if (tvSongName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new KtvItemSongListBinding((ConstraintLayout) rootView, ivSongImg, ivYsdIcon, llName,
          pbSongDown, selectSong, tvProgressTip, tvSinger, tvSongName);
    }
    // Reached only through a break, with id holding the last value assigned. For example, if
    // iv_song_img is found but iv_ysd_icon is not, id is R.id.iv_ysd_icon and the message ends
    // with id/iv_ysd_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
