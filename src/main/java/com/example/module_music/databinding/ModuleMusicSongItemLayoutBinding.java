/*
 * Declares the binding type for the song item layout. It exposes four of the layout's views and
 * two bindable variables: the song view model and the fragment that handles clicks. The setters
 * are abstract and are implemented by the concrete binding, which also schedules the rebind. Every
 * inflate and bind helper goes through ViewDataBinding with
 * R.layout.module_music_song_item_layout, using the default DataBindingComponent unless a
 * component is passed.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_music.R;
import com.example.module_music.ui.song.SongViewModel;
import com.example.module_music.ui.song.SongsFragment;

public abstract class ModuleMusicSongItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionButtons;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView ivLikeButton;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Assign this only through setVm; that method also sets the dirty bit and requests a rebind,
   * while a direct write would leave the views unchanged.
   */
  @Bindable
  public SongViewModel mVm;

  /**
   * Read by the click callbacks at the time of a click, not during binding.
   */
  @Bindable
  public SongsFragment mHandler;

  /**
   * _localFieldCount is the number of observable slots the subclass registers LiveData in; the
   * concrete binding passes 3.
   */
  public ModuleMusicSongItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionButtons, View dividerBottom, ImageView ivLikeButton,
      LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtons = actionButtons;
    this.dividerBottom = dividerBottom;
    this.ivLikeButton = ivLikeButton;
    this.linearLayout = linearLayout;
  }

  public abstract void setVm(@Nullable SongViewModel vm);

  @Nullable
  public SongViewModel getVm() {
    return mVm;
  }

  public abstract void setHandler(@Nullable SongsFragment handler);

  @Nullable
  public SongsFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static ModuleMusicSongItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates using the default DataBindingComponent; attachToRoot has the usual LayoutInflater
    // meaning for root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type
   * DataBindingComponent. Use
   * inflate(LayoutInflater, ViewGroup, boolean)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ModuleMusicSongItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding for its root view.
    return ViewDataBinding.<ModuleMusicSongItemLayoutBinding>inflateInternal(inflater, R.layout.module_music_song_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMusicSongItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type
   * DataBindingComponent. Use
   * inflate(LayoutInflater)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ModuleMusicSongItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleMusicSongItemLayoutBinding>inflateInternal(inflater, R.layout.module_music_song_item_layout, null, false, component);
  }

  /**
   * The view must be the root of this layout, otherwise the result cannot be this binding type.
   */
  public static ModuleMusicSongItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type
   * DataBindingComponent. Use
   * bind(View)
   * instead.
   */
  @Deprecated
  public static ModuleMusicSongItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for the view, then casts it to this type.
    return (ModuleMusicSongItemLayoutBinding) bind(component, view, R.layout.module_music_song_item_layout);
  }
}
