/*
 * Declares the data binding for the playing-bar layout: eleven non-null view references plus two
 * bindable variables, a PlaybackViewModel and a PlayingBarFragmentEventHandler. The inflate and
 * bind factories resolve a concrete subclass through the data-binding library for
 * module_music_fragment_playing_bar. That subclass implements the two abstract setters so that
 * assigning a variable marks the binding dirty and schedules a rebind. The getters return whatever
 * the setters last stored, which may be null.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.commponent.ui.music.CircularProgressView;
import com.example.module_music.R;
import com.example.module_music.ui.playback.PlaybackViewModel;
import com.example.module_music.ui.playingbar.PlayingBarFragment;

public abstract class ModuleMusicFragmentPlayingBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView bgAvatar;

  @NonNull
  public final View bgView;

  @NonNull
  public final View circleBgView;

  @NonNull
  public final View circleOutView;

  @NonNull
  public final AppCompatImageView ivTogglePlay;

  @NonNull
  public final AppCompatImageView nextImg;

  /**
   * This is a child field named rootView, separate from the root returned by the base class; the
   * concrete subclass fills it from binding slot 0.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressView seekBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * The subclass's bind pass reads this field; assign it through setPlaybackViewModel, because
   * writing the field directly marks nothing for rebinding.
   */
  @Bindable
  public PlaybackViewModel mPlaybackViewModel;

  /**
   * The subclass reads this at click time, so a null value makes clicks do nothing.
   */
  @Bindable
  public PlayingBarFragment.PlayingBarFragmentEventHandler mHandler;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the playing-bar
   * subclass passes 1.
   */
  public ModuleMusicFragmentPlayingBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, ImageView bgAvatar, View bgView, View circleBgView,
      View circleOutView, AppCompatImageView ivTogglePlay, AppCompatImageView nextImg,
      ConstraintLayout rootView, CircularProgressView seekBar, TextView textView,
      TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.bgAvatar = bgAvatar;
    this.bgView = bgView;
    this.circleBgView = circleBgView;
    this.circleOutView = circleOutView;
    this.ivTogglePlay = ivTogglePlay;
    this.nextImg = nextImg;
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.textView = textView;
    this.textView2 = textView2;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the text views refresh
   * on the next bind pass.
   */
  public abstract void setPlaybackViewModel(@Nullable PlaybackViewModel playbackViewModel);

  @Nullable
  public PlaybackViewModel getPlaybackViewModel() {
    return mPlaybackViewModel;
  }

  /**
   * Implementations store the handler and notify listeners; the click path reads it fresh, so no
   * view update depends on this call.
   */
  public abstract void setHandler(
      @Nullable PlayingBarFragment.PlayingBarFragmentEventHandler handler);

  @Nullable
  public PlayingBarFragment.PlayingBarFragmentEventHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ModuleMusicFragmentPlayingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMusicFragmentPlayingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates and binds by layout id, so this layout must map to this binding type or
    // the cast fails.
    return ViewDataBinding.<ModuleMusicFragmentPlayingBarBinding>inflateInternal(inflater, R.layout.module_music_fragment_playing_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMusicFragmentPlayingBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMusicFragmentPlayingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleMusicFragmentPlayingBarBinding>inflateInternal(inflater, R.layout.module_music_fragment_playing_bar, null, false, component);
  }

  public static ModuleMusicFragmentPlayingBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMusicFragmentPlayingBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from module_music_fragment_playing_bar; the returned object is
    // cast to this type.
    return (ModuleMusicFragmentPlayingBarBinding)bind(component, view, R.layout.module_music_fragment_playing_bar);
  }
}
