/*
 * Gives typed access to the four id'd views of the songs-by-type screen and holds one bindable
 * view-model reference, mVm. Instances come from the inflate and bind overloads, which reach
 * ViewDataBinding through DataBindingUtil's default component. The concrete subclass fills the
 * view fields and implements setVm. The view fields are final and set once in the constructor,
 * while mVm stays null until setVm is called.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.module_music.R;
import com.example.module_music.ui.song.more_songs.TypeSongsViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class ModuleMusicActivitySongsTypeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout clError;

  @NonNull
  public final View divider1;

  @NonNull
  public final TabLayout tlTitle;

  @NonNull
  public final ViewPager vpSong;

  /**
   * Public and mutable; it is written by the subclass's setVm and read back by getVm.
   */
  @Bindable
  public TypeSongsViewModel mVm;

  public ModuleMusicActivitySongsTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout clError, View divider1, TabLayout tlTitle,
      ViewPager vpSong) {
    // The subclass casts and orders each view from its slot array; any change here must match that
    // order.
    super(_bindingComponent, _root, _localFieldCount);
    this.clError = clError;
    this.divider1 = divider1;
    this.tlTitle = tlTitle;
    this.vpSong = vpSong;
  }

  /**
   * Left abstract so the subclass decides how storing the view model interacts with its dirty
   * flags.
   */
  public abstract void setVm(@Nullable TypeSongsViewModel vm);

  @Nullable
  public TypeSongsViewModel getVm() {
    // Returns null until setVm has been called.
    return mVm;
  }

  @NonNull
  public static ModuleMusicActivitySongsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the current default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleMusicActivitySongsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMusicActivitySongsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is the same in every inflate and bind path, so all of them produce the same
    // view tree.
    return ViewDataBinding.<ModuleMusicActivitySongsTypeBinding>inflateInternal(inflater, R.layout.module_music_activity_songs_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleMusicActivitySongsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleMusicActivitySongsTypeBinding>inflateInternal(inflater, R.layout.module_music_activity_songs_type, null, false, component);
  }

  public static ModuleMusicActivitySongsTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMusicActivitySongsTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind and casts the result to this abstract type.
    return (ModuleMusicActivitySongsTypeBinding)bind(component, view, R.layout.module_music_activity_songs_type);
  }
}
