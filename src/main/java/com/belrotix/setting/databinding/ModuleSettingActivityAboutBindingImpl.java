/*
 * Concrete binding for the about screen. The constructor maps fourteen views, keeps the root and
 * three text views, and creates three AboutCopyClickListener instances, each given this binding as
 * holder and its own code. The first executeBindings after construction, selected by the 0x2 flag
 * from invalidateAll, attaches those listeners to the three text views. setActivity only stores
 * the activity and sets flag 0x1, which changes no view.
 */
package com.belrotix.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrotix.music.R;

import app.setting.click.AboutCopyClickListener;

public class ModuleSettingActivityAboutBindingImpl extends ModuleSettingActivityAboutBinding implements AboutCopyClickListener.AboutBindingHolder {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 13 hold views found by id. Slots 0 to 3 are the root and the three text views
        // stored below.
        sViewsWithIds.put(R.id.rl_title, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.ll_top, 6);
        sViewsWithIds.put(R.id.iv_logo, 7);
        sViewsWithIds.put(R.id.tv_version, 8);
        sViewsWithIds.put(R.id.bottom_holder, 9);
        sViewsWithIds.put(R.id.rl_copyright, 10);
        sViewsWithIds.put(R.id.rl_service_email, 11);
        sViewsWithIds.put(R.id.rl_service_qq, 12);
        sViewsWithIds.put(R.id.rl_service_ip, 13);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback28;
    @Nullable
    public final android.view.View.OnClickListener mCallback29;
    @Nullable
    public final android.view.View.OnClickListener mCallback27;

    public ModuleSettingActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ModuleSettingActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These views go to the parent constructor, which does not store them.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Placeholder) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view's binding tag is cleared once the view is captured. Only the root keeps a tag,
        // which setRootTag sets.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new AboutCopyClickListener(this, 3);
        mCallback29 = new AboutCopyClickListener(this, 1);
        mCallback27 = new AboutCopyClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so any pending activity bit is replaced by a full
                // refresh.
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
        // Only variable id 1 is recognised. Any other id returns false, so the caller knows the
        // value was not taken.
        if (1 == variableId) {
            setActivity((com.belrotix.setting.ui.AboutTTCTActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.belrotix.setting.ui.AboutTTCTActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x1 records the activity change, but executeBindings tests only 0x2. A later
            // setActivity therefore requests a rebind that touches no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change made during binding sets
            // fresh bits that the next pass handles.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback29);
            this.mboundView2.setOnClickListener(mCallback27);
            this.mboundView3.setOnClickListener(mCallback28);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
// flag mapping
//   flag 0 (0x1L): activity
//   flag 1 (0x2L): null
// flag mapping end
