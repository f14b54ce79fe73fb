/*
 * Provides the typed handle for the song bar layout. It holds the eight views the bar exposes and
 * two bound variables: a click handler and a PlaybackViewModel. Its static inflate and bind entry
 * points all pass this layout's resource id to the ViewDataBinding helpers. The setters are
 * abstract so the concrete subclass can mark the matching part of the view stale when a variable
 * changes, while the getters only read the stored fields.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_music.R;
import com.example.module_music.ui.playback.PlaybackViewModel;
import com.example.module_music.ui.playingbar.SongBarFragment;

public abstract class ModuleMusicFragmentSongBarBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton avatar;

    @NonNull
    public final View avatarCircle;

    @NonNull
    public final ImageButton ivTogglePlay;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final LinearLayout llPlayActions;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    /**
     * The concrete binding reads this when a click happens, not at bind time, so while it is null
     * the bar's clickable views do nothing.
     */
    @Bindable
    public SongBarFragment.SongBarFragmentEventHandler mHandler;

    /**
     * Source of the song, duration and progress LiveData the bar shows. While it is null, the seek
     * bar max and progress become 0 and the texts fall back to the app name and slogan.
     */
    @Bindable
    public PlaybackViewModel mPlaybackViewModel;

    /**
     * The views arrive already looked up by the concrete subclass. _localFieldCount is the number
     * of observed data slots that subclass tracks.
     */
    public ModuleMusicFragmentSongBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton avatar, View avatarCircle, ImageButton ivTogglePlay, LinearLayout linearLayout2,
        LinearLayout llPlayActions, SeekBar seekBar, TextView textView, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.avatarCircle = avatarCircle;
        this.ivTogglePlay = ivTogglePlay;
        this.linearLayout2 = linearLayout2;
        this.llPlayActions = llPlayActions;
        this.seekBar = seekBar;
        this.textView = textView;
        this.textView2 = textView2;
    }

    /**
     * The override both stores the handler and requests a rebind, so assigning mHandler directly
     * skips the change notification.
     */
    public abstract void setHandler(@Nullable SongBarFragment.SongBarFragmentEventHandler handler);

    @Nullable
    public SongBarFragment.SongBarFragmentEventHandler getHandler() {
        return mHandler;
    }

    public abstract void setPlaybackViewModel(@Nullable PlaybackViewModel playbackViewModel);

    @Nullable
    public PlaybackViewModel getPlaybackViewModel() {
        return mPlaybackViewModel;
    }

    /**
     * Fills in DataBindingUtil's default component and defers to the four-argument form, which
     * carries the layout id.
     */
    @NonNull
    public static ModuleMusicFragmentSongBarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleMusicFragmentSongBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ModuleMusicFragmentSongBarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id tells inflateInternal which layout to inflate and which binding type to
        // return.
        return ViewDataBinding.<ModuleMusicFragmentSongBarBinding>inflateInternal(inflater, R.layout.module_music_fragment_song_bar, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ModuleMusicFragmentSongBarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ModuleMusicFragmentSongBarBinding>inflateInternal(inflater, R.layout.module_music_fragment_song_bar, null, false, component);
    }

    /**
     * The cast assumes the view's root was inflated from module_music_fragment_song_bar.
     */
    public static ModuleMusicFragmentSongBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleMusicFragmentSongBarBinding bind(@NonNull View view, @Nullable Object component) {
        return (ModuleMusicFragmentSongBarBinding)bind(component, view, R.layout.module_music_fragment_song_bar);
    }
}
