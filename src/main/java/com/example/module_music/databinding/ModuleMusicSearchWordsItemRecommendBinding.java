/*
 * Holds typed references to the recommended words section's title and horizontal word list. The
 * concrete binding finds them in the layout and passes them in; there are no bound variables.
 */
package com.example.module_music.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Recommended words section of the search screen: title and the horizontal word list.
 */
public abstract class ModuleMusicSearchWordsItemRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView shRecyclerView;

  @NonNull
  public final TextView tvSearchHistory;

  public ModuleMusicSearchWordsItemRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView shRecyclerView, TextView tvSearchHistory) {
    // The concrete binding passes 0 observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.shRecyclerView = shRecyclerView;
    this.tvSearchHistory = tvSearchHistory;
  }
}
