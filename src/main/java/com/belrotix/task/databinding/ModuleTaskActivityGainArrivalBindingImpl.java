/*
 * Binding for the gain arrival layout. The public constructor has ViewDataBinding.mapBindings
 * collect six views into an array, with slot 0 for the root and slots 1 to 5 for the ids in
 * sViewsWithIds. It then passes them to the base constructor in that constructor's parameter
 * order. The binding has no variables, so its single dirty bit only marks the first pass, and
 * executeBindings simply clears it.
 */
package com.belrotix.task.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrotix.music.R;

public class ModuleTaskActivityGainArrivalBindingImpl extends ModuleTaskActivityGainArrivalBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array. Slot 0 is the root, so ids start at 1.
        sViewsWithIds.put(R.id.ll_container, 1);
        sViewsWithIds.put(R.id.dialog_gain, 2);
        sViewsWithIds.put(R.id.tv_coins, 3);
        sViewsWithIds.put(R.id.btn_ok, 4);
        sViewsWithIds.put(R.id.gain_icon_ad_container, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ModuleTaskActivityGainArrivalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root plus five views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ModuleTaskActivityGainArrivalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameters run in alphabetical order rather than slot order, which is why btnOk
        // comes first from bindings[4].
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (LinearLayout) bindings[2]
            , (FrameLayout) bindings[5]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapping, and setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Accepts any variable id and returns true without storing anything.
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
