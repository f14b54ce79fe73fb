/*
 * Declares the abstract data-binding holder for the module_music_activity_my_downloads layout. It
 * exposes five views: an error FrameLayout, a delete FrameLayout, a divider View, a TabLayout and
 * a ViewPager. Every inflate overload leads to ViewDataBinding.inflateInternal with this layout
 * id. Both bind overloads lead to ViewDataBinding.bind. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the view references
 * through the constructor.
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

public abstract class ModuleMusicActivityMyDownloadsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout clError;

  @NonNull
  public final FrameLayout deleteFragment;

  /**
   * Typed as a plain View, so the view with this id can be of any class.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final TabLayout tlTitle;

  @NonNull
  public final ViewPager vpSong;

  /**
   * Hands the component, root and local field count to ViewDataBinding, then stores the five
   * views. The subclass passes 0 as the local field count because this layout observes no fields.
   */
  public ModuleMusicActivityMyDownloadsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout clError, FrameLayout deleteFragment, View divider1,
      TabLayout tlTitle, ViewPager vpSong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clError = clError;
    this.deleteFragment = deleteFragment;
    this.divider1 = divider1;
    this.tlTitle = tlTitle;
    this.vpSong = vpSong;
  }

  @NonNull
  public static ModuleMusicActivityMyDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component with no parent, through the overload that passes a null
    // root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleMusicActivityMyDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMusicActivityMyDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for it. When attachToRoot is
    // true, the inflated views are added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.module_music_activity_my_downloads, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleMusicActivityMyDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the result is not attached, and no parent layout params are
    // applied during inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.module_music_activity_my_downloads, null, false, component);
  }

  public static ModuleMusicActivityMyDownloadsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMusicActivityMyDownloadsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding type set up for this layout
    // id. A view from a different layout would not yield this type.
    return (ModuleMusicActivityMyDownloadsBinding)bind(component, view, R.layout.module_music_activity_my_downloads);
  }
}
