/*
 * Binding for the free gain dialog that shows the view model's remaining time. setVariable stores
 * the WelfareViewModel and marks it dirty. executeBindings then subscribes to its remainingTime
 * LiveData and writes a fixed label followed by the current value into the remainingTime view.
 * Each later LiveData change returns through onFieldChange as local field 0, sets its dirty bit
 * and leads to another pass. The bits are 0x1 for the LiveData, 0x2 for the view model and 0x4 for
 * a full invalidate.
 */
package com.belrotix.task.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.belrotix.music.R;
import com.belrotix.task.ui.task.view_model.WelfareViewModel;

import app.core.util.text.StringBuilderHelper;

public class ModuleTaskActivityGainFreeBindingImpl extends ModuleTaskActivityGainFreeBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is not listed here, yet the constructor reads remainingTime from bindings[1] and
        // clears its tag, as it does for the root.
        sViewsWithIds.put(R.id.ll_container, 2);
        sViewsWithIds.put(R.id.dialog_gain, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.mTaskNameLabel, 5);
        sViewsWithIds.put(R.id.mTaskGoldLabel, 6);
        sViewsWithIds.put(R.id.btn_ok, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ModuleTaskActivityGainFreeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, remainingTime and six views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ModuleTaskActivityGainFreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observable slot that executeBindings registers
        // as field 0 for the remainingTime LiveData.
        super(bindingComponent, root, 1
            , (Button) bindings[7]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.remainingTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x7 mask in executeBindings, so the next pass writes the
                // text even when no view model has been set.
                mDirtyFlags = 0x4L;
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
        // 14 is the binding id of the view model variable
        if (14 == variableId) {
            this.mViewModel = (WelfareViewModel) variable;
            synchronized(this) {
                // Sets the view model bit; the next executeBindings re-reads remainingTime from
                // the new model and moves the LiveData subscription to it. Any other id leaves
                // everything unchanged and returns false.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRemainingTime(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelRemainingTime(int fieldId) {
        // A LiveData update arrives as fieldId 0 and sets the 0x1 bit. Any other fieldId is
        // ignored and reports no change.
        if (fieldId == 0) {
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
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and triggers its own rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelRemainingTime = null;
        String concatString1 = null;
        WelfareViewModel viewModel = mViewModel;
        String viewModelRemainingTimeGet = null;

        // Any of the three bits redoes the whole read, because the text depends on both the view
        // model and its LiveData.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.remainingTime
                    viewModelRemainingTime = viewModel.remainingTime;
                }
                // Registration runs even with null, which drops the subscription from an earlier
                // view model. LiveData changes are observed only once a lifecycle owner has been
                // set on the binding.
                updateLiveDataRegistration(0, viewModelRemainingTime);


                if (viewModelRemainingTime != null) {
                    // read viewModel.remainingTime.getValue()
                    viewModelRemainingTimeGet = viewModelRemainingTime.getValue();
                }


            // Runs even when no value was read. For example, with no view model,
            // viewModelRemainingTimeGet stays null and concatString receives null as the second
            // part after the label.
            concatString1 = StringBuilderHelper.concatString("剩余时间：", viewModelRemainingTimeGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same mask as above, so the text is written on every pass that has any dirty
            // bit set.
            TextViewBindingAdapter.setText(this.remainingTime, concatString1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.remainingTime
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
