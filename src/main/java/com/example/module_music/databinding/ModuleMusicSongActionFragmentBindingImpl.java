/*
 * Connects the song action sheet to a SongViewModel and an event handler. The constructor maps the
 * views into four slots, creates a click listener with source id 1 and schedules a full pass.
 * setSongViewModel and changes to the songName LiveData set dirty bits. executeBindings takes
 * those bits, re-reads songName into tvSongName and attaches the listener on the full pass. A
 * click on the cancel row comes back through _internalCallbackOnClick, which calls the handler
 * held at that moment.
 */
package com.example.module_music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_music.BR;
import com.example.module_music.R;

/**
 * Binds the song name text to songViewModel.songName and the cancel row to handler.onClose().
 */
public class ModuleMusicSongActionFragmentBindingImpl extends ModuleMusicSongActionFragmentBinding implements com.example.module_music.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list is found by id; the song name (slot 1) and cancel row (slot 2) carry
        // expressions and are found through their binding tags.
        sViewsWithIds.put(R.id.rv, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public ModuleMusicSongActionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the song name, cancel row and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ModuleMusicSongActionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the observed songName LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Clears the tags used while mapping; setRootTag then stores this binding on the root
        // view.
        this.tvSongName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.example.module_music.generated.callback.OnClickListener(this, 1);
        // The full pass this schedules is the only one that attaches mCallback22, so the cancel
        // row has no listener until executeBindings first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside both masks (0x19 and 0x10), so one full pass sets the text and
                // the listener.
                mDirtyFlags = 0x10L;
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
        // Accepts handler, player and songViewModel; any other id returns false.
        if (BR.handler == variableId) {
            setHandler((com.example.module_music.ui.dialog.SongActionFragment.SongActionFragmentEventHandler) variable);
        }
        else if (BR.player == variableId) {
            setPlayer((com.example.commponent_play.callback.IServicePlayer) variable);
        }
        else if (BR.songViewModel == variableId) {
            setSongViewModel((com.example.module_music.ui.song.SongViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.example.module_music.ui.dialog.SongActionFragment.SongActionFragmentEventHandler Handler) {
        // The click reads mHandler when it happens, so no rebind is needed.
        this.mHandler = Handler;
        synchronized(this) {
            // 0x2 is in neither mask of executeBindings, so the rebind it requests changes no
            // view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setPlayer(@Nullable com.example.commponent_play.callback.IServicePlayer Player) {
        // Sets no flag, sends no property change and requests no rebind.
        this.mPlayer = Player;
    }
    @Override
    public void setSongViewModel(@Nullable com.example.module_music.ui.song.SongViewModel SongViewModel) {
        this.mSongViewModel = SongViewModel;
        synchronized(this) {
            // 0x8 falls inside 0x19, so the next pass re-reads songName from the new model and
            // re-registers it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.songViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings through
                // updateLiveDataRegistration(0, ...), which makes the cast hold.
                return onChangeSongViewModelSongName((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSongViewModelSongName(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> SongViewModelSongName, int fieldId) {
        // LiveData reports changes with BR._all; other field ids set no flag and return false.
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
        synchronized(this) {
            // Reading and clearing under the lock lets a change during the pass set a new bit and
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> songViewModelSongName = null;
        com.example.module_music.ui.song.SongViewModel songViewModel = mSongViewModel;
        java.lang.CharSequence songViewModelSongNameGetValue = null;

        // 0x19 is songName (0x1), songViewModel (0x8) and full invalidate (0x10).
        if ((dirtyFlags & 0x19L) != 0) {

                if (songViewModel != null) {
                    // read songViewModel.songName
                    songViewModelSongName = songViewModel.songName;
                }
                // Runs even with a null model, which drops the observer on a previous songName;
                // the text then becomes null and shows empty.
                updateLiveDataRegistration(0, songViewModelSongName);

                if (songViewModelSongName != null) {
                    // read songViewModel.songName.getValue()
                    songViewModelSongNameGetValue = songViewModelSongName.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on the full pass; later handler changes need no reattachment because
            // the listener looks up mHandler on each click.
            this.mboundView2.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Set whenever songName, the model or a full invalidate is dirty; a null value clears
            // the song name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSongName, songViewModelSongNameGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.example.module_music.ui.dialog.SongActionFragment.SongActionFragmentEventHandler handler = mHandler;

        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        // With no handler set, the click does nothing. sourceId is not checked because 1 is the
        // only listener created.
        if (handlerJavaLangObjectNull) {

            handler.onClose();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): songViewModel.songName
        flag 1 (0x2L): handler
        flag 2 (0x4L): player
        flag 3 (0x8L): songViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
