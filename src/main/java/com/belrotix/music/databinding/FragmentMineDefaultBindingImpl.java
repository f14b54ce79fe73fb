/*
 * Binds fragment_mine_default: the root fills slot 0, and the tab strip, about image and pager
 * fill slots 1 to 3. The constructor passes these views to the base class in the base class's own
 * parameter order. The mine default fragment is the one variable: setting it marks flag 0x1,
 * announces property 2 and requests a rebind, and executeBindings clears every flag.
 */
package com.belrotix.music.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrotix.music.R;

public class FragmentMineDefaultBindingImpl extends FragmentMineDefaultBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the three views with ids take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.about_image, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public FragmentMineDefaultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentMineDefaultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base parameters: the about image is slot 2, the tab
        // strip slot 1 and the pager slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the scheduled pass finds every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 tracks mineDefaultFragment, 0x2 is the full rebind.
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
            // A value of another type makes the cast throw; null is passed on.
            setMineDefaultFragment((com.belrotix.music.ui.mine.MineDefaultFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMineDefaultFragment(@Nullable com.belrotix.music.ui.mine.MineDefaultFragment MineDefaultFragment) {
        this.mMineDefaultFragment = MineDefaultFragment;
        // The flags change under the same lock that hasPendingBindings and executeBindings take.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 2 learn of the change before the rebind is requested.
        notifyPropertyChanged(2);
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
