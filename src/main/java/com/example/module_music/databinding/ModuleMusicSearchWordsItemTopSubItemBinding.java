/*
 * Holds typed references to one hot search row's rank image, rank number text, title and subtitle.
 * Which rank view is shown and what text goes in them is not bound here; no variables exist.
 */
package com.example.module_music.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One row of the hot search list: rank icon or number, title and subtitle.
 */
public abstract class ModuleMusicSearchWordsItemTopSubItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIndexNumber;

  @NonNull
  public final TextView tvIndexNumber;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  public ModuleMusicSearchWordsItemTopSubItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIndexNumber, TextView tvIndexNumber, TextView tvSubTitle,
      TextView tvTitle) {
    // The concrete binding passes 0 observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIndexNumber = ivIndexNumber;
    this.tvIndexNumber = tvIndexNumber;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }
}
