/*
 * Concrete binding for the web fragment layout, with no bound variables or expressions. It maps
 * the layout's views into slots, keeps the slot 0 view, and tracks a dirty flag that
 * executeBindings only resets.
 */
package com.belrotix.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ModuleWebFragmentWebBindingImpl extends ModuleWebFragmentWebBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These view ids map to slots 1 to 4 of the five-slot bindings array that mapBindings
        // fills. The casts in the private constructor depend on these numbers; for example, slot 1
        // is wb_web and is cast to WebView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belrotix.music.R.id.wb_web, 1);
        sViewsWithIds.put(com.belrotix.music.R.id.progressBar, 2);
        sViewsWithIds.put(com.belrotix.music.R.id.rl_layout, 3);
        sViewsWithIds.put(com.belrotix.music.R.id.gain_icon_ad_container, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ModuleWebFragmentWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ModuleWebFragmentWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links root to this binding, and invalidateAll then schedules the first
        // rebind, which is empty.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set. executeBindings clears it back to 0, which makes
                // hasPendingBindings false until the next invalidation.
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
        // Any variable id is accepted and reported as set, without anything being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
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
}
