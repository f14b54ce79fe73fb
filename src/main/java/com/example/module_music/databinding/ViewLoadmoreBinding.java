/*
 * Puts the view_loadmore layout's views directly into an existing parent and binds against that
 * parent. As a result, getRoot returns the caller's ViewGroup rather than a view from the layout.
 * bind resolves the loading container, progress bar and text by id. It takes any View as root
 * without a cast, so it can also be called on a tree that already holds these views.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.module_music.R;

import java.util.Objects;

public final class ViewLoadmoreBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clLoadingMore;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final TextView tvLoadMore;

  private ViewLoadmoreBinding(@NonNull View rootView, @NonNull ConstraintLayout clLoadingMore,
      @NonNull ProgressBar pbLoadMore, @NonNull TextView tvLoadMore) {
    this.rootView = rootView;
    this.clLoadingMore = clLoadingMore;
    this.pbLoadMore = pbLoadMore;
    this.tvLoadMore = tvLoadMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This fails fast with a NullPointerException whose message is "parent". With a null root,
    // inflate would not attach anything, and the later bind(null) would fail less clearly.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null root, so the layout's views become part of
    // parent's tree here.
    inflater.inflate(R.layout.view_loadmore, parent);
    // Binding parent rather than an inflated root is what makes getRoot return the container.
    return bind(parent);
  }

  @NonNull
  public static ViewLoadmoreBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // The lookups run in field order, so a missing cl_loading_more is reported even if later ids
    // are also absent.
    missingId: {
      id = R.id.cl_loading_more;
      ConstraintLayout clLoadingMore = rootView.findViewById(id);
      if (clLoadingMore == null) {
        break missingId;
      }

      id = R.id.pb_load_more;
      ProgressBar pbLoadMore = rootView.findViewById(id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.tv_load_more;
      TextView tvLoadMore = rootView.findViewById(id);
      if (tvLoadMore == null) {
        break missingId;
      }

      return new ViewLoadmoreBinding(rootView, clLoadingMore, pbLoadMore, tvLoadMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
