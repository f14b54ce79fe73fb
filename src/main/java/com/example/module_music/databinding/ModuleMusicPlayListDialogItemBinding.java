/*
 * Declares the data-binding holder for one play-list dialog row: a remove button, the binding of
 * the included song-info layout, and a bindable SongViewModel named vm whose setter a generated
 * subclass supplies. The inflate and bind overloads pass this row layout's resource id to
 * ViewDataBinding, using DataBindingUtil's default component unless one is given.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_music.R;
import com.example.module_music.ui.song.SongViewModel;

public abstract class ModuleMusicPlayListDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnRemove;

  /**
   * A nested binding rather than a view: the included song-info layout has its own binding object,
   * reached through this field to set its variables.
   */
  @NonNull
  public final ModuleMusicSongInfoItemBinding include;

  /**
   * Read only through getVm; this class does not write it, so it is null until setVm stores a
   * model.
   */
  @Bindable
  public SongViewModel mVm;

  public ModuleMusicPlayListDialogItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnRemove, ModuleMusicSongInfoItemBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemove = btnRemove;
    this.include = include;
  }

  public abstract void setVm(@Nullable SongViewModel vm);

  @Nullable
  public SongViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ModuleMusicPlayListDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleMusicPlayListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMusicPlayListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this row layout through inflateInternal, which attaches the result to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ModuleMusicPlayListDialogItemBinding>inflateInternal(inflater, R.layout.module_music_play_list_dialog_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleMusicPlayListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleMusicPlayListDialogItemBinding>inflateInternal(inflater, R.layout.module_music_play_list_dialog_item, null, false, component);
  }

  public static ModuleMusicPlayListDialogItemBinding bind(@NonNull View view) {
    // Binding an already inflated row view uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMusicPlayListDialogItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleMusicPlayListDialogItemBinding)bind(component, view, R.layout.module_music_play_list_dialog_item);
  }
}
