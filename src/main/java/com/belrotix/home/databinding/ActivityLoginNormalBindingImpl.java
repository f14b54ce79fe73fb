/*
 * Concrete binding for the normal login layout: the constructor maps view ids to array slots,
 * hands those views to the base class, then marks itself dirty. It binds no variables, so a rebind
 * only clears the dirty flag and changes no view.
 */
package com.belrotix.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.belrotix.music.R;

public class ActivityLoginNormalBindingImpl extends ActivityLoginNormalBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for
        // the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_bg, 1);
        sViewsWithIds.put(R.id.logoImg, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_subtitle, 4);
        sViewsWithIds.put(R.id.rl_wechat_login, 5);
        sViewsWithIds.put(R.id.iv_wechat, 6);
        sViewsWithIds.put(R.id.ck_privacy, 7);
        sViewsWithIds.put(R.id.tv_privacy, 8);
        sViewsWithIds.put(R.id.cl_error, 9);
    }

    public ActivityLoginNormalBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // Ten slots: the root at 0, plus the nine ids above at 1 to 9.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 10, null, sViewsWithIds));
    }

    private ActivityLoginNormalBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Slot order must match the base constructor's parameter order; for example, slot 7
        // (ck_privacy) becomes privacyCheck and slot 8 (tv_privacy) becomes privacyText.
        super(_bindingComponent, _root, 0
                , (ImageView) _bindings[7]
                , (FrameLayout) _bindings[9]
                , (AppCompatImageView) _bindings[1]
                , (ImageView) _bindings[6]
                , (AppCompatImageView) _bindings[2]
                , (RelativeLayout) _bindings[5]
                , (TextView) _bindings[8]
                , (TextView) _bindings[4]
                , (TextView) _bindings[3]
        );
        this.rootLayout = (ConstraintLayout) _bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        // Replaces the -1 start value with the single bit 0x1 and requests the first rebind.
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
        // The value is not stored, and true is returned for any variable id.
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
            // Only clears the pending flags; there are no expressions to apply to views.
            mDirtyFlags = 0;
        }
    }
}
