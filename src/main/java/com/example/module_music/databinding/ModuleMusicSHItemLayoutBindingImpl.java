/*
 * Implements the search item binding, whose only bound output is tvName's text, taken from
 * svm.singerName. setSvm sets a dirty bit and requests a rebind; a later executeBindings reads
 * svm.singerName, registers its LiveData in observed slot 0 and sets the text, so later LiveData
 * updates rebind through onFieldChange. setSaw and setIndex only store their values and mark
 * nothing dirty.
 */
package com.example.module_music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_music.BR;

public class ModuleMusicSHItemLayoutBindingImpl extends ModuleMusicSHItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id table; the single view is taken as the root in
        // slot 0.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ModuleMusicSHItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ModuleMusicSHItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, so tvName is the layout's root view; the 1 is the single
        // observed field, svm.singerName.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        // The view is already recorded in tvName, so its binding tag is cleared here.
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the all-dirty bit and falls inside the 0x15 mask, so the next pass reads
                // singerName again.
                mDirtyFlags = 0x10L;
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
        if (BR.saw == variableId) {
            setSaw((com.example.module_music.ui.search.songwords.SearchWordsActivity) variable);
        }
        else if (BR.svm == variableId) {
            setSvm((com.example.module_music.ui.search.SearchViewModel) variable);
        }
        else if (BR.index == variableId) {
            // The cast to Integer is followed by unboxing, so a null index value throws
            // NullPointerException.
            setIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSaw(@Nullable com.example.module_music.ui.search.songwords.SearchWordsActivity Saw) {
        // Stores the value only: no dirty bit is set and no rebind is requested, so this call does
        // not refresh the text.
        this.mSaw = Saw;
    }
    @Override
    public void setSvm(@Nullable com.example.module_music.ui.search.SearchViewModel Svm) {
        this.mSvm = Svm;
        synchronized(this) {
            // Bit 0x4 marks svm as changed; 0x4 & 0x15 is non-zero, so the next pass rereads
            // singerName from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.svm);
        super.requestRebind();
    }
    @Override
    public void setIndex(int Index) {
        this.mIndex = Index;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the svm.singerName LiveData registered in executeBindings.
                return onChangeSvmSingerName((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSvmSingerName(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> SvmSingerName, int fieldId) {
        // LiveData updates arrive with fieldId BR._all; setting 0x1 and returning true lets the
        // base class schedule a rebind that rereads the value.
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> svmSingerName = null;
        com.example.module_music.ui.search.SearchViewModel svm = mSvm;
        java.lang.CharSequence androidxDatabindingViewDataBindingSafeUnboxSvmSingerName = null;

        if ((dirtyFlags & 0x15L) != 0) {


                if (svm != null) {
                    // read svm.singerName
                    svmSingerName = svm.singerName;
                }
                // Registering after each read moves the observer to the current model's LiveData;
                // when svm is null, svmSingerName is null and slot 0 holds nothing.
                updateLiveDataRegistration(0, svmSingerName);


                // With no LiveData, or no value posted yet, the text is set to null.
                if (svmSingerName != null) {
                    // read svm.singerName.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxSvmSingerName = svmSingerName.getValue();
                }
        }
        // For example, setSvm alone gives flags 0x4 and 0x4 & 0x15 = 0x4, so the text is reset; a
        // setIndex call adds no bits and triggers nothing.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, androidxDatabindingViewDataBindingSafeUnboxSvmSingerName);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): svm.singerName
        flag 1 (0x2L): saw
        flag 2 (0x4L): svm
        flag 3 (0x8L): index
        flag 4 (0x10L): null
    flag mapping end*/
}
