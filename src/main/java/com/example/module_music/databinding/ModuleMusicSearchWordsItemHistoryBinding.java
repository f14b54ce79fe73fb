/*
 * Holds typed references to the search history section's clear icon, word list and title. The
 * concrete binding finds these views in the layout and passes them to this constructor; there are
 * no bound variables.
 */
package com.example.module_music.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Search history section of the search screen: title, clear button and the horizontal word list.
 */
public abstract class ModuleMusicSearchWordsItemHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView shRecyclerView;

  @NonNull
  public final TextView tvSearchHistory;

  public ModuleMusicSearchWordsItemHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClear, RecyclerView shRecyclerView,
      TextView tvSearchHistory) {
    // _localFieldCount is the number of observed fields; the concrete binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClear = ivClear;
    this.shRecyclerView = shRecyclerView;
    this.tvSearchHistory = tvSearchHistory;
  }
}
