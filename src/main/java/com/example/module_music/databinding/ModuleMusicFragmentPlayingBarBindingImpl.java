/*
 * Binds the playing-bar layout to a PlaybackViewModel and a click handler. Setters and LiveData
 * changes set bits in mDirtyFlags and request a rebind. executeBindings then snapshots and clears
 * those bits, reads the current song through the view model's song LiveData and writes title and
 * subtitle text, falling back to string resources when the song's musicId is empty or absent. Four
 * click listeners, installed on the first bind, route every click through
 * _internalCallbackOnClick, which forwards to the handler set at click time.
 */
package com.example.module_music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_music.BR;
import com.example.module_music.R;

public class ModuleMusicFragmentPlayingBarBindingImpl extends ModuleMusicFragmentPlayingBarBinding implements com.example.module_music.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views listed here get binding slots 6 to 10 by ID; slots 0 to 5 are the views whose tags
        // the constructor clears.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_view, 6);
        sViewsWithIds.put(R.id.bg_avatar, 7);
        sViewsWithIds.put(R.id.circle_out_view, 8);
        sViewsWithIds.put(R.id.circle_bg_view, 9);
        sViewsWithIds.put(R.id.seek_bar, 10);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Bits as used below: 0x1 song LiveData changed, 0x2 handler set, 0x4 view model set, 0x8 full
     * invalidate; 0x10/0x40 and 0x20/0x80 are branch bits that executeBindings adds for a
     * non-empty or an empty musicId. Starting with all bits set keeps hasPendingBindings true
     * until the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ModuleMusicFragmentPlayingBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover the highest index used, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ModuleMusicFragmentPlayingBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: slot 0, the song LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.example.commponent.ui.music.CircularProgressView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.avatar.setTag(null);
        this.ivTogglePlay.setTag(null);
        this.nextImg.setTag(null);
        this.rootView.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.example.module_music.generated.callback.OnClickListener(this, 4);
        mCallback19 = new com.example.module_music.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.example.module_music.generated.callback.OnClickListener(this, 3);
        mCallback18 = new com.example.module_music.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x8 alone forces a full pass, since it is in the 0xd mask for the text
                // and is the flag that installs the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so callers can tell the variable does not belong to this
        // layout.
        if (BR.playbackViewModel == variableId) {
            setPlaybackViewModel((com.example.module_music.ui.playback.PlaybackViewModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.example.module_music.ui.playingbar.PlayingBarFragment.PlayingBarFragmentEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlaybackViewModel(@Nullable com.example.module_music.ui.playback.PlaybackViewModel PlaybackViewModel) {
        this.mPlaybackViewModel = PlaybackViewModel;
        synchronized(this) {
            // 0x4 is in the 0xd mask, so a new view model makes the next pass re-read its song and
            // re-register the LiveData observer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.playbackViewModel);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.example.module_music.ui.playingbar.PlayingBarFragment.PlayingBarFragmentEventHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No step in executeBindings tests 0x2, so this bit only keeps hasPendingBindings true
            // until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the song LiveData registered in executeBindings; it is the only slot, so other
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangePlaybackViewModelSong((androidx.lifecycle.MutableLiveData<com.belrotix.bean.song.Song>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaybackViewModelSong(androidx.lifecycle.MutableLiveData<com.belrotix.bean.song.Song> PlaybackViewModelSong, int fieldId) {
        // Only a whole-value change (BR._all) marks the text dirty; returning true tells the base
        // class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a setter that runs during binding
        // re-marks its bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String playbackViewModelSongMusicName = null;
        com.example.module_music.ui.playback.PlaybackViewModel playbackViewModel = mPlaybackViewModel;
        com.belrotix.bean.song.Song playbackViewModelSongValue = null;
        java.lang.String playbackViewModelSongMusicIdToString = null;
        java.lang.String playbackViewModelSongMusicNameCaseMusicIdToString = null;
        java.lang.String playbackViewModelSongSingerName = null;
        int playbackViewModelSongMusicIdLength = 0;
        androidx.lifecycle.LiveData<com.belrotix.bean.song.Song> playbackViewModelSong = null;
        boolean playbackViewModelSongMusicIdLengthEqualsZero = false;

        // 0xd = 0x1 | 0x4 | 0x8: a song change, a new view model or a full invalidate.
        if ((dirtyFlags & 0xdL) != 0) {

                if (playbackViewModel != null) {
                    // read playbackViewModel.song
                    playbackViewModelSong = playbackViewModel.song;
                }
                // Observes the current song LiveData in slot 0 and replaces any earlier
                // registration; a null view model leaves nothing observed.
                updateLiveDataRegistration(0, playbackViewModelSong);

                if (playbackViewModelSong != null) {
                    // read playbackViewModel.song.getValue()
                    playbackViewModelSongValue = playbackViewModelSong.getValue();
                }

                if (playbackViewModelSongValue != null) {
                    // read playbackViewModel.song.getValue().musicId
                    playbackViewModelSongMusicIdToString = playbackViewModelSongValue.getMusicId();
                }

                if (playbackViewModelSongMusicIdToString != null) {
                    // read playbackViewModel.song.getValue().musicId.length()
                    playbackViewModelSongMusicIdLength = playbackViewModelSongMusicIdToString.length();
                }

                // read playbackViewModel.song.getValue().musicId.length() == 0
                playbackViewModelSongMusicIdLengthEqualsZero = (playbackViewModelSongMusicIdLength) == (0);
            // A null song or a null musicId leaves the length at 0 and counts as empty; musicId
            // "42" gives length 2 and selects the 0x10/0x40 branch.
            if((dirtyFlags & 0xdL) != 0) {
                if(playbackViewModelSongMusicIdLengthEqualsZero) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // Set only for a non-empty musicId, so musicName is read only when it will be shown.
        if ((dirtyFlags & 0x10L) != 0) {

                if (playbackViewModelSongValue != null) {
                    // read playbackViewModel.song.getValue().musicName
                    playbackViewModelSongMusicNameCaseMusicIdToString = playbackViewModelSongValue.getMusicName();
                }
        }
        // Likewise singerName is read only under 0x40, the non-empty branch.
        if ((dirtyFlags & 0x40L) != 0) {

                if (playbackViewModelSongValue != null) {
                    // read playbackViewModel.song.getValue().singerName
                    playbackViewModelSongSingerName = playbackViewModelSongValue.getSingerName();
                }
        }
        // An empty musicId shows the R.string.app_name and R.string.slogan resources; otherwise
        // the song's name and singer are shown, and either may be null.
        if ((dirtyFlags & 0xdL) != 0) {

                // musicId empty ? R.string.app_name : musicName
                playbackViewModelSongMusicName = ((playbackViewModelSongMusicIdLengthEqualsZero) ? (textView.getResources().getString(R.string.app_name)) : (playbackViewModelSongMusicNameCaseMusicIdToString));
                // musicId empty ? R.string.slogan : singerName
                playbackViewModelSongSingerName = (playbackViewModelSongMusicIdLengthEqualsZero) ? (textView2.getResources().getString(R.string.slogan)) : playbackViewModelSongSingerName;
        }
        // The listeners depend on no variable, so they are set only when 0x8 is present, on the
        // first pass or after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.avatar.setOnClickListener(mCallback19);
            this.ivTogglePlay.setOnClickListener(mCallback20);
            this.nextImg.setOnClickListener(mCallback21);
            this.rootView.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, playbackViewModelSongMusicName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, playbackViewModelSongSingerName);
        }
    }

    /**
     * Runs on each click from the wrappers created in the constructor; mHandler is read here
     * rather than at bind time, so a handler change needs no rebind.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.example.module_music.ui.playingbar.PlayingBarFragment.PlayingBarFragmentEventHandler handler = mHandler;

        // Source ids: 1 is the root and 2 the avatar, and both call onTapped; 3 toggles play and 4
        // skips to next. A null handler drops the click.
        switch(sourceId) {
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onTapped();
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onTogglePlayPause();
                }
                break;
            }
            case 4: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onPressNext();
                }
                break;
            }
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onTapped();
                }
                break;
            }
        }
    }
}
