/*
 * Binds the load-more row layout, exposing its name TextView and its KTVLoadMoreTagView along with
 * the root. The root is exposed twice, as clLoadingMore and through getRoot, and both refer to the
 * same ConstraintLayout. inflate builds the tree from R.layout.ktv_load_more_song and passes it to
 * bind. bind looks up the name first and the tag second, and throws naming whichever is missing
 * first.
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
import com.example.module_music.ui.ktvroom.custom.KTVLoadMoreTagView;

public final class KtvLoadMoreSongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLoadingMore;

  @NonNull
  public final TextView ktvLoadMoreName;

  @NonNull
  public final KTVLoadMoreTagView ktvLoadMoreTag;

  private KtvLoadMoreSongBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoadingMore, @NonNull TextView ktvLoadMoreName,
      @NonNull KTVLoadMoreTagView ktvLoadMoreTag) {
    this.rootView = rootView;
    this.clLoadingMore = clLoadingMore;
    this.ktvLoadMoreName = ktvLoadMoreName;
    this.ktvLoadMoreTag = ktvLoadMoreTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvLoadMoreSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvLoadMoreSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.ktv_load_more_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root to ConstraintLayout before any lookup, so a root of another type throws
   * ClassCastException even when both children exist.
   */
  @NonNull
  public static KtvLoadMoreSongBinding bind(@NonNull View rootView) {
    // The root layout itself is the loading-more container.
    ConstraintLayout clLoadingMore = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.ktv_load_more_name;
      TextView ktvLoadMoreName = rootView.findViewById(id);
      if (ktvLoadMoreName == null) {
        break missingId;
      }

      id = R.id.ktv_load_more_tag;
      KTVLoadMoreTagView ktvLoadMoreTag = rootView.findViewById(id);
      if (ktvLoadMoreTag == null) {
        break missingId;
      }

      return new KtvLoadMoreSongBinding((ConstraintLayout) rootView, clLoadingMore,
          ktvLoadMoreName, ktvLoadMoreTag);
    }
    // id is R.id.ktv_load_more_name if the name was absent, otherwise R.id.ktv_load_more_tag. When
    // both are missing, only the name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
