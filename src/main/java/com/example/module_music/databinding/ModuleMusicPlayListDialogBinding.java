/*
 * Declares the data-binding holder for the play-list dialog layout: it exposes the dialog's eight
 * views as final fields and one bindable PlaybackViewModel variable, with the setter left abstract
 * for a generated subclass. Every inflate overload ends in ViewDataBinding.inflateInternal and
 * both bind overloads end in ViewDataBinding's bind, passing this layout's resource id and, unless
 * given one, the default component from DataBindingUtil.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_music.R;
import com.example.module_music.ui.playback.PlaybackViewModel;

public abstract class ModuleMusicPlayListDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageButton ibClear;

  @NonNull
  public final ImageView ivRepeatMode;

  @NonNull
  public final RelativeLayout llEmpty;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final RecyclerView rvPlayList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Only getViewModel reads this field and nothing in this class writes it, so it stays null until
   * setViewModel stores a model.
   */
  @Bindable
  public PlaybackViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding to size its table of observed fields; the view
   * arguments are stored as given.
   */
  public ModuleMusicPlayListDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnClose, ImageButton ibClear, ImageView ivRepeatMode,
      RelativeLayout llEmpty, LinearLayout llPlay, RecyclerView rvPlayList, TextView tvTitle,
      View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.ibClear = ibClear;
    this.ivRepeatMode = ivRepeatMode;
    this.llEmpty = llEmpty;
    this.llPlay = llPlay;
    this.rvPlayList = rvPlayList;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  public abstract void setViewModel(@Nullable PlaybackViewModel viewModel);

  @Nullable
  public PlaybackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModuleMusicPlayListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleMusicPlayListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMusicPlayListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil with this component and returns
    // the binding it creates for the view.
    return ViewDataBinding.<ModuleMusicPlayListDialogBinding>inflateInternal(inflater, R.layout.module_music_play_list_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleMusicPlayListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleMusicPlayListDialogBinding>inflateInternal(inflater, R.layout.module_music_play_list_dialog, null, false, component);
  }

  public static ModuleMusicPlayListDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMusicPlayListDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's bind looks up the binding for this view and layout id and returns the base
    // type, which the cast narrows.
    return (ModuleMusicPlayListDialogBinding)bind(component, view, R.layout.module_music_play_list_dialog);
  }
}
