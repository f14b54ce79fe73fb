/*
 * Binding for the gain layout. mapBindings fills four slots: slot 0 for the root and slots 1 to 3
 * for the ids listed in sViewsWithIds. These go to the base constructor in its alphabetical
 * parameter order. No variables are bound, so one dirty bit stands for a pending first pass, and
 * executeBindings only clears it.
 */
package com.belrotix.task.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrotix.music.R;

public class ModuleTaskActivityGainBindingImpl extends ModuleTaskActivityGainBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers in the bindings array start at 1, because slot 0 is the root.
        sViewsWithIds.put(R.id.ll_container, 1);
        sViewsWithIds.put(R.id.dialog_gain, 2);
        sViewsWithIds.put(R.id.gain_icon_ad_container, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ModuleTaskActivityGainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus three views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ModuleTaskActivityGainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // dialogGain comes from slot 2 and llContainer from slot 1, following the base
        // constructor's parameter order rather than the slot order.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets the dirty bit and requests a rebind, so hasPendingBindings is true
        // until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
