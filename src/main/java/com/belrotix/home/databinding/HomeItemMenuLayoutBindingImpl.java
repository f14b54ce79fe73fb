/*
 * Data binding for the home menu item that shows the view model's typeCode LiveData in
 * typeCodeText. Setting the view model, or a new typeCode value, sets a dirty bit and requests a
 * rebind; executeBindings then reads the bits, re-registers the LiveData and writes the text.
 */
package com.belrotix.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.belrotix.home.ui.HomeViewModel;
import com.belrotix.music.R;

public class HomeItemMenuLayoutBindingImpl extends HomeItemMenuLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Menu rows take slots 2 to 5; slot 1 (typeCodeText) and slot 0 (the root) are not in this
        // id table, and mapBindings fills 6 slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_home_menu_recommend, 2);
        sViewsWithIds.put(R.id.ll_home_menu_liked, 3);
        sViewsWithIds.put(R.id.ll_home_menu_download, 4);
        sViewsWithIds.put(R.id.ll_home_menu_recent, 5);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout menuRootLayout;
    public HomeItemMenuLayoutBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, null, sViewsWithIds));
    }
    private HomeItemMenuLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // The 1 is the count of observed fields; local field 0 is the typeCode LiveData.
        super(_bindingComponent, _root, 1
            , (LinearLayout) _bindings[4]
            , (LinearLayout) _bindings[3]
            , (LinearLayout) _bindings[5]
            , (LinearLayout) _bindings[2]
            , (TextView) _bindings[1]
        );
        this.menuRootLayout = (LinearLayout) _bindings[0];
        this.menuRootLayout.setTag(null);
        this.typeCodeText.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dirty bits are 0x1 for a typeCode value change, 0x2 for a replaced view model
                // and 0x4 for everything; this sets only 0x4, replacing the -1 start value.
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
        // Variable id 4 is the view model; any other id returns false.
        if (4 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTypeCode(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTypeCode(int fieldId) {
        // A fieldId of 0 marks the whole LiveData value as changed, and returning true makes a
        // rebind follow.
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
            // Copies and clears the flags under the lock, so changes that arrive during the update
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelTypeCode = null;
        HomeViewModel viewModel = mViewModel;
        String viewModelTypeCodeGet = null;

        // 0x7 covers all three bits, so any change rereads typeCode.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.typeCode
                    viewModelTypeCode = viewModel.typeCode;
                }
                // Ties slot 0 to the current LiveData, so a new view model's typeCode is observed
                // in place of the old one.
                updateLiveDataRegistration(0, viewModelTypeCode);


                if (viewModelTypeCode != null) {
                    // read viewModel.typeCode.getValue()
                    viewModelTypeCodeGet = viewModelTypeCode.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model, or no value yet, the text is set to null.
            TextViewBindingAdapter.setText(typeCodeText, viewModelTypeCodeGet);
        }
    }
}
