/*
 * Binds a song row to its SongViewModel and SongsFragment. The view model's toDelete,
 * hideLikeButton and isEditMode flags drive the checkbox state and the visibility of the checkbox,
 * more button and like button. The model is handed to the included song-info binding, and four
 * click listeners are routed to handler methods. As in the child binding, setters and LiveData
 * callbacks set bits in mDirtyFlags; executeBindings takes the bits, re-registers observers in
 * slots 0 to 2, updates the views, then runs the child's pending work. The bits are 0x1 toDelete,
 * 0x2 hideLikeButton, 0x4 isEditMode, 0x8 vm, 0x10 handler and 0x20 full invalidation.
 */
package com.example.module_music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_music.BR;
import com.example.module_music.R;

public class ModuleMusicSongItemLayoutBindingImpl extends ModuleMusicSongItemLayoutBinding implements com.example.module_music.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight view slots; the include inside slot 1 (linearLayout) is bound as
        // module_music_song_info_item and its binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"module_music_song_info_item"},
            new int[] {5},
            new int[] {R.layout.module_music_song_info_item});
        // action_buttons and divider_bottom have no expressions, so they are found by ID and
        // placed in slots 6 and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_buttons, 6);
        sViewsWithIds.put(R.id.divider_bottom, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;
    /**
     * Each callback wraps a source id from 1 to 4 and forwards a click to _internalCallbackOnClick
     * with that id; all four are created once in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // views
    @Nullable
    private final com.example.module_music.databinding.ModuleMusicSongInfoItemBinding mboundView1;
    @NonNull
    private final android.widget.CheckBox mboundView2;
    @NonNull
    private final android.widget.ImageButton mboundView4;

    public ModuleMusicSongItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ModuleMusicSongItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots for the three LiveData flags; the slots map to bindings 6
        // actionButtons, 7 dividerBottom, 3 ivLikeButton and 1 linearLayout.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView2 = (android.widget.CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.ivLikeButton.setTag(null);
        this.linearLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.example.module_music.databinding.ModuleMusicSongInfoItemBinding) bindings[5];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // listeners
        mCallback4 = new com.example.module_music.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.example.module_music.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.example.module_music.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.example.module_music.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to 0x20, which every mask in executeBindings includes, and invalidates
                // the child too, so both rows re-evaluate everything.
                mDirtyFlags = 0x20L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending here, because the child's bindings run from this
        // binding's executeBindings.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included row the same lifecycle owner, so its LiveData observers follow the
        // same lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.vm == variableId) {
                setVm((com.example.module_music.ui.song.SongViewModel) variable);
            }
            else if (BR.handler == variableId) {
                setHandler((com.example.module_music.ui.song.SongsFragment) variable);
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
            // 0x8 is in the masks 0x29, 0x2a, 0x2c and 0x28, so a new model re-reads all three
            // flags and is passed on to the child.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.example.module_music.ui.song.SongsFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x10 is in none of the view masks; the callbacks read mHandler when a click
            // happens, so a new handler takes effect without changing any view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateLiveDataRegistration calls: 0 toDelete, 1 hideLikeButton, 2
        // isEditMode.
        switch (localFieldId) {
            case 0 :
                return onChangeVmToDelete((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmHideLikeButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmIsEditMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmToDelete(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmToDelete, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHideLikeButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmHideLikeButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsEditMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsEditMode, int fieldId) {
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
            // Takes and clears the flags under the lock, so changes that arrive during the pass
            // schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmHideLikeButtonViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmToDelete = null;
        java.lang.Boolean vmIsEditModeGetValue = null;
        com.example.module_music.ui.song.SongViewModel vm = mVm;
        int vmIsEditModeViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsEditMode = null;
        int BooleanVmIsEditModeViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsEditModeGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmToDeleteGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmHideLikeButton = null;
        java.lang.Boolean vmHideLikeButtonGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmHideLikeButtonGetValue = false;

        // 0x2f is every bit except 0x10; a pass triggered only by setHandler reads no model
        // fields.
        if ((dirtyFlags & 0x2fL) != 0) {


            // The raw toDelete value is held in vmIsEditModeGetValue and unboxed at once, so
            // reusing that variable for isEditMode below does not change the checkbox state.
            if ((dirtyFlags & 0x29L) != 0) {
                        // read vm.toDelete
                        vmToDelete = ((vm != null) ? vm.toDelete : null);
                        updateLiveDataRegistration(0, vmToDelete);
                        // read vmToDelete.getValue()
                        vmIsEditModeGetValue = ((vmToDelete != null) ? vmToDelete.getValue() : null);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(vmToDelete.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxVmToDeleteGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsEditModeGetValue);
            }
            // hideLikeButton true gives GONE; false, null or no vm gives VISIBLE.
            if ((dirtyFlags & 0x2aL) != 0) {

                        // read vm.hideLikeButton
                        vmHideLikeButton = ((vm != null) ? vm.hideLikeButton : null);
                        updateLiveDataRegistration(1, vmHideLikeButton);
                        // read vmHideLikeButton.getValue()
                        vmHideLikeButtonGetValue = ((vmHideLikeButton != null) ? vmHideLikeButton.getValue() : null);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(vmHideLikeButton.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxVmHideLikeButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmHideLikeButtonGetValue);
                if((dirtyFlags & 0x2aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmHideLikeButtonGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vmHideLikeButton.getValue()) ? View.GONE : View.VISIBLE
                        vmHideLikeButtonViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmHideLikeButtonGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // isEditMode true shows the checkbox and hides the more button; false, null or no vm
            // does the reverse.
            if ((dirtyFlags & 0x2cL) != 0) {

                        // read vm.isEditMode
                        vmIsEditMode = ((vm != null) ? vm.isEditMode : null);
                        updateLiveDataRegistration(2, vmIsEditMode);
                        // read vmIsEditMode.getValue()
                        vmIsEditModeGetValue = ((vmIsEditMode != null) ? vmIsEditMode.getValue() : null);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(vmIsEditMode.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxVmIsEditModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsEditModeGetValue);
                if((dirtyFlags & 0x2cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmIsEditModeGetValue) {
                            dirtyFlags |= 0x80L | 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L | 0x100L;
                    }
                }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vmIsEditMode.getValue()) ? View.GONE : View.VISIBLE
                        vmIsEditModeViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmIsEditModeGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read androidx.databinding.ViewDataBinding.safeUnbox(vmIsEditMode.getValue()) ? View.VISIBLE : View.GONE
                        BooleanVmIsEditModeViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmIsEditModeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only when bit 0x20 is set, that is after construction or
            // invalidateAll, because the callback objects never change.
            this.ivLikeButton.setOnClickListener(mCallback3);
            this.linearLayout.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.ivLikeButton.setVisibility(vmHideLikeButtonViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Runs on a full invalidation or a new vm; the child then sets its own dirty bit and
            // re-reads the model's fields.
            this.mboundView1.setVm(vm);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Checked state mirrors toDelete, with null unboxed to false.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxVmToDeleteGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.mboundView2.setVisibility(BooleanVmIsEditModeViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(vmIsEditModeViewGONEViewVISIBLE);
        }
        // Runs the child's pending bindings in the same pass, after it has received the current
        // vm.
        executeBindingsOn(mboundView1);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // vm.isLiked
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsLiked = null;
        // handler
        com.example.module_music.ui.song.SongsFragment handler = mHandler;
        // vm.isLiked != null
        boolean vmIsLikedJavaLangObjectNull = false;
        // vm
        com.example.module_music.ui.song.SongViewModel vm = mVm;
        // vm.isLiked.getValue()
        java.lang.Boolean vmIsLikedGetValue = null;
        // vm != null
        boolean vmJavaLangObjectNull = false;


        switch(sourceId) {
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler.onSelectSong(vm)
                    handler.onSelectSong(vm);
                }
                break;
            }
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler.onCheckSong(vm)
                    handler.onCheckSong(vm);
                }
                break;
            }
            // The like click needs a handler, a vm and a non-null isLiked; it passes the negated
            // current value, so true sends false and false or null sends true, with "0" as the
            // third argument.
            case 3: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    vmJavaLangObjectNull = (vm) != (null);
                    if (vmJavaLangObjectNull) {




                        vmIsLiked = vm.isLiked;
                        vmIsLikedJavaLangObjectNull = (vmIsLiked) != (null);
                        if (vmIsLikedJavaLangObjectNull) {


                            vmIsLikedGetValue = vmIsLiked.getValue();

                            // handler.onLikeSong(vm, !vm.isLiked.getValue(), "0")
                            handler.onLikeSong(vm, !androidx.databinding.ViewDataBinding.safeUnbox(vmIsLikedGetValue), "0");
                        }
                    }
                }
                break;
            }
            case 4: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler.onMoreAction(vm)
                    handler.onMoreAction(vm);
                }
                break;
            }
        }
    }
}
