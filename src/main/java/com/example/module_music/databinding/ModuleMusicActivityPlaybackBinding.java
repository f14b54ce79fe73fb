/*
 * Ties the playback screen layout to typed references for its views and to three bindable
 * variables: an event handler, a view model and a player. Instances come only from the static
 * inflate overloads, which build the view tree, or from bind, which attaches to a view that
 * already exists. Each of these paths ends in a ViewDataBinding helper keyed to
 * R.layout.module_music_activity_playback. Overloads without a component argument pass
 * DataBindingUtil's default component instead. Views are fixed at construction, while the three
 * variables are set through abstract setters and read back through plain getters.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.example.commponent_play.callback.IServicePlayer;
import com.example.module_music.R;
import com.example.module_music.listener.PlaybackUIEventHandler;
import com.example.module_music.ui.lyric.LrcView;
import com.example.module_music.ui.playback.PlaybackViewModel;

/**
 * The class is abstract because the three variable setters have no body here, so a concrete
 * subclass must supply them before an instance can exist.
 */
public abstract class ModuleMusicActivityPlaybackBinding extends ViewDataBinding {
  /**
   * Each view field is final and annotated non-null, and is assigned exactly once in the
   * constructor.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView btnNextSong;

  @NonNull
  public final ImageView btnPre;

  @NonNull
  public final RelativeLayout clTopView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RelativeLayout flCover;

  @NonNull
  public final LinearLayout flCustom;

  @NonNull
  public final FrameLayout flSeat;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final ImageView imgMoreList;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPlaybackDownload;

  @NonNull
  public final ImageView ivPlaybackLike;

  @NonNull
  public final ImageView ivPx;

  @NonNull
  public final ImageView ivRepeatBtn;

  @NonNull
  public final ImageView ivTogglePlay;

  @NonNull
  public final LottieAnimationView lavPointer;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final LrcView lvCustom;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout slider;

  @NonNull
  public final TextView tvPlaybackDownload;

  @NonNull
  public final TextView tvPlaybackLike;

  @NonNull
  public final TextView tvSingerName;

  @NonNull
  public final TextView txtLyricView;

  @NonNull
  public final ViewPager vpCover;

  /**
   * The bindable variables stay null until set, which is why their getters are annotated Nullable.
   */
  @Bindable
  public PlaybackUIEventHandler mPlaybackUIEventHandler;

  @Bindable
  public PlaybackViewModel mPlaybackViewModel;

  @Bindable
  public IServicePlayer mPlayer;

  /**
   * Views arrive in the same order as the field declarations. Several parameters share a type,
   * such as the ImageViews and LinearLayouts, so swapping two of them would still compile but
   * would wire the wrong view to a field.
   */
  public ModuleMusicActivityPlaybackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adContainer, ImageView btnNextSong, ImageView btnPre,
      RelativeLayout clTopView, FrameLayout flContent, RelativeLayout flCover,
      LinearLayout flCustom, FrameLayout flSeat, ImageButton ibShare, ImageView imgMoreList,
      ImageView ivBg, ImageView ivPlaybackDownload, ImageView ivPlaybackLike, ImageView ivPx,
      ImageView ivRepeatBtn, ImageView ivTogglePlay, LottieAnimationView lavPointer,
      LinearLayout llAction, LinearLayout llBack, ConstraintLayout llBottom, LrcView lvCustom,
      SeekBar seekBar, LinearLayout slider, TextView tvPlaybackDownload, TextView tvPlaybackLike,
      TextView tvSingerName, TextView txtLyricView, ViewPager vpCover) {
    // The superclass receives the component, root view and local field count before any view field
    // is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnNextSong = btnNextSong;
    this.btnPre = btnPre;
    this.clTopView = clTopView;
    this.flContent = flContent;
    this.flCover = flCover;
    this.flCustom = flCustom;
    this.flSeat = flSeat;
    this.ibShare = ibShare;
    this.imgMoreList = imgMoreList;
    this.ivBg = ivBg;
    this.ivPlaybackDownload = ivPlaybackDownload;
    this.ivPlaybackLike = ivPlaybackLike;
    this.ivPx = ivPx;
    this.ivRepeatBtn = ivRepeatBtn;
    this.ivTogglePlay = ivTogglePlay;
    this.lavPointer = lavPointer;
    this.llAction = llAction;
    this.llBack = llBack;
    this.llBottom = llBottom;
    this.lvCustom = lvCustom;
    this.seekBar = seekBar;
    this.slider = slider;
    this.tvPlaybackDownload = tvPlaybackDownload;
    this.tvPlaybackLike = tvPlaybackLike;
    this.tvSingerName = tvSingerName;
    this.txtLyricView = txtLyricView;
    this.vpCover = vpCover;
  }

  /**
   * Only the signature is declared here; the getter below returns whatever the implementation
   * stores in mPlaybackUIEventHandler.
   */
  public abstract void setPlaybackUIEventHandler(@Nullable PlaybackUIEventHandler playbackUIEventHandler);

  @Nullable
  public PlaybackUIEventHandler getPlaybackUIEventHandler() {
    // Returns the stored reference itself, or null if no handler has been set.
    return mPlaybackUIEventHandler;
  }

  public abstract void setPlaybackViewModel(@Nullable PlaybackViewModel playbackViewModel);

  @Nullable
  public PlaybackViewModel getPlaybackViewModel() {
    return mPlaybackViewModel;
  }

  /**
   * The player variable is typed by the IServicePlayer interface, so any implementation of it can
   * be bound.
   */
  public abstract void setPlayer(@Nullable IServicePlayer player);

  @Nullable
  public IServicePlayer getPlayer() {
    return mPlayer;
  }

  @NonNull
  public static ModuleMusicActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component-taking overload, which passes a null root and false for attaching.
    // The inflated root therefore has no parent until the caller adds it somewhere, for example as
    // an activity's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleMusicActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root with attachToRoot false still lets the root's layout parameters shape the
    // inflated view without adding it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMusicActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads let a caller supply a specific binding component. Otherwise they
    // follow the same inflation path as the public ones.
    return ViewDataBinding.<ModuleMusicActivityPlaybackBinding>inflateInternal(inflater, R.layout.module_music_activity_playback, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleMusicActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes the root to null and attachToRoot to false, matching the single-argument inflate.
    return ViewDataBinding.<ModuleMusicActivityPlaybackBinding>inflateInternal(inflater, R.layout.module_music_activity_playback, null, false, component);
  }

  public static ModuleMusicActivityPlaybackBinding bind(@NonNull View view) {
    // Used when the layout was inflated by other means and only the binding object is needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMusicActivityPlaybackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind takes the component first. Its result is then cast to this type, so the
    // view passed in should come from this same layout.
    return (ModuleMusicActivityPlaybackBinding)bind(component, view, R.layout.module_music_activity_playback);
  }
}
