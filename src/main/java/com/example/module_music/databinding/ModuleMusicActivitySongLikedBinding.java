/*
 * Gives typed access to the four id'd views of the liked-songs screen: an error container, a
 * divider, a tab strip and a ViewPager. Calls flow from the public inflate and bind overloads,
 * through DataBindingUtil's default component, into ViewDataBinding. ViewDataBinding supplies the
 * registered subclass that assigns the fields in its constructor. Because the fields are final and
 * non-null, a view referenced here must keep its id in the layout.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.module_music.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ModuleMusicActivitySongLikedBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout clError;

  @NonNull
  public final View divider1;

  @NonNull
  public final TabLayout tlTitle;

  @NonNull
  public final ViewPager vpSong;

  /**
   * The subclass supplies the views in this exact order from its slot array; _localFieldCount is 0
   * in the only call shown.
   */
  public ModuleMusicActivitySongLikedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout clError, View divider1, TabLayout tlTitle,
      ViewPager vpSong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clError = clError;
    this.divider1 = divider1;
    this.tlTitle = tlTitle;
    this.vpSong = vpSong;
  }

  @NonNull
  public static ModuleMusicActivitySongLikedBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless something has called
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleMusicActivitySongLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the view is already inside root on return, so adding it again
    // would fail.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMusicActivitySongLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths converge here or on the two-argument form, both using
    // R.layout.module_music_activity_song_liked.
    return ViewDataBinding.<ModuleMusicActivitySongLikedBinding>inflateInternal(inflater, R.layout.module_music_activity_song_liked, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleMusicActivitySongLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleMusicActivitySongLikedBinding>inflateInternal(inflater, R.layout.module_music_activity_song_liked, null, false, component);
  }

  public static ModuleMusicActivitySongLikedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMusicActivitySongLikedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind and narrows the result to this type.
    return (ModuleMusicActivitySongLikedBinding)bind(component, view, R.layout.module_music_activity_song_liked);
  }
}
