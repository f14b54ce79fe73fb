/*
 * Declares the data-binding holder for a search item layout with one TextView, tvName, and three
 * bindable variables: saw (a SearchWordsActivity), svm (a SearchViewModel) and index. Each
 * variable has a plain getter over its field and an abstract setter for a generated subclass; the
 * inflate and bind overloads pass this layout's resource id to ViewDataBinding, using
 * DataBindingUtil's default component unless one is given.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_music.R;
import com.example.module_music.ui.search.SearchViewModel;
import com.example.module_music.ui.search.songwords.SearchWordsActivity;

public abstract class ModuleMusicSHItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @Bindable
  public SearchWordsActivity mSaw;

  @Bindable
  public SearchViewModel mSvm;

  /**
   * A primitive int, so it reads 0 until setIndex stores another value.
   */
  @Bindable
  public int mIndex;

  /**
   * The only view field is tvName; _localFieldCount is handed to ViewDataBinding to size its
   * observed-field table.
   */
  public ModuleMusicSHItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public abstract void setSaw(@Nullable SearchWordsActivity saw);

  @Nullable
  public SearchWordsActivity getSaw() {
    return mSaw;
  }

  public abstract void setSvm(@Nullable SearchViewModel svm);

  @Nullable
  public SearchViewModel getSvm() {
    return mSvm;
  }

  public abstract void setIndex(int index);

  public int getIndex() {
    return mIndex;
  }

  @NonNull
  public static ModuleMusicSHItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleMusicSHItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMusicSHItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding created for it; attaching
    // follows attachToRoot.
    return ViewDataBinding.<ModuleMusicSHItemLayoutBinding>inflateInternal(inflater, R.layout.module_music_s_h_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleMusicSHItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleMusicSHItemLayoutBinding>inflateInternal(inflater, R.layout.module_music_s_h_item_layout, null, false, component);
  }

  public static ModuleMusicSHItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMusicSHItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base ViewDataBinding returned for this view and layout id.
    return (ModuleMusicSHItemLayoutBinding)bind(component, view, R.layout.module_music_s_h_item_layout);
  }
}
