package com.example.module_music.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.commponent_play.callback.IServicePlayer;
import com.example.module_music.ui.dialog.SongActionFragment;
import com.example.module_music.ui.song.SongViewModel;

/**
 * Base binding for the song action sheet: the song name on top, the action grid, and a cancel
 * row. handler, player and songViewModel are the bound variables.
 */
public abstract class ModuleMusicSongActionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSongName;

  /**
   * Receives the cancel row's click. The concrete binding reads it when the click arrives.
   */
  @Bindable
  public SongActionFragment.SongActionFragmentEventHandler mHandler;

  /**
   * Only stored; the sheet observes the player itself.
   */
  @Bindable
  public IServicePlayer mPlayer;

  /**
   * Change it only through setSongViewModel, so its song name is observed again.
   */
  @Bindable
  public SongViewModel mSongViewModel;

  public ModuleMusicSongActionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv, TextView tvSongName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvSongName = tvSongName;
  }

  public abstract void setHandler(
      @Nullable SongActionFragment.SongActionFragmentEventHandler handler);

  public abstract void setPlayer(@Nullable IServicePlayer player);

  public abstract void setSongViewModel(@Nullable SongViewModel songViewModel);
}
