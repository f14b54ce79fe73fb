/*
 * Implements the play-list row binding: the constructor maps the row's views into a three-slot
 * array, stores them, links the included song-info binding to this one and marks everything dirty.
 * setVm records the model and sets a dirty bit; executeBindings later clears the bits, passes vm
 * down to the included binding when vm or everything is dirty, and then runs the included
 * binding's own pending work.
 */
package com.example.module_music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_music.BR;
import com.example.module_music.R;

public class ModuleMusicPlayListDialogItemBindingImpl extends ModuleMusicPlayListDialogItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three views in all: slot 0 is the root, which includes the song-info layout into slot 1,
        // and the remove button is mapped to slot 2 by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"module_music_song_info_item"},
            new int[] {1},
            new int[] {R.layout.module_music_song_info_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_remove, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModuleMusicPlayListDialogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 3-element array using the include and id
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ModuleMusicPlayListDialogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (com.example.module_music.databinding.ModuleMusicSongInfoItemBinding) bindings[1]
            );
        // Linking include to this binding lets a rebind requested by the included layout be
        // handled through this one.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-dirty bit and falls inside the 0x6 test in executeBindings, so
                // the next pass pushes vm to include again; the included binding is invalidated
                // too, so it redraws along with this one.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts if either this binding or the included one has dirty bits.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller this layout has no such
        // variable; a value that is not a SongViewModel fails the cast.
        if (BR.vm == variableId) {
            setVm((com.example.module_music.ui.song.SongViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.example.module_music.ui.song.SongViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks vm as changed; after setVm alone, dirtyFlags is 0x2 and 0x2 & 0x6 is
            // non-zero, so the next pass calls include.setVm.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so LiveData in the included layout is observed with the same lifecycle
        // owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.example.module_music.databinding.ModuleMusicSongInfoItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.example.module_music.databinding.ModuleMusicSongInfoItemBinding Include, int fieldId) {
        // Only a whole-object change sets bit 0x1 and returns true; that bit lies outside the 0x6
        // mask, so it causes no new include.setVm, but the include's pending bindings still run
        // through executeBindingsOn.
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
            // Flags are copied and cleared in one locked step, so bits set while this pass runs
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.module_music.ui.song.SongViewModel vm = mVm;
        if ((dirtyFlags & 0x6L) != 0) {

            this.include.setVm(vm);
        }
        executeBindingsOn(include);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
