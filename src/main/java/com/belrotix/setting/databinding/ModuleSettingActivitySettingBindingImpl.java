/*
 * Generated binding implementation that locates the layout's views, keeps them as fields and, on
 * each bind pass, copies eleven click actions from the SettingsViewModel onto the matching table
 * rows. Changes are tracked in a dirty-flag word guarded by the object's monitor. invalidateAll
 * and setViewModel set bits and request a rebind, and executeBindings later reads and clears the
 * bits under the lock before touching views. The constructor runs invalidateAll last, so the first
 * bind covers every row even if no model is ever set.
 */
package com.belrotix.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.databinding.DataBindingComponent;

import com.common.click.ClickAction;
import com.example.base.binding.ViewKt;
import com.belrotix.music.R;
import com.belrotix.setting.ui.SettingsViewModel;

public class ModuleSettingActivitySettingBindingImpl extends ModuleSettingActivitySettingBinding {

    /**
     * Maps the four views that have no binding expressions to their slots in the bindings array,
     * 12 to 15; the root and the rows fill slots 0 to 11 and are matched by the layout's binding
     * tags instead.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 12);
        sViewsWithIds.put(R.id.bottom_holder, 13);
        sViewsWithIds.put(R.id.tv_check_version, 14);
        sViewsWithIds.put(R.id.iv_check_version, 15);
    }
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means everything is invalid; starting at -1
     * sets every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public ModuleSettingActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots are requested because the highest index read below is 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ModuleSettingActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Placeholder) bindings[13]
            , (FrameLayout) bindings[15]
            , (RelativeLayout) bindings[12]
            , (TableRow) bindings[4]
            , (TableRow) bindings[5]
            , (TableRow) bindings[3]
            , (TableRow) bindings[2]
            , (TableRow) bindings[11]
            , (TableRow) bindings[1]
            , (TableRow) bindings[6]
            , (TableRow) bindings[8]
            , (TableRow) bindings[7]
            , (TableRow) bindings[9]
            , (TableRow) bindings[10]
            , (TextView) bindings[14]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the binding tags once the views are mapped; setRootTag then stores this binding
        // on the root so it can be found again from that view.
        this.mboundView0.setTag(null);
        this.fourthRow.setTag(null);
        this.fifthRow.setTag(null);
        this.thirdRow.setTag(null);
        this.secondRow.setTag(null);
        this.eleventhRow.setTag(null);
        this.firstRow.setTag(null);
        this.sixthRow.setTag(null);
        this.eighthRow.setTag(null);
        this.seventhRow.setTag(null);
        this.ninthRow.setTag(null);
        this.tenthRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone still passes
                // the 0x3 mask in executeBindings, so no update is skipped.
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
        // Only variable id 15 is accepted and routed to setViewModel, which notifies the same id;
        // any other id returns false so a caller setting variables generically can tell it was
        // ignored.
        if (15 == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll, so right after construction setting a
            // model leaves the flags at 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so no field
        // change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setViewModel that arrives
        // during this pass sets a fresh bit and schedules another bind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsViewModel viewModel = mViewModel;
        ClickAction firstRowClick = null;
        ClickAction secondRowClick = null;
        ClickAction thirdRowClick = null;
        ClickAction fourthRowClick = null;
        ClickAction fifthRowClick = null;
        ClickAction sixthRowClick = null;
        ClickAction seventhRowClick = null;
        ClickAction eighthRowClick = null;
        ClickAction ninthRowClick = null;
        ClickAction tenthRowClick = null;
        ClickAction eleventhRowClick = null;

        // Any of the flag values 0x1, 0x2 or 0x3 passes the mask; with a null model every action
        // stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    firstRowClick = viewModel.firstRowClick;
                    eighthRowClick = viewModel.eighthRowClick;
                    sixthRowClick = viewModel.sixthRowClick;
                    tenthRowClick = viewModel.tenthRowClick;
                    eleventhRowClick = viewModel.eleventhRowClick;
                    ninthRowClick = viewModel.ninthRowClick;
                    secondRowClick = viewModel.secondRowClick;
                    fifthRowClick = viewModel.fifthRowClick;
                    fourthRowClick = viewModel.fourthRowClick;
                    seventhRowClick = viewModel.seventhRowClick;
                    thirdRowClick = viewModel.thirdRowClick;
                }
        }
        // All rows are updated under the same mask, so a pass with a null model hands null to
        // ViewKt.setOnClick for each of the eleven rows.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewKt.setOnClick(this.fourthRow, fourthRowClick);
            ViewKt.setOnClick(this.fifthRow, fifthRowClick);
            ViewKt.setOnClick(this.thirdRow, thirdRowClick);
            ViewKt.setOnClick(this.secondRow, secondRowClick);
            ViewKt.setOnClick(this.eleventhRow, eleventhRowClick);
            ViewKt.setOnClick(this.firstRow, firstRowClick);
            ViewKt.setOnClick(this.sixthRow, sixthRowClick);
            ViewKt.setOnClick(this.eighthRow, eighthRowClick);
            ViewKt.setOnClick(this.seventhRow, seventhRowClick);
            ViewKt.setOnClick(this.ninthRow, ninthRowClick);
            ViewKt.setOnClick(this.tenthRow, tenthRowClick);
        }
    }
}
