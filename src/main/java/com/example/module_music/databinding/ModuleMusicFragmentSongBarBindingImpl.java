/*
 * Connects the song bar's views to a PlaybackViewModel and a click handler through a bit set of
 * dirty flags. Setters and LiveData change callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock, re-registers
 * the three LiveData it reads, and updates only the views whose inputs changed. Clicks arrive in
 * _internalCallbackOnClick by source id and are forwarded to whatever handler is stored at that
 * moment.
 */
package com.example.module_music.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_music.BR;
import com.example.module_music.R;

public class ModuleMusicFragmentSongBarBindingImpl extends ModuleMusicFragmentSongBarBinding implements com.example.module_music.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id and placed in slots 8 to 10. Slots 0
        // to 7 hold the root and the views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_circle, 8);
        sViewsWithIds.put(R.id.linearLayout2, 9);
        sViewsWithIds.put(R.id.ll_play_actions, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.widget.ImageButton mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ModuleMusicFragmentSongBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, indices 0 to 10, that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ModuleMusicFragmentSongBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots. It matches cases 0 to 2 in onFieldChange and
        // the three updateLiveDataRegistration calls in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[3]
            , (android.view.View) bindings[8]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.SeekBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags the view lookup used to find these views, leaving each tag free.
        this.avatar.setTag(null);
        this.ivTogglePlay.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.ImageButton) bindings[7];
        this.mboundView7.setTag(null);
        this.seekBar.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        // Stores this binding on the root view so a later bind or DataBindingUtil.getBinding on
        // that view finds it.
        setRootTag(root);
        // listeners
        mCallback8 = new com.example.module_music.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.example.module_music.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.example.module_music.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.example.module_music.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which is also the pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs. 0x20 alone is enough because every mask tested
                // in executeBindings (0x37, 0x31, 0x32, 0x34 and 0x20) contains it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the handler bit 0x8 that
            // executeBindings never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by BR id so that variables set generically go through the same setters. Any other
        // id returns false to tell the caller the value was not taken.
        if (BR.handler == variableId) {
            setHandler((com.example.module_music.ui.playingbar.SongBarFragment.SongBarFragmentEventHandler) variable);
        }
        else if (BR.playbackViewModel == variableId) {
            setPlaybackViewModel((com.example.module_music.ui.playback.PlaybackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.example.module_music.ui.playingbar.SongBarFragment.SongBarFragmentEventHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x8 is in none of the masks in executeBindings, so a new handler changes no
            // view; the click cases read mHandler on each click instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setPlaybackViewModel(@Nullable com.example.module_music.ui.playback.PlaybackViewModel PlaybackViewModel) {
        this.mPlaybackViewModel = PlaybackViewModel;
        synchronized(this) {
            // 0x10 is part of 0x31, 0x32 and 0x34. A new view model therefore refreshes duration,
            // song text and progress, and moves the LiveData registrations to the new model's
            // fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.playbackViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Returning true
        // makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePlaybackViewModelDurationLong((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangePlaybackViewModelSong((androidx.lifecycle.MutableLiveData<com.belrotix.bean.song.Song>) object, fieldId);
            case 2 :
                return onChangePlaybackViewModelCurrentProgress((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaybackViewModelDurationLong(androidx.lifecycle.MutableLiveData<java.lang.Long> PlaybackViewModelDurationLong, int fieldId) {
        // LiveData reports changes with BR._all, so only that id marks the duration bit; any other
        // id is ignored and returns false. The same rule holds for the song and progress handlers
        // below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackViewModelSong(androidx.lifecycle.MutableLiveData<com.belrotix.bean.song.Song> PlaybackViewModelSong, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackViewModelCurrentProgress(androidx.lifecycle.MutableLiveData<java.lang.Long> PlaybackViewModelCurrentProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change arriving during this
            // pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.module_music.ui.playback.PlaybackViewModel playbackViewModel = mPlaybackViewModel;
        int durationValue = 0;
        int currentProgressValue = 0;
        com.belrotix.bean.song.Song songValue = null;
        boolean musicIdEmpty = false;
        java.lang.String musicId = null;
        java.lang.String musicName = null;
        java.lang.String singerName = null;
        java.lang.String titleText = null;
        java.lang.String subtitleText = null;

        // 0x37 is the union of every bit that feeds a LiveData read: duration, song, progress, the
        // view model itself and invalidate-all.
        if ((dirtyFlags & 0x37L) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Long> playbackViewModelDurationLong = null;
                        if (playbackViewModel != null) {
                            playbackViewModelDurationLong = playbackViewModel.durationLong;
                        }
                        // Passing null drops the previous observer, so once the view model is
                        // cleared the old LiveData stops triggering rebinds. LiveData changes
                        // reach this binding only while a lifecycle owner is set on it.
                        updateLiveDataRegistration(0, playbackViewModelDurationLong);
                        // safeUnbox turns a missing LiveData or a null value into 0. The int cast
                        // keeps only the low 32 bits, so a duration of 215000 stays 215000, but
                        // values above 2147483647 do not survive.
                        durationValue = (int) androidx.databinding.ViewDataBinding.safeUnbox(playbackViewModelDurationLong != null ? playbackViewModelDurationLong.getValue() : null);
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        androidx.lifecycle.LiveData<com.belrotix.bean.song.Song> playbackViewModelSong = null;
                        if (playbackViewModel != null) {
                            playbackViewModelSong = playbackViewModel.song;
                        }
                        updateLiveDataRegistration(1, playbackViewModelSong);
                        if (playbackViewModelSong != null) {
                            songValue = playbackViewModelSong.getValue();
                        }
                        if (songValue != null) {
                            musicId = songValue.getMusicId();
                        }

                        // A null song leaves musicId null, which counts as length 0, so it falls
                        // back exactly like an id with no characters.
                        musicIdEmpty = ((musicId == null) ? (0) : (musicId.length())) == 0;

                        // without a music id the bar shows the app name and slogan instead of the song
                        if (musicIdEmpty) {
                                // These bits exist only in the local copy and select which song
                                // fields are read below. They are never written back to
                                // mDirtyFlags.
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Long> playbackViewModelCurrentProgress = null;
                        if (playbackViewModel != null) {
                            playbackViewModelCurrentProgress = playbackViewModel.currentProgress;
                        }
                        updateLiveDataRegistration(2, playbackViewModelCurrentProgress);
                        currentProgressValue = (int) androidx.databinding.ViewDataBinding.safeUnbox(playbackViewModelCurrentProgress != null ? playbackViewModelCurrentProgress.getValue() : null);
                }
        }
        // Singer and song name are fetched only when the id is present, so a song without an id
        // never has its name getters called.
        if ((dirtyFlags & 0x100L) != 0) {
            if (songValue != null) {
                singerName = songValue.getSingerName();
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            if (songValue != null) {
                musicName = songValue.getMusicName();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Both texts are rebuilt together. The fallback strings come from each TextView's own
            // resources.
            titleText = musicIdEmpty ? this.textView.getResources().getString(R.string.app_name) : musicName;
            subtitleText = musicIdEmpty ? this.textView2.getResources().getString(R.string.slogan) : singerName;
        }

        if ((dirtyFlags & 0x20L) != 0) {
            // The listener objects never change, so they are attached only when 0x20 is set, as
            // after the constructor's invalidateAll, and stay in place across later passes.
            this.avatar.setOnClickListener(mCallback6);
            this.ivTogglePlay.setOnClickListener(mCallback7);
            this.mboundView2.setOnClickListener(mCallback5);
            this.mboundView7.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Max is set before progress in the same pass. When both change together, the new
            // progress is measured against the new max, not clipped to the old one.
            this.seekBar.setMax(durationValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, currentProgressValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, titleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, subtitleText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Cases 1 and 2 both forward to onTapped, so tapping the bar body or the avatar has the
        // same effect. A null handler turns any click into a no-op.
        switch(sourceId) {
            case 1: {
                // handler.onTapped
                boolean handlerBoolean = false;
                // handler
                com.example.module_music.ui.playingbar.SongBarFragment.SongBarFragmentEventHandler handler = mHandler;
                // handler != null
                handlerBoolean = handler != null;
                if (handlerBoolean) {



                    handler.onTapped();
                }
                break;
            }
            case 2: {
                // handler.onTapped
                boolean handlerBoolean = false;
                // handler
                com.example.module_music.ui.playingbar.SongBarFragment.SongBarFragmentEventHandler handler = mHandler;
                // handler != null
                handlerBoolean = handler != null;
                if (handlerBoolean) {



                    handler.onTapped();
                }
                break;
            }
            case 3: {
                // handler.onTogglePlayPause
                boolean handlerBoolean = false;
                // handler
                com.example.module_music.ui.playingbar.SongBarFragment.SongBarFragmentEventHandler handler = mHandler;
                // handler != null
                handlerBoolean = handler != null;
                if (handlerBoolean) {



                    handler.onTogglePlayPause();
                }
                break;
            }
            case 4: {
                // handler.onPressNext
                boolean handlerBoolean = false;
                // handler
                com.example.module_music.ui.playingbar.SongBarFragment.SongBarFragmentEventHandler handler = mHandler;
                // handler != null
                handlerBoolean = handler != null;
                if (handlerBoolean) {



                    handler.onPressNext();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playbackViewModel.durationLong
        flag 1 (0x2L): playbackViewModel.song
        flag 2 (0x4L): playbackViewModel.currentProgress
        flag 3 (0x8L): handler
        flag 4 (0x10L): playbackViewModel
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): song has a music id, show its name
        flag 7 (0x80L): song has no music id, show the app name
        flag 8 (0x100L): song has a music id, show its singer
        flag 9 (0x200L): song has no music id, show the slogan
    flag mapping end*/
}
