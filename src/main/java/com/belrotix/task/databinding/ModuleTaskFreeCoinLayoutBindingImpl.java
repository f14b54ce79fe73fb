/*
 * Binds a free-coin layout to a FreeGainViewModel by copying the model's text LiveData into the
 * coinText view. setVariable and onFieldChange only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits, re-registers the observer on the current
 * LiveData and sets the text. Flag reads and writes after construction happen under a lock on
 * this, since changes can arrive while a pass runs.
 */
package com.belrotix.task.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.belrotix.music.R;
import com.belrotix.task.ui.task.view_model.FreeGainViewModel;

public class ModuleTaskFreeCoinLayoutBindingImpl extends ModuleTaskFreeCoinLayoutBinding {

    /**
     * Maps view ids to slots 2 to 6 of the seven-slot bindings array; slots 0 and 1 (rootLayout
     * and coinText) are not listed.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Pending-work bits: 1 when the text LiveData changed, 2 when a view model is set, 4 from
     * invalidateAll. Any of them (mask 7) makes executeBindings refresh the text.
     */
    public long mDirtyFlags;

    @NonNull
    public final FrameLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_coin, 2);
        sparseIntArray.put(R.id.lav, 3);
        sparseIntArray.put(R.id.ll_coin, 4);
        sparseIntArray.put(R.id.tv_coin, 5);
        sparseIntArray.put(R.id.cv_title, 6);
    }

    public ModuleTaskFreeCoinLayoutBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    /**
     * Field id 0 signals a whole-value change of the observed LiveData; other ids return false and
     * mark nothing.
     */
    public final boolean onTextChange(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData liveData = (MutableLiveData) obj;
        return onTextChange(fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Id 14 is the variable stored as mViewModel; the model only reaches the view on the next
        // executeBindings pass.
        if (14 != variableId) {
            return false;
        }
        this.mViewModel = (FreeGainViewModel) obj;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
        return true;
    }

    public ModuleTaskFreeCoinLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (CardView) bindings[6], (ImageView) bindings[2], (LottieAnimationView) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coinText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means changes reported during this pass
            // set fresh bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FreeGainViewModel freeGainViewModel = this.mViewModel;
        String str = null;
        long textDirty = dirtyFlags & 7;
        if (textDirty != 0) {
            // With no view model, slot 0 is registered with null and str stays null, so the text
            // is set to null rather than left as it was.
            MutableLiveData<String> text = freeGainViewModel != null ? freeGainViewModel.text : null;
            updateLiveDataRegistration(0, text);
            if (text != null) {
                str = text.getValue();
            }
        }
        if (textDirty != 0) {
            TextViewBindingAdapter.setText(this.coinText, str);
        }
    }
}
