package com.example.module_music.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.example.module_music.ui.song.SongViewModel;

/**
 * Base binding for the song info part of a row (song name and singer). It is included by the
 * song item and play list item layouts, which hand their row's SongViewModel on through setVm.
 */
public abstract class ModuleMusicSongInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSongName;

  /**
   * Change it only through setVm, which marks the binding dirty and requests a rebind.
   */
  @Bindable
  public SongViewModel mVm;

  public ModuleMusicSongInfoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvSongName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSongName = tvSongName;
  }

  public abstract void setVm(@Nullable SongViewModel vm);

  @Nullable
  public SongViewModel getVm() {
    return mVm;
  }
}
