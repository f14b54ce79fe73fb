/*
 * Binds the search song list layout: an EditText, two RecyclerViews, three ImageViews, two
 * TextViews, an empty-state ConstraintLayout and a RelativeLayout, all under a ConstraintLayout
 * root. inflate builds the tree from R.layout.ktv_search_song_list and passes it to bind. bind
 * looks up ten children by id and throws a NullPointerException naming the first one it cannot
 * find. The root is held twice: privately as rootView_, which getRoot returns, and publicly as
 * rootView. bind passes the same object for both.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.module_music.R;

public final class KtvSearchSongListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ConstraintLayout commonClEmptyView;

  @NonNull
  public final ImageView commonIvSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCloseRight;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout rl;

  /**
   * Filled from the local rootView_ in bind, which is the root cast to ConstraintLayout, so it is
   * the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSongTips;

  @NonNull
  public final TextView tvSearchTips;

  private KtvSearchSongListBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView cancelTv, @NonNull ConstraintLayout commonClEmptyView,
      @NonNull ImageView commonIvSearch, @NonNull EditText etSearch,
      @NonNull ImageView ivCloseRight, @NonNull ImageView ivLeft,
      @NonNull RecyclerView mRecyclerView, @NonNull RelativeLayout rl,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvSongTips,
      @NonNull TextView tvSearchTips) {
    this.rootView_ = rootView_;
    this.cancelTv = cancelTv;
    this.commonClEmptyView = commonClEmptyView;
    this.commonIvSearch = commonIvSearch;
    this.etSearch = etSearch;
    this.ivCloseRight = ivCloseRight;
    this.ivLeft = ivLeft;
    this.mRecyclerView = mRecyclerView;
    this.rl = rl;
    this.rootView = rootView;
    this.rvSongTips = rvSongTips;
    this.tvSearchTips = tvSearchTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static KtvSearchSongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvSearchSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ktv_search_song_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvSearchSongListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.common_cl_empty_view;
      ConstraintLayout commonClEmptyView = rootView.findViewById(id);
      if (commonClEmptyView == null) {
        break missingId;
      }

      id = R.id.common_iv_search;
      ImageView commonIvSearch = rootView.findViewById(id);
      if (commonIvSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_close_right;
      ImageView ivCloseRight = rootView.findViewById(id);
      if (ivCloseRight == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      // No lookup is made for this value; the root itself is reused. Because the cast sits between
      // lookups, a root that is not a ConstraintLayout throws ClassCastException only after the
      // first eight children were found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.rv_song_tips;
      RecyclerView rvSongTips = rootView.findViewById(id);
      if (rvSongTips == null) {
        break missingId;
      }

      id = R.id.tv_search_tips;
      TextView tvSearchTips = rootView.findViewById(id);
      if (tvSearchTips == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same object. They fill both the private root
      // field and the public rootView field.
      return new KtvSearchSongListBinding((ConstraintLayout) rootView, cancelTv, commonClEmptyView,
          commonIvSearch, etSearch, ivCloseRight, ivLeft, mRecyclerView, rl, rootView_, rvSongTips,
          tvSearchTips);
    }
    // id is the last one assigned before the break. For example, with every view up to rl present
    // and rv_song_tips absent, id is R.id.rv_song_tips and the message ends with id/rv_song_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
