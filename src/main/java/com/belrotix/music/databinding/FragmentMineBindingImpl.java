/*
 * Binds fragment_mine: the root goes to slot 0 and root_default to slot 1. The one variable, the
 * mine fragment, arrives by setVariable or setMineFragment. Setting it marks flag 0x1, announces
 * property 2 and requests a rebind, and executeBindings then clears every flag because no view
 * reads the variable.
 */
package com.belrotix.music.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrotix.music.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the child container is found by id in slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_default, 1);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * Starts with all bits set, so a pass is pending until the first one runs.
     */
    public long mDirtyFlags = -1L;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 tracks mineFragment, 0x2 is the full rebind.
                mDirtyFlags = 0x2L;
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
        // Id 2 is the fragment variable.
        if (2 == variableId) {
            // The cast throws ClassCastException for a value that is not a MineFragment; null
            // passes the cast.
            setMineFragment((com.belrotix.music.ui.mine.MineFragment) variable);
        }
        else {
            // Any other id leaves the binding unchanged and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMineFragment(@Nullable com.belrotix.music.ui.mine.MineFragment MineFragment) {
        this.mMineFragment = MineFragment;
        // The flags change under the binding's lock, which hasPendingBindings and executeBindings
        // also take, so this read-modify-write is not interleaved with a clear.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // The pass runs later, and the field is already stored, so the pass reads the new value.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view reads the fragment variable, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
}
