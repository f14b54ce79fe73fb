/*
 * Binds one SongViewModel to a song-info row. It sets the row's visibility, the singer and song
 * name text, and the text colors from four LiveData fields of the model: offline, singer name,
 * playing and song name. setVm and the LiveData change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes those bits, reads only the fields whose bits are
 * set, re-registers each LiveData observer in slots 0 to 3, and then writes to the views. The bit
 * layout is 0x1 offline, 0x2 singer name, 0x4 playing, 0x8 song name, 0x10 new vm and 0x20 full
 * invalidation.
 */
package com.example.module_music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_music.BR;
import com.example.module_music.R;

public class ModuleMusicSongInfoItemBindingImpl extends ModuleMusicSongInfoItemBinding  {

    /**
     * Null because the layout has no include tags and no views tracked by ID alone, so mapBindings
     * locates all four views by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Starts with every bit set so the binding counts as pending even before the constructor's
     * invalidateAll replaces the value with 0x20.
     */
    private long mDirtyFlags = -1;
    /**
     * The constructor.
     * @param bindingComponent DataBindingComponent
     * @param root root view of binding
     */
    public ModuleMusicSongInfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: 0 is the root LinearLayout, 1 the ConstraintLayout, 2 the song
        // name TextView and 3 the singer name TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ModuleMusicSongInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching the four updateLiveDataRegistration
        // ids 0 to 3 used in executeBindings; bindings[2] becomes tvSongName in the parent type.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view, now that the view is
        // held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvSongName.setTag(null);
        // Stores this binding on the root view so the binding can be recovered from the view
        // later.
        setRootTag(root);
        // Runs last so that every view field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x20 is part of every mask tested in
                // executeBindings (0x31, 0x32, 0x34, 0x38), so every expression is evaluated
                // again.
                mDirtyFlags = 0x20L;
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
        // Returns false for any variable id other than vm, which tells the caller that this layout
        // does not declare that variable.
        boolean variableSet = true;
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
            // 0x10 is in all four masks, so a new view model makes all four LiveData fields be
            // read from it and re-registered on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot passed to updateLiveDataRegistration; returning true means
        // a bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsOffline((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmSingerName((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeVmIsPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmSongName((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsOffline(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsOffline, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1; any other field id returns false and
        // leaves the views alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSingerName(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> VmSingerName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSongName(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> VmSongName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and clears them under the lock, so a change that arrives while
            // views are being updated sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence vmSingerNameGetValue = null;
        int vmIsPlayingViewColorRStringColorUiTextBlue2FViewColorRStringColorLight_text = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsPlaying = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsPlayingGetValue = false;
        com.example.module_music.ui.song.SongViewModel vm = mVm;
        java.lang.Boolean vmIsOfflineGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsOffline = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsOfflineGetValue = false;
        androidx.lifecycle.LiveData<java.lang.CharSequence> vmSingerName = null;
        int vmIsPlayingViewGRAYViewColorRStringColorUiTextDark1F = 0;
        int vmIsOfflineViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.CharSequence> vmSongName = null;
        java.lang.Boolean vmIsPlayingGetValue = null;
        java.lang.CharSequence vmSongNameGetValue = null;

        // 0x3f covers every input bit from 0x1 to 0x20; when none is set, no model field is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is 0x20 | 0x10 | 0x1: offline is recomputed after a full invalidation, a new
            // vm, or a change to the offline LiveData itself.
            if ((dirtyFlags & 0x31L) != 0) {
                        // read vm.isOffline
                        vmIsOffline = ((vm != null) ? vm.isOffline : null);
                        // Moves the observer in slot 0 to the current LiveData (none when vm is
                        // null), so its later changes come back through onFieldChange case 0.
                        updateLiveDataRegistration(0, vmIsOffline);
                        // read VmIsOffline.getValue()
                        vmIsOfflineGetValue = ((vmIsOffline != null) ? vmIsOffline.getValue() : null);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(VmIsOffline.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxVmIsOfflineGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsOfflineGetValue);
                if((dirtyFlags & 0x31L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmIsOfflineGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                        // read !androidx.databinding.ViewDataBinding.safeUnbox(VmIsOffline.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxVmIsOfflineGetValue = !androidxDatabindingViewDataBindingSafeUnboxVmIsOfflineGetValue;
                        // read !androidx.databinding.ViewDataBinding.safeUnbox(VmIsOffline.getValue()) ? View.GONE : View.VISIBLE
                        vmIsOfflineViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmIsOfflineGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x32 is full invalidation, new vm or a singer name change; a null vm or null
            // LiveData leaves the text null.
            if ((dirtyFlags & 0x32L) != 0) {

                        // read vm.singerName
                        vmSingerName = ((vm != null) ? vm.singerName : null);
                        // Slot 1 feeds onChangeVmSingerName.
                        updateLiveDataRegistration(1, vmSingerName);

                        // read vmSingerName.getValue()
                        vmSingerNameGetValue = ((vmSingerName != null) ? vmSingerName.getValue() : null);
            }
            // 0x34 is full invalidation, new vm or a playing change; both color choices below come
            // from this one flag, and null unboxes to false.
            if ((dirtyFlags & 0x34L) != 0) {

                        // read vm.isPlaying
                        vmIsPlaying = ((vm != null) ? vm.isPlaying : null);
                        // Slot 2 feeds onChangeVmIsPlaying.
                        updateLiveDataRegistration(2, vmIsPlaying);
                        // read vmIsPlaying.getValue()
                        vmIsPlayingGetValue = ((vmIsPlaying != null) ? vmIsPlaying.getValue() : null);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(vmIsPlaying.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxVmIsPlayingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsPlayingGetValue);
                if((dirtyFlags & 0x34L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmIsPlayingGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vmIsPlaying.getValue()) ? @color/ui_text_blue_2F : @color/light_text
                        vmIsPlayingViewColorRStringColorUiTextBlue2FViewColorRStringColorLight_text = ((androidxDatabindingViewDataBindingSafeUnboxVmIsPlayingGetValue) ? (getColorFromResource(mboundView3, R.color.ui_text_blue_2F)) : (getColorFromResource(mboundView3, R.color.light_text)));
                        // read androidx.databinding.ViewDataBinding.safeUnbox(vmIsPlaying.getValue()) ? @color/ui_text_blue_2F : @color/ui_text_dark_1F
                        vmIsPlayingViewGRAYViewColorRStringColorUiTextDark1F = ((androidxDatabindingViewDataBindingSafeUnboxVmIsPlayingGetValue) ? (getColorFromResource(tvSongName, R.color.ui_text_blue_2F)) : (getColorFromResource(tvSongName, R.color.ui_text_dark_1F)));
                if((dirtyFlags & 0x34L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmIsPlayingGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // 0x38 is full invalidation, new vm or a song name change; it observes through slot 3.
            if ((dirtyFlags & 0x38L) != 0) {

                        // read vm.songName
                        vmSongName = ((vm != null) ? vm.songName : null);
                        updateLiveDataRegistration(3, vmSongName);

                        // read vmSongName.getValue()
                        vmSongNameGetValue = ((vmSongName != null) ? vmSongName.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // The value is negated before the choice, so isOffline true gives VISIBLE and false or
            // null gives GONE; with no vm, both the layout and the song name are hidden.
            this.mboundView1.setVisibility(vmIsOfflineViewGONEViewVISIBLE);
            this.tvSongName.setVisibility(vmIsOfflineViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Shows the singer name in the row's second TextView, or null text when there is no
            // model or value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmSingerNameGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // When playing, both texts use ui_text_blue_2F; otherwise the singer name uses
            // light_text and the song name uses ui_text_dark_1F.
            this.mboundView3.setTextColor(vmIsPlayingViewColorRStringColorUiTextBlue2FViewColorRStringColorLight_text);
            this.tvSongName.setTextColor(vmIsPlayingViewGRAYViewColorRStringColorUiTextDark1F);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Shows the song name, or null text when there is no model or value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSongName, vmSongNameGetValue);
        }
    }
}
