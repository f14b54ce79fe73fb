/*
 * Holds typed references to the hot search section's "play all" row, ranked list and title. The
 * concrete binding finds them in the layout and passes them in; there are no bound variables to
 * set.
 */
package com.example.module_music.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Hot search section of the search screen: title, "play all" button and the ranked list.
 */
public abstract class ModuleMusicSearchWordsItemTopBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutPlay;

  @NonNull
  public final RecyclerView shRecyclerView;

  @NonNull
  public final TextView tvSearchHistory;

  public ModuleMusicSearchWordsItemTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutPlay, RecyclerView shRecyclerView, TextView
      tvSearchHistory) {
    // The concrete binding passes 0 observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPlay = layoutPlay;
    this.shRecyclerView = shRecyclerView;
    this.tvSearchHistory = tvSearchHistory;
  }
}
