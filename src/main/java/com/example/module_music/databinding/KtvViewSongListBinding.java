/*
 * Builds a typed holder for the ktv_view_song_list layout, which holds a ViewPager2, a
 * RecyclerView and a search TextView. inflate creates the tree and bind resolves the three views
 * by id in a fixed order. They are exposed as final fields next to the ConstraintLayout root. The
 * first view that cannot be found ends binding with a NullPointerException naming its resource.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.module_music.R;

public final class KtvViewSongListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 mViewPager;

  @NonNull
  public final RecyclerView songType;

  @NonNull
  public final TextView tvSearch;

  private KtvViewSongListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 mViewPager, @NonNull RecyclerView songType, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.mViewPager = mViewPager;
    this.songType = songType;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvViewSongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvViewSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, addView does the attach, so parent
    // must not be null in that case.
    View root = inflater.inflate(R.layout.ktv_view_song_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvViewSongListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order mViewPager, song_type, tv_search, and stop at the first miss. For
    // example, if both song_type and tv_search are absent, the message names only song_type,
    // because tv_search is never searched.
    missingId: {
      id = R.id.mViewPager;
      ViewPager2 mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.song_type;
      RecyclerView songType = rootView.findViewById(id);
      if (songType == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown after all three lookups have succeeded.
      return new KtvViewSongListBinding((ConstraintLayout) rootView, mViewPager, songType,
          tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
