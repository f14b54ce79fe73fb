/*
 * Gives typed access to the seven id'd views of the search-result screen, either by inflating that
 * screen's layout or by attaching to a view already inflated from it. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with the same layout resource. Both bind overloads end in
 * ViewDataBinding.bind. In each case the data binding library picks the concrete subclass that
 * fills the fields. The view fields are final and set once in the constructor. Renaming or
 * removing an id in the layout therefore means changing the field list and the constructor's
 * parameter order together.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.module_music.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ModuleMusicActivitySearchResultSongBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cancelAction;

  @NonNull
  public final FrameLayout clError;

  @NonNull
  public final View divider1;

  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final SearchView searchViewText;

  @NonNull
  public final TabLayout tlTitle;

  @NonNull
  public final ViewPager vpSong;

  /**
   * Parameter order is fixed because the subclass passes each view, cast from its mapBindings
   * slot, in exactly this sequence. _localFieldCount is forwarded so the base class knows how many
   * observable fields to track; the only caller shown passes 0.
   */
  public ModuleMusicActivitySearchResultSongBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout cancelAction, FrameLayout clError, View divider1,
      LinearLayout llSearchBar, SearchView searchViewText, TabLayout tlTitle, ViewPager vpSong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelAction = cancelAction;
    this.clError = clError;
    this.divider1 = divider1;
    this.llSearchBar = llSearchBar;
    this.searchViewText = searchViewText;
    this.tlTitle = tlTitle;
    this.vpSong = vpSong;
  }

  @NonNull
  public static ModuleMusicActivitySearchResultSongBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses whatever component DataBindingUtil currently holds as its default, which may be null.
    // It inflates with no parent, so layout_ attributes on the XML root are not applied until the
    // caller adds the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleMusicActivitySearchResultSongBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMusicActivitySearchResultSongBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root at once. With
    // a null root, attachToRoot has no effect.
    return ViewDataBinding.<ModuleMusicActivitySearchResultSongBinding>inflateInternal(inflater, R.layout.module_music_activity_search_result_song, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleMusicActivitySearchResultSongBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleMusicActivitySearchResultSongBinding>inflateInternal(inflater, R.layout.module_music_activity_search_result_song, null, false, component);
  }

  public static ModuleMusicActivitySearchResultSongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMusicActivitySearchResultSongBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding class registered for this layout id and casts the result to this
    // abstract type.
    return (ModuleMusicActivitySearchResultSongBinding)bind(component, view, R.layout.module_music_activity_search_result_song);
  }
}
