/*
 * Exposes the songs screen layout as typed view references: a cancel-edit text, a select-all
 * checkbox and its row, a play-all row, the song list and an error container. It declares no bound
 * variables, so it serves only to reach those views. Every inflate and bind overload ends in the
 * ViewDataBinding helpers with the module_music_fragment_songs layout id, and a concrete subclass
 * supplies the views.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_music.R;

public abstract class ModuleMusicFragmentSongsBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelEditButton;

    @NonNull
    public final CheckBox checkAllCheckbox;

    @NonNull
    public final FrameLayout clError;

    @NonNull
    public final LinearLayout layoutSelectAll;

    @NonNull
    public final LinearLayout llPlayAll;

    @NonNull
    public final RecyclerView songsRecyclerview;

    /**
     * The views arrive already located by the subclass, which passes 0 for _localFieldCount
     * because it observes nothing.
     */
    public ModuleMusicFragmentSongsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cancelEditButton, CheckBox checkAllCheckbox, FrameLayout clError,
        LinearLayout layoutSelectAll, LinearLayout llPlayAll, RecyclerView songsRecyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelEditButton = cancelEditButton;
        this.checkAllCheckbox = checkAllCheckbox;
        this.clError = clError;
        this.layoutSelectAll = layoutSelectAll;
        this.llPlayAll = llPlayAll;
        this.songsRecyclerview = songsRecyclerview;
    }

    /**
     * Both non-deprecated overloads fill in DataBindingUtil's default component and defer to the
     * deprecated ones, which carry the layout id.
     */
    @NonNull
    public static ModuleMusicFragmentSongsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleMusicFragmentSongsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ModuleMusicFragmentSongsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ModuleMusicFragmentSongsBinding>inflateInternal(inflater, R.layout.module_music_fragment_songs, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ModuleMusicFragmentSongsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ModuleMusicFragmentSongsBinding>inflateInternal(inflater, R.layout.module_music_fragment_songs, null, false, component);
    }

    /**
     * The cast assumes the view's root was inflated from module_music_fragment_songs.
     */
    public static ModuleMusicFragmentSongsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleMusicFragmentSongsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ModuleMusicFragmentSongsBinding)bind(component, view, R.layout.module_music_fragment_songs);
    }
}
